package com.bridetro.talkingspoony.view;

import android.app.Activity;
import android.view.View;

import com.bridetro.talkingspoony.coins.RefillManager;
import com.bridetro.talkingspoony.coins.RefillMethod;

/**
 * OK handler for the product SMS dialog; it keeps every value needed by RefillManager.launch.
 */
public final class DialogFactory$SmsOkHandlerProduct implements View.OnClickListener {
    private final RefillMethod method;
    private final RefillManager manager;
    private final Activity activity;
    private final int cost;
    private final String number;
    private final String text;
    
    public DialogFactory$SmsOkHandlerProduct(final Activity activity, final RefillMethod method, final RefillManager manager, final String number, final String text, final int cost) {
        super();
        this.method = method;
        this.manager = manager;
        this.activity = activity;
        this.cost = cost;
        this.number = number;
        this.text = text;
    }
    
    public final void onClick(final View v) {
        // Dialog id 18 is removed before the launch, so the confirmation is gone when the payment
        // starts.
        this.activity.removeDialog(18);
        // The number is passed both as the destination and as the last argument.
        this.manager.launch(this.method, this.number, this.text, this.cost, this.number);
    }
};
