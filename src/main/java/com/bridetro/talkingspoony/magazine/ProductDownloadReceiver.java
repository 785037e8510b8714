package com.bridetro.talkingspoony.magazine;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.download.DownloadStatusBroadcastReceiver;

/**
 * Shows one product's download statuses in its DownloadProductFragment. When the download ends,
 * however it ends, the fragment's parent shows the product's panel again.
 */
public class ProductDownloadReceiver extends DownloadStatusBroadcastReceiver {

	private final DownloadProductFragment fragment;

	public ProductDownloadReceiver(DownloadProductFragment fragment, String productId) {
		super(productId);
		this.fragment = fragment;
	}

	@Override
	protected void onDownloadProgress(int progress) {
		// Download and unpack both report through updateProgress; only the label resource tells
		// the phases apart.
		fragment.updateProgress(R.string.animation_preview_download_progress_label, progress);
	}

	@Override
	protected void onUnpackProgress(int progress) {
		fragment.updateProgress(R.string.animation_preview_unpacking_progress_label, progress);
	}

	@Override
	protected void onWait() {
		fragment.showStatusMessage();
	}

	@Override
	protected void onCancel() {
		fragment.cancelDownload();
	}

	@Override
	protected void onFinish() {
		fragment.cancelDownload();
	}

	@Override
	protected void onError() {
		fragment.cancelDownload();
	}
}
