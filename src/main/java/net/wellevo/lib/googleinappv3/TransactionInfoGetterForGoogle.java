/*
 * Tells the app server about one billing purchase and acts on its verdict, filling in the polling
 * hooks of TransactionInfoGetter keyed by the purchase's order ID. prepare builds the notification
 * URL once, and each doOneStep fetches it and sends the outcome to BillingService as an
 * ACTION_NOTIFIED_SDK_SERVER intent. onTimeout sends UNABLE_TO_RECEIVE_CONFIRM when no final
 * answer arrives. A confirmed purchase is also consumed and marked as server-informed in the
 * database.
 */
package net.wellevo.lib.googleinappv3;

import android.content.Context;
import android.content.Intent;

import net.wellevo.lib.BillingManagerHelper;
import net.wellevo.lib.BillingService;
import net.wellevo.lib.DonateServiceUtils;
import net.wellevo.lib.Monetization;
import net.wellevo.lib.PaymentMethod;
import net.wellevo.lib.PaymentState;
import net.wellevo.lib.asynchttptask.AsyncHttpTaskManager;
import net.wellevo.lib.base64.Base64;
import net.wellevo.lib.exception.PurchaseConfigurationException;

public class TransactionInfoGetterForGoogle extends TransactionInfoGetter {

    private Purchase purchase;
    private String notificationUrl;
    private String promotionId;

    public TransactionInfoGetterForGoogle(Context context, Purchase purchase) throws PurchaseConfigurationException {
        super(context, purchase.getOrderId());
        this.purchase = purchase;
        DonateServiceUtils dsu = new DonateServiceUtils(context);
        // The promotion ID goes into the notification URL exactly as DonateServiceUtils returns
        // it.
        promotionId = dsu.getPromotionId();
    }

    @Override
    protected boolean doOneStep() {
        // Every step retries the same URL built by prepare; returning true ends polling.
        return tryToInformServer(notificationUrl);
    }

    @Override
    public Class getClassToNotify() {
        return GoogleInAppBillingManagerV3.class;
    }

    @Override
    public PaymentMethod getPaymentMethod() {
        return PaymentMethod.PAYMENT_METHOD2;
    }

    @Override
    protected void onTimeout() {
        Intent intent = new Intent(BillingService.ACTION_NOTIFIED_SDK_SERVER);
        // The explicit class routes the intent to BillingService; paymentState travels as an enum
        // ordinal that the receiver maps back.
        intent.setClass(getContext(), BillingService.class);
        intent.putExtra("purchase", purchase);
        intent.putExtra("paymentState", PaymentState.UNABLE_TO_RECEIVE_CONFIRM.ordinal());
        getContext().startService(intent);
    }

    @Override
    protected void prepare() {
        DonateServiceUtils dsu = new DonateServiceUtils(getContext());
        // The raw purchase JSON and signature are sent Base64 encoded as the signed_data and
        // signature parameters.
        String signedData = Base64.encode(purchase.getOriginalJson().getBytes());
        String signature = Base64.encode(purchase.getSignature().getBytes());
        String googleAccountName = dsu.getPrimaryAccountName("");

        notificationUrl = Monetization.getServerHost() + "/api1/notifier/in_app_notification?transaction_id=" + purchase.getOrderId() + "&signature="
                + signature + "&signed_data=" + signedData + "&promotion_id=" + promotionId + "&android_account=" + googleAccountName;

        // The product name comes from the static set by requestPurchase; a blank or absent name is
        // left out.
        if (GoogleActivitySupport.productName != null && GoogleActivitySupport.productName.trim().length() > 0) {
            String productName = Base64.encode(GoogleActivitySupport.productName.getBytes());
            notificationUrl += "&product_name=" + productName;
        }
    }

    private boolean tryToInformServer(String url) {
        Intent intent = new Intent(BillingService.ACTION_NOTIFIED_SDK_SERVER);
        intent.setClass(getContext(), BillingService.class);

        String responseContent = null;
        int foreignKey = -1;
        try {
            // -1 stands for a purchase that has no storage record ID yet.
            foreignKey = purchase.getTransactionStorageRecordId() != null ? purchase.getTransactionStorageRecordId().intValue() : -1;
            try {
                // A failed fetch is swallowed and leaves responseContent null, which falls through
                // to the last branch and queues the URL again.
                responseContent = AsyncHttpTaskManager.getInstance(getContext()).getUrlDirectly(getContext(), url, getClassToNotify(),
                        foreignKey, startDelayForHttpTasks);
            } catch (Exception e) {
            }
            BillingManagerHelper bmh = new BillingManagerHelper(getContext(), getPaymentMethod());

            // Answers are matched as raw JSON string literals, quotes included. On confirmation,
            // consumption starts first (consume only binds the service), then the server is
            // recorded as informed and PURCHASE_CONFIRMED is reported with the purchase attached.
            if ("\"confirmed\"".equals(responseContent)) {
                GoogleTransactionConsumer consumer = new GoogleTransactionConsumer(getContext(), purchase);
                consumer.consume();

                intent.putExtra("paymentState", PaymentState.PURCHASE_CONFIRMED.ordinal());
                intent.putExtra("successful", true);
                bmh.setServerInformed(purchase.getOrderId(), true, true);

                intent.putExtra("purchase", purchase);
                getContext().startService(intent);
                return true;
            } else if ("\"fraud\"".equals(responseContent)) {
                // A fraud answer is final: the purchase is reported FAILED and polling stops.
                intent.putExtra("successful", false);
                intent.putExtra("paymentState", PaymentState.FAILED.ordinal());
                intent.putExtra("description", "FRAUD");
                intent.putExtra("purchase", purchase);
                getContext().startService(intent);
                return true;
            } else if ("\"unavailable_app_server\"".equals(responseContent)) {
                // For this answer, the URL is queued with AsyncHttpTaskManager for a later
                // attempt, setServerInformed gets true,false, and false is returned so polling
                // continues.
                intent.putExtra("paymentState", PaymentState.UNABLE_TO_RECEIVE_CONFIRM.ordinal());
                intent.putExtra("successful", false);
                intent.putExtra("description", "Invalid server answer: " + responseContent);
                AsyncHttpTaskManager.getInstance(getContext()).addAsyncTask(getContext(), url, foreignKey, getClassToNotify(),
                        startDelayForHttpTasks);
                bmh.setServerInformed(purchase.getOrderId(), true, false);
            } else {
                // Any other answer, null included, queues the URL again and keeps polling, so a
                // long run can queue one task per step.
                AsyncHttpTaskManager.getInstance(getContext()).addAsyncTask(getContext(), url, foreignKey, getClassToNotify(),
                        startDelayForHttpTasks);
            }

        } catch (Exception e) {
            // Errors while acting on the answer are logged, and the step counts as failed.
            Monetization.errorLog(getContext(), "ServerConfirmationThread error: " + e, e);
        }

        return false;
    }
}
