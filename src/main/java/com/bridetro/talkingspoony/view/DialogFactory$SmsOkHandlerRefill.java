package com.bridetro.talkingspoony.view;

import android.app.Activity;
import android.view.View;

import com.bridetro.talkingspoony.coins.RefillManager;
import com.bridetro.talkingspoony.coins.RefillMethod;

/**
 * OK handler for the coin SMS dialog; unlike the product one, it also carries a reward.
 */
public final class DialogFactory$SmsOkHandlerRefill implements View.OnClickListener {
    private final RefillMethod method;
    private final RefillManager manager;
    private final Activity activity;
    private final int cost;
    private final String number;
    private final String text;
    private final int reward;
    
    public DialogFactory$SmsOkHandlerRefill(final Activity activity, final RefillMethod method, final RefillManager manager, final String number, final String text, final int cost, final int reward) {
        super();
        this.method = method;
        this.manager = manager;
        this.activity = activity;
        this.cost = cost;
        this.number = number;
        this.text = text;
        this.reward = reward;
    }
    
    public final void onClick(final View v) {
        // Removes dialog 18 first, the same id the product handler uses.
        this.activity.removeDialog(18);
        // The last argument is the coin reward.
        this.manager.launch(this.method, this.number, this.text, this.cost, this.reward);
    }
};
