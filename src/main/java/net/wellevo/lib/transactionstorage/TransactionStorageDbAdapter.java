/*
 * Reads and writes rows of the transaction_list table, which records each payment and which
 * parties have been told about it. Every database operation takes a class-wide lock, opens a new
 * TransactionStorageSQLHelper, works on TransactionStorageSQLHelper.getDataBase() and closes the
 * helper in a finally block. Because all instances share that lock, these operations run one at a
 * time across the process. Flags are written as ContentValues booleans and read back as integers
 * greater than zero. Dates are stored as GMT strings and parsed back with Date.parse.
 */
package net.wellevo.lib.transactionstorage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.wellevo.lib.Monetization;
import net.wellevo.lib.MonetizationConfiguration;
import net.wellevo.lib.PaymentMethod;
import net.wellevo.lib.TransactionInfo;

public class TransactionStorageDbAdapter {
    /**
     * Column names used in several places, including readRecord and the getTransactions filters.
     */
    public static final String PRODUCT_NAME_FIELD_NAME = "product_name";
    public static final String ANDROID_APPLICATION_INFORMED_ABOUT_MONEY_CHARGED = "android_application_informed_about_money_charged";
    public static final String ANDROID_APPLICATION_INFORMED_ABOUT_CONFIRMATION = "android_application_informed_about_confirmation";
    private TransactionStorageSQLHelper dbHelper;
    /**
     * Static, so all adapter instances in the process share one monitor and only one helper
     * open/close cycle runs at a time.
     */
    private static Class<TransactionStorageDbAdapter> lock = TransactionStorageDbAdapter.class;
    private Context context;


    public TransactionStorageDbAdapter(Context context) {
        // Failing here ensures that openHelper is never reached without a context.
        if (context == null) throw new RuntimeException("TransactionStorageDbAdapter constructor received null instead of context");
        this.context = context;
    }

    /**
     * A new helper is built for each operation and dropped by closeHelper; dbHelper is set only
     * between these two calls, which both run inside the lock.
     */
    private void openHelper() {
        if (context == null) throw new RuntimeException("TransactionStorageDbAdapter received null instead of context");
        dbHelper = new TransactionStorageSQLHelper(context);
    }

    private void closeHelper() {
        dbHelper.close();
        dbHelper = null;
    }

    /**
     * Adds a record to the transaction list table.
     * If no transaction date is given, the current date is stored.
     *
     * @return row id of the inserted record
     */
    public long addTransactionRecord(PaymentMethod paymentMethod, String transactionId, String productName, String metaInfo, boolean moneyCharged, boolean monetizationServerInformed, boolean applicationServerInformed, boolean androidApplicationInformedAboutMoneyCharged, boolean androidApplicationInformedAboutConfirmation, Date transactionDate) {
        synchronized (lock) {
            openHelper();
            try {
                ContentValues initialValues = new ContentValues();
                // The payment method is stored as its enum ordinal, and readRecord maps it back
                // through PaymentMethod.values().
                initialValues.put("payment_method", paymentMethod.ordinal());
                initialValues.put("transaction_id", transactionId);
                initialValues.put("money_charged", moneyCharged);
                initialValues.put("meta_info", metaInfo);
                initialValues.put("application_server_informed", applicationServerInformed);
                initialValues.put("monetization_server_informed", monetizationServerInformed);
                initialValues.put(PRODUCT_NAME_FIELD_NAME, productName);
                initialValues.put(ANDROID_APPLICATION_INFORMED_ABOUT_MONEY_CHARGED, androidApplicationInformedAboutMoneyCharged);
                initialValues.put(ANDROID_APPLICATION_INFORMED_ABOUT_CONFIRMATION, androidApplicationInformedAboutConfirmation);
                if (transactionDate == null) {
                    transactionDate = new Date();
                }

                // The date is stored in the toGMTString form, which Date.parse reads back in
                // readRecord.
                initialValues.put("event_date", transactionDate.toGMTString());
                // insertOrThrow throws an SQLException on failure instead of returning -1; the
                // helper is still closed by the finally block.
                return TransactionStorageSQLHelper.getDataBase().insertOrThrow(TransactionStorageSQLHelper.TRANSACTION_LIST, null, initialValues);
            } finally {
                closeHelper();
            }
        }
    }

    /**
     * These wrappers only ever set a flag to true; resetAllConfirmations is the method here that
     * clears flags.
     */
    public void applicationServerInformed(long id) {
        updateProperty(id, "application_server_informed", true);
    }

    public void monetizationServerInformed(long id) {
        updateProperty(id, "monetization_server_informed", true);
    }

    /**
     * Each requested flag gets its own locked update, so the two writes are not one atomic step. A
     * false argument leaves that flag as it is rather than clearing it.
     */
    public void androidApplicationInformed(int id, boolean androidApplicationInformedAboutMoneyCharged, boolean androidApplicationInformedAboutConfirmation) {
        if (androidApplicationInformedAboutMoneyCharged) updateProperty(id, ANDROID_APPLICATION_INFORMED_ABOUT_MONEY_CHARGED, true);
        if (androidApplicationInformedAboutConfirmation) updateProperty(id, ANDROID_APPLICATION_INFORMED_ABOUT_CONFIRMATION, true);

    }

    public void resetAllConfirmations() {
        synchronized (lock) {
            openHelper();
            try {
                ContentValues cv = new ContentValues();
                cv.put(ANDROID_APPLICATION_INFORMED_ABOUT_MONEY_CHARGED, false);
                cv.put(ANDROID_APPLICATION_INFORMED_ABOUT_CONFIRMATION, false);
                // With an empty where clause the update reaches every row, so both
                // android-application flags are cleared on all transactions and getTransactions
                // will list them again.
                TransactionStorageSQLHelper.getDataBase().update(TransactionStorageSQLHelper.TRANSACTION_LIST, cv, "", new String[]{});
            } finally {
                closeHelper();
            }
        }
    }

    public void setMoneyCharged(int id) {
        updateProperty(id, "money_charged", true);
    }

    /**
     * Writes one boolean column on the row whose id matches; an id with no row updates nothing and
     * raises no error.
     */
    public void updateProperty(long id, String propertyName, boolean value) {
        synchronized (lock) {
            openHelper();
            try {
                ContentValues cv = new ContentValues();
                cv.put(propertyName, value);
                TransactionStorageSQLHelper.getDataBase().update(TransactionStorageSQLHelper.TRANSACTION_LIST, cv, "id=?", new String[]{Long.toString(id)});
            } finally {
                closeHelper();
            }
        }
    }

    public void clearAll() {
        // Deleting all rows works only when MonetizationConfiguration.unitTestMode is set;
        // otherwise it throws before taking the lock.
        if (!MonetizationConfiguration.unitTestMode) throw new RuntimeException("Not in unit test mode. Unable to clear transactions");
        synchronized (lock) {
            openHelper();
            try {
                final SQLiteStatement cmd = TransactionStorageSQLHelper.getDataBase().compileStatement("DELETE FROM transaction_list");
                try {
                    cmd.executeInsert();
                } finally {
                    cmd.close();
                }
            }
            finally {
                closeHelper();
            }
        }
    }

    /**
     * Returns the row for the transaction id, or null when there is none. Duplicates are not
     * rejected: with two or more matches, the first row the cursor yields is returned and an error
     * is logged with its payment method.
     */
    public TransactionRecordInfo findByTransactionId(String transactionId) {
        synchronized (lock) {
            openHelper();
            boolean moreThanOneRowFoundForGivenTransactionId = false;
            try {
                Cursor cursor = TransactionStorageSQLHelper.getDataBase().rawQuery("SELECT * FROM transaction_list WHERE transaction_id = ?", new String[] {transactionId});
                try {
                    TransactionRecordInfo tri;
                    if (cursor.getCount() > 1) moreThanOneRowFoundForGivenTransactionId = true;
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        tri = readRecord(cursor);
                        if (moreThanOneRowFoundForGivenTransactionId) Monetization.errorLog(context, "findByTransactionId for " + transactionId + " found more than one record. Payment method: " + tri.getTransactionInfo().getPaymentMethod());
                    } else {
                        tri = null;
                    }
                    return tri;
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            } finally {
                closeHelper();
            }
        }
    }

    /**
     * Filters on the two android-application flags and returns rows with the newest id first.
     * excludeMoneyChargedInformed keeps only rows whose money-charged flag is unset, and
     * includeConfirmed keeps only rows whose confirmation flag is unset. Example: (true, true)
     * returns rows where neither flag is set, and (false, false) returns every row.
     */
    public List<TransactionRecordInfo> getTransactions(boolean excludeMoneyChargedInformed, boolean includeConfirmed) {
        synchronized (lock) {
            openHelper();
            try {
                Cursor cursor;
                // WHERE 1=1 lets each optional condition be appended with a leading AND.
                String query = "SELECT * FROM transaction_list WHERE 1=1";
                if (excludeMoneyChargedInformed) query += " AND not " + ANDROID_APPLICATION_INFORMED_ABOUT_MONEY_CHARGED;
                if (includeConfirmed) query += " AND not " + ANDROID_APPLICATION_INFORMED_ABOUT_CONFIRMATION;
                query += " order by id desc";
                cursor = TransactionStorageSQLHelper.getDataBase().rawQuery(query, new String[] {});
                try {
                    List<TransactionRecordInfo> transactionList = new ArrayList<TransactionRecordInfo>();
                    // An empty result gives an empty list, never null.
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            TransactionRecordInfo transactionRecordInfo = readRecord(cursor);
                            transactionList.add(transactionRecordInfo);
                            cursor.moveToNext();
                        }
                    }
                    return transactionList;
                } finally {
                    if (cursor != null && !cursor.isClosed()) cursor.close();
                }
            } finally {
                closeHelper();
            }
        }
    }


    /**
     * Maps the row the cursor is on to a TransactionRecordInfo; callers must position the cursor
     * first. The stored payment_method must be a valid PaymentMethod ordinal, or the array lookup
     * throws.
     */
    private static TransactionRecordInfo readRecord(Cursor cursor) {
        TransactionRecordInfo transactionRecordInfo = new TransactionRecordInfo();
        transactionRecordInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
        TransactionInfo transactionInfo = transactionRecordInfo.getTransactionInfo();
        transactionInfo.setPaymentMethod(PaymentMethod.values()[cursor.getInt(cursor.getColumnIndex("payment_method"))]);
        transactionInfo.setTransactionId(cursor.getString(cursor.getColumnIndex("transaction_id")));
        transactionInfo.setMetaInfo(cursor.getString(cursor.getColumnIndex("meta_info")));
        transactionInfo.setAndroidApplicationInformedAboutMoneyCharged(cursor.getInt(cursor.getColumnIndex(ANDROID_APPLICATION_INFORMED_ABOUT_MONEY_CHARGED)) > 0);
        transactionInfo.setAndroidApplicationInformedAboutConfirmation(cursor.getInt(cursor.getColumnIndex(ANDROID_APPLICATION_INFORMED_ABOUT_CONFIRMATION)) > 0);
        transactionInfo.setMonetizationServerInformed(cursor.getInt(cursor.getColumnIndex("monetization_server_informed")) > 0);
        transactionInfo.setApplicationServerInformed(cursor.getInt(cursor.getColumnIndex("application_server_informed")) > 0);
        transactionInfo.setProductName(cursor.getString(cursor.getColumnIndex(PRODUCT_NAME_FIELD_NAME)));
        String dateAsString = cursor.getString(cursor.getColumnIndex("event_date"));
        // The string comes from toGMTString in addTransactionRecord; a value Date.parse cannot
        // read makes it throw IllegalArgumentException.
        transactionInfo.setTransactionDate(new Date(Date.parse(dateAsString)));
        transactionInfo.setMoneyCharged(cursor.getInt(cursor.getColumnIndex("money_charged")) > 0);
        return transactionRecordInfo;
    }
}
