/*
 * Binds each ProductListItem to a user_product_item row: the product's title, a status text shown
 * only while the item is selected, and a change button enabled only when the item is usable. One
 * click listener serves every row, and it tells the rows apart by the Integer tag on the button.
 */
package com.bridetro.talkingspoony.magazine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.bridetro.talkingspoony.R;

import java.util.List;

/**
 * Rows of the user's products. Each row's button carries its position as tag and goes to the
 * given listener.
 */
public class UserProductsListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<ProductListItem> items;
	private final View.OnClickListener listener;

	public UserProductsListAdapter(Context context, List<ProductListItem> items, View.OnClickListener listener) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions themselves, so they shift if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is rebound in full below (texts, visibility, enabled state, tag and
		// listener), so nothing from the row's previous item carries over.
		View view = convertView != null ? convertView : inflater.inflate(R.layout.user_product_item, parent, false);
		ProductListItem item = items.get(position);

		((TextView) view.findViewById(R.id.user_products_list_item_title)).setText(item.getProduct().getTitleResId());
		TextView status = (TextView) view.findViewById(R.id.user_products_list_item_status);
		status.setText(item.getStatusResId());
		// INVISIBLE rather than GONE keeps the status line's space, so rows have the same height
		// whether or not they are selected.
		status.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);

		// A utensil in use is switched off; anything else is put to use.
		Button button = (Button) view.findViewById(R.id.user_products_list_item_btn_change);
		button.setText(item.isSelected() && item.isUtensil() ? R.string.apply_product_apply_turn_off_button
				: R.string.apply_product_apply_button);
		button.setEnabled(item.isUsable());
		button.setTag(Integer.valueOf(position));
		button.setOnClickListener(listener);
		return view;
	}
}
