/*
 * Builds and drives the scrolling toolbar of extra animations. show() reads parallel resource
 * arrays into one unit and one AnimationInfo per animation id. displayToolbar() refreshes each
 * unit's state from the product manager, sorts the units and inflates the item views. onClick()
 * either opens a dialog (coming soon, purchase, bundle or download) or starts one of three
 * AnimationController kinds, and each new controller is started only after finishCurrentAnimation
 * has stopped the previous one. show() must run first, because it fills animationInfos and the
 * units map that the other methods read.
 */
package com.bridetro.talkingspoony.animation.auxanimation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bridetro.talkingspoony.DialogIds;
import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.animation.AnimationEngine;
import com.bridetro.talkingspoony.animation.AnimationInfo;
import com.bridetro.talkingspoony.animation.AnimationSet;
import com.bridetro.talkingspoony.preferences.PreferencesHelper;
import com.bridetro.talkingspoony.purchases.Product;
import com.bridetro.talkingspoony.purchases.ProductCategory;
import com.bridetro.talkingspoony.purchases.ProductManager;
import com.bridetro.talkingspoony.sounds.InternalSoundPlayer;
import com.bridetro.talkingspoony.statistics.StatisticsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * <code>AuxAnimationsButtonController</code> class provides interface
 * animation playing for additional animations.
 */
public class AuxAnimationsButtonController implements View.OnClickListener {
	
	static final String TAG = AuxAnimationsButtonController.class.getSimpleName();
	
	/**
	 * The panel container that show() makes visible; its animations_panel child holds one inflated
	 * item view per unit.
	 */
	private ViewGroup toolbarContainer;

	/**
	 * Keyed by animation id; show() fills it, and onClick, getAnimationInfo and
	 * getDownloadableAnimations read it.
	 */
	private HashMap<String, AnimationInfo> animationInfos;

	private AnimationEngine animationEngine;

	/**
	 * Package-private, like scrollView, because ToolbarScrollListener reads both fields directly
	 * to find the arrow views and the scroll offset.
	 */
	Activity activity;

	/**
	 * This container view will determine user swiped to the left or to the right
	 */
	HorizontalScrollView scrollView;

    private PreferencesHelper preferencesHelper;

    private List<String> delayedSequences;

    private List<String> mediaPlayerSequences;

    /**
     * Parallel to mediaPlayerSequences: the sound file for a media player sequence is taken from
     * the same index.
     */
    private List<String> soundFileNames;

    /**
     * Holds the single controller that is playing or last played; it is null when there is none,
     * and it is replaced at each new start.
     */
    private AnimationController currentAnimation;

    /**
     * Holds one unit per animation id. Iterating this HashMap does not give the toolbar order,
     * which displayToolbar sets by sorting.
     */
    private HashMap<String, AuxAnimationUnit> units;

    /**
     * Read once, from FIRST_RUN with a default of false. It decides the lock state chosen in
     * show() and which comparator displayToolbar uses.
     */
    private boolean firstRun;
    
    /**
     * Holds per-id flags under SEQUENCE_STATUS_NEW + id. A value of false removes the new badge,
     * and displayToolbar reads a missing key as true.
     */
    private final SharedPreferences newStatusPreferences;
    
    private final AuxAnimationManager auxAnimationManager;
    
    public static final String EXTRA_AUX_ANIMATION_ID = "extra_aux_animation_id";
    
    public static final String EXTRA_AUX_ANIMATION_INSTALLED = "extra_aux_animation_installed";
    
    public static final String SEQUENCE_STATUS_NEW = "sequence_status_new_";
    
    /**
     * Package-private because AnimationUnitComparator reads purchase times through it.
     */
    ProductManager productManager;
    
    public AuxAnimationsButtonController(Activity activity, AnimationEngine animationEngine,
            PreferencesHelper preferences, StatisticsManager statistics) {
		this.activity = activity;
		toolbarContainer = (ViewGroup) activity.findViewById(R.id.scrolling_panel_container);
		scrollView = (HorizontalScrollView) activity.findViewById(R.id.scroll_view);
        this.animationEngine = animationEngine;
        this.preferencesHelper = preferences;
        this.newStatusPreferences = activity.getSharedPreferences("aux_statuses_new",
                Context.MODE_PRIVATE);
        
        // Fails fast here, before the FIRST_RUN read at the end of the constructor would
        // dereference the helper.
        if (preferencesHelper == null)
            throw new IllegalArgumentException("preferences CAN'T BE NULL");
        
        this.productManager = ProductManager.getInstance(activity.getApplicationContext());
        this.auxAnimationManager = new AuxAnimationManager(activity.getApplicationContext());

        units = new HashMap<String, AuxAnimationUnit>();
        
        firstRun = preferencesHelper.getBoolean("FIRST_RUN", false);

	}

	public void show() {
	    toolbarContainer.setVisibility(View.VISIBLE);
        animationInfos = new HashMap<String, AnimationInfo>();
        TypedArray imageResources = activity.getResources().obtainTypedArray(R.array.panel_images);
        // The resource ids are copied into a plain array so the TypedArray can be recycled at
        // once; an entry with no resource becomes 0.
        int[] imageIds = new int[imageResources.length()];
        for (int i = 0; i < imageIds.length; i++) {
            imageIds[i] = imageResources.getResourceId(i, 0);
        }
        imageResources.recycle();
        String[] animationIds = activity.getResources().getStringArray(R.array.animation_ids);
        List<String> purchasableProducts = Arrays.asList(activity.getResources().getStringArray(
                R.array.product_ids));
        String[] downloadableStates = activity.getResources().getStringArray(
                R.array.animations_downloadable_flags);
        String[] downloadUrls = activity.getResources().getStringArray(
                R.array.animations_downloadable_urls);

        // The same index i is used for imageIds, downloadableStates and downloadUrls, so each of
        // those arrays must be at least as long as animation_ids, or this loop throws.
        for (int i = 0; i < animationIds.length; i++) {
            String id = animationIds[i];
            // look up the product for this animation
            Product product = productManager.getProduct(ProductCategory.ANIMATIONS, id);
            // The state is chosen as follows: no product gives COMING_SOON, and a purchased
            // product gives UNLOCK. An unpurchased product gives LOCK on first run, and its new
            // flag is also cleared if it is listed in product_ids. Otherwise an unpurchased
            // product gives LOCK_NEW if it is listed, and LOCK if it is not.
            int state = AuxAnimationUnit.UNLOCK;
            if (product != null) {
                boolean purchased = productManager.isProductAvailable(product);
                if (!purchased) {
                    if (firstRun) {
                        state = AuxAnimationUnit.LOCK;
                        if (purchasableProducts.contains(id)) {
                            newStatusPreferences.edit().putBoolean(SEQUENCE_STATUS_NEW + id, false)
                            .commit();
                        }
                    } else {
                        state = purchasableProducts.contains(id) ? AuxAnimationUnit.LOCK_NEW
                                : AuxAnimationUnit.LOCK;
                    }
                }
            } else {
                state = AuxAnimationUnit.COMING_SOON;
            }
            int imageId = imageIds[i];
            // parseBoolean returns true only for "true", ignoring case; any other value makes the
            // entry non-downloadable with a null url.
            boolean downloadable = Boolean.parseBoolean(downloadableStates[i]);
            String url = downloadable ? downloadUrls[i] : null;
            // The array is obtained and recycled once per id; an icon entry with no resource
            // yields -1.
            TypedArray iconResources = activity.getResources()
                    .obtainTypedArray(R.array.animation_icons);
            AuxAnimationUnit unit = new AuxAnimationUnit(id, iconResources.getResourceId(i, -1),
                    state);
            iconResources.recycle();
            // Putting an existing id again replaces its unit, so calling show() again rebuilds the
            // entries instead of duplicating them.
            units.put(id, unit);
            AnimationInfo info = new AnimationInfo(id, imageId, downloadable, url);
            animationInfos.put(id, info);
        }
        delayedSequences = Arrays.asList(activity.getResources().getStringArray(
                R.array.delayed_sequences));
        mediaPlayerSequences = Arrays.asList(activity.getResources().getStringArray(
                R.array.mediaplayer_sequences));
        soundFileNames = Arrays.asList(activity.getResources()
                .getStringArray(R.array.sound_filenames));
        
        // inflate and add toolbar items
        displayToolbar();

        // The left arrow starts hidden; when the toolbar can scroll, ToolbarScrollListener
        // switches both arrows on later touches.
        activity.findViewById(R.id.arrow_left).setVisibility(View.INVISIBLE);
        
        //calculate device screen size for single item
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        ViewGroup masterLayout = (ViewGroup) toolbarContainer.findViewById(R.id.animations_panel);
        // Each item counts as 74 dp wide. For example, at density 2.0 that is 148 px, so 10 items
        // need 1480 px: a 1080 px screen gets the scroll listener, while a screen 1480 px or wider
        // hides both arrows.
        float itemWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 74,
                activity.getResources().getDisplayMetrics());
        if (screenWidth < (itemWidth * masterLayout.getChildCount())) {
            //Scroll view include larger number of toolbar items than it is allowed by screen size
            scrollView.setOnTouchListener(new ToolbarScrollListener(this, itemWidth));
        } else {
            //scroll view contains suptable items, no need such arrows, remove it
            activity.findViewById(R.id.arrow_left).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.arrow_right).setVisibility(View.INVISIBLE);
        }
	}
	
	public void displayToolbar() {
	    ViewGroup masterLayout = (ViewGroup) toolbarContainer.findViewById(R.id.animations_panel);
	    
	    // The existing item views are dropped first, so each call rebuilds the whole panel from
	    // units.
	    masterLayout.removeAllViewsInLayout();
	    // Sorting this copy of the map values leaves the map itself unchanged.
	    ArrayList<AuxAnimationUnit> items = new ArrayList<AuxAnimationUnit>(units.values());
	    
        List<String> sequenceIds = Arrays.asList(activity.getResources().getStringArray(R.array.animation_ids));
        List<String> purchasableProducts = Arrays.asList(activity.getResources().getStringArray(R.array.product_ids));
        
        // Because setStatus applies only UNLOCK and LOCK_NEW to LOCK, a unit can change in this
        // loop only by becoming UNLOCK when purchased, or by dropping from LOCK_NEW to LOCK once
        // its new flag is false.
        for (AuxAnimationUnit unit : items) {
            Product product = productManager.getProduct(ProductCategory.ANIMATIONS, unit.sequenceId());
            if (product != null) {
                if (productManager.isProductAvailable(product)) {
                    unit.setStatus(AuxAnimationUnit.UNLOCK);
                } else {
                    if (unit.isNew()) {
                        // A missing flag counts as true, so the new badge stays until onClick or a
                        // first-run show() writes false.
                        if (newStatusPreferences.getBoolean(SEQUENCE_STATUS_NEW + unit.sequenceId(),
                                true)) {
                            // set new status to item.
                            unit.setStatus(AuxAnimationUnit.LOCK_NEW);
                        } else {
                            // revert to LOCK
                            unit.setStatus(AuxAnimationUnit.LOCK);
                        }
                    } else {
                        unit.setStatus(AuxAnimationUnit.LOCK);
                    }
                }
            } else {
                unit.setStatus(AuxAnimationUnit.COMING_SOON);
            }
        }
        
        // firstRun picks the comparator: AnimationUnitComparator orders by state, then purchase
        // time, then list position. The other comparator is also given the product_ids list.
        if (firstRun) {
            //sort animations considering purchase time and number in list
            Collections.sort(items, new AnimationUnitComparator(this, sequenceIds));
        } else {
            //sort potential animations (new and proposal),
            Collections.sort(items, new AuxAnimationComparator(this, purchasableProducts, sequenceIds));
        }
        
        for (AuxAnimationUnit unit : items) {
            String actionId = unit.sequenceId();
            // Inflated with no parent, so the layout_ attributes on the item's root are ignored
            // and addView supplies default parameters.
            View item = LayoutInflater.from(activity).inflate(R.layout.scroll_view_item, null);

            // onClick reads this tag back through the button's parent, so the button must remain a
            // direct child of this item view.
            item.setTag(actionId);
            
            ImageView statusImage = (ImageView) item.findViewById(R.id.item_status);
            
            // The badge follows the state: LOCK_NEW shows the new icon, LOCK shows the lock icon,
            // COMING_SOON shows its own icon, and UNLOCK hides the status view.
            if (unit.isLock()) {
                if (unit.isNew()) {
                    statusImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.new_icon));
                } else {
                    statusImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.lock_icon));
                }
            } else if (unit.isComingSoon()) {
                statusImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.coming_soon_icon));
            } else {
                //if item is not new, and has unlocked state, there is no need to show any additional information
                statusImage.setVisibility(View.GONE);
            }
            
            ImageButton imageButton = (ImageButton) item.findViewById(R.id.item_main_button);
            
            imageButton.setImageResource(unit.getIconId());
            // All buttons share this controller as their listener, and onClick tells them apart by
            // the parent's tag.
            imageButton.setOnClickListener(this);
            masterLayout.addView(item);
        }
	}

	@Override
	public void onClick(View v) {
        //Item view conatains imagevew for status and image button as subviews. Item views ahve tags assigned,
	    //which contain unique identifier used to select player item by user
	    String tag = (String) (((View) v.getParent()).getTag());
		if (tag == null) {
			return;
		}
        List<String> purchasableProducts = Arrays.asList(activity.getResources().getStringArray(
                R.array.product_ids));

		AnimationInfo sequenceId = animationInfos.get(tag);
		// An id that has no AnimationInfo from show() is ignored.
		if (sequenceId == null) {
			return;
		} else {
		    // Any click on a purchasable item clears its new flag permanently, so the next
		    // displayToolbar shows no new badge for it.
		    if (purchasableProducts.contains(tag)) {
		        //mark LOCK_NEW item as non-new item
                newStatusPreferences.edit().putBoolean(SEQUENCE_STATUS_NEW + tag, false).commit();
		    }
		    
		    //remove item from units and put into it`s end, to perfrom refresh
		    AuxAnimationUnit unit = units.get(tag);
		    // setStatus(LOCK) only demotes LOCK_NEW to LOCK and never relocks an unlocked unit;
		    // the remove and put store the same object under the same key.
		    unit.setStatus(AuxAnimationUnit.LOCK);
		    units.remove(tag);
		    units.put(tag, unit);
		    
			Product product = productManager.getProduct(ProductCategory.ANIMATIONS, sequenceId.getId());
			// With no product, the coming-soon dialog opens for the id, and the sound loading at
			// the end is skipped.
			if (product == null) {
			    Bundle bundle = new Bundle();
			    bundle.putString(EXTRA_AUX_ANIMATION_ID, tag);
			    activity.showDialog(DialogIds.ANIMATION_COMING_SOON, bundle);
            } else {
    		    // Purchased: the unit is set to UNLOCK and the toolbar is rebuilt, and only then
    		    // is the way of playing chosen.
    		    if (productManager.isProductAvailable(product)) {
    		        //refresh units state
    		        unit.setStatus(AuxAnimationUnit.UNLOCK);
    		        units.remove(tag);
    		        units.put(tag, unit);
    		        displayToolbar();
    		        
    		        String animationsSequence = sequenceId.getAnimationSequence();
                    // A downloadable sequence that is not yet recorded as installed opens the
                    // download dialog and returns, which skips the sound loading at the end.
                    if (sequenceId.isDownloadable() && !auxAnimationManager.isInstalled(sequenceId.getAnimationSequence())) {
                        // download animation!
                        showAnimationDialog(tag, false, true);
                        return;
                    } else if (delayedSequences.contains(animationsSequence)) {
                        // show delayed animations
                        finishCurrentAnimation();
                        // Delayed chain: after the previous controller is finished, the engine's
                        // codes for this sequence are played one by one by
                        // DelayedAnimationController.
                        List<String> animationCodes = animationEngine
                                .getAnimationCodesBySequenceName(animationsSequence);
                        currentAnimation = new DelayedAnimationController(animationEngine,
                                animationCodes);
                        currentAnimation.start();
                    } else if (mediaPlayerSequences.contains(animationsSequence)) {
                        // A media controller that has already finished is dropped, so the
                        // instanceof test below sees only one that is still running.
                        if (currentAnimation != null && currentAnimation.isFinished()) {
                            // the previous animation has already finished,
                            // set current animation to null
                            currentAnimation = null;
                        }
                        // Pressing a media item while a media controller is running stops that
                        // controller and starts nothing new, even when the press is for a
                        // different media sequence.
                        if (currentAnimation instanceof MediaPlayerAnimationController) {
                            // interrupt the last animation controller
                            if (!currentAnimation.isFinished())
                                currentAnimation.finish();
                            currentAnimation = null;
                        } else {
                            // media player, but no other - finisg existing and start new
                            finishCurrentAnimation();
                            // The sound file is taken from the same position as the sequence: for
                            // example, the third entry of mediaplayer_sequences plays the third
                            // name in sound_filenames. The constructor throws if that file is not
                            // in the app's external sounds directory.
                            int index = mediaPlayerSequences.indexOf(animationsSequence);
                            String soundFile = soundFileNames.get(index);
                            List<String> animationCodes = animationEngine
                                    .getAnimationCodesBySequenceName(animationsSequence);
                            currentAnimation = new MediaPlayerAnimationController(activity
                                    .getApplicationContext(), animationEngine, animationCodes,
                                    soundFile);
                            currentAnimation.start();
                        }
                    } else {
                        // usual press
                        finishCurrentAnimation();
                        //Simplest task - interrupt previous animation set requested
                        currentAnimation = new SimpleAnimationController(animationEngine, animationsSequence);
                        // Any other sequence is played as a single sequence through
                        // SimpleAnimationController, after the previous controller has been
                        // finished.
                        currentAnimation.start();
                    }
    		    } else {
    		        // Not purchased: when the bundle preference flag is set, the bundle purchase
    		        // dialog opens with the bundle product id instead of this item's id. Otherwise
    		        // the purchase dialog receives installed = !downloadable.
    		        boolean contains = preferencesHelper.getBoolean(AuxAnimationManager.BUNDLE_ANIMATION_PREFERENCE_NAME, false);
                    if (contains) {
                        Bundle bundle = new Bundle();
                        bundle.putString(AuxAnimationsButtonController.EXTRA_AUX_ANIMATION_ID, AuxAnimationManager.BUNDLE_ANIMATIONS_PRODUCT_ID);
                        activity.showDialog(DialogIds.ANIMATION_BUNDLE_PURCHASE_CONFIRMATION, bundle);
                    } else {
                        showAnimationDialog(tag, !sequenceId.isDownloadable(), false);
                    }
    		    }

                //Load additional sound to memory
                InternalSoundPlayer soundPlayer = InternalSoundPlayer
                .getInstance(activity);
                // Reached after the purchased-and-playable branches and the unpurchased branches,
                // and each such click adds every file in the sound base directory to the sound
                // player again.
                File[] soundFiles = AnimationSet.getSoundBaseDir(activity).listFiles();
                for (int i = 0; i < soundFiles.length; i++) {
                    soundPlayer.addSound(soundFiles[i]);
                }
            }
		}
	}
	
	/**
	 * isDownloadable chooses the downloading dialog, and otherwise the purchase confirmation; both
	 * dialogs receive the id and the installed flag in the Bundle.
	 */
	private void showAnimationDialog(String id, boolean animationAvailable, boolean isDownloadable) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_AUX_ANIMATION_ID, id);
        bundle.putBoolean(EXTRA_AUX_ANIMATION_INSTALLED, animationAvailable);
        if (isDownloadable)
            activity.showDialog(DialogIds.ANIMATION_DOWNLOADING, bundle);
        else
            activity.showDialog(DialogIds.ANIMATION_PURCHASE_CONFIRMATION, bundle);

	}

	/**
	 * finish() is skipped for a controller that already reports finished, and the reference is
	 * cleared in either case, so isPlayingMusic and isCurrentlyPlayed then return false.
	 */
	public void finishCurrentAnimation() {
		if (currentAnimation != null) {
			if (!currentAnimation.isFinished()) {
				currentAnimation.finish();
			}
			currentAnimation = null;
		}

	}

	/**
	 * Finishes any current controller without checking isFinished and drops the engine reference;
	 * currentAnimation itself is not cleared.
	 */
	public void onActivityDestroy() {
		if (currentAnimation != null) {
			currentAnimation.finish();
		}
		animationEngine = null;
	}

	/**
	 * True only while the current controller is a media one that is playing, or that has not yet
	 * reached its first STATUS_PLAYING, since its isFinished is !isPlaying && repeating.
	 */
	public boolean isPlayingMusic() {
		return currentAnimation instanceof MediaPlayerAnimationController
				&& !currentAnimation.isFinished();
	}

	/**
	 * Returns null unless the current controller is a media one, and returns its path even after
	 * it has finished.
	 */
	public String getSoundPath() {
	    return currentAnimation instanceof MediaPlayerAnimationController 
				? ((MediaPlayerAnimationController) currentAnimation).getSoundPath() : null;
	}

	public boolean isCurrentlyPlayed(String animationType) {
		// SimpleAnimationController always answers false here, MediaPlayerAnimationController
		// searches all its codes, and DelayedAnimationController searches only the codes it has
		// not yet played.
		return currentAnimation != null && currentAnimation.hasAnimationType(animationType);
	}

	public AnimationInfo getAnimationInfo(String key) {
	    return animationInfos.get(key);
	}

	/**
	 * Finishes the controller but keeps the reference, so getSoundPath still reports the media
	 * controller's file after a pause.
	 */
	public void onActivityPause() {
        if (currentAnimation != null)
            currentAnimation.finish();
	}

    public AuxAnimationManager getAuxAnimationManager() {
        return auxAnimationManager;
    }
	
    /**
     * Returns the entries in the map's iteration order, not in the order of animation_ids.
     */
    public List<AnimationInfo> getDownloadableAnimations() {
        List<AnimationInfo> items = new ArrayList<AnimationInfo>();
        Collection<AnimationInfo> animations = animationInfos.values();
        for (AnimationInfo infos : animations) {
            if (infos.isDownloadable()) {
                items.add(infos);
            }
        }
        return items;
    }
}
