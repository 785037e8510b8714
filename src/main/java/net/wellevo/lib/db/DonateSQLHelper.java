/*
 * Opens and versions the SQLite file donate.db and keeps the open connection in a static field, so
 * every DonateDatabaseHelper shares one connection until close() clears it. A fresh database is
 * built by running the full upgrade chain from version 0, and each upgrade step runs only when the
 * stored version is below that step's threshold. The helper also checks whether the file exists by
 * trying a read-only open, and it can reopen the file directly by path.
 */
package net.wellevo.lib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class DonateSQLHelper extends SQLiteOpenHelper {	

	/**
	 * Static, so it outlives any single helper object. The constructor opens it only while it is
	 * null, and close() resets it so the next constructor opens it again.
	 */
	protected static SQLiteDatabase dataBase;
	
	private final Context context;

	// The app's own database directory, set by the constructor: the file that this helper opens.
	private static String databasePath;
	private static String databaseName = "donate.db";

	
	public DonateSQLHelper(Context context) {
		// The schema version is 30; it must match the target passed to onUpgrade from onCreate.
		super(context, databaseName, null, 30);
		
		this.context = context;
		databasePath = context.getDatabasePath(databaseName).getParent() + "/";

		if (dataBase == null)
			dataBase = this.getWritableDatabase();
	}
	
	static SQLiteDatabase getSharedDatabase() {
		return dataBase;
	}
	
	/**
	 * Opens the database writable, which creates it through onCreate, only when a read-only open
	 * of the file fails. Any failure is rethrown as an SQLiteException.
	 */
	public void createDataBase() {	
		if (! checkDatabase()) {
			try {
				dataBase = getWritableDatabase();
			} catch (Exception e) {
				throw new SQLiteException("DatabaseHelper, Error create database " + e.toString(), e);
			}
		}
	}
	
	/**
	 * Replaces the shared connection with a direct read-write open of the file path, bypassing the
	 * open helper's version handling.
	 */
	public void openDataBase() {		
		if (dataBase != null)
			dataBase.close();
		dataBase = SQLiteDatabase.openDatabase(databasePath+databaseName, null, SQLiteDatabase.OPEN_READWRITE);
	}
	
	@Override
	public  void close() {
		if (dataBase != null) {
			dataBase.close();
			dataBase = null;
		}
		
		super.close();
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Treats a new file as an upgrade from version 0, so every CREATE step below runs once, in
		// order.
		onUpgrade(db, 0, 30);
	}
	
	/**
	 * Reports whether the file can be opened read-only. A missing file raises an SQLiteException
	 * that is swallowed and yields false, and a successful probe connection is closed at once.
	 */
	private static boolean checkDatabase() {
		SQLiteDatabase checkDB = null;
    	
		try {			
			String myPath = databasePath + databaseName;
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
			
		} catch (SQLiteException e) {			
		}
		
		if (checkDB != null) {
			checkDB.close();
		}
		
		return checkDB != null;
	}	
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    // The steps are cumulative: upgrading from version 5 runs the version-8 and version-19
	    // steps, while upgrading from version 19 or later changes nothing.
	    if(oldVersion <= 0){
	      String sql = "CREATE TABLE "+DonateDatabaseHelper.TABLE_TARIFFS+" ( id INTEGER PRIMARY KEY AUTOINCREMENT,  prefix TEXT,"+
			"amount INTEGER,"+
			"currency TEXT,"+
			"service_number TEXT)";

	      db.execSQL(sql);	      


	      sql = "CREATE TABLE "+DonateDatabaseHelper.TABLE_LAST_UPDATE+"(mnc TEXT,"+
			"mcc TEXT,"+
			"date_update TEXT)";

	      db.execSQL(sql);
	    }
	    
	    if (oldVersion < 8) {
	    	String sql;
	    	
	    	sql = "CREATE TABLE "+DonateDatabaseHelper.TABLE_SERVER_SETTINGS+" ( id INTEGER PRIMARY KEY AUTOINCREMENT," +  
    						"  name TEXT," +
    						"  value TEXT)";


    		db.execSQL(sql);
    		// Clearing the last-update row makes isDateForUpdate return true on its next call, so
    		// tariffs are fetched again after this upgrade.
    		db.execSQL("DELETE from "+DonateDatabaseHelper.TABLE_LAST_UPDATE);    	
	    }

        if (oldVersion < 19) {
            String sql = "CREATE TABLE "+DonateDatabaseHelper.TABLE_SUPER_TARIFFS+" ( id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  tariff_id TEXT," +
                    "  title TEXT," +

                    "  google_enabled integer," +
                    "  google_price integer," +
                    "  google_currency text," +
                    "  google_product_id text," +

                    "  default_meta_info text" +
                    ")";

            db.execSQL(sql);
        }
	    
	}

}
