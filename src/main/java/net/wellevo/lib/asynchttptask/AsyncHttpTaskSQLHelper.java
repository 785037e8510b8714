package net.wellevo.lib.asynchttptask;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The helper for manipulating database
 *
 */
public class AsyncHttpTaskSQLHelper extends SQLiteOpenHelper{

    // The app's own database directory, set by the constructor: the file that this helper opens.
    private static String databasePath;
    private static String databaseName = "async_http_task.db";
    private final Context  context;
    /**
     * One handle shared by all helper instances; it is opened by the first constructor and cleared
     * by close.
     */
    protected static  SQLiteDatabase dataBase;
    public static final String TABLE_TASKS = "async_http_task_list";

    /**
     * Constructor
     * Keeps a reference of the passed context and opens the shared
     * writable database if it is not open yet.
     *
     * @param context The context
     */
    public AsyncHttpTaskSQLHelper(Context context) {
        // Schema version 30; changing it triggers onUpgrade on existing installs.
        super(context, databaseName, null, 30);
        this.context = context;
        databasePath = context.getDatabasePath(databaseName).getParent() + "/";
        // Opens only when no handle is shared yet; a second helper reuses the first one's handle.
        if (dataBase == null) {
            dataBase = getWritableDatabase();
        }
    }

    static SQLiteDatabase getDataBase() {
        return dataBase;
    }

    /**
     * Check if the database already exist.
     *
     * @return true if it exists, false if it doesn't
     */
    private static boolean checkDatabase() {
        SQLiteDatabase checkDb = null;

        try {
            String myPath = databasePath + databaseName;
            checkDb = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }

        if (checkDb != null) {
            checkDb.close();
        }

        // True only if the file at the fixed path could be opened read-only; the handle is closed
        // again right away.
        return checkDb != null;
    }

    @Override
    public void close() {
        // Closes and clears the shared handle, so the next constructor opens a new one.
        if (dataBase != null) {
            dataBase.close();
            dataBase = null;
        }
        super.close();
    }


    /**
     * Creates a empty database on the system
     */
    public void createDataBase() {
        boolean dbExist = checkDatabase();
        if (!dbExist) {
            try {
                dataBase = getWritableDatabase();
            } catch (Exception e) {
                throw new SQLiteException("DatabaseHelper, Error create database " + e.toString(), e);
            }
        }
    }

    /**
     * Called on database creation.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs the upgrade path from version 0, so a new install gets the same tables as an
        // upgrade.
        onUpgrade(db, 0, 30);
    }

    /**
     * Called when the database needs to be upgraded, and from onCreate.
     *
     * @param db The database.
     * @param oldVersion The old database version.
     * @param newVersion The new database version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // new table
        if (oldVersion < 9) {
            String CREATE_ASYNC_HTTP_TASK_LIST =
                "CREATE TABLE async_http_task_list ( id INTEGER PRIMARY KEY AUTOINCREMENT,  name TEXT,  url TEXT,  https INTEGER,  active INTEGER,  notification_id INTEGER,  start_after LONG,  event_date TEXT,  class_name TEXT)";
            db.execSQL(CREATE_ASYNC_HTTP_TASK_LIST);
        }
    }


    //open the database
    public void openDataBase() {
        if (dataBase != null) {
            dataBase.close();
        }
        dataBase = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READWRITE);
    }
 }
