/*
 * Page count comes from the fragment's skins array, while each page's image is read from the
 * skin_previews resource array at the same position. instantiateItem builds a new center-cropped
 * ImageView, adds it to the container and returns it as the page key. destroyItem removes that
 * same view, so pages are never reused.
 */
package com.bridetro.talkingspoony.magazine;

import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.bridetro.talkingspoony.R;

/**
 * Pager adapter showing one preview image per skin of the fragment, in array order. The previews
 * are the array skin_previews, parallel to skin_ids.
 */
public class ProductPreviewAdapter extends PagerAdapter {

	private final ProductSelectionFragment fragment;

	public ProductPreviewAdapter(ProductSelectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Keys are the page views themselves, as instantiateItem returns the ImageView it added.
		return view == ((View)object);
	}

	@Override
	public int getCount() {
		return fragment.skins.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TypedArray previews = container.getResources().obtainTypedArray(R.array.skin_previews);
		ImageView imageView = new ImageView(container.getContext());
		imageView.setScaleType(ScaleType.CENTER_CROP);
		imageView.setImageResource(previews.getResourceId(position, 0));
		// The id is read before recycling, because a recycled TypedArray must not be used again; a
		// new one is obtained for each page.
		previews.recycle();

		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup collection, int position, Object view) {
		collection.removeView((View) view);
	}
}
