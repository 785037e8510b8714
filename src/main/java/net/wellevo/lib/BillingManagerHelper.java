/*
 * Wraps transaction storage for one payment method. Each call opens its own
 * TransactionStorageDbAdapter on the stored context, looks the record up by record id or by
 * transaction id, and updates its flags. Lookups that find nothing are reported through
 * Monetization.errorLog rather than thrown, so callers see a failure only through
 * setMoneyCharged's return value.
 */
package net.wellevo.lib;

import android.content.Context;

import net.wellevo.lib.transactionstorage.TransactionRecordInfo;
import net.wellevo.lib.transactionstorage.TransactionStorageDbAdapter;

public class BillingManagerHelper {

    private PaymentMethod paymentMethod;
    private Context context;

    public BillingManagerHelper(Context context, PaymentMethod paymentMethod) {
        this.context = context;
        this.paymentMethod = paymentMethod;
    }

    /**
     * Inserts at most one record per transaction id. If one already exists its id is returned
     * unchanged; otherwise a new record is added with every status flag false and the trailing
     * argument null, and the adapter's result is boxed as a Long.
     */
    public Long saveTransactionToDatabase(String transactionId, String packageName, String signedData) {

        TransactionStorageDbAdapter dbAdapter = new TransactionStorageDbAdapter(context);
        TransactionRecordInfo transactionRecordInfo = dbAdapter.findByTransactionId(transactionId);

        if (transactionRecordInfo != null) {
            return Long.valueOf(transactionRecordInfo.getId().intValue());
        } else {
            return Long.valueOf(dbAdapter.addTransactionRecord(paymentMethod, transactionId, signedData, packageName, false, false, false, false, false, null));
        }
    }

    /**
     * Marks the application as informed for a record already known by its id; a null id only
     * produces a log entry.
     */
    public void setApplicationInformed(Integer transactionRecordId, boolean informAndroidMonetizationServer, boolean informApplicationServer) {

        TransactionStorageDbAdapter dbAdapter = new TransactionStorageDbAdapter(context);
        if (transactionRecordId != null)
            dbAdapter.androidApplicationInformed(transactionRecordId, informAndroidMonetizationServer, informApplicationServer);
        else
            Monetization.errorLog(context, "InAppBillingManagerImpl.setApplicationInformed: record with id " + transactionRecordId + " not found");
    }

    /**
     * Same as the Integer overload, but resolves the record from the transaction id first.
     */
    public void setApplicationInformed(String transactionId, boolean informAndroidMonetizationServer, boolean informApplicationServer) {

        TransactionStorageDbAdapter dbAdapter = new TransactionStorageDbAdapter(context);
        TransactionRecordInfo transactionRecordInfo = dbAdapter.findByTransactionId(transactionId);
        if (transactionRecordInfo != null) {
            dbAdapter.androidApplicationInformed(transactionRecordInfo.getId(), informAndroidMonetizationServer, informApplicationServer);
        } else
            Monetization.errorLog(context, "InAppBillingManagerImpl.setApplicationInformed for " + paymentMethod + ": record with transactionId " + transactionId + " not found");
    }

    /**
     * Returns true only when the record was already marked as charged. On the first call it sets
     * the flag and returns false, and an unknown transaction id also returns false after logging.
     */
    public boolean setMoneyCharged(String transactionId) {
        TransactionStorageDbAdapter dbAdapter = new TransactionStorageDbAdapter(context);
        TransactionRecordInfo transactionInfo = dbAdapter.findByTransactionId(transactionId);

        if (transactionInfo != null) {
            if (transactionInfo.getTransactionInfo().isMoneyCharged()) {
                return true;
            } else
                dbAdapter.setMoneyCharged(transactionInfo.getId());
        } else
            Monetization.errorLog(context, "InAppBillingManagerImpl.setMoneyCharged for " + paymentMethod + ": record with transactionId " + transactionId + " not found");

        return false;
    }

    /**
     * Each flag is applied separately, so passing true for both issues two updates and passing
     * false for both changes nothing.
     */
    public void setServerInformed(Integer transactionRecordId, boolean informAndroidMonetizationServer, boolean informApplicationServer) {

        TransactionStorageDbAdapter dbAdapter = new TransactionStorageDbAdapter(context);
        if (transactionRecordId != null) {
            if (informAndroidMonetizationServer) {
                dbAdapter.monetizationServerInformed(transactionRecordId.intValue());
            }
            if (informApplicationServer) {
                dbAdapter.applicationServerInformed(transactionRecordId.intValue());
            }
        } else
            Monetization.errorLog(context, "InAppBillingManagerImpl.setServerInformed: record with id " + transactionRecordId + " not found");
    }

    /**
     * Resolves the record id and delegates to the Integer overload, so both overloads share the
     * same per-flag behaviour.
     */
    public void setServerInformed(String transactionId, boolean informAndroidMonetizationServer, boolean informApplicationServer) {

        TransactionStorageDbAdapter dbAdapter = new TransactionStorageDbAdapter(context);
        TransactionRecordInfo transactionInfo = dbAdapter.findByTransactionId(transactionId);
        if (transactionInfo != null) {
            setServerInformed(transactionInfo.getId(), informAndroidMonetizationServer, informApplicationServer);
        } else
            Monetization.errorLog(context, "InAppBillingManagerImpl.setServerInformed: record with order id " + transactionId + " not found");

    }
}
