package com.bridetro.talkingspoony.dialog;

public interface PaymentConfirmationDialogFactory$OnCancelListener {
	
	public void onCancel();

}
