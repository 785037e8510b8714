/*
 * States FbFeedSender moves through while authorizing and posting. FINISHED, CANCEL and ERROR end
 * the sequence.
 */
package com.bridetro.talkingspoony.feedback;

enum FeedSendState {
    IDLE, AUTH, SENDING_FEED, FINISHED, CANCEL, ERROR;
}
