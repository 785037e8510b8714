package net.wellevo.lib.transactionstorage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class TransactionStorageSQLHelper extends SQLiteOpenHelper
{
	/* Table for stored transactions. */
	public static final String TRANSACTION_LIST = "transaction_list";
	
	/**
	 * Shared by every instance; the first constructor call opens it and later ones reuse it until
	 * close() sets it back to null.
	 */
	protected static SQLiteDatabase dataBase;
	private final Context context;
	// The app's own database directory, set by the constructor: the file that this helper opens.
	private static String databasePath;
	private static String databaseName = "transaction_storage.db";
	private static final int DATABASE_VERSION = 30;
	
	
	static SQLiteDatabase getDataBase()
	{
		return dataBase;
	}

	public TransactionStorageSQLHelper(Context context)
	{
		super(context, databaseName, null, DATABASE_VERSION);
		this.context = context;
		databasePath = context.getDatabasePath(databaseName).getParent() + "/";

		// Opening here runs onCreate or onUpgrade at once, so the schema exists before
		// getDataBase() is used.
		if (dataBase == null)
		{
			dataBase = this.getWritableDatabase();
		}
	}

	private static boolean checkDataBase()
	{
		SQLiteDatabase checkDB = null;
		try
		{
			checkDB = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READONLY);
		}
		catch (SQLiteException e)
		{
		}
		if (checkDB != null)
		{
			checkDB.close();
		}
		// True only when the file at databasePath plus databaseName opened read-only; any
		// SQLiteException means false.
		return checkDB != null;
	}

	@Override
	public void close()
	{
		// Closing one helper closes the shared handle for all instances; the next constructor call
		// opens a new one.
		if (dataBase != null)
		{
			dataBase.close();
			dataBase = null;
		}
		super.close();

	}

	public void createDataBase()
	{
		boolean dbExist = checkDataBase();
		if (!dbExist)
		{
			try
			{
				// Runs only when checkDataBase found no file; opening through the helper runs
				// onCreate, so the new file has the schema. A failure is passed on.
				dataBase = getWritableDatabase();
			}
			catch (Exception e)
			{
				throw new SQLiteException("TransactionStorageSQLHelper, Error create database " + e.toString(), e);
			}
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// A fresh database is treated as an upgrade from version 0, so every step in onUpgrade
		// runs and the schema stays built in one place.
		onUpgrade(db, 0, DATABASE_VERSION);
	}

	@Override
	/**
	 * This implementation just iterates over the necessary upgrades successively.
	 * When a new upgrade is added, it has to be added at the end.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// update current data behavior
		if (oldVersion < 9)
		{
			db.execSQL("CREATE TABLE "
					+ TRANSACTION_LIST
					+ " ( id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ " payment_method INTEGER, "
					+ " meta_info TEXT, "
					+ " transaction_id TEXT, "
					+ " money_charged INTEGER, "
					+ " monetization_server_informed INTEGER, "
					+ " application_server_informed INTEGER, "

					+ "product_name TEXT, "
					+ "android_application_informed_about_money_charged INTEGER, "
					+ "android_application_informed_about_confirmation INTEGER, "
					+ " event_date TEXT"
					+ ")");

		}
	}

	public void openDataBase()
	{
		if (dataBase != null)
		{
			dataBase.close();
		}
		dataBase = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READWRITE);
	}
}
