/*
 * Pager adapter that builds one page per utensil: a centre-cropped ImageView of the utensil's
 * preview resource. The ImageView itself is the page key, so isViewFromObject compares identity
 * and destroyItem removes that same view. Positions index the array directly, so pages follow the
 * array's order.
 */
package com.bridetro.talkingspoony.magazine;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.bridetro.talkingspoony.utensil.Utensil;

public class UtensilPageAdapter extends PagerAdapter {

	private final Utensil[] utensils;

	public UtensilPageAdapter(Utensil[] utensils) {
		this.utensils = utensils;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View)object);
	}

	@Override
	public int getCount() {
		return utensils.length;
	}


	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		ImageView imageView = new ImageView(container.getContext());
		imageView.setScaleType(ScaleType.CENTER_CROP);
		imageView.setImageResource(utensils[position].getPreviewResourceId());

		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup collection, int position, Object view) {
		collection.removeView((View) view);
	}
}
