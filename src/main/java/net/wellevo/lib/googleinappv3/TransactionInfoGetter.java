/*
 * Polls an app server about one stored transaction until a step succeeds or time runs out.
 * callHttpUntilTimeoutOrSuccess calls prepare once, looks up the transaction's storage record,
 * then repeats doOneStep with a minimum spacing and calls onTimeout if no step returned true;
 * subclasses fill in those hooks. Helpers build a result-checking URL and read a lowercased
 * "result" field from a direct HTTP fetch.
 */
package net.wellevo.lib.googleinappv3;

import android.content.Context;

import net.wellevo.lib.DonateServiceUtils;
import net.wellevo.lib.MonetizationConfiguration;
import net.wellevo.lib.PaymentMethod;
import net.wellevo.lib.asynchttptask.AsyncHttpTaskManager;
import net.wellevo.lib.base64.Base64;
import net.wellevo.lib.transactionstorage.TransactionStorageDbAdapter;

import org.json.JSONObject;

public abstract class TransactionInfoGetter {
    private String transactionId;
    private Context context;

    /**
     * Mutable statics shared by all getters: 600000 ms (10 minutes) is passed as the delay for
     * HTTP tasks, polling lasts 180000 ms, and steps start at least 10000 ms apart.
     */
    public static long startDelayForHttpTasks = 600000;
    public static long httpCheckingTimeout = 60 * 3 * 1000;
    public static long minHttpCheckingTimeBeforeCalls = 10 * 1000;

    /**
     * Zero means no step limit; a positive value caps the steps, so 3 stops after three failed
     * steps.
     */
    public static int limits = 0;

    public abstract Class getClassToNotify();

    public Context getContext() {
        return context;
    }

    public abstract PaymentMethod getPaymentMethod();

    public Integer getNotificationId() {
        return notificationId;
    }

    private Integer notificationId;

    public TransactionInfoGetter(Context context, String transactionId) {
        this.context = context;
        this.transactionId = transactionId;
    }

    public void callHttpUntilTimeoutOrSuccess() {
        if (MonetizationConfiguration.unitTestMode)
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }

        prepare();
        long startTime = System.currentTimeMillis();
        long timeoutPoint = startTime + httpCheckingTimeout;
        int counter = limits;
        // Requires a stored record for this transaction ID; that record's ID is kept as the
        // notification ID.
        notificationId = new TransactionStorageDbAdapter(context).findByTransactionId(transactionId).getId();

        while (System.currentTimeMillis() < timeoutPoint) {
            if (doOneStep()) {
                return;
            }
            // Sleeps only for the rest of the gap since the step began: a step taking 2 s leaves
            // an 8 s sleep, so a 180 s window fits about 18 steps.
            long amountOfTimeToWait = minHttpCheckingTimeBeforeCalls - (System.currentTimeMillis() - startTime);
            if (amountOfTimeToWait > 0) {
                try {
                    Thread.sleep(amountOfTimeToWait);
                } catch (InterruptedException e) {
                }
            }
            startTime = System.currentTimeMillis();
            // Counts down only when a limit is set; reaching zero leaves the loop, and onTimeout
            // is still called.
            if (counter > 0 && --counter <= 0)
                break;
        }
        onTimeout();
    }

    protected boolean doOneStep() {
        return false;
    }

    protected String getTransactionInfoResult(String operationName, String httpCheckUrl, int notificationId, Class c) {
        String answer;
        try {
            String responseContent = AsyncHttpTaskManager.getInstance(getContext()).getUrlDirectly(getContext(), httpCheckUrl, c, notificationId,
                    startDelayForHttpTasks);
            JSONObject jsonResponseInfo;
            answer = "";
            try {
                jsonResponseInfo = new JSONObject(responseContent);
                answer = jsonResponseInfo.getString("result");
            } catch (Exception e) {
            }
            // Returns the lowercased "result" value, an empty string when the body is not JSON or
            // lacks that field, and null when the fetch itself throws.
            return answer.toLowerCase();
        } catch (Exception e) {
        }
        return null;

    }

    protected String getUrlForHttpTransactionResultChecking(String eventId, String productName) {
        DonateServiceUtils dsu = new DonateServiceUtils(getContext());
        // event_id and account are appended as given, and a non-null product name is Base64
        // encoded.
        String url = dsu.getServerHost() + DonateServiceUtils.URL_GET_ANSWER + "event_id=" + eventId;
        url += "&account=" + dsu.getPrimaryAccountName("");
        if (productName != null)
            url += "&product_name=" + Base64.encode(productName.getBytes());
        return url;
    }

    protected void onTimeout() {
    }

    protected void prepare() {
    }

    public String getTransactionId() {
        return transactionId;
    }

}
