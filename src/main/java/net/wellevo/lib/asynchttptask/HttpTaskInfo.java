/*
 * Holds one row of the task table in memory: the adapter fills it from a cursor, and the manager
 * reads the url, worker class name and start time to run the task.
 */
package net.wellevo.lib.asynchttptask;

/**
 * The class for representing http task
 *
 */
public class HttpTaskInfo {
    /**
     * Row key, which makeTaskInactive(int) uses to retire this exact row.
     */
    private int id;
    private String url;
    private boolean https;
    private boolean active;
    private int notificationId;     // the id of notification
    /**
     * This is a wall-clock time, not a delay, and the manager runs the task only once the current
     * time is past it.
     */
    private long startAfter;        // time, after which the task will be executed. Milliseconds
    /**
     * The worker's fully qualified class name, which the manager loads and creates by reflection.
     */
    private String className;


    public String getClassName() {
        return className;
    }

    public int getId() {
        return id;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public long getStartAfter() {
        return startAfter;
    }

    public String getUrl() {
        return url;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isHttps() {
        return https;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setStartAfter(long startAfter) {
        this.startAfter = startAfter;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
