/*
 * Lists the products the user owns and can use right now: voices always, skins and utensils only
 * when installed. Each row is marked selected for the current voice, the current skin and every
 * switched-on utensil. Rows are built once in onCreate, sorted with UserProductComparator, and
 * also kept in productItems by product id so a click can clear the selection on other rows. Each
 * row's change button carries its position as the view tag. After a change the adapter is
 * notified, and rows redraw from their ProductListItem state.
 */
package com.bridetro.talkingspoony.magazine;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.TalkingSpoonyActivity;
import com.bridetro.talkingspoony.purchases.Product;
import com.bridetro.talkingspoony.purchases.ProductCategory;
import com.bridetro.talkingspoony.purchases.ProductManager;
import com.bridetro.talkingspoony.skins.SkinsManager;
import com.bridetro.talkingspoony.utensil.Utensil;
import com.bridetro.talkingspoony.utensil.UtensilManager;
import com.bridetro.talkingspoony.voices.Voice;
import com.bridetro.talkingspoony.voices.VoiceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class UserProductsFragment extends ListFragment implements OnClickListener {

	private ProductManager productManager;
	/**
	 * Keyed by product id and holding the same ProductListItem objects as the adapter's list, so
	 * setSelected here shows after notifyDataSetChanged. Products in other categories have no
	 * entry.
	 */
	private HashMap<String, ProductListItem> productItems;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TalkingSpoonyActivity talkingSpoonyActivity = (TalkingSpoonyActivity) getActivity();
		// Rows are built only once the scene has started; otherwise the back stack is emptied and
		// no adapter is set.
		if ( talkingSpoonyActivity.isSceneStarted() ) {
			productManager = talkingSpoonyActivity.getPurchaseController().getProductManager();
			HashMap<String, Product> products = productManager.getAvailableProducts();
			productItems = new HashMap<String, ProductListItem>();

			List<ProductListItem> items = new ArrayList<ProductListItem>(products.size());

			TalkingSpoonyActivity activity = (TalkingSpoonyActivity) getActivity();
			SkinsManager skinsManager = SkinsManager.getInstance(getActivity());
			UtensilManager utensilManager = activity.getUtensilManager();

			Product product;
			ProductCategory category;

			// isSelected and statusResId are not reset per item; the default case only clears
			// usableProduct, so those rows are dropped before the stale values matter.
			int statusResId = -1;		
			boolean isSelected = false;
			boolean usableProduct = false;


			for (Product item : products.values()) {
				category = item.getCategory();
				product = item;

				switch(category) {
				case VOICE:
					// The voice match ignores case; the skin match on the next case uses exact
					// equals.
					isSelected = activity.getSceneController().getCurrentVoice().getId().equalsIgnoreCase(
							product.getProductIdInCategory() );
					statusResId = R.string.user_product_wearing_status;
					usableProduct = true;
					break;

				case SKINS:
					isSelected = skinsManager.getCurrentSkinId().equals(product.getProductIdInCategory());
					usableProduct = skinsManager.isSkinInstalled(product.getProductIdInCategory());
					statusResId = R.string.user_product_installed_status;
					break;

				case UTENSIL:
					Utensil utensil = utensilManager.getUtensil(product.getProductIdInCategory());
					isSelected = utensilManager.isTurnedOn(utensil);
					usableProduct = utensilManager.isInstalled(utensil);
					statusResId = R.string.user_product_installed_status;
					break;

				default:
					usableProduct = false;
					break;
				}

				// Unusable products get no row. For example, an owned skin that is not yet
				// installed is left out of both the list and productItems.
				if (usableProduct) {
					ProductListItem listItem = new ProductListItem(product, isSelected,
							usableProduct,
							statusResId, (category == ProductCategory.UTENSIL));
					items.add(listItem);
					productItems.put(product.getId(), listItem);
				}
			}			

			// The application context is used only to resolve the title strings the comparator
			// sorts by.
			Collections.sort(items, new UserProductComparator( getActivity().getApplicationContext() ));
			UserProductsListAdapter userProductsListAdapter = new UserProductsListAdapter(getActivity(), items, this);
			setListAdapter(userProductsListAdapter);

		}
		else {
			FragmentManager fm = getFragmentManager();
			while (fm.popBackStackImmediate()) {};
		}

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view,savedInstanceState);

		getListView().setDivider(getActivity().getResources().getDrawable(R.drawable.purchases_separator));
		// Colour 0 is fully transparent, so tapped rows get no highlight and scrolling uses no
		// solid cache colour.
		getListView().setSelector( new ColorDrawable(0) );
		getListView().setCacheColorHint(0);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.user_products_list_item_btn_change:
			// The adapter position of the row comes from the button's tag, not from the list
			// click.
			Integer position = (Integer) view.getTag();

			ProductListItem item = (ProductListItem) getListAdapter().getItem(position);

			TalkingSpoonyActivity activity = (TalkingSpoonyActivity) getActivity();
			Product product = item.getProduct();

			switch(product.getCategory()) {
			case VOICE:
				VoiceManager voiceManager = activity.getSceneController().getVoiceManager();
				Voice newVoice = voiceManager.getVoices().get(product.getProductIdInCategory());
				// Nothing changes when the clicked voice is already current. Otherwise the current
				// voice's row is cleared through its product id, which relies on that voice having
				// a row. The new voice is then set on both the scene controller and the voice
				// manager.
				if ( !voiceManager.getCurrentVoice().equals(newVoice) ) {
					Product currentVoice = productManager.getProduct(ProductCategory.VOICE, voiceManager.getCurrentVoice().getId());

					ProductListItem itemToUnselect = productItems.get(currentVoice.getId());
					itemToUnselect.setSelected(false);

					activity.getSceneController().setCurrentVoice(newVoice);
					voiceManager.setCurrentVoice(newVoice);

					item.setSelected(true);
				}
				break;

			case SKINS:
				SkinsManager skinsManager = SkinsManager.getInstance(getActivity());

				// The current skin's row is always cleared before the clicked one is set. So
				// clicking the current skin clears its row and then selects the same row again,
				// and the net state is unchanged.
				Product productToUnselect = productManager.getProduct(ProductCategory.SKINS,
						skinsManager.getCurrentSkinId());

				ProductListItem itemToUnselect = productItems.get(productToUnselect.getId());
				itemToUnselect.setSelected(false);

				skinsManager.setCurrent(product.getProductIdInCategory());
				((TalkingSpoonyActivity) getActivity())
				.updateAnimationSet(product.getProductIdInCategory());
				item.setSelected(true);
				break;

			case UTENSIL:
				UtensilManager manager = activity.getUtensilManager();
				Utensil utensil = manager.getUtensil(product.getProductIdInCategory());

				// A utensil row toggles: on becomes off and off becomes on.
				if (manager.isTurnedOn(utensil)) {
					manager.turnOff(utensil);
					item.setSelected(false);
				}
				else {
					manager.turnOn(utensil);
					item.setSelected(true);
				}

				ProductListItem utensilListItem;
				// Every utensil row is then re-read from the manager, so any other utensil whose
				// state changed along with this one is shown correctly too.
				for (String id : productItems.keySet()) {
					product = productItems.get(id).getProduct();
					if ( product.getCategory() == ProductCategory.UTENSIL ) {
						utensil = manager.getUtensil(product.getProductIdInCategory());
						utensilListItem = productItems.get(id);
						utensilListItem.setSelected(manager.isTurnedOn(utensil));
					}
				}

				// The activity redraws its animation layers so the scene matches the new utensil
				// set.
				activity.updateAnimationLayers();

				break;
			}

			((BaseAdapter) getListView().getAdapter()).notifyDataSetChanged();

			break;
		}
	}
}
