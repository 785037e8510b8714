package com.bridetro.talkingspoony.install;

public interface InstallationManager$InstallationProgressListener {
	public void onProgress(InstallationManager$InstallationState currentState, int currentProgress);
	public void onError();
	public void onFinish(boolean isCanceled);
}
