/*
 * Lets the user page through utensils, sorted with UtensilComparator, with a preview per page and
 * a control panel below for the selected one. The panel is an apply/buy panel, or a download panel
 * while the utensil's product downloads or when an uninstalled utensil is applied. onPageSelected
 * chooses the panel. Its callbacks act on utensils[currentItem], which lines up with the pages
 * because the adapter gets the same sorted array. Applying an installed utensil toggles it on or
 * off and refreshes the activity's animation layers. Panels share the tag "control_fragment" in
 * one container, and onStop uses that tag to release a download panel.
 */
package com.bridetro.talkingspoony.magazine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.TalkingSpoonyActivity;
import com.bridetro.talkingspoony.animation.AnimationInfo;
import com.bridetro.talkingspoony.download.Downloads;
import com.bridetro.talkingspoony.purchases.Product;
import com.bridetro.talkingspoony.purchases.ProductCategory;
import com.bridetro.talkingspoony.purchases.ProductManager;
import com.bridetro.talkingspoony.purchases.PurchaseController;
import com.bridetro.talkingspoony.utensil.Utensil;
import com.bridetro.talkingspoony.utensil.UtensilComparator;
import com.bridetro.talkingspoony.utensil.UtensilManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UtensilSelectionFragment extends Fragment implements
		OnPageChangeListener, OnClickListener, DownloadCancelListener, ProductActionListener{

	public static final String TAG_FRAGMENT = "utensils";
	private final static String LOG_TAG = UtensilSelectionFragment.class.getSimpleName();

	private ViewPager viewPager;
	private UtensilManager utensilManager;
	private ProductManager productManager;
	private Downloads downloads;
	private Utensil[] utensils;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if ( ((TalkingSpoonyActivity) getActivity()).isSceneStarted() ) {
			// The utensil manager is built here from the application context, while the product
			// manager comes from its shared getInstance.
			utensilManager = new UtensilManager(getActivity().getApplicationContext());
			productManager = ProductManager.getInstance(getActivity());

			utensils = utensilManager.getUtensils();
			UtensilComparator comparator = new UtensilComparator();
			// Sorted in place before the adapter is created, so page i shows utensils[i] and every
			// index lookup below matches what is on screen.
			Arrays.sort(utensils, comparator);
			downloads = Downloads.getInstance();
		}
		else {
			FragmentManager fm = getFragmentManager();
			while (fm.popBackStackImmediate()) {};
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_product_selection, null);


		view.findViewById(R.id.layout_product_selection_btn_cancel).setOnClickListener(this);
		view.findViewById(R.id.layout_product_selection_btn_next).setOnClickListener(this);
		view.findViewById(R.id.layout_product_selection_btn_back).setOnClickListener(this);

		viewPager = (ViewPager) view.findViewById(R.id.layout_product_selection_viewpager);
		UtensilPageAdapter adapter = new UtensilPageAdapter(utensils);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);

		TextView productLabel = (TextView) view.findViewById(R.id.layout_product_selection_label);
		// The layout is shared with the skin screen, so the heading is set to the utensils title
		// here.
		productLabel.setText(R.string.magazine_utensils_title);

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();

		viewPager.setOnPageChangeListener(this);
		onPageSelected(viewPager.getCurrentItem());
	}

	@Override
	public void onStop() {
		super.onStop();

		Fragment controlFragment = getFragmentManager().findFragmentByTag("control_fragment");
		if (controlFragment != null && controlFragment instanceof DownloadProductFragment) {
			((DownloadProductFragment) controlFragment).release();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_product_selection_btn_cancel:
			FragmentManager fm = getFragmentManager();
			while (fm.popBackStackImmediate()) {};
			break;
		case R.id.layout_product_selection_btn_next:
			ViewPager pager1 = (ViewPager) getView().findViewById(R.id.layout_product_selection_viewpager);
			pager1.setCurrentItem(pager1.getCurrentItem() + 1, true);
			break;
		case R.id.layout_product_selection_btn_back:
			ViewPager pager2 = (ViewPager) getView().findViewById(R.id.layout_product_selection_viewpager);
			pager2.setCurrentItem(pager2.getCurrentItem() - 1, true);
			break;
		}
	}

	private void showApplyFragment(Utensil utensil) {
		ApplyProductFragment fragment = new ApplyProductFragment();
		Bundle bundle = new Bundle();

		Product product = productManager.getProduct(ProductCategory.UTENSIL, utensil.getId());
		bundle.putString("key_parent_fragment_tag", TAG_FRAGMENT);
		bundle.putBoolean("key_is_available", productManager.isProductAvailable(product));
		bundle.putBoolean("key_is_turned_on", utensilManager.isTurnedOn(utensil));
		bundle.putInt("key_price_in_coins", product.getPriceInCoins());
		bundle.putInt("key_current_price_in_coins", product.getPriceCurrent(getActivity()));
		bundle.putInt("key_title_res_id", product.getTitleResId());
		// The utensil panel also sends key_can_be_turned_off set to true, which the skin panel
		// never sends.
		bundle.putBoolean("key_can_be_turned_off", true);
		fragment.setArguments(bundle);

		getFragmentManager().beginTransaction()
		.replace(R.id.layout_product_selection_productinfo, fragment, "control_fragment")
		.commit();
	}

	private void showDownloadFragment(Utensil utensil) {
		List<String> urls = new ArrayList<String>();
		urls.add( utensil.getDownloadUrl() );

		TalkingSpoonyActivity activity = (TalkingSpoonyActivity) getActivity();
		// Aux animation URLs are added only for utensils that have aux animations. Each is
		// formatted from a string resource with the utensil id, then the animation id. For
		// example, three downloadable animations with two available give three URLs: the utensil's
		// own plus two formatted ones.
		if ( activity != null && utensil.hasAuxAnimations() ) {
			List<AnimationInfo> auxAnimations = activity.getAuxAnimationButtonsController().getDownloadableAnimations();

			Product product;
			for (AnimationInfo animation : auxAnimations) {
				product = productManager.getProduct(ProductCategory.ANIMATIONS, animation.getId());
				if ( productManager.isProductAvailable(product) ) {
					urls.add( String.format(
							getString(R.string.utensil_aux_animation_download_url),
							utensil.getId(), animation.getId()	) );
				}
			}
		}

		String[] productUrls = new String[urls.size()];
		urls.toArray(productUrls);

		// PRODUCT_ID is the UTENSIL product id, the same one onPageSelected checks with
		// downloads.isDownloading.
		Product product = ProductManager.getInstance(getActivity()).getProduct(ProductCategory.UTENSIL, utensil.getId());
		DownloadProductFragment fragment = new DownloadProductFragment();
		Bundle bundle = new Bundle();
		bundle.putString(DownloadProductFragment.PRODUCT_ID, product.getId());
		bundle.putStringArray(DownloadProductFragment.PRODUCT_DOWNLOAD_LINKS, productUrls);
		bundle.putString(DownloadProductFragment.PARENT_FRAGMENT_TAG, TAG_FRAGMENT);
		fragment.setArguments(bundle);

		getFragmentManager().beginTransaction()
		.replace(R.id.layout_product_selection_productinfo, fragment, "control_fragment")
		.commit();
	}

	@Override
	public void onApplyProduct() {
		Utensil utensil = utensils[viewPager.getCurrentItem()];
		// For an installed utensil, the apply action toggles it. The apply panel is rebuilt after
		// the toggle so key_is_turned_on shows the new state, and then the animation layers are
		// redrawn. An uninstalled utensil opens the download panel.
		if ( utensilManager.isInstalled(utensil) ) {
			if (utensilManager.isTurnedOn(utensil)) {
				utensilManager.turnOff(utensil);
			}
			else {
				utensilManager.turnOn(utensil);
			}

			showApplyFragment(utensil);
			((TalkingSpoonyActivity) getActivity()).updateAnimationLayers();
		}
		else {
			showDownloadFragment(utensils[viewPager.getCurrentItem()]);
		}
	}

	@Override
	public void onBuyProduct() {
		PurchaseController controller =((TalkingSpoonyActivity) getActivity()).getPurchaseController();

		Utensil utensil = utensils[ viewPager.getCurrentItem() ]; 
		Product product = productManager.getProduct(ProductCategory.UTENSIL, utensil.getId());
		// onApplyProduct runs only after a successful purchase. Because of the toggle there,
		// buying a utensil that is installed and off switches it on.
		if (controller.buy(product)) {
			onApplyProduct();
		}
	}

	@Override
	public void onDownloadCancel() {
		Utensil utensil = utensils[viewPager.getCurrentItem()];
		// Cancelling a download returns the current page to the apply panel.
		showApplyFragment(utensil);
	}
	
	@Override
	public void onPageSelected(int index) {
		View view = getView();
		view.findViewById(R.id.layout_product_selection_btn_back).setVisibility(index == 0 ? View.GONE : View.VISIBLE);
		// Back is hidden on page 0 and next on the last page; with a single utensil both are
		// hidden.
		view.findViewById(R.id.layout_product_selection_btn_next).setVisibility(index == utensils.length - 1 ? View.GONE : View.VISIBLE);

		String utensilId = utensils[index].getId();
		ProductManager productManager = ProductManager.getInstance(getActivity());
		Product product = productManager.getProduct(ProductCategory.UTENSIL, utensilId);

		// A running download for this utensil's product shows the download panel instead of the
		// apply panel.
		if ( downloads.isDownloading(product.getId()) ) {
			showDownloadFragment(utensils[index]);
		}
		else {
			showApplyFragment(utensils[index]);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
