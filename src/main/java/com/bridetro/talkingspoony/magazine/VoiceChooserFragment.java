/*
 * Voices are read once in onCreate, but only while the scene is running. Each row's label depends
 * on whether the VOICE product with the voice's id is available. A click hands that product to the
 * purchase controller. If buy returns true, the voice is set on both the scene controller and the
 * voice manager, and the list is then rebuilt. onResume and onPause report to the activity that
 * the chooser opened or closed.
 */
package com.bridetro.talkingspoony.magazine;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.TalkingSpoonyActivity;
import com.bridetro.talkingspoony.purchases.Product;
import com.bridetro.talkingspoony.purchases.ProductCategory;
import com.bridetro.talkingspoony.purchases.ProductManager;
import com.bridetro.talkingspoony.voices.Voice;
import com.bridetro.talkingspoony.voices.VoiceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the voices with the current one checked. A voice the user owns is put to use at once; one
 * not owned shows its price and is bought first. The frame log pauses while the list is shown.
 */
public class VoiceChooserFragment extends ListFragment {

	private VoiceManager voiceManager;
	private ProductManager productManager;
	private List<Voice> voices;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TalkingSpoonyActivity activity = (TalkingSpoonyActivity) getActivity();
		if ( activity.isSceneStarted() ) {
			voiceManager = activity.getSceneController().getVoiceManager();
			productManager = activity.getPurchaseController().getProductManager();
			// The copied list fixes the order once; the click position and the check mark both
			// index into this same list.
			voices = new ArrayList<Voice>(voiceManager.getVoices().values());
		}
		else {
			// With no running scene, every back stack entry is popped at once, and the manager
			// fields stay unset.
			FragmentManager fm = getFragmentManager();
			while (fm.popBackStackImmediate()) {};
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.choose_voice, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		showVoices();
	}

	@Override
	public void onResume() {
		super.onResume();
		((TalkingSpoonyActivity) getActivity()).onVoiceChooserOpened();
	}

	@Override
	public void onPause() {
		super.onPause();
		((TalkingSpoonyActivity) getActivity()).onVoiceChooserClosed();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		TalkingSpoonyActivity activity = (TalkingSpoonyActivity) getActivity();
		Voice voice = voices.get(position);
		// buy reports true at once for a voice the user owns.
		if (activity.getPurchaseController().buy(getProduct(voice))) {
			activity.getSceneController().setCurrentVoice(voice);
			voiceManager.setCurrentVoice(voice);
		}
		// The list is rebuilt whatever buy returned, so the labels and the check mark follow the
		// state as it now stands.
		showVoices();
	}

	private Product getProduct(Voice voice) {
		return productManager.getProduct(ProductCategory.VOICE, voice.getId());
	}

	private void showVoices() {
		List<String> names = new ArrayList<String>(voices.size());
		for (Voice voice : voices) {
			Product product = getProduct(voice);
			// An unavailable voice's label is its name, two spaces, then the coin price formatted
			// with coins_price_pattern.
			names.add(productManager.isProductAvailable(product) ? voice.getName() : voice.getName() + "  "
					+ String.format(getString(R.string.coins_price_pattern), product.getPriceInCoins()));
		}
		setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice, names));
		// The check is placed by the current voice's index in the copied list, after the new
		// adapter has been set.
		getListView().setItemChecked(voices.indexOf(voiceManager.getCurrentVoice()), true);
	}
}
