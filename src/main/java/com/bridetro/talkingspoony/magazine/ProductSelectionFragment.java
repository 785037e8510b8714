/*
 * Shows skins one per page in a ViewPager and, below it, a control panel for the selected skin: an
 * apply/buy panel, or a download panel while the skin's product is downloading or when an
 * uninstalled skin is applied. onPageSelected picks the panel and sets the back/next buttons. The
 * panel calls back through onApplyProduct, onBuyProduct and onDownloadCancel, and each of these
 * acts on the skin at the pager's current index. Both kinds of panel go into the same container
 * under the tag "control_fragment", so each one replaces the last, and onStop finds it by that
 * tag.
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

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.TalkingSpoonyActivity;
import com.bridetro.talkingspoony.animation.AnimationInfo;
import com.bridetro.talkingspoony.download.Downloads;
import com.bridetro.talkingspoony.purchases.Product;
import com.bridetro.talkingspoony.purchases.ProductCategory;
import com.bridetro.talkingspoony.purchases.ProductManager;
import com.bridetro.talkingspoony.purchases.PurchaseController;
import com.bridetro.talkingspoony.skins.Skin;
import com.bridetro.talkingspoony.skins.SkinsManager;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectionFragment extends Fragment implements
OnPageChangeListener, OnClickListener, DownloadCancelListener, ProductActionListener {

	public static final String TAG_FRAGMENT = "skins";
	private final static String LOG_TAG = ProductSelectionFragment.class.getSimpleName();

	private ViewPager viewPager;
	/**
	 * Read by pager position in every callback, so page i must stand for skins[i]. Set only when
	 * the scene has started.
	 */
	Skin[] skins;

	private ProductManager productManager;
	private SkinsManager skinsManager;
	private Downloads downloads;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The managers and skin list are loaded only once the scene has started; otherwise the
		// shop screens are closed by emptying the back stack.
		if ( ((TalkingSpoonyActivity) getActivity()).isSceneStarted() ) {
			skinsManager = SkinsManager.getInstance(getActivity());
			skins = skinsManager.getSkins();

			downloads = Downloads.getInstance();
			productManager = ProductManager.getInstance(getActivity());
		}
		else {
			while (getFragmentManager().popBackStackImmediate()) {};
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_product_selection, null);

		view.findViewById(R.id.layout_product_selection_btn_cancel).setOnClickListener(this);
		view.findViewById(R.id.layout_product_selection_btn_next).setOnClickListener(this);
		view.findViewById(R.id.layout_product_selection_btn_back).setOnClickListener(this);

		viewPager = (ViewPager) view.findViewById(R.id.layout_product_selection_viewpager);
		ProductPreviewAdapter adapter = new ProductPreviewAdapter(this);
		viewPager.setAdapter(adapter);

		viewPager.setOnPageChangeListener(this);

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();

		// ViewPager does not report onPageSelected for the page it starts on, so it is called by
		// hand here; without it no control panel would appear until the user swiped.
		viewPager.setOnPageChangeListener(this);
		onPageSelected(viewPager.getCurrentItem());
	}

	@Override
	public void onStop() {
		super.onStop();

		// Only a download panel is released on stop; an apply panel under the same tag is left as
		// is.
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
			// ViewPager clamps the target to the valid page range, and onPageSelected hides next
			// on the last page and back on page 0.
			pager1.setCurrentItem(pager1.getCurrentItem() + 1, true);
			break;
		case R.id.layout_product_selection_btn_back:
			ViewPager pager2 = (ViewPager) getView().findViewById(R.id.layout_product_selection_viewpager);
			pager2.setCurrentItem(pager2.getCurrentItem() - 1, true);
			break;
		}
	}

	/**
	 * Fills ApplyProductFragment's arguments from the skin's SKINS product: whether it is
	 * available, whether it is the current skin, its base and current coin price, and its title
	 * resource. The panel then replaces whatever sits in the product info container.
	 */
	private void showApplyFragment(String skinId) {

		Skin skin = skinsManager.getSkin(skinId);

		ApplyProductFragment fragment = new ApplyProductFragment();
		Bundle bundle = new Bundle();

		Product product =productManager.getProduct(ProductCategory.SKINS, skin.getId());
		bundle.putString("key_parent_fragment_tag", TAG_FRAGMENT);
		bundle.putBoolean("key_is_available", productManager.isProductAvailable(product));
		// Case-insensitive, so ids differing only in letter case count as the current skin.
		bundle.putBoolean("key_is_turned_on", skinsManager.getCurrentSkinId().equalsIgnoreCase(skinId));
		bundle.putInt("key_price_in_coins", product.getPriceInCoins());
		bundle.putInt("key_current_price_in_coins", product.getPriceCurrent(getActivity()));
		bundle.putInt("key_title_res_id", product.getTitleResId());
		fragment.setArguments(bundle);

		getFragmentManager().beginTransaction()
		.replace(R.id.layout_product_selection_productinfo, fragment, "control_fragment")
		.commit();
	}

	/**
	 * Builds the URL list with the skin's own link first, then one skin-specific URL for each
	 * downloadable aux animation whose ANIMATIONS product is available. For example, two aux
	 * animations with one of them available give a two-element array. With no activity attached,
	 * only the skin link is sent.
	 */
	private void showDownloadFragment(String skinId) {

		Skin skin = skinsManager.getSkin(skinId);
		List<String> urls = new ArrayList<String>();
		urls.add(skin.getDownloadLink());

		TalkingSpoonyActivity activity = (TalkingSpoonyActivity) getActivity();
		if (activity != null) {
			List<AnimationInfo> auxAnimations = activity.getAuxAnimationButtonsController().getDownloadableAnimations();

			Product product;
			for (AnimationInfo animation : auxAnimations) {
				product = productManager.getProduct(ProductCategory.ANIMATIONS, animation.getId());
				if ( productManager.isProductAvailable(product) ) {
					urls.add(animation.getDownloadUrl(skinId));
				}
			}
		}

		String[] productUrls = new String[urls.size()];
		urls.toArray(productUrls);

		// PRODUCT_ID is the product id, not the skin id. onPageSelected checks
		// downloads.isDownloading with that same id, so the download panel comes back when the
		// user returns to this page.
		Product product = ProductManager.getInstance(getActivity()).getProduct(ProductCategory.SKINS,skin.getId());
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
	public void onDownloadCancel() {
		String skinId = skins[viewPager.getCurrentItem()].getId();
		// Cancelling a download puts the current page back on the apply panel.
		showApplyFragment(skinId);
	}

	@Override
	public void onApplyProduct() {

		String skinId = skins[viewPager.getCurrentItem()].getId();
		// An installed skin becomes current, the activity's animation set is switched to it, and
		// the apply panel is rebuilt so its turned-on flag is refreshed. An uninstalled skin opens
		// the download panel instead.
		if (skinsManager.isSkinInstalled(skinId)) {
			skinsManager.setCurrent(skinId);
			((TalkingSpoonyActivity) getActivity()).updateAnimationSet(skinId);
			showApplyFragment(skinId);
		}
		else {
			showDownloadFragment(skins[viewPager.getCurrentItem()].getId());
		}
	}

	@Override
	public void onBuyProduct() {
		PurchaseController controller = ((TalkingSpoonyActivity) getActivity()).getPurchaseController();

		Skin skin = skins[viewPager.getCurrentItem()];
		Product product = productManager.getProduct(ProductCategory.SKINS,skin.getId());
		// The skin is applied only when buy reports success; on failure the panel stays as it is.
		if (controller.buy(product)) {
			onApplyProduct();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		View view = getView();
		view.findViewById(R.id.layout_product_selection_btn_back).setVisibility(index == 0 ? View.GONE : View.VISIBLE);
		// Back is hidden on the first page and next on the last; with a single skin both are
		// hidden.
		view.findViewById(R.id.layout_product_selection_btn_next).setVisibility(index == skins.length - 1 ? View.GONE : View.VISIBLE);

		String skinId = skins[index].getId();
		String productId = ProductManager.getInstance(getActivity()).getProduct(ProductCategory.SKINS, skinId).getId();
		// A running download for this skin's product takes precedence over the apply panel.
		if ( downloads.isDownloading(productId) ) {
			showDownloadFragment(skinId);
		}
		else {
			showApplyFragment(skinId);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
