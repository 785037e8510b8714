/*
 * Lets a Timer drive the manager: each time the task fires, it runs processAllPendingTasks with
 * the context that was stored when the task was built.
 */
package net.wellevo.lib.asynchttptask;

import android.content.Context;

import java.util.TimerTask;

/**
 * Timer task for processing all pending async tasks.
 *
 */
final class PendingTasksTimerTask extends TimerTask {
    private Context context;
    private AsyncHttpTaskManager manager;

    PendingTasksTimerTask(AsyncHttpTaskManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.processAllPendingTasks(context);
    }
}
