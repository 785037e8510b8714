/*
 * Parses one purchase JSON record from the billing service into fields, keeping the raw JSON and
 * its signature for server verification along with the ID of its local storage record once saved.
 * It is Serializable so it can travel in intent extras.
 */
package net.wellevo.lib.googleinappv3;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase implements Serializable {
    private String orderId;
    private String packageName;
    private String sku;
    private long purchaseTime;
    private int purchaseState;
    private String developerPayload;
    private String token;
    private String signature;
    String originalJson;
    /**
     * Null until setTransactionStorageRecordId is called; readers treat null as -1.
     */
    private Long transactionStorageRecordId;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(originalJson);
        // The opt accessors turn missing fields into empty strings or zero instead of throwing;
        // only malformed JSON throws.
        orderId = o.optString("orderId");
        packageName = o.optString("packageName");
        sku = o.optString("productId");
        purchaseTime = o.optLong("purchaseTime");
        purchaseState = o.optInt("purchaseState");
        developerPayload = o.optString("developerPayload");
        // Prefers "token", falls back to "purchaseToken", and is empty when neither is present.
        token = o.optString("token", o.optString("purchaseToken"));
        this.signature = signature;
        // The fixed test order ID gets a MMddyyyy-HHmmss timestamp appended, so repeated test
        // purchases are stored under distinct order IDs.
        if ("transactionId.android.test.purchased".equals(orderId)) {
            orderId += "." + new SimpleDateFormat("MMddyyyy-HHmmss").format(new Date());
        }
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getSignature() {
        return signature;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    public Long getTransactionStorageRecordId() {
        return transactionStorageRecordId;
    }

    public void setTransactionStorageRecordId(long transactionStorageRecordId) {
        this.transactionStorageRecordId = transactionStorageRecordId;
    }

    @Override
    public String toString() {
        return "PurchaseInfo:" + originalJson;
    }

}
