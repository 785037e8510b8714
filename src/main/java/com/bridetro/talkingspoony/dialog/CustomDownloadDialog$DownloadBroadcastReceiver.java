package com.bridetro.talkingspoony.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.download.DownloadStatusBroadcastReceiver;

public final class CustomDownloadDialog$DownloadBroadcastReceiver extends
	DownloadStatusBroadcastReceiver {

    private CustomDownloadDialog dialog;

    public CustomDownloadDialog$DownloadBroadcastReceiver(
	    CustomDownloadDialog dialog, String animationID) {
	super(animationID);
	this.dialog = dialog;
    }

    @Override
    protected final void onDownloadProgress(int progress) {
	View downloadBlock = dialog.findViewById(R.id.downloadBlock);
	if (downloadBlock == null) {
	    return;
	}
	ProgressBar progressBar = (ProgressBar) downloadBlock
		.findViewById(R.id.downloadProgress);
	TextView statusLabel = (TextView) downloadBlock
		.findViewById(R.id.downloadStatusLabel);

	if (progressBar != null) {
	    progressBar.setMax(100);
	    progressBar.setProgress(progress);
	}

	if (statusLabel != null) {
	    statusLabel
		    .setText(R.string.animation_preview_download_progress_label);
	}
    }

    @Override
    protected final void onUnpackProgress(int progress) {
	View downloadBlock = dialog.findViewById(R.id.downloadBlock);
	if (downloadBlock == null) {
	    return;
	}
	ProgressBar progressBar = (ProgressBar) downloadBlock
		.findViewById(R.id.downloadProgress);
	TextView statusLabel = (TextView) downloadBlock
		.findViewById(R.id.downloadStatusLabel);

	if (progressBar != null) {
	    progressBar.setMax(100);
	    progressBar.setProgress(progress);
	}

	if (statusLabel != null) {
	    statusLabel
		    .setText(R.string.animation_preview_unpacking_progress_label);
	}
    }

    @Override
    protected final void onWait() {
	View downloadBlock = dialog.findViewById(R.id.downloadBlock);
	TextView statusLabel = (TextView) downloadBlock
		.findViewById(R.id.downloadStatusLabel);
	if (statusLabel != null) {
	    statusLabel
		    .setText(dialog.getContext().getString(
			    R.string.animation_preview_waiting_download_label));
	}
    }

    @Override
    protected final void onError() {
	dialog.activity
		.removeDialog(16);
    }

    @Override
    protected final void onCancel() {
	dialog.activity
		.removeDialog(16);
    }

    @Override
    protected final void onFinish() {
	dialog.activity
		.removeDialog(16);
    }
}
