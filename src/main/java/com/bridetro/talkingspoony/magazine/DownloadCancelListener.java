/*
 * Callback the download screen uses to tell its parent fragment the user cancelled.
 */
package com.bridetro.talkingspoony.magazine;

public interface DownloadCancelListener
{
    void onDownloadCancel();
}
