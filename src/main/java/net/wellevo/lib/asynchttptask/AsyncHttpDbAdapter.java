/*
 * Stores delayed HTTP requests as rows of a SQLite task table and reads them back as HttpTaskInfo
 * objects. Each public method takes the class-wide lock, opens the shared database through a new
 * helper, does one query or statement and closes the database in a finally block, so no connection
 * outlives a call. Tasks are added as active and are later found by url, listed while active, or
 * marked inactive by id or url.
 */
package net.wellevo.lib.asynchttptask;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.wellevo.lib.Monetization;

/**
 * DB access object for http tasks.
 *
 */
public class AsyncHttpDbAdapter {

    /**
     * Kept only to build the SQL helper and to pass to the error log.
     */
    private Context context;
    /**
     * Set by openDb and cleared by closeDb; it is non-null only inside a locked method body.
     */
    private AsyncHttpTaskSQLHelper dbHelper = null;


    public AsyncHttpDbAdapter(Context context) {
        this.context = context;
    }

    /**
     * Reads the cursor's current row, so the caller must first move it onto a row; the name and
     * event_date columns are not read.
     */
    private static HttpTaskInfo toHttpTaskInfo(Cursor c) {
        HttpTaskInfo taskInfo = new HttpTaskInfo();
        taskInfo.setId(c.getInt(c.getColumnIndex("id")));
        taskInfo.setUrl(c.getString(c.getColumnIndex("url")));
        // Flags are stored as integers, and any value above zero counts as true.
        taskInfo.setHttps(c.getInt(c.getColumnIndex("https")) > 0);
        taskInfo.setClassName(c.getString(c.getColumnIndex("class_name")));
        taskInfo.setActive(c.getInt(c.getColumnIndex("active")) > 0);
        taskInfo.setNotificationId(c.getInt(c.getColumnIndex("notification_id")));
        // Holds an absolute time in milliseconds, which addAsyncTask computed when it stored the
        // row.
        taskInfo.setStartAfter(c.getLong(c.getColumnIndex("start_after")));
        return taskInfo;
    }

    private void openDb() {
        // The helper's constructor opens the shared writable database if it is not open, which
        // getDataBase then returns.
        dbHelper = new AsyncHttpTaskSQLHelper(context);
    }

    private void closeDb() {
        // The helper's close also closes the shared static database, so the next call must run
        // openDb again.
        dbHelper.close();
        dbHelper = null;
    }

    public void addAsyncTask(String url, int notificationId, String className, long startAfter) {
        boolean https = url == null ? false : url.startsWith("https://");
        HttpTaskInfo taskInfo = findHttpTaskByUrl(url);
        // An existing inactive row does not stop the insert, so a second row with the same url is
        // added.
        if (taskInfo != null && taskInfo.isActive()) {
            return;     // the task already exist in db
        }
        synchronized(AsyncHttpDbAdapter.class){
            openDb();
            try {
                ContentValues initialValues = new ContentValues();
                initialValues.put("url", url);
                initialValues.put("https", https ? 1 : 0);
                initialValues.put("active", 1);
                initialValues.put("class_name", className);

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String now = formatter.format(new Date());
                initialValues.put("event_date", now);
                initialValues.put("notification_id", notificationId);
                // The delay becomes an absolute time: a delay of 60000 at a clock of 1,000,000
                // stores 1,060,000.
                initialValues.put("start_after", System.currentTimeMillis() + startAfter);

                // insertOrThrow raises an exception on failure instead of returning -1, and the
                // finally block still closes the database.
                AsyncHttpTaskSQLHelper.getDataBase().insertOrThrow(AsyncHttpTaskSQLHelper.TABLE_TASKS, null, initialValues);
            } finally {
                closeDb();
            }
       }
    }

    public void clearAllTasks(){
        synchronized(AsyncHttpDbAdapter.class){
            openDb();
            try {
                SQLiteStatement insertStmt = AsyncHttpTaskSQLHelper.getDataBase().compileStatement(
                        "DELETE FROM async_http_task_list");
                try {
                    insertStmt.executeInsert();
                } finally {
                    insertStmt.close();
                }
            } finally {
                closeDb();
            }
        }
    }

    public HttpTaskInfo findHttpTaskByUrl(String url) {
        synchronized(AsyncHttpDbAdapter.class){
            openDb();
            try {
                Cursor c = AsyncHttpTaskSQLHelper.getDataBase().rawQuery("SELECT * FROM async_http_task_list WHERE url = ?",
                        new String[]{url});
                try {
                    // When there are several rows, the first one the cursor returns is used.
                    if (c.getCount() > 1) {   // this should never happen
                        Monetization.errorLog(context, "findHttpTaskByUrl: not unique url in db: " + url);
                    }

                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        return toHttpTaskInfo(c);
                    }
                } finally {
                    if (c != null && !c.isClosed())
                        c.close();
                }
                // Reached when no row has this url.
                return null;
            } finally {
                closeDb();
            }
        }
    }

    public List<HttpTaskInfo> getAllPendingHttpTasks(){
        synchronized(AsyncHttpDbAdapter.class){
            openDb();
            try {
                Cursor c = AsyncHttpTaskSQLHelper.getDataBase().rawQuery(
                        "SELECT * FROM async_http_task_list WHERE active > 0 order by id desc",
                        new String[]{});
                try {
                    List<HttpTaskInfo> result = new ArrayList<HttpTaskInfo>();
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        while (!c.isAfterLast()) {
                            result.add(toHttpTaskInfo(c));
                            c.moveToNext();
                        }
                    }
                    // Gives an empty list, not null, when no task is active.
                    return result;
                } finally {
                    if (c != null && !c.isClosed())
                        c.close();
                }
            } finally {
                closeDb();
            }
        }
    }

    /**
     * Clears the active flag of the single row with this id; a task listed earlier is skipped from
     * then on.
     */
    public void makeTaskInactive(int id){
        synchronized(AsyncHttpDbAdapter.class){
            openDb();
            try {
                SQLiteStatement insertStmt = AsyncHttpTaskSQLHelper.getDataBase().compileStatement(
                        "UPDATE async_http_task_list set active = 0 where id = ?");
                try {
                    insertStmt.bindLong(1, id);
                    insertStmt.executeInsert();
                } finally {
                    insertStmt.close();
                }
            } finally {
                closeDb();
            }
        }
    }

    /**
     * Clears the active flag of every row with this url, duplicates included.
     */
    public void makeTaskInactive(String url){
        synchronized(AsyncHttpDbAdapter.class){
            openDb();
            try {
                SQLiteStatement insertStmt = AsyncHttpTaskSQLHelper.getDataBase().compileStatement(
                        "UPDATE async_http_task_list set active = 0 where url = ?");
                try {
                    insertStmt.bindString(1, url);
                    insertStmt.executeInsert();
                } finally {
                    insertStmt.close();
                }
           } finally {
                closeDb();
            }
        }
    }
}
