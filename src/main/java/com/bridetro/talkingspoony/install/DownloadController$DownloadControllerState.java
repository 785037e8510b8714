package com.bridetro.talkingspoony.install;

public enum DownloadController$DownloadControllerState {
    IDLE,
    WAITING,
    DOWNLOADING,
    UNPACKING,
    ERROR
}
