/*
 * Turns the result of the Google purchase screen into local records and BillingService
 * notifications, on a thread of its own. On success it parses the purchase, saves it through
 * BillingManagerHelper, marks it as charged, sends MONEY_CHARGED with the purchase to
 * BillingService and then runs TransactionInfoGetterForGoogle. On a cancel it sends CANCELLED. An
 * exception ends the thread without any notification.
 */
package net.wellevo.lib.googleinappv3;

import android.app.Activity;
import android.content.Intent;

import net.wellevo.lib.BillingManagerHelper;
import net.wellevo.lib.BillingService;
import net.wellevo.lib.PaymentMethod;
import net.wellevo.lib.PaymentState;

/**
 * Processes the result of the Google purchase flow on a background thread.
 */
final class PurchaseResultHandler extends Thread {
    private Intent intent;
    private int resultCode;
    private GoogleActivitySupport activity;

    PurchaseResultHandler(GoogleActivitySupport activity, Intent data, int resultCode) {
        this.activity = activity;
        this.intent = data;
        this.resultCode = resultCode;
    }

    @Override
    final public void run() {
        try {
            int responseCode = GoogleActivitySupport.getResponseCode(intent);
            // A purchase is handled only when both codes are OK; RESULT_OK with any other billing
            // response code sends nothing.
            if (resultCode == Activity.RESULT_OK) {
                if (responseCode == GoogleActivitySupport.BILLING_RESPONSE_RESULT_OK) {
                    String purchaseData = intent.getStringExtra("INAPP_PURCHASE_DATA");
                    String signature = intent.getStringExtra("INAPP_DATA_SIGNATURE");
                    Purchase purchase = new Purchase(purchaseData, signature);
                    BillingManagerHelper billingManagerHelper = new BillingManagerHelper(activity.getApplicationContext(), PaymentMethod.PAYMENT_METHOD2);
                    long googleTransactionStorageRecordId = billingManagerHelper.saveTransactionToDatabase(purchase.getOrderId(), purchase.getDeveloperPayload(), purchase.getSku());
                    // The storage row id is put on the purchase before it is placed in the intent,
                    // so BillingService receives the purchase together with that id.
                    purchase.setTransactionStorageRecordId(googleTransactionStorageRecordId);
                    billingManagerHelper.setMoneyCharged(purchase.getOrderId());
                    Intent paymentStateActionIntent = new Intent(BillingService.ACTION_MONEY_CHARGED);
                    paymentStateActionIntent.setClass(activity.getApplicationContext(), BillingService.class);
                    paymentStateActionIntent.putExtra("purchase", purchase);
                    paymentStateActionIntent.putExtra("paymentState", PaymentState.MONEY_CHARGED.ordinal());
                    activity.getApplicationContext().startService(paymentStateActionIntent);
                    // Runs only after the record is saved and BillingService has been started with
                    // MONEY_CHARGED.
                    new TransactionInfoGetterForGoogle(activity.getApplicationContext(), purchase).callHttpUntilTimeoutOrSuccess();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Intent paymentStateActionIntent = new Intent(BillingService.ACTION_CANCELLED);
                paymentStateActionIntent.setClass(activity.getApplicationContext(), BillingService.class);
                paymentStateActionIntent.putExtra("paymentState", PaymentState.CANCELLED.ordinal());
                activity.getApplicationContext().startService(paymentStateActionIntent);
            }
        } catch (Exception e) {
        }
    }
}
