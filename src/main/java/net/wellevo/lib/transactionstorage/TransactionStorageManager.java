/*
 * Brings local transaction storage in line with Google and with the donation server.
 * restoreTransactionsFromServer first asks GoogleTransactionsReceiver for Google purchases if the
 * static flag is set, then clears that flag. Then, until one import has succeeded in this process,
 * it downloads the server's transaction list and adds or updates transaction_list rows through
 * TransactionStorageDbAdapter. Both static flags are shared by all instances, and
 * ActivityServiceConnection sets the Google flag again after it launches a purchase.
 */
package net.wellevo.lib.transactionstorage;

import android.content.Context;

import java.text.SimpleDateFormat;

import net.wellevo.lib.DonateServiceUtils;
import net.wellevo.lib.HttpAdapter;
import net.wellevo.lib.Monetization;
import net.wellevo.lib.PaymentMethod;
import net.wellevo.lib.exception.PurchaseConfigurationException;
import net.wellevo.lib.googleinappv3.GoogleTransactionsReceiver;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionStorageManager {
    /**
     * Set only after an import that finishes without error, so a failed or skipped attempt is
     * tried again on the next call.
     */
    private static boolean restoredFromServer = false;
    /**
     * Starts true so the first restore asks Google; it is public so the purchase flow can request
     * another Google query.
     */
    public static boolean needToCallGoogleForTransactionRestoring = true;
    private final Context context;

    public TransactionStorageManager(Context context) {
        this.context = context;
    }

    /**
     * Asks Google for transactions if needed and imports the transactions known to the server
     * into the local transaction storage (once per process).
     */
    public void restoreTransactionsFromServer() {
        // The lock is a string literal, which the language interns, so all callers of this method
        // in the process wait for the one already running.
        synchronized ("TransactionStorageManager.RESTORE_TRANSACTIONS_MUTEX") {
            if (needToCallGoogleForTransactionRestoring) {
                GoogleTransactionsReceiver transactionsReceiver = new GoogleTransactionsReceiver(context);
                transactionsReceiver.getTransactions();
                // If getTransactions throws, the exception leaves the method and the flag stays
                // set.
                needToCallGoogleForTransactionRestoring = false;
            }
            if (!restoredFromServer) {
                int numberOfRestoredTransactions = 0;
                final DonateServiceUtils serviceUtils = new DonateServiceUtils(context);
                String url = serviceUtils.getServerHost() + "/api1/transaction_list/get_transactions?";
                String accountName = serviceUtils.getPrimaryAccountName(null);
                // The account is added only when the name is not blank, giving for example host +
                // "/api1/transaction_list/get_transactions?&account=name&promotion=id".
                if (accountName != null && accountName.trim().length() > 0) url += "&account=" + accountName;
                try {
                    url += "&promotion=" + serviceUtils.getPromotionId();
                } catch (PurchaseConfigurationException e) {
                    // Without a promotion id no request is made and restoredFromServer stays
                    // false.
                    return;
                }
                int i = 0;

                try {
                    String str = new HttpAdapter().readHttpContent(url);
                    if (str == null) {
                        return;
                    }

                    JSONObject obj = new JSONObject(str);
                    // A null body, or an error value other than the Integer 0, ends the attempt
                    // quietly with restoredFromServer still false. A missing error key makes get
                    // throw, and that exception is logged below.
                    Object errorCodeObj = obj.get("error");
                    if (!Integer.valueOf(0).equals(errorCodeObj)) {
                        return;
                    }

                    JSONArray transactions = obj.getJSONArray("transactions");
                    // Counts all entries, including those skipped below, for use in the error log
                    // message.
                    numberOfRestoredTransactions += transactions.length();
                    if (transactions.length() > 0) {
                        for (i = 0; i < transactions.length(); i++) {
                            JSONObject transaction = transactions.getJSONObject(i);
                            String transactionId = transaction.getString("transaction_id");
                            // Only entries with payment_method 2 are stored, all as
                            // PAYMENT_METHOD2; other entries are skipped.
                            if (transaction.getInt("payment_method") == 2) {
                                PaymentMethod paymentMethod = PaymentMethod.PAYMENT_METHOD2;
                                String metaInfo = transaction.getString("meta_info");
                                String productName = transaction.getString("product_name");
                                String eventDate = transaction.getString("event_date");
                                boolean applicationServerInformed = transaction.getBoolean("app_server_informed");
                                boolean androidApplicationInformedAboutMoneyCharged = false;
                                boolean androidApplicationInformedAboutConfirmation = false;
                                TransactionStorageDbAdapter dbAdapter = new TransactionStorageDbAdapter(context);
                                TransactionRecordInfo transactionRecordInfo = dbAdapter.findByTransactionId(transactionId);
                                // New ids are inserted as charged and already known to the
                                // monetization server, with both android-application flags false,
                                // so getTransactions will list them as not yet notified. Existing
                                // rows only have their server flags raised, never lowered.
                                if (transactionRecordInfo == null) {
                                    dbAdapter.addTransactionRecord(
                                            paymentMethod,
                                            transactionId,
                                            productName,
                                            metaInfo,
                                            true, // money_charged
                                            true, // monetization_server_informed
                                            applicationServerInformed,
                                            androidApplicationInformedAboutMoneyCharged,
                                            androidApplicationInformedAboutConfirmation,
                                            new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(eventDate)
                                    );
                                } else {
                                    int id = transactionRecordInfo.getId();
                                    dbAdapter.monetizationServerInformed(id);
                                    if (applicationServerInformed) dbAdapter.applicationServerInformed(id);
                                }
                            }
                        }
                    }
                    restoredFromServer = true;
                } catch (Exception e) {
                    // Rows written before a failure stay in place. The log records the index i
                    // reached and the total count. restoredFromServer stays false, so the whole
                    // list is fetched again next time, and entries already stored then take the
                    // update branch.
                    Monetization.errorLog(context, "restoreTransactionsFromServer exception: " + e.toString() + " for i=" + i + " of " + numberOfRestoredTransactions, e);
                }
            }
        }
    }
}
