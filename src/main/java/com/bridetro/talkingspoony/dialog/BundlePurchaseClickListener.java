/*
 * Click handler for the bundle purchase button: it closes the bundle confirmation dialog and then
 * asks the purchase controller to buy the given product by SMS.
 */
package com.bridetro.talkingspoony.dialog;

import android.app.Activity;
import android.view.View;

import com.bridetro.talkingspoony.DialogIds;
import com.bridetro.talkingspoony.purchases.Product;
import com.bridetro.talkingspoony.purchases.PurchaseController;

public class BundlePurchaseClickListener implements View.OnClickListener {
    private Activity activity;
    private Product product;
    private PurchaseController controller;

    public BundlePurchaseClickListener(Activity activity, Product product, PurchaseController controller) {
	this.activity = activity;
	this.product = product;
	this.controller = controller;
    }

    @Override
    public void onClick(View v) {
	// Close the bundle purchase dialog
	activity.removeDialog(DialogIds.ANIMATION_BUNDLE_PURCHASE_CONFIRMATION);
	// The dialog is removed before the SMS purchase is requested.
	controller.buyBySms(product);
    }
}
