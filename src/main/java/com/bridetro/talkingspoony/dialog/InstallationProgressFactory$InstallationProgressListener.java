package com.bridetro.talkingspoony.dialog;

/**
 * Installation progress events listener.
 */
public interface InstallationProgressFactory$InstallationProgressListener {
	
	/**
	 * Called if installation has finished
	 */
	public void onSuccess();
	
	/**
	 * Called if installation has canceled
	 */
	public void onCancel();
	
	
	/**
	 * Called if user has requested installation process abort
	 */
	public void onAbort();
	
	/**
	 * Called on error
	 */
	public void onError();

}
