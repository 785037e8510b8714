/*
 * Renders RefillMethod rows in a list. Each row gets a light or dark background by its position,
 * the method's icon, a title and its display cost; the list's recycled row views are reused.
 */
package com.bridetro.talkingspoony.coins;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetro.talkingspoony.R;

public class RefillMethodsAdapter extends ArrayAdapter<RefillMethod> {
	
	private LayoutInflater inflater;
	
	private String rewardFormat;
	
	public RefillMethodsAdapter(Context context, RefillMethod[] methods) {
		// The -1 layout id is never used, because getView inflates its own layout.
		super(context, -1, methods);
		
		this.inflater = LayoutInflater.from(context);
		
		this.rewardFormat = context.getString(R.string.reward_generic_format);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			// Inflated only when no recycled view is given; every field is set below, so values
			// left from a reused row are overwritten.
			view = inflater.inflate(R.layout.layout_refill_method_item, null);
		}
		RefillMethod item = getItem(position);
		ImageView imgIcon = (ImageView) view.findViewById(R.id.img_menu_icon);
		ImageView imgBackground = (ImageView) view.findViewById(R.id.img_menu_background);
		TextView txtTitle = (TextView) view.findViewById(R.id.txt_menu_item_name);
		TextView txtCost = (TextView) view.findViewById(R.id.txt_menu_cost);

		// Works out the row shade by toggling the flag at every second index up to position. Row 0
		// is light, 1 and 2 are dark, 3 and 4 light, and so on.
		boolean evenRow = true;
		for (int i = 0; i < getCount(); i++) {
			if ((i+1) % 2 == 0) {
				evenRow = !evenRow;
			}
			if (position == i) {
				break;
			}
		}
		
		if (evenRow) {
			imgBackground.setImageResource(R.drawable.selector_background_light);
		} else {
			imgBackground.setImageResource(R.drawable.selector_background_dark);
		}
		
		
		imgIcon.setBackgroundResource(item.getIconResourceId());

		// The offer wall is recognised by its method id, not its type, and gets a fixed title.
		// Other rows format the coin reward into the reward_generic_format string.
		if (item.getMethodId().equalsIgnoreCase("offerwall")) {
			txtTitle.setText(R.string.offerwall_offer_name);
		} else {
			txtTitle.setText(String.format(rewardFormat, item.getRewardAmount()));
		}
		
		txtCost.setText(item.getDisplayCost());
		
		return view;
	}

}
