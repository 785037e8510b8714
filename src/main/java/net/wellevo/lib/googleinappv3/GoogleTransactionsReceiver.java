/*
 * Restores owned in-app purchases from the billing service and reports each one to the app server.
 * getTransactions binds to the service with the connection created in the constructor.
 * restorePurchases pages through owned items with a continuation token, stores each purchase in
 * the transaction database, marks it charged and then polls the server synchronously before moving
 * on to the next item.
 */
package net.wellevo.lib.googleinappv3;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

import net.wellevo.lib.BillingManagerHelper;
import net.wellevo.lib.PaymentMethod;
import net.wellevo.lib.exception.PurchaseConfigurationException;

import org.json.JSONException;

public class GoogleTransactionsReceiver {

    /**
     * Keys for three parallel lists: the item, purchase data and signature at one index describe
     * the same purchase.
     */
    public static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    public static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    public static final String RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";

    public static final String RESPONSE_CODE = "RESPONSE_CODE";

    public static final int BILLING_RESPONSE_RESULT_OK = 0;

    // Billing service
    IInAppBillingService billingService;
    Context context;
    ServiceConnection serviceConnection;

    public GoogleTransactionsReceiver(Context context) {
        this.serviceConnection = new TransactionsReceiverServiceConnection(this);
        this.context = context;

    }

    // Restores owned purchases page by page and reports each one to the server.
    static void restorePurchases(GoogleTransactionsReceiver receiver, Context context, IInAppBillingService service)
            throws RemoteException, PurchaseConfigurationException {
        String continueToken = null;
        do {
            // Uses API version 3 and in-app items only; the first call passes a null token and
            // each later call passes the token from the previous page.
            Bundle ownedItems = service.getPurchases(3, context.getPackageName(), "inapp", continueToken);
            // A null bundle ends restoration without error.
            if (ownedItems == null)
                return;

            int response = BILLING_RESPONSE_RESULT_OK;
            // A missing code counts as OK; an Integer or Long is accepted, and any other type
            // aborts with a RuntimeException.
            Object o = ownedItems.get(RESPONSE_CODE);
            if (o != null) {
                if (o instanceof Integer) {
                    response = ((Integer) o).intValue();
                } else if (o instanceof Long) {
                    response = (int) ((Long) o).longValue();
                } else {
                    throw new RuntimeException("Unexpected type for bundle response code: " + o.getClass().getName());
                }
            }

            ArrayList<String> ownedSkus = ownedItems.getStringArrayList(RESPONSE_INAPP_ITEM_LIST);
            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            ArrayList<String> signatureList = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
            // A null token marks the last page and ends the do-while loop.
            continueToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");

            for (int i = 0; i < purchaseDataList.size(); i++) {
                String purchaseData = purchaseDataList.get(i);
                String signature = signatureList.get(i);
                String msg = "sku of restored item: " + ownedSkus.get(i);
                try {
                    // Bad JSON only skips this item, because the JSONException is caught inside
                    // the loop and later items still run.
                    Purchase purchase = new Purchase(purchaseData, signature);
                    BillingManagerHelper bmh = new BillingManagerHelper(context, PaymentMethod.PAYMENT_METHOD2);
                    // The stored record's ID becomes the foreign key that the server notification
                    // later attaches to its HTTP tasks.
                    purchase.setTransactionStorageRecordId(bmh.saveTransactionToDatabase(purchase.getOrderId(),
                            purchase.getDeveloperPayload(), purchase.getSku()));
                    bmh.setMoneyCharged(purchase.getOrderId());
                    msg = "Restored from google transaction with order id=" + purchase.getOrderId() + " and token="
                            + purchase.getToken();
                    // Blocks until the server confirms or answers fraud, or until the polling
                    // window (180000 ms by default) runs out, so a page of n items can take about
                    // n windows.
                    new TransactionInfoGetterForGoogle(context, purchase).callHttpUntilTimeoutOrSuccess();
                } catch (JSONException e) {
                    msg = "new Purchase failed: " + e.toString();
                }
            }
        } while (continueToken != null);
    }

    public void getTransactions() {
        context.bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND"), serviceConnection, Context.BIND_AUTO_CREATE);
    }

}
