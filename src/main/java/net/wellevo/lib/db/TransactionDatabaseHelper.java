/*
 * Stores payment transaction log entries in its own SQLite file, transactions.db, kept apart from
 * the tariff database. insertLog appends one row with the current time and never throws.
 * getUnreceivedLogs returns all rows as joined strings keyed by row id, and deleteLog removes a
 * row by that id. The connection is opened writable in the constructor and reused by every method
 * until close().
 */
package net.wellevo.lib.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.HashMap;

public class TransactionDatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_UPDATE_MUTEX = "TRANSACTIONS_DB_UPDATE_MUTEX";

	public static final String TABLE_TRANSACTION_LOG = "transaction_log";
	
	protected SQLiteDatabase dataBase;
	
	public TransactionDatabaseHelper(Context context) {
        // Schema version 1 with an empty onUpgrade, so the table is created only once, through
        // onCreate.
        super(context, "transactions.db", null, 1);

        synchronized ("TransactionDatabaseHelper.getWritableDatabase") {
            dataBase = this.getWritableDatabase();
        }
    }
	
	@Override
	public synchronized void close() {
		if (dataBase != null)
			dataBase.close();
		
		super.close();
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE "+TABLE_TRANSACTION_LOG+" ( id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"  payment_method TEXT," +
				"guid TEXT," +
				"message TEXT," +
				"date_create TEXT," +
				"is_error INTEGER" +
				")";
		
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	/**
	 * Returns every stored row, keyed by id, as five fields joined by the literal text "&amp;"; a
	 * field that itself contains that text makes the split ambiguous.
	 */
	public HashMap<Long, String> getUnreceivedLogs() {
		synchronized (DB_UPDATE_MUTEX) {
			HashMap<Long, String> logs = new HashMap<Long, String>();

			Cursor cursor = null;

			try {
				cursor = dataBase.rawQuery("SELECT *  FROM " + TABLE_TRANSACTION_LOG, null);

				if (cursor.getCount() == 0) {
					return logs;
				}

				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					Long id = cursor.getLong(cursor.getColumnIndex("id"));
					String paymentMethod = cursor.getString(cursor.getColumnIndex("payment_method"));
					String orderId = cursor.getString(cursor.getColumnIndex("guid"));
					String message = cursor.getString(cursor.getColumnIndex("message"));
					String createDate = cursor.getString(cursor.getColumnIndex("date_create"));
					// Reads is_error as text, so the flag appears as "1" or "0" in the joined
					// string.
					String isError = cursor.getString(cursor.getColumnIndex("is_error"));
					// For example, a row with payment method "card", guid "a1", message "ok", a
					// date and is_error 0 becomes card&amp;a1&amp;ok&amp;<date>&amp;0.
					String log = paymentMethod + "&amp;" +orderId + "&amp;" +message + "&amp;" +createDate + "&amp;" +isError;

					logs.put(id, log);

					cursor.moveToNext();
				}

			} finally {
				if (cursor != null && !cursor.isClosed())
					cursor.close();
			}

			return logs;
		}
	}
	
	/**
	 * Appends one row using a compiled statement. A null argument is stored as an empty string,
	 * and the timestamp is the current time formatted by Date.toGMTString. Any exception,
	 * including one from a closed database, is swallowed, so logging never disturbs the caller.
	 */
	public void insertLog(String paymentMethod, String orderId, String message, boolean isError) {
		try {
			String sql = "INSERT INTO "+TABLE_TRANSACTION_LOG+"(payment_method,guid,message,date_create,is_error) values (?,?,?,?,?)";
			
			SQLiteStatement statement = dataBase.compileStatement(sql);
			
			try {
				if (paymentMethod != null)
					statement.bindString(1, paymentMethod);
				else
					statement.bindString(1, "");

				if (orderId != null)
					statement.bindString(2, orderId);
				else
					statement.bindString(2, "");

				if (message != null)
					statement.bindString(3, message);
				else
					statement.bindString(3, "");
				
				statement.bindString(4, new Date().toGMTString());
				
				// Stored as 1 or 0 to fit the INTEGER column.
				if (isError)
					statement.bindLong(5, 1);
				else
					statement.bindLong(5, 0);
				
				statement.executeInsert();				
			} finally {
				statement.close();				
			}	
		} catch (Exception ex) {
		}
	}
	
	public void deleteLog(Long id) {
		// Builds the WHERE clause from the id's text; a key taken from getUnreceivedLogs matches
		// exactly one row.
		dataBase.delete(TABLE_TRANSACTION_LOG, "id="+id, null);
	}	
		
}
