/*
 * Builds full-screen translucent custom dialogs from two layouts, one with only an OK button and
 * one with OK and Cancel, and wires their buttons to click listeners. The SMS confirmation dialogs
 * set the title text and pass the purchase details to SmsOkHandlerProduct or SmsOkHandlerRefill.
 * The OK click of either handler removes the PAYMENT_CONFIRMATION dialog from the activity and
 * then launches the refill method through RefillManager. Each builder marks its dialog cancelable
 * and returns it without showing it.
 */
package com.bridetro.talkingspoony.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.bridetro.talkingspoony.CoinRefillActivity;
import com.bridetro.talkingspoony.DialogIds;
import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.coins.RefillManager;
import com.bridetro.talkingspoony.coins.RefillMethod;
import com.bridetro.talkingspoony.dialog.CustomDialog;

public class DialogFactory {
	
	/**
	 * OK-only alert whose OK button is handled by a RemoveDialogClickListener bound to the
	 * activity; no title text is set here.
	 */
	public static Dialog getYouTubeUploadAlert(Activity activity, Bundle arguments) {
		final CustomDialog d = new CustomDialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LayoutInflater factory = LayoutInflater.from(activity);
		// Inflated with a null root because the view becomes the dialog's content view rather than
		// joining an existing hierarchy.
		final View layout = factory.inflate(R.layout.dialog_large_ok_layout, null);
		d.setContentView(layout);
		// Cancelable, so the back key closes the dialog as well as the button.
		d.setCancelable(true);
		
		Button okButton = (Button) layout.findViewById(R.id.okButton);

		okButton.setOnClickListener(new RemoveDialogClickListener(activity));
		
		return d;
	}
	
	/**
	 * OK goes to RefillLaunchClickListener with the method and refill manager; Cancel
	 * dismisses the dialog.
	 */
	public static Dialog getMarketFeedBackConfirmationDialog(CoinRefillActivity activity, RefillMethod method, RefillManager refillManager) {
		final CustomDialog d = new CustomDialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LayoutInflater factory = LayoutInflater.from(activity);
		final View layout = factory.inflate(R.layout.dialog_large_ok_cancel_layout, null);
		d.setContentView(layout);
		d.setCancelable(true);
		
		Button okButton = (Button) layout.findViewById(R.id.okButton);
		Button cancelButton = (Button) layout.findViewById(R.id.cancelButton);
		
		cancelButton.setOnClickListener(new CustomDialogDismissListener(d));
		okButton.setOnClickListener(new RefillLaunchClickListener(activity, method, refillManager));
		
		return d;
	}
	
	/**
	 * OK-only dialog whose title comes from a string resource id; OK goes to a
	 * CustomDialogDismissAltListener built with the dialog.
	 */
	public static Dialog getNotEnoughMoneyDialog(Activity activity, int titleResourceId) {
		final CustomDialog d = new CustomDialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LayoutInflater factory = LayoutInflater.from(activity);
		final View layout = factory.inflate(R.layout.dialog_large_ok_layout, null);
		d.setContentView(layout);
		d.setCancelable(true);

		Button okButton = (Button) layout.findViewById(R.id.okButton);
		// The title view is cast to RobotoRegularTextView, so the layout must declare
		// titleTextView with that type or the cast fails.
		RobotoRegularTextView titleTextView = (RobotoRegularTextView) layout.findViewById(R.id.titleTextView);
		titleTextView.setText(titleResourceId);

		okButton.setOnClickListener(new CustomDialogDismissAltListener(d));
		
		return d;
	}
	
	/**
	 * OK/Cancel confirmation for buying a product by SMS. The title is a ready string, Cancel goes
	 * to CustomDialogDismissSecondListener, and OK goes to SmsOkHandlerProduct with the number,
	 * caption and cost.
	 */
	public static Dialog getSmsPaymentConfirmationDialog(Activity activity, RefillMethod method, String title, String smsNumber, String caption, int cost, RefillManager refillManager) {
		final CustomDialog d = new CustomDialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LayoutInflater factory = LayoutInflater.from(activity);
		final View layout = factory.inflate(R.layout.dialog_large_ok_cancel_layout, null);
		d.setContentView(layout);
		d.setCancelable(true);
		
		Button okButton = (Button) layout.findViewById(R.id.okButton);
		Button cancelButton = (Button) layout.findViewById(R.id.cancelButton);
		RobotoRegularTextView titleTextView = (RobotoRegularTextView) layout.findViewById(R.id.titleTextView);
		titleTextView.setText(title);
		
		cancelButton.setOnClickListener(new CustomDialogDismissSecondListener(d));
		okButton.setOnClickListener(new DialogFactory.SmsOkHandlerProduct(activity, method, refillManager, smsNumber, caption, cost));
		
		return d;
	}
	
	/**
	 * Same as the product dialog but for a coin refill. It also takes a reward, Cancel goes to
	 * CustomDialogDismissThirdListener, and OK goes to SmsOkHandlerRefill.
	 */
	public static Dialog getSmsPaymentForCoinConfirmationDialog(Activity activity, RefillMethod method, String title, String smsNumber, String caption, int cost, int reward, RefillManager refillManager) {
		final CustomDialog d = new CustomDialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LayoutInflater factory = LayoutInflater.from(activity);
		final View layout = factory.inflate(R.layout.dialog_large_ok_cancel_layout, null);
		d.setContentView(layout);
		d.setCancelable(true);
		
		Button okButton = (Button) layout.findViewById(R.id.okButton);
		Button cancelButton = (Button) layout.findViewById(R.id.cancelButton);
		RobotoRegularTextView titleTextView = (RobotoRegularTextView) layout.findViewById(R.id.titleTextView);
		titleTextView.setText(title);
		
		cancelButton.setOnClickListener(new CustomDialogDismissThirdListener(d));
		okButton.setOnClickListener(new DialogFactory.SmsOkHandlerRefill(activity, method, refillManager, smsNumber, caption, cost, reward));
		
		return d;
	}

	/**
	 * OK handler for a product bought by SMS; it keeps the method, manager, SMS number, text and
	 * cost given when the dialog was built.
	 */
	public static final class SmsOkHandlerProduct implements View.OnClickListener {
	    private final RefillMethod method;
	    private final RefillManager manager;
	    private final Activity activity;
	    private final int cost;
	    private final String number;
	    private final String text;

	    public SmsOkHandlerProduct(final Activity activity, final RefillMethod method, final RefillManager manager, final String number, final String text, final int cost) {
	        this.method = method;
	        this.manager = manager;
	        this.activity = activity;
	        this.cost = cost;
	        this.number = number;
	        this.text = text;
	    }

	    public final void onClick(final View v) {
	        // removeDialog drops the activity's managed dialog with this id, so the activity
	        // builds it again through its dialog callbacks next time instead of reusing this one.
	        this.activity.removeDialog(DialogIds.PAYMENT_CONFIRMATION);
	        this.manager.launch(this.method, this.number, this.text, this.cost, this.number);
	    }
	}

	/**
	 * OK handler for a coin refill by SMS. Like SmsOkHandlerProduct it removes the
	 * PAYMENT_CONFIRMATION dialog first, then passes the reward as the last launch argument.
	 */
	public static final class SmsOkHandlerRefill implements View.OnClickListener {
	    private final RefillMethod method;
	    private final RefillManager manager;
	    private final Activity activity;
	    private final int cost;
	    private final String number;
	    private final String text;
	    private final int reward;

	    public SmsOkHandlerRefill(final Activity activity, final RefillMethod method, final RefillManager manager, final String number, final String text, final int cost, final int reward) {
	        this.method = method;
	        this.manager = manager;
	        this.activity = activity;
	        this.cost = cost;
	        this.number = number;
	        this.text = text;
	        this.reward = reward;
	    }

	    public final void onClick(final View v) {
	        this.activity.removeDialog(DialogIds.PAYMENT_CONFIRMATION);
	        this.manager.launch(this.method, this.number, this.text, this.cost, this.reward);
	    }
	}
}
