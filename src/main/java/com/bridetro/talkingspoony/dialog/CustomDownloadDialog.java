/*
 * Shows a full-screen dialog while an animation's files download. The constructor resolves the
 * animation's product id and collects one download URL for each available skin and for each
 * available utensil that has aux animations. onStart registers a status receiver keyed to that id
 * and then starts DownloadService with the URLs. The nested receiver updates the progress bar and
 * status label, and closes the dialog on error, cancel or finish. release unregisters the receiver
 * once, whether it is reached from onStop or from the abort button.
 */
package com.bridetro.talkingspoony.dialog;

import android.app.Activity;
import android.view.View;

import com.bridetro.talkingspoony.DialogIds;
import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.animation.AnimationInfo;
import com.bridetro.talkingspoony.animation.auxanimation.AuxAnimationManager;
import com.bridetro.talkingspoony.download.DownloadService;
import com.bridetro.talkingspoony.purchases.Product;
import com.bridetro.talkingspoony.purchases.ProductCategory;
import com.bridetro.talkingspoony.purchases.ProductManager;
import com.bridetro.talkingspoony.skins.Skin;
import com.bridetro.talkingspoony.skins.SkinsManager;
import com.bridetro.talkingspoony.utensil.Utensil;
import com.bridetro.talkingspoony.utensil.UtensilManager;

import java.util.ArrayList;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.bridetro.talkingspoony.download.DownloadStatusBroadcastReceiver;

public class CustomDownloadDialog extends CustomDialog implements
	View.OnClickListener {
	
    private final String[] downloadUrls;
    private final String animationId;

    /**
     * Package-visible so the nested receiver can call removeDialog on the owning activity.
     */
    final Activity activity;

    private CustomDownloadDialog.DownloadBroadcastReceiver downloadReceiver;

    /**
     * Constructor
     *
     * @param activity
     *            Activity
     * @param theme
     *            Theme resource
     * @param animationInfo
     *            AnimationInfo - the data to show
     * @param productManager
     *            ProductManager to handle product availability
     * @param skinsManager
     *            SkinsManager - to compute deep skins urls.
     */
    public CustomDownloadDialog(Activity activity,
	    int theme, AnimationInfo animationInfo, ProductManager productManager, SkinsManager skinsManager, UtensilManager utensilManager, AuxAnimationManager auxAnimationManager) {
	super(activity, theme);

	this.activity = activity;

	// The id sent to DownloadService and used to filter status broadcasts is the id of this
	// animation's product, looked up in the animations category.
	animationId = productManager.getProduct(
		ProductCategory.ANIMATIONS, animationInfo.getId())
		.getId();

	ArrayList<String> downloadUrls = new ArrayList<String>();
	for (Skin skin : skinsManager.getSkins()) {
	    Product skinProduct = productManager.getProduct(
		    ProductCategory.SKINS, skin.getId());
	    // Skins whose product is not available contribute no URL; for example, three skins with
	    // two available give two URLs here.
	    if (productManager.isProductAvailable(skinProduct)) {
		String url = animationInfo.getDownloadUrl(skin
			.getId());
		downloadUrls.add(url);
	    }
	}
	
	for (Utensil utensil : utensilManager.getUtensils()) {
		// Utensils without aux animations are skipped before any product lookup is made.
		if (utensil.hasAuxAnimations()) {
			Product utensilProduct = productManager.getProduct(
					ProductCategory.UTENSIL, utensil.getId());
			if (productManager.isProductAvailable(utensilProduct)) {
				// The URL comes from a format string resource, filled with the utensil id and then
				// the animation id.
				String url = String.format(this.activity.getString(R.string.utensil_aux_animation_download_url), utensil.getId(), animationInfo.getId());
				downloadUrls.add(url);
			}
		}
	}
	

	// Copied into a fixed array sized to the collected count; with no available skins or utensils
	// the array is empty, and onStart still starts the download.
	this.downloadUrls = new String[downloadUrls.size()];
	downloadUrls.toArray(this.downloadUrls);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Dialog#onStart()
     */
    @Override
    protected void onStart() {
	super.onStart();

	// A new receiver is made on each start and registered before the download begins, so status
	// broadcasts sent right after startDownload are not missed.
	downloadReceiver = new CustomDownloadDialog.DownloadBroadcastReceiver(this,
		animationId);
	downloadReceiver.register(getContext());

	DownloadService.startDownload(animationId, downloadUrls,
		getContext());
    }

    public void release() {
	// The null check and reset let release run more than once: abort calls it, and the later
	// onStop that removeDialog triggers finds nothing left to unregister.
	if (downloadReceiver != null) {
	    downloadReceiver.unregister(getContext());
	    downloadReceiver = null;
	}
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Dialog#onStop()
     */
    @Override
    protected void onStop() {
	super.onStop();
	release();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
	// Only the abort button acts; any other view wired to this listener is ignored.
	if (v.getId() == R.id.abortDownloadButton) {
	    release();
	    // The receiver is already unregistered at this point, so no further status reaches this
	    // dialog while the download stops.
	    DownloadService.stopDownload(animationId, getContext());
	    // Close the download-in-progress dialog
	    activity.removeDialog(DialogIds.ANIMATION_DOWNLOADING);
	}
    }

	public static final class DownloadBroadcastReceiver extends
		DownloadStatusBroadcastReceiver {

	    private CustomDownloadDialog dialog;

	    public DownloadBroadcastReceiver(
		    CustomDownloadDialog dialog, String animationID) {
		super(animationID);
		this.dialog = dialog;
	    }

	    @Override
	    protected final void onDownloadProgress(int progress) {
		// The block is looked up on every update; if the dialog has no such view, the update is
		// skipped.
		View downloadBlock = dialog.findViewById(R.id.downloadBlock);
		if (downloadBlock == null) {
		    return;
		}
		ProgressBar progressBar = (ProgressBar) downloadBlock
			.findViewById(R.id.downloadProgress);
		TextView statusLabel = (TextView) downloadBlock
			.findViewById(R.id.downloadStatusLabel);

		if (progressBar != null) {
		    // Progress is treated as a percentage from 0 to 100; for example, 40 fills the bar to
		    // 40 percent.
		    progressBar.setMax(100);
		    progressBar.setProgress(progress);
		}

		if (statusLabel != null) {
		    statusLabel
			    .setText(R.string.animation_preview_download_progress_label);
		}
	    }

	    @Override
	    protected final void onUnpackProgress(int progress) {
		View downloadBlock = dialog.findViewById(R.id.downloadBlock);
		if (downloadBlock == null) {
		    return;
		}
		ProgressBar progressBar = (ProgressBar) downloadBlock
			.findViewById(R.id.downloadProgress);
		TextView statusLabel = (TextView) downloadBlock
			.findViewById(R.id.downloadStatusLabel);

		if (progressBar != null) {
		    // Unpacking reuses the same bar and range as downloading; only the label differs.
		    progressBar.setMax(100);
		    progressBar.setProgress(progress);
		}

		if (statusLabel != null) {
		    statusLabel
			    .setText(R.string.animation_preview_unpacking_progress_label);
		}
	    }

	    @Override
	    protected final void onWait() {
		View downloadBlock = dialog.findViewById(R.id.downloadBlock);
		TextView statusLabel = (TextView) downloadBlock
			.findViewById(R.id.downloadStatusLabel);
		if (statusLabel != null) {
		    statusLabel
			    .setText(dialog.getContext().getString(
				    R.string.animation_preview_waiting_download_label));
		}
	    }

	    @Override
	    protected final void onError() {
		// Removing the dialog dismisses it, which runs onStop and therefore release, unregistering
		// this receiver.
		dialog.activity
			.removeDialog(DialogIds.ANIMATION_DOWNLOADING);
	    }

	    @Override
	    protected final void onCancel() {
		// A cancel closes the dialog in the same way as an error.
		dialog.activity
			.removeDialog(DialogIds.ANIMATION_DOWNLOADING);
	    }

	    @Override
	    protected final void onFinish() {
		// A finish also only closes the dialog; no further step is started here.
		dialog.activity
			.removeDialog(DialogIds.ANIMATION_DOWNLOADING);
	    }
	}
}
