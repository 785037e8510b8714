/*
 * Lists five states for a download task, from idle through cancelled.
 */
package com.bridetro.talkingspoony.download;

enum DownloadTaskState {
    IDLE, WAITING, RUNNING, FINISHED, CANCELLED;
}
