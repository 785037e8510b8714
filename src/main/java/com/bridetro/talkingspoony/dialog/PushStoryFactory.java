/*
 * Builds the full-screen push story dialog from the dialog_magazine_news layout. The story text
 * comes from the extras bundle. The download button runs the caller's listener, and the dismiss
 * button removes the push story dialog from the activity.
 */
package com.bridetro.talkingspoony.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bridetro.talkingspoony.R;

public class PushStoryFactory {

	/**
	 * The extras passed to getMagazineStory carry the story text under this key.
	 */
	public static final String EXTRA_STORY_MESSAGE = "story_message";

	public static Dialog getMagazineStory(Activity activity, Bundle extras, View.OnClickListener onDownloadButtonClicked) {
		CustomDialog newsDialog = new CustomDialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LayoutInflater factory = LayoutInflater.from(activity);
		View magazineView = factory.inflate(R.layout.dialog_magazine_news, null);
		// Non-cancelable, so the back key does not close it; the dismiss button closes it by
		// removing the dialog from the activity.
		newsDialog.setCancelable(false);
		newsDialog.setContentView(magazineView);
		ImageButton cancel = (ImageButton) magazineView.findViewById(R.id.dismiss_button);
		Button install = (Button) magazineView.findViewById(R.id.download_button);
		TextView newsText = (TextView) magazineView.findViewById(R.id.magazine_news_text);
		// The extras bundle is read without a null check, so callers must pass one.
		newsText.setText(extras.getString(EXTRA_STORY_MESSAGE));
		install.setText(R.string.update_title);
		// The caller's listener decides what a download click does; this factory does not close
		// the dialog for it.
		install.setOnClickListener(onDownloadButtonClicked);
		cancel.setOnClickListener(new DismissDialog17ClickListener(activity));
		return newsDialog;
	}
}
