/*
 * Adapts the Vkontakte authorization dialog callbacks to a FeedbackAuthorizeListener. A completed
 * dialog stores its credentials on the handler's vkontakte object before reporting completion,
 * while errors and cancels are passed on without touching the handler.
 */
package com.bridetro.talkingspoony.feedback;

import com.bridetro.vkontakte.Credentials;
import com.bridetro.vkontakte.Vkontakte;

final class FeedbackAuthorizeDialogListener implements Vkontakte.DialogListener {
	
	private VkontakteFeedbackHandler feedbackHandler;
	private FeedbackHandler.FeedbackAuthorizeListener authorizeListener;
	
	FeedbackAuthorizeDialogListener(final VkontakteFeedbackHandler vkontakteFeedbackHandler,
			final FeedbackHandler.FeedbackAuthorizeListener feedbackAuthorizeListener) {
		feedbackHandler = vkontakteFeedbackHandler;
		authorizeListener = feedbackAuthorizeListener;
	}

	@Override
	public void onError(int error) {
		authorizeListener.onAuthorizeError();
	}

	@Override
	public void onComplete(Credentials credentials) {
		// Credentials are stored before the listener is told, so any work it starts on completion
		// already sees them.
		feedbackHandler.vkontakte.setCredentials(credentials);
		authorizeListener.onAuthorizeComplete();
	}

	@Override
	public void onCancel() {
		authorizeListener.onAuthorizeCancel();
	}

}
