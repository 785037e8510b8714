/*
 * Handles the buy button of the animation purchase confirmation dialog. It removes that dialog and
 * asks the purchase controller to buy the product. When buy returns true and the auxiliary step is
 * not skipped, it opens the downloading dialog for the animation id.
 */
package com.bridetro.talkingspoony.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bridetro.talkingspoony.DialogIds;
import com.bridetro.talkingspoony.purchases.Product;
import com.bridetro.talkingspoony.purchases.PurchaseController;

final class PurchaseDialogClickListener implements View.OnClickListener {

	private Activity activity;
	private Product product;
	private PurchaseController purchaseController;
	private final boolean skipAuxDialog;
	private final String animationId;
	
	public PurchaseDialogClickListener(Activity activity, Product product, PurchaseController purchaseController,
			boolean skipAuxDialog, String animationId) {
		this.activity = activity;
		this.product = product;
		this.purchaseController = purchaseController;
		this.skipAuxDialog = skipAuxDialog;
		this.animationId = animationId;
	}
	
	public final void onClick(View v) {
		// The confirmation dialog is removed before buying, whatever buy returns.
		activity.removeDialog(DialogIds.ANIMATION_PURCHASE_CONFIRMATION);
		if (purchaseController.buy(product)) {
			// If buy returns false, or skipAuxDialog is true, no further dialog is shown.
			if (!skipAuxDialog) {
				Bundle dialogArgs = new Bundle();
				// The downloading dialog receives the animation id under this key in the
				// showDialog arguments.
				dialogArgs.putString("extra_aux_animation_id", animationId);
				activity.showDialog(DialogIds.ANIMATION_DOWNLOADING, dialogArgs);
			}
		}
	}

}
