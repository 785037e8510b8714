/*
 * Feeds a list view with rows for video items and loads their thumbnails in the background. The
 * row at the selected position shows a title plus like and dislike buttons tagged with its item;
 * every other row shows title, description, author, view count, rating and duration. When the
 * cache's worker thread reports a decoded thumbnail, the adapter posts a delayed AdapterRefresher,
 * and the redrawn rows then find the bitmap in the cache. destroy stops the cache's worker thread
 * once the adapter is no longer used.
 */
package com.bridetro.talkingspoony.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.util.Log;
import com.bridetro.youtube.video.VideoItem;
import com.bridetro.youtube.video.VideoManager;

import java.util.List;

public class VideoFeedAdapter extends BaseAdapter implements VideoThumbnailCacheListener,
		VideoManager.ImageDownloadListener {

	private static final String TAG = VideoFeedAdapter.class.getSimpleName();

	private List<VideoItem> items;

	private Context context;
	private LayoutInflater inflater;
	private VideoManager videoManager;
	/**
	 * INVALID_POSITION means no row shows the action panel.
	 */
	private int selectedPosition = AdapterView.INVALID_POSITION;
	private VideoThumbnailCache thumbnailCache;
	private Handler handler;
	/**
	 * One shared instance lets removeCallbacks cancel a pending refresh before a new one is
	 * posted.
	 */
	private final Runnable notifyRunnable = new AdapterRefresher(this);
	private OnClickListener clickListener;
	private String viewCountFormat;

	public VideoFeedAdapter(List<VideoItem> items, Context context, VideoManager videoManager,
			OnClickListener clickListener) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.videoManager = videoManager;
		thumbnailCache = new VideoThumbnailCache(this);
		// Bound to the constructing thread's looper, so refreshes posted from the cache's worker
		// thread run on that thread.
		handler = new Handler();
		this.clickListener = clickListener;
		viewCountFormat = context.getString(R.string.views_count);
	}

	public void setItems(List<VideoItem> items) {
		this.items = items;
		// Cleared because the old position may point past the end of the new list or at a
		// different item.
		selectedPosition = AdapterView.INVALID_POSITION;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.v(TAG, "selected position %s, v %s, p %s", selectedPosition, convertView, position);
		boolean positionSelected = selectedPosition != AdapterView.INVALID_POSITION && selectedPosition == position;
		ViewGroup view;
		// Rows are inflated once and then recycled through convertView, so every visibility and
		// text below must be set on each call; a recycled row keeps the state of its last use.
		if (convertView == null) {
			view = (ViewGroup) inflater.inflate(R.layout.video_feed_row, null);
		} else {
			view = (ViewGroup) convertView;
		}
		View normalInfo = view.findViewById(R.id.video_info_panel);
		View selectedInfo = view.findViewById(R.id.action_info_panel);

		ViewGroup result;
		if (positionSelected) {
			normalInfo.setVisibility(View.GONE);
			selectedInfo.setVisibility(View.VISIBLE);
			TextView textView = (TextView) view.findViewById(R.id.action_title);
			VideoItem item = items.get(selectedPosition);
			ImageButton likeButton = (ImageButton) view.findViewById(R.id.like_button);
			ImageButton dislikeButton = (ImageButton) view.findViewById(R.id.dislike_button);
			// The buttons carry the item as their tag, so the shared clickListener can read the
			// video from the clicked view.
			likeButton.setTag(item);
			dislikeButton.setTag(item);
			likeButton.setOnClickListener(clickListener);
			dislikeButton.setOnClickListener(clickListener);
			textView.setText(item.getTitle());
			// The selected row binds its thumbnail into thumb_click_view and thumbnail_progress
			// instead of the normal views.
			result = bindThumbnail(view, item, R.id.thumb_click_view, R.id.thumbnail_progress);
		} else {
			normalInfo.setVisibility(View.VISIBLE);
			selectedInfo.setVisibility(View.GONE);

			VideoItem item = items.get(position);

			((TextView) view.findViewById(R.id.title)).setText(item.getTitle());
			((TextView) view.findViewById(R.id.description)).setText(item.getDescription());
			((TextView) view.findViewById(R.id.from)).setText(item.getAuthor());
			TextView viewsCount = ((TextView) view.findViewById(R.id.view_count));
			// A view count of -1 gives blank text instead of a formatted number.
			if (item.getViewCount() == -1L) {
				viewsCount.setText("");
			} else {
				viewsCount.setText(String.format(viewCountFormat, item.getViewCount()));
			}

			// A like count of -1 hides both rating views.
			if (item.getNumLikes() == -1) {
				view.findViewById(R.id.dislikes_info).setVisibility(View.GONE);
				view.findViewById(R.id.likes_info).setVisibility(View.GONE);
			} else {
				View dislikesView = view.findViewById(R.id.dislikes_info);
				View likesView = view.findViewById(R.id.likes_info);
				// The float sum avoids integer division; for example, 30 likes and 10 dislikes
				// give 75% and 25%, so only the likes view shows "75%", and a tie also shows the
				// likes view.
				float sum = item.getNumLikes() + item.getNumDislikes();
				float dislikesRatio = item.getNumDislikes() / sum;
				float likesRatio = item.getNumLikes() / sum;
				float dislikesRatioPercent = dislikesRatio * 100;
				float likesRatioPercent = likesRatio * 100;
				if (likesRatioPercent >= dislikesRatioPercent) {
					dislikesView.setVisibility(View.GONE);
					likesView.setVisibility(View.VISIBLE);
					((TextView) likesView.findViewById(R.id.likes_percent)).setText(Math.round(likesRatioPercent) + "%");
				} else {
					likesView.setVisibility(View.GONE);
					dislikesView.setVisibility(View.VISIBLE);
					((TextView) dislikesView.findViewById(R.id.dislikes_precent)).setText(Math.round(dislikesRatioPercent)
							+ "%");
				}
			}

			TextView duration = ((TextView) view.findViewById(R.id.duration));
			int itemDuration = item.getDuration();
			// Duration is in whole seconds; for example, 125 gives "2:05", with the seconds padded
			// to two digits.
			int minutes = itemDuration / 60;
			int seconds = itemDuration % 60;
			duration.setText(minutes + ":" + (seconds < 10 ? "0" + seconds : Integer.toString(seconds)));

			result = bindThumbnail(view, item, R.id.thumbnail, R.id.thumb_progress);
		}

		return result;
	}

	private ViewGroup bindThumbnail(ViewGroup view, VideoItem item, int thumbnailId, int thumbProgressId) {
		ProgressBar thumbProgress = (ProgressBar) view.findViewById(thumbProgressId);
		ImageView thumbnail = (ImageView) view.findViewById(thumbnailId);
		// If the item has a local image path, or downloadImage returns non-null with this adapter
		// as listener, the cache is asked; otherwise only the spinner shows until onResult starts
		// a load.
		if (item.getImageLocalPath() != null || videoManager.downloadImage(item, this) != null) {
			Bitmap bitmap = thumbnailCache.getBitmap(item);
			// A cache miss, including a bitmap already dropped from its weak reference, shows the
			// spinner and queues a decode on the worker thread.
			if (bitmap == null) {
				thumbProgress.setVisibility(View.VISIBLE);
				thumbnail.setVisibility(View.GONE);
				thumbnailCache.load(item);
			} else {
				thumbProgress.setVisibility(View.GONE);
				thumbnail.setVisibility(View.VISIBLE);
				thumbnail.setImageBitmap(bitmap);
			}
		} else {
			thumbProgress.setVisibility(View.VISIBLE);
			thumbnail.setVisibility(View.GONE);
		}
		return view;
	}

	public void setSelectedItemPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	public void onResult(VideoItem item) {
		// Ignores items that are no longer in the list after setItems replaced it.
		if (!items.contains(item)) {
			Log.e(TAG, "video feed when onResult, item not found %s", item.toString());
		} else {
			thumbnailCache.load(item);
		}
	}

	@Override
	public void onError(VideoItem item) {
		Log.e(TAG, "could not get image for `%s`", item);
	}

	@Override
	public void onImageDecoded(VideoItem item, Bitmap bitmap) {
		Log.v(TAG, "onImageDecoded");
		if (!items.contains(item)) {
			Log.e(TAG, "video feed when onImageDecoded, item not found");
		} else {
			// Debounces refreshes: each decode cancels the pending refresh and reschedules it 200
			// ms later, so a burst of decodes causes one notifyDataSetChanged.
			handler.removeCallbacks(notifyRunnable);
			handler.postDelayed(notifyRunnable, 200);
		}
	}

	@Override
	public void onImageDecodeError(VideoItem item) {
		Log.e(TAG, "could not decode image from `%s`", item.toString());
	}

	public void destroy() {
		// Stops the cache's worker thread after the loads already queued have run.
		thumbnailCache.destroy();
	}

}
