package com.bridetro.talkingspoony;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.bridetro.talkingspoony.preferences.PreferencesHelper;
import com.bridetro.talkingspoony.statistics.StatisticsManager;
import com.bridetro.talkingspoony.video.VideoFeedAdapter;
import com.bridetro.youtube.video.VideoItem;
import com.bridetro.youtube.video.VideoManager;
import com.bridetro.youtube.video.VideoManager.SearchListener;
import com.bridetro.youtube.video.VideoManager.SearchType;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class VideoGalleryActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, SearchListener {

	private static final String LOG_TAG = VideoGalleryActivity.class.getSimpleName();
	private VideoManager videoManager;
	private HashMap<SearchType, List<VideoItem>> resultsByType;
	VideoFeedAdapter feedAdapter;
	ListView videoListView;
	private SearchType searchType = SearchType.TOP;
	private StatisticsManager statisticsManager;
	private int selectedPosition = -1;
	private PreferencesHelper preferencesHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Manage the content to be displayed on the screen
		setContentView(R.layout.activity_video_gallery);
		preferencesHelper = new PreferencesHelper(this);
		statisticsManager = new StatisticsManager(getApplicationContext(), preferencesHelper);
		statisticsManager.start();

		videoListView = (ListView) findViewById(R.id.video_gallery_list_view);
		// TODO read cache directory from string resource
		File videoCacheDir = new File(getApplicationContext().getExternalCacheDir(), "youtube");
		videoManager = new VideoManager(videoCacheDir);
		resultsByType = new HashMap<VideoManager.SearchType, List<VideoItem>>();
		// Set the search button for categories
		setupButtons();
		highlightTab(SearchType.TOP.getValue());
		showResults(searchType);
	}


	/**
	 * Destroy VideoManager and the feed adapter.
	 */
	@Override
	protected void onDestroy() {
		videoManager.destroy();
		if (feedAdapter != null) {
			feedAdapter.destroy();
		}
		super.onDestroy();
	}

	/** Start loading results with specified search type and show loader text. */
	private void showResults(SearchType searchType) {
		View progressRelativeLayout = findViewById(R.id.progress_view);
		// Favorites come from the fixed id list; a null return means the results will arrive later
		// through onResult.
		if (searchType.equals(SearchType.FAVORITES)) {
			List<VideoItem> videoItems = videoManager.searchVideos(searchType, this,
					getResources().getStringArray(R.array.favorite_video_ids));

			if (videoItems != null) {
				resultsByType.put(searchType, videoItems);
			} else {
				// nothing more to do here
				return;
			}
		}

		List<VideoItem> videoItems = resultsByType.get(searchType);
		// Results are cached per type, so each tab is searched only once until the activity is
		// recreated.
		if (videoItems == null) {
			// show result downloading progress view
			progressRelativeLayout.setVisibility(View.VISIBLE);
			videoListView.setVisibility(View.GONE);

			// start loading results
			videoManager.searchVideos(searchType, this, getResources().getStringArray(R.array.favorite_video_ids));
		} else {
			// show loaded results
			progressRelativeLayout.setVisibility(View.GONE);
			videoListView.setVisibility(View.VISIBLE);

			// A single adapter is reused across tabs; only its items are swapped.
			if (feedAdapter == null) {
				feedAdapter = new VideoFeedAdapter(videoItems, getApplicationContext(), videoManager, this);
			} else {
				feedAdapter.setItems(videoItems);
			}
			runOnUiThread(new GalleryBindRunnable(this));
		}
	}

	/**
	 * Find the video categories with tags Set the onClick listener so when user selects any of the tabs get the
	 * appropriate results to be displayed for that tabs.
	 */
	private void setupButtons() {
		ViewGroup group = (ViewGroup) findViewById(R.id.video_tabs_layout);
		for (int i = 0; i < group.getChildCount(); i++) {
			View view = group.getChildAt(i);
			if (view instanceof Button) {
				Button button = (Button) view;
				button.setOnClickListener(this);
			}
		}
		// Close button
		ImageButton closeImageButton = (ImageButton) findViewById(R.id.close_image_button);
		closeImageButton.setOnClickListener(this);
	}

	/** Set the tag and the search type. */
	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		String tag = null;
		if (viewId == R.id.close_image_button) {
			finish();
		} else if (viewId == R.id.dislike_button) {
			statisticsManager.logDislikeVideo();
			// The like and dislike buttons carry their VideoItem as the view tag; tab buttons
			// carry a search type string.
			VideoItem dislike = (VideoItem) view.getTag();
			videoManager.removeFromFavorites(dislike);
			List<VideoItem> videoItems = resultsByType.get(SearchType.FAVORITES);
			if (videoItems != null) {
				videoItems.remove(dislike);
			}
			// feedAdapter is assumed to exist here, since these buttons only appear in rows shown
			// through it.
			feedAdapter.notifyDataSetChanged();
		} else if (viewId == R.id.like_button) {
			statisticsManager.logLikeVideo();
			VideoItem like = (VideoItem) view.getTag();
			videoManager.addToFavorites(like);
			List<VideoItem> videoItems = resultsByType.get(SearchType.FAVORITES);
			// The contains check keeps a second like from adding the same item twice to the cached
			// favorites.
			if (videoItems != null && !videoItems.contains(like)) {
				videoItems.add(like);
			}
			feedAdapter.notifyDataSetChanged();
		} else {
			tag = (String) view.getTag();
			SearchType selectedSearchType = SearchType.fromString(tag);
			switch (selectedSearchType) {
			case FAVORITES:
				statisticsManager.logViewBestVideos();
				break;
			case NEW:
				statisticsManager.logViewNewVideos();
				break;
			case TOP:
				statisticsManager.logViewTopVideos();
				break;
			}
			searchType = selectedSearchType;
			highlightTab(tag);
			showResults(searchType);
		}
	}

	/**
	 * Set the tab background and size to highlight it and unhighlight the others. Work by comparing the tags which have
	 * been set on appropriate orders. The appropiate button is selected and increased in size.
	 */
	private void highlightTab(String selectedTag) {
		ViewGroup group = (ViewGroup) findViewById(R.id.video_tabs_layout);
		for (int i = 0; i < group.getChildCount(); i++) {
			View view = group.getChildAt(i);
			if (view instanceof Button) {
				Button button = (Button) view;
				// Every Button in the tab layout must have a tag, or this throws.
				if (view.getTag().equals(selectedTag)) {
					button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
					button.setTextColor(0xffffffff);
					button.setShadowLayer(2, 3, 3, getResources().getColor(R.color.video_button_shadow));
				} else {
					button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
					button.setTextColor(0xd5f3fdff);
					button.setShadowLayer(0, 0, 0, getResources().getColor(R.color.video_button_shadow));
				}
			}
		}
	}


	/** Rebind video results to the gallery view */
	@Override
	public void onResult(final List<VideoItem> videoItems, SearchType searchType) {
		resultsByType.put(searchType, videoItems);
		// Results for a tab that is no longer selected are only cached, not shown.
		if (searchType == this.searchType) {
			View progressRelativeLayout = findViewById(R.id.progress_view);
			progressRelativeLayout.setVisibility(View.GONE);
			videoListView.setVisibility(View.VISIBLE);
			if (feedAdapter == null) {
				feedAdapter = new VideoFeedAdapter(videoItems, getApplicationContext(), videoManager, this);
			} else {
				feedAdapter.setItems(videoItems);
			}
			runOnUiThread(new GalleryRebindRunnable(this));
		}
	}

	/** Report the search error on the UI thread. */
	@Override
	public void onError(SearchType searchType) {
		runOnUiThread(new GalleryToastRunnable(this));
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		statisticsManager.logWatchVideo();
		VideoItem videoItem = (VideoItem) feedAdapter.getItem(position);
		selectedPosition = position;
		// Check weather the youtube app is installed or not in the device
		String videoToWatch = videoItem.getId();
		PackageManager packageManager = getApplication().getPackageManager();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("vnd.youtube:" + videoToWatch));
		// Explicitly targets the YouTube app's watch activity; an empty query result means it is
		// not installed, and the browser URL is used instead.
		intent.setClassName("com.google.android.youtube", "com.google.android.youtube.WatchActivity");
		List<ResolveInfo> watchActivities = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
		if (watchActivities.isEmpty()) {
			intent = null;
		}

		// Open YouTube player to view the videos
		if (intent == null) {
			// if the youtube app is not installed then open using chrome or
			// Internet browser
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoItem.getVideoUrl()));
			// Request code 33 is matched in onActivityResult to mark the watched item.
			startActivityForResult(intent, 33);
		} else {
			// else open using the youtube app
			startActivityForResult(intent, 33);

		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 33) {
			// selectedPosition stays -1 until a video has been opened.
			if (feedAdapter != null && selectedPosition != -1) {
				feedAdapter.setSelectedItemPosition(selectedPosition);
				feedAdapter.notifyDataSetChanged();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
