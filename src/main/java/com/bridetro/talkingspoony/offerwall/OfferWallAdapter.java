/*
 * Backs the offer wall list with the given offers and draws each one in an offerwall_list_item row
 * with its title and description. The row view itself carries the offer, so a click handler needs
 * no position lookup.
 */
package com.bridetro.talkingspoony.offerwall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bridetro.talkingspoony.R;

import java.util.List;

/**
 * Rows of the offer wall. Each row view's tag is its OfferWallItem, which the click reads.
 */
public class OfferWallAdapter extends ArrayAdapter<OfferWallItem> {

	public OfferWallAdapter(Context context, List<OfferWallItem> offers) {
		super(context, R.layout.offerwall_list_item, offers);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows get their texts and tag set again, so the tag always holds the offer at
		// the current position.
		View row = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(R.layout.offerwall_list_item, parent, false);
		OfferWallItem offer = getItem(position);
		((TextView) row.findViewById(R.id.offerwall_item_title)).setText(offer.getTitle());
		((TextView) row.findViewById(R.id.offerwall_item_description)).setText(offer.getDescription());
		row.setTag(offer);
		return row;
	}
}
