/*
 * Downloads several links one after another under one tag, appearing to the service as a single
 * DownloadController. Each link gets its own sub-controller whose listener is this object, and
 * their callbacks become Handler messages, so starting, finishing and cancelling happen in order
 * on the handler's thread. A phase state machine decides which messages still act. Progress from
 * the current sub-download is folded into one overall percentage that is reported to the service's
 * listener.
 */
package com.bridetro.talkingspoony.download;

import android.os.Handler;
import android.os.Message;

import com.bridetro.talkingspoony.install.DownloadController;
import com.bridetro.talkingspoony.install.DownloadController.DownloadControllerState;
import com.bridetro.talkingspoony.install.DownloadController.ProgressListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MultipleDownloadController extends DownloadController implements Handler.Callback, ProgressListener {

    private static final String logTag = MultipleDownloadController.class.getSimpleName();
    /**
     * Sub-controllers by generated tag; subLinks holds the link for the same tag, and
     * finishedControllers holds those that ended by finishing or failing.
     */
    private HashMap<String, DownloadController> subControllers;
    private int width;
    private int height;
    private int maxProgress = 0;
    private int currentProgress = 0;
    private HashMap<String, String> subLinks;
    private Map<String, DownloadController> finishedControllers;
    private int downloadProgress = 0;
    private int unpackProgress = 0;
    private DownloadTaskState phase = DownloadTaskState.IDLE;
    /**
     * Bound to the looper of the thread that constructs this object, which must have one.
     */
    private final Handler handler = new Handler(this);

    public MultipleDownloadController(String downloadTag, ProgressListener listener, File tmpDir, File dstDir) {
        super(downloadTag, listener, tmpDir, dstDir);
    }

    /**
     * Prepares one sub-controller per link, then either parks in WAITING until resume or goes
     * RUNNING and posts the first start. Call it once: a second call throws, since WAITING and
     * RUNNING are reachable only from earlier phases.
     */
    public void start(String links[], int width, int height, boolean waiting) {
        this.width = width;
        this.height = height;

        subControllers = new HashMap<String, DownloadController>();
        finishedControllers = new ConcurrentHashMap<String, DownloadController>();
        subLinks = new HashMap<String, String>();

        for (String link : links) {
            // The index suffix keeps sub-tags distinct even for duplicate links, e.g.
            // sub_download_pack_0 and sub_download_pack_1.
            String tag = String.format("sub_download_%s_%d", mTag, subControllers.size());
            DownloadController cont = new DownloadController(tag, this, mTmpDir, mDstDir);
            subControllers.put(tag, cont);
            subLinks.put(tag, link);
        }
        // 100 points per link; three links give 300.
        maxProgress = subControllers.size() * 100;
        currentProgress = 0;
        if (waiting) {
            transitionTo(DownloadTaskState.WAITING);
        } else {
            transitionTo(DownloadTaskState.RUNNING);
            handler.obtainMessage(MSG_START).sendToTarget();
        }
    }

    /**
     * Message kinds travel in msg.what; the finish kinds below travel in arg1.
     */
    private static final int MSG_START = 1;
    private static final int MSG_FINISH = 2;
    private static final int MSG_CANCEL = 3;

    private static final int ERROR_FINISH = 1;
    private static final int SUCCESSFUL_FINISH = 2;
    private static final int CANCEL_FINISH = 3;

    /**
     * Permitted moves: IDLE→WAITING, IDLE/WAITING→RUNNING, RUNNING→FINISHED, RUNNING/WAITING→CANCELLED. Any other
     * move throws, and that includes moving to IDLE.
     */
    private void transitionTo(DownloadTaskState newState) {
        boolean legalTransition = false;
        switch (newState) {
        case RUNNING:
            legalTransition =  phase == DownloadTaskState.IDLE || phase == DownloadTaskState.WAITING;
            break;
        case FINISHED:
            legalTransition =  phase == DownloadTaskState.RUNNING;
            break;
        case CANCELLED:
            legalTransition =  phase == DownloadTaskState.RUNNING || phase == DownloadTaskState.WAITING;
            break;
        case WAITING:
            legalTransition =  phase == DownloadTaskState.IDLE;
            break;
        case IDLE:
            break;
        }
        if (legalTransition) {
            phase = newState;
        } else {
            throw new IllegalArgumentException(String.format("Invalid transition from %s to %s", phase, newState));
        }
    }

    @Override
    public void onProgress(String downloadTag, DownloadControllerState state, int progress) {
        if (state == DownloadControllerState.DOWNLOADING) {
            downloadProgress = progress;
        } else if (state == DownloadControllerState.UNPACKING) {
            unpackProgress = progress;
        }

        currentProgress = downloadProgress / 2 + unpackProgress / 2 + finishedControllers.size() * 100;
        int mp = currentProgress % maxProgress;
        int p = mp / subControllers.size();

        mListener.onProgress(mTag, state, p);
    }

    @Override
    public void onError(String downloadTag) {
        DownloadController sc = subControllers.get(downloadTag);
        finishedControllers.put(downloadTag, sc);
        handler.obtainMessage(MSG_FINISH, ERROR_FINISH, 0).sendToTarget();

    }

    @Override
    public void onFinish(String downloadTag, boolean canceled) {
        DownloadController cont = subControllers.get(downloadTag);
        finishedControllers.put(downloadTag, cont);
        if (canceled) {
            handler.obtainMessage(MSG_FINISH, CANCEL_FINISH, 0).sendToTarget();
        } else {
            if (finishedControllers.size() == subControllers.size()) {
                handler.obtainMessage(MSG_FINISH, SUCCESSFUL_FINISH, 0).sendToTarget();
            } else {
                handler.obtainMessage(MSG_START).sendToTarget();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages that arrive outside RUNNING are dropped, but for a cancel while waiting. That
        // covers start messages while waiting and anything after finish or cancel.
        if (phase == DownloadTaskState.RUNNING || (phase == DownloadTaskState.WAITING && msg.what == MSG_CANCEL)) {
            switch (msg.what) {
            case MSG_START:
                // Posts success when nothing is left; the loop below then finds no link to start.
                if (finishedControllers.size() == subControllers.size()) {
                    handler.obtainMessage(MSG_FINISH, SUCCESSFUL_FINISH, 0).sendToTarget();
                }

                // Picks the first unfinished tag in HashMap iteration order, which need not match
                // the order of the links, and resets the per-link counters for it.
                for (String tag : subControllers.keySet()) {
                    // start the first one not finished yet
                    if (!finishedControllers.containsKey(tag)) {
                        downloadProgress = 0;
                        unpackProgress = 0;
                        DownloadController cont = subControllers.get(tag);
                        cont.start(subLinks.get(tag), width, height, false);
                        break;
                    }
                }
                break;
            case MSG_FINISH:
                int how = msg.arg1;
                switch (how) {
                case ERROR_FINISH:
                    // The listener is called before the phase changes, so getState still sees
                    // RUNNING during that call.
                    mListener.onError(mTag);
                    transitionTo(DownloadTaskState.FINISHED);
                    break;
                case SUCCESSFUL_FINISH:
                    mListener.onFinish(mTag, false);
                    transitionTo(DownloadTaskState.FINISHED);
                    break;
                case CANCEL_FINISH:
                    mListener.onFinish(mTag, true);
                    transitionTo(DownloadTaskState.CANCELLED);
                    break;
                }
                break;
            case MSG_CANCEL:
                // Leaving RUNNING first means any finish messages from the cancelled sub-downloads
                // are dropped.
                transitionTo(DownloadTaskState.CANCELLED);
                for (String tag : subControllers.keySet()) {
                    // is not finished yet
                    if (!finishedControllers.containsKey(tag)) {
                        DownloadController cont = subControllers.get(tag);
                        cont.cancel();
                    }
                }
                mListener.onFinish(mTag, true);
                break;
            }
        }
        return true;
    }

    @Override
    public int getProgress() {
        int mp = currentProgress % maxProgress;
        return mp / subControllers.size();
    }

    @Override
    public void cancel() {
        handler.obtainMessage(MSG_CANCEL).sendToTarget();
    }

    @Override
    public DownloadControllerState getState() {
        DownloadControllerState res = DownloadControllerState.IDLE;
        switch (phase) {

        case RUNNING: {
            for (String tag : subControllers.keySet()) {
                DownloadController cont = subControllers.get(tag);
                switch (cont.getState()) {
                case ERROR:
                case DOWNLOADING:
                case UNPACKING:
                    return cont.getState();
                }
            }
        }
        case WAITING:
            res = DownloadControllerState.WAITING;
            break;
        case FINISHED:
            res = DownloadControllerState.IDLE;
            break;
        case CANCELLED:
            res = DownloadControllerState.IDLE;
            break;
        case IDLE:
            res = DownloadControllerState.IDLE;
            break;
        }
        return res;

    }

    @Override
    public void resume() {
        if (phase != DownloadTaskState.RUNNING) {
            transitionTo(DownloadTaskState.RUNNING);
            handler.obtainMessage(MSG_START).sendToTarget();
        }
    }
}
