package net.wellevo.lib.asynchttptask;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import net.wellevo.lib.HttpAdapter;
import net.wellevo.lib.Monetization;
import net.wellevo.lib.MonetizationConfiguration;
import net.wellevo.lib.exception.PurchaseException;
import net.wellevo.lib.exception.PurchaseInternalException;

 /**
  * Helper for delayed HTTP requests. Requests are saved as tasks in db
  * and processed later by a timer.
 */
public class AsyncHttpTaskManager {
    /**
     * Created once under the class lock in getInstance; volatile so the reference is seen by other
     * threads.
     */
    private static volatile AsyncHttpTaskManager instance = null;

    // http calls, which are currently running
    private ConcurrentHashMap<String, String> runningUrls = new ConcurrentHashMap<String, String>();

    private Timer timer;
    private TimerTask timerTask;

    /**
     * Private constructor to enforce Singleton pattern.
     */
    private AsyncHttpTaskManager(Context context) {
    }

    /**
     * Start timer and create timer task
     */
    private void startTimer(Context context) {
        // A null timer means it was never started or was cancelled; a java.util.Timer cannot be
        // restarted once cancelled, so a new one is built here.
        if (timer == null) {
            timerTask = new PendingTasksTimerTask(this, context);

            timer = new Timer();
            // schedule taks for every 2 hours
            timer.schedule(timerTask, 10 * 60 * 1000, 60 * 60 * 2 * 1000);
        }
    }

    /**
     * process all pending async http tasks in database. This method is
     * called by timer.
     */
    final synchronized void processAllPendingTasks(Context context) {
        AsyncHttpDbAdapter httpDbAdapter = new AsyncHttpDbAdapter(context);
        List<HttpTaskInfo> tasks;
        // Read and stop under the class lock that addAsyncTask holds, so a task added meanwhile is
        // either in the list or restarts the timer after it was stopped.
        synchronized(AsyncHttpTaskManager.class) {
            tasks = httpDbAdapter.getAllPendingHttpTasks();
            // An empty list stops the timer; the next addAsyncTask or getInstance call starts it
            // again.
            if (tasks.size() == 0){
                cancelTimer();
            }
        }

        long currentTime = System.currentTimeMillis();
        for (HttpTaskInfo taskInfo: tasks) {
            try {
                // Tasks whose time has not yet come are left active for a later run.
                if (taskInfo.getStartAfter() < currentTime){
                    processHttpTask(taskInfo, context);
                }
            } catch (Exception e) {
                Monetization.errorLog(context,"AsyncHttpTaskManager.processHttpTask error: " + e.toString(), e);
            }
        }
    }

    /**
     * Also (re)starts the timer on every call, so a timer stopped by stopAll or an empty run comes
     * back here.
     */
    public static AsyncHttpTaskManager getInstance(Context context) {
        synchronized(AsyncHttpTaskManager.class) {
            if (instance == null) {
                instance = new AsyncHttpTaskManager(context);
            }
            instance.startTimer(context);
            return instance;
        }
    }

    /**
     * Process all task without waiting timer
     */
    public static void processAllTaskManually(Context context) {
        // Guards against running the timer work on the caller's thread outside of tests.
        if (!MonetizationConfiguration.unitTestMode){
            throw new RuntimeException("processAllTaskManually is available only in unit tests");
        }
        AsyncHttpTaskManager.getInstance(context).processAllPendingTasks(context);
    }

    /**
     * stop all activity of AsyncHttpTaskManager.
     */
    public static void stopAll() {
        Monetization.info("timer stopAll called");
        synchronized(AsyncHttpTaskManager.class) {
            if (instance != null) {
                Monetization.info("timer stopped");
                instance.cancelTimer();
            }
        }
    }

    /**
     * This method is called to create asynchronous http task, which is
     * processed later by the timer.
     *
     * @param context  current context. It will be used for saving data in db.
     * @param url  url to be called.
     * @param notificationId  the id, which will be passed to notify class
     * @param notifyClass class (worker), which will be called when http call succeeded
     * @param startAfter  delay in milliseconds, after which the task may be executed
     */
    public void addAsyncTask(Context context, String url, int notificationId, Class notifyClass, long startAfter) {
        // Uses the class lock, the same one getInstance and stopAll use, so adding a task and
        // starting the timer are not interleaved with stopping it.
        synchronized(AsyncHttpTaskManager.class){
            AsyncHttpDbAdapter httpDbAdapter = new AsyncHttpDbAdapter(context);
            httpDbAdapter.addAsyncTask(url, notificationId, notifyClass.getName(), startAfter);
            startTimer(context);
        }
    }

    /**
     * Stop the timer.
     */
    public void cancelTimer() {
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        if (timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Sends the request to the server directly. If a receiver class is given,
     * the request is also saved as an async task in db before the call, and the
     * task is marked inactive when the call succeeds.
     *
     * @param url  url to be opened
     * @param receiverClass  worker class with a method processHttpCall, whose parameters must be:
     * <pre>
     * (context, url, reponseString, notificationId)
     * </pre>
     * If it is null - async task will not be installed.
     * @param notificationId  the id, which will be passed to notify class
     * @param retryAfterInterval  field to install async task. Ignored if receiverClass is null.
     *
     * @return  return value from server
     * @throws PurchaseInternalException if the url is already being called
     * @throws PurchaseException if the server cannot be reached
     */
    public String getUrlDirectly(Context context, String url,
                                  Class receiverClass, int notificationId,
                                  long retryAfterInterval) throws PurchaseInternalException, PurchaseException {
        // putIfAbsent lets only one thread call a given url at a time across both direct calls and
        // timer tasks.
        String present = runningUrls.putIfAbsent(url, url);
        if(present !=null){
            throw new PurchaseInternalException(PurchaseInternalException.ErrorCode.HTTP_REQUEST_ALREADY_EXIST_IN_DB,
                    "Url already in calling: " + url);
        }

        try {
            AsyncHttpDbAdapter httpDbAdapter = new AsyncHttpDbAdapter(context);
            // The task is saved before the call, so if the call fails or the process dies, the
            // timer retries it later.
            if (receiverClass != null) {
                HttpTaskInfo taskInfo = httpDbAdapter.findHttpTaskByUrl(url);
                // An inactive row is an earlier call that succeeded: this call still needs its task.
                // An active one should never be there.
                if (taskInfo == null || !taskInfo.isActive()) {
                    addAsyncTask(context, url, notificationId, receiverClass, retryAfterInterval);
                }
            }
            final HttpAdapter httpAdapter = new HttpAdapter();
            String response = httpAdapter.readHttpContent(url);
            // Reached only when readHttpContent returned without exception; a failed call leaves
            // the task active for retry.
            httpDbAdapter.makeTaskInactive(url);
            return response;
        } finally {
            // Always frees the url slot, even when the call throws.
            runningUrls.remove(url);
        }
    }

    /// Process a single http task: call its url and pass the response
    /// to the worker class of the task.
    public void processHttpTask(HttpTaskInfo taskInfo, Context context) {
        // Shares the runningUrls set with getUrlDirectly, so a url in a direct call is skipped
        // here and retried on a later run.
        String present = runningUrls.putIfAbsent(taskInfo.getUrl(), taskInfo.getUrl());
        if(present !=null){
            return;   // task already running, ignore it
        }
        try {
            try {
                final HttpAdapter httpAdapter = new HttpAdapter();
                String response = httpAdapter.readHttpContent(taskInfo.getUrl());
                AsyncHttpDbAdapter httpDbAdapter = new AsyncHttpDbAdapter(context);
                Class<?> clazz = Class.forName(taskInfo.getClassName());

                Method methods[] = clazz.getMethods();
                boolean invoked = false;

                // The worker class must have a public no-argument constructor.
                final Object classInstance = clazz.newInstance();
                try {
                    // The first public method named processHttpCall is used; its parameters must
                    // match (Context, String, String, int), otherwise invoke throws.
                    for (int i = 0; i < methods.length; i++) {
                        final String PROCESS_HTTP_CALL = "processHttpCall";
                        if (PROCESS_HTTP_CALL.equals(methods[i].getName())) {
                            methods[i].invoke(classInstance, context, taskInfo.getUrl(),
                                    response, taskInfo.getNotificationId());
                            invoked = true;
                            // The task is marked inactive only after the worker returns without
                            // exception, so a failing worker leaves it for retry.
                            httpDbAdapter.makeTaskInactive(taskInfo.getId());
                            break;
                        }
                    }
                } catch (Exception e) {
                    PurchaseException ex = new PurchaseException("worker " + taskInfo.getClassName() + " throws Exception: " + e.toString());
                    ex.initCause(e);
                    throw ex;
                }
                if (!invoked) {
                    throw new PurchaseException("processHttpTask: unable to find method processHttpCall in class " + taskInfo.getClassName());
                }
            } finally {
                runningUrls.remove(taskInfo.getUrl());
            }
        } catch (Exception e) {
            // checked exceptions are passed on without being declared
            throw AsyncHttpTaskManager.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
