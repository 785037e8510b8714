/*
 * Wraps one process-wide SQLite database for tariff data, opened through DonateSQLHelper, and
 * counts the wrappers so the shared connection is closed only by the last one. Each constructor
 * registers a unique instance number, and each instance must call close() once; the close that
 * brings the live count to zero closes and drops the shared helper. Super-tariff lookups hold
 * DB_UPDATE_MUTEX, the lock UpdateTariffs holds while it deletes and reinserts that table, so a
 * lookup sees the table either before or after a refresh. isDateForUpdate decides from the stored
 * last-update timestamp whether tariff data is old enough to fetch again.
 */
package net.wellevo.lib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import net.wellevo.lib.Monetization;
import net.wellevo.lib.SuperTariff;

public class DonateDatabaseHelper  {
    /**
     * Lock object shared with UpdateTariffs; readers and the refresh synchronize on this same
     * string to serialize access to the super_tariffs table.
     */
    public static final String DB_UPDATE_MUTEX = "HELPER_DB_UPDATE_MUTEX";

    /**
     * Only ever incremented, so every instance in the process gets a distinct number, starting at
     * 1.
     */
    private volatile static int instanceCounter = 0;
    private static int activeInstances = 0;
    /**
     * Numbers of instances that have been constructed but not yet closed; unregisterInstance uses
     * it to detect a second close of the same instance.
     */
    private static Set<Integer> liveInstanceNumbers =  new HashSet<Integer>();
    private int instanceNumber = 0;

    protected SQLiteDatabase dataBase;

    /**
     * One helper for every instance; it is created by the first constructor after startup or after
     * the last close, and it is set to null again when the live count reaches zero.
     */
    private static DonateSQLHelper sharedSqlHelper;

    private final Context context;

    public static final String TABLE_SERVER_SETTINGS = "server_settings";
    public static final String TABLE_LAST_UPDATE = "last_tariffs_update";
    public static final String TABLE_TARIFFS = "tariffs";
    public static final String TABLE_SUPER_TARIFFS = "super_tariffs";

    /**
     * Creating the helper also opens the shared database inside DonateSQLHelper's constructor, so
     * getSharedDatabase returns an open connection here. A later instance reuses the existing
     * helper and its connection.
     */
    public DonateDatabaseHelper(Context context) {
        synchronized ("DonateDatabaseHelper.getWritableDatabase") {
            if (sharedSqlHelper == null) {
                sharedSqlHelper = new DonateSQLHelper(context);
            }
            dataBase = DonateSQLHelper.getSharedDatabase();

            this.context = context;
            instanceNumber = registerInstance();
        }
    }

    /**
     * Increments the live count and records the new number in one synchronized step, e.g. the
     * third instance ever made gets 3 even if the first two are already closed.
     */
    private static synchronized int registerInstance() {
        activeInstances++;
        liveInstanceNumbers.add(++instanceCounter);
        return instanceCounter;
    }

    /**
     * The counter is decremented after the check, so a second close() of the same instance throws
     * and leaves activeInstances as it was.
     */
    private static synchronized void unregisterInstance(Integer instanceNumber) {
        if (!liveInstanceNumbers.contains(instanceNumber)) {
            throw new RuntimeException("instance with number " + instanceNumber + " deleted twice!");
        }
        liveInstanceNumbers.remove(instanceNumber);
        activeInstances--;
    }

    public static synchronized int getActiveInstancesCount() {
        return activeInstances;
    }

    public SQLiteDatabase getDb() {
        return dataBase;
    }

    public int getInstanceNumber() {
        return instanceNumber;
    }

    /**
     * Unregisters first, so a second close throws before it can touch the shared helper. Only when
     * no live instances remain are the helper and this instance's reference cleared. Instances
     * closed earlier keep their old reference.
     */
    public void close() {
        synchronized ("DonateDatabaseHelper.getWritableDatabase") {
            unregisterInstance(Integer.valueOf(instanceNumber));

            synchronized ("DonateDatabaseHelper.getWritableDatabase") {
                if (sharedSqlHelper != null && getActiveInstancesCount() == 0) {
                    sharedSqlHelper.close();
                    sharedSqlHelper = null;
                    dataBase = null;
                }
            }
        }
    }

    /**
     * Returns true when no update row exists or when the stored date is more than the given number
     * of hours in the past. For example, with hours = 24 at noon the cut-off is noon yesterday: a
     * stored date of 9:00 yesterday gives true, and 15:00 yesterday gives false.
     */
    public boolean isDateForUpdate(Integer hours) {
        boolean result = true;
        Cursor cursor = null;
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // Subtracts the hours by adding their negative, giving the cut-off moment.
        calendar.add(Calendar.HOUR, hours*-1);
        Date nowMinusHours = calendar.getTime();

        try {
            // Only the first row is read; the table is expected to hold at most one update record.
            cursor = dataBase.rawQuery("SELECT date_update  FROM "+TABLE_LAST_UPDATE+" LIMIT 1", new String[] {});
            if (cursor.getCount() == 0) {
                // no update recorded yet
                result = true;
            } else {
                cursor.moveToFirst();
                String dateStr = cursor.getString(cursor.getColumnIndex("date_update"));
                Date dbDate = null;
                try {
                    // Parses the stored text with the lenient Date(String) constructor. An
                    // unparseable value is logged and reported as not due for update, rather than
                    // forcing a refresh.
                    dbDate = new Date(dateStr);
                } catch (Exception ex) {
                    Monetization.errorLog(context, "isDateForUpdate ex for creating date object from " + dateStr);
                    return false;
                }

                if (nowMinusHours.after(dbDate)) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } finally {
            if (cursor != null && ! cursor.isClosed())
                cursor.close();
        }

        return result;
    }

    /**
     * Unlike the delete and find methods here, an insert failure is thrown to the caller instead
     * of being swallowed.
     */
    public long insertData(String name, ContentValues initialValues) {
        return dataBase.insertOrThrow(name, null, initialValues);
    }


    public void deleteAllServerSettings() {
        dataBase.delete(DonateDatabaseHelper.TABLE_SERVER_SETTINGS, null, null);
    }
    
    public void deleteAllSuperTariffs() {
        dataBase.delete(DonateDatabaseHelper.TABLE_SUPER_TARIFFS, null, null);
    }
    
    /**
     * Returns null when no row has this tariff_id, when the row's google_enabled is 0, or when any
     * exception occurs during the query, since the catch block discards it.
     */
    public SuperTariff findSuperTariff(String tariffId) {
        synchronized (DB_UPDATE_MUTEX) {
            SuperTariff result = null;

            Cursor cursor = null;
            try {
                cursor = dataBase.rawQuery("SELECT *  FROM "+DonateDatabaseHelper.TABLE_SUPER_TARIFFS+" WHERE tariff_id=? limit 1", new String[] {tariffId});
                if (cursor.getCount() == 0) {
                    result = null;
                } else {
                    cursor.moveToFirst();
                    if (cursor.getInt(cursor.getColumnIndex("google_enabled")) > 0) {
                        result = readSuperTariff(cursor);
                    }
                }
            } catch (Exception ex)
            {
            } finally {
                if (cursor != null && ! cursor.isClosed())
                    cursor.close();
            }

            return result;
        }
    }

    /**
     * Same as findSuperTariff but matches on google_product_id; the same null cases apply.
     */
    public SuperTariff findSuperTariffByGoogleId(String googleId) {
        synchronized (DB_UPDATE_MUTEX) {
            SuperTariff result = null;

            Cursor cursor = null;
            try {
                cursor = dataBase.rawQuery("SELECT *  FROM "+DonateDatabaseHelper.TABLE_SUPER_TARIFFS+" WHERE google_product_id=? limit 1", new String[] {googleId});
                if (cursor.getCount() == 0) {
                    result = null;
                } else {
                    cursor.moveToFirst();
                    if (cursor.getInt(cursor.getColumnIndex("google_enabled")) > 0) {
                        result = readSuperTariff(cursor);
                    }
                }
            } catch (Exception ex)
            {
            } finally {
                if (cursor != null && ! cursor.isClosed())
                    cursor.close();
            }

            return result;
        }
    }

    /**
     * Reads the current cursor row into a SuperTariff with its Google price data; the cursor must
     * already be positioned on a row. The default_meta_info column is not read.
     */
    private static SuperTariff readSuperTariff(Cursor cursor) {
        SuperTariff tariff = new SuperTariff();

        tariff.setTariffId(cursor.getString(cursor.getColumnIndex("tariff_id")));
        tariff.setTitle(cursor.getString(cursor.getColumnIndex("title")));

        SuperTariff.Google google = new SuperTariff.Google();
        google.setGoogleProductId(cursor.getString(cursor.getColumnIndex("google_product_id")));
        google.setPrice(cursor.getInt(cursor.getColumnIndex("google_price")));
        google.setCurrency(cursor.getString(cursor.getColumnIndex("google_currency")));

        tariff.setGoogle(google);


        return tariff;
    }
}
