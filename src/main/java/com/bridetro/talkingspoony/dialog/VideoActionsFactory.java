/*
 * Builds a full-screen, non-cancelable dialog of video actions. Each action view gets a small
 * click listener that passes this dialog to one VideoActionsListener method. The VK action is
 * hidden when couldPostToVK says posting is not possible, and the dismiss button maps to onCancel.
 * The forwarding listeners never close the dialog themselves, so closing it is up to the
 * VideoActionsListener implementation.
 */
package com.bridetro.talkingspoony.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.video.share.VKShare;

public class VideoActionsFactory {

	public static Dialog getDialog(Context context, VideoActionsFactory.VideoActionsListener listener) {
		CustomDialog dialog = new CustomDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.dialog_video_playback_options);
		// With cancel disabled, the back key cannot close the dialog, so onCancel is reached only
		// through the dismiss button.
		dialog.setCancelable(false);
		
		View playAction = dialog.findViewById(R.id.action_play);
		playAction.setOnClickListener(new VideoPlayClickListener(listener, dialog));
		
		View saveAction = dialog.findViewById(R.id.action_save_to_gallery);
		saveAction.setOnClickListener(new VideoSaveToGalleryListener(listener, dialog));
		
		View fbAction = dialog.findViewById(R.id.action_post_to_fb);
		fbAction.setOnClickListener(new VideoPostToFacebookListener(listener, dialog));
		
		View ytAction = dialog.findViewById(R.id.action_post_to_youtube);
		ytAction.setOnClickListener(new VideoPostToYoutubeListener(listener, dialog));
		
		View emailAction = dialog.findViewById(R.id.action_send_via_email);
		emailAction.setOnClickListener(new VideoSendEmailListener(listener, dialog));
		
		View vkAction = dialog.findViewById(R.id.action_post_to_vk);
		// When this returns false, the view is set to GONE, which frees its layout space, and it
		// gets no click listener, so onPostToVK is never called.
		if (VKShare.couldPostToVK(context.getPackageManager())) {
			vkAction.setOnClickListener(new VideoPostToVkListener(listener, dialog));
		} else {
			vkAction.setVisibility(View.GONE);
		}
		
		ImageButton dismiss = (ImageButton) dialog.findViewById(R.id.dismiss_button);
		dismiss.setOnClickListener(new VideoCancelListener(listener, dialog));
		return dialog;
	}

	/**
	 * Each callback receives the dialog it came from so the implementation can dismiss it. The
	 * listener is called without a null check, so it must not be null.
	 */
	public static interface VideoActionsListener {
		void onPlay(Dialog dialog);
		void onSaveToGallery(Dialog dialog);
		void onPostToFacebook(Dialog dialog);
		void onPostToYoutube(Dialog dialog);
		void onPostToVK(Dialog dialog);
		void onSendViaEmail(Dialog dialog);
		void onCancel(Dialog dialog);
	}
}
