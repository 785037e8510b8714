package com.bridetro.talkingspoony.animation.interactivity;

import android.content.Context;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;

import com.bridetro.talkingspoony.animation.AnimationEngine;
import com.bridetro.talkingspoony.animation.interactivity.controllers.InteractivityController;
import com.bridetro.talkingspoony.animation.interactivity.controllers.TapController;
import com.bridetro.talkingspoony.animation.interactivity.controllers.TickleController;
import com.bridetro.talkingspoony.animation.interactivity.controllers.WhirlController;
import com.bridetro.talkingspoony.animation.interactivity.controllers.JumpController;
import com.bridetro.talkingspoony.animation.interactivity.controllers.GoAwayController;

/**
 * <br><br>
 * Interactivity is started based on screen regions interacted with. Screen is
 * divided onto 15 rows and 10 columns. Each gesture click and movement is
 * considered inside these grid cells. Depending on what row or column was
 * clicked different animations can be played.
 * <br><br>
 * Root class for interactivity.<br>
 * It is responsible to receive events and prapare the proper interactivity
 * handler.
 */
public class InteractivityListener implements View.OnTouchListener, InteractivityController.InteractivityControllerEventsListener {
    private static final String TAG = InteractivityListener.class.getSimpleName();
    final int screenWidth;
    final int screenHeight;
    private final int cellWidth;
    private final int cellHeight;
    private final int horizontalOffset;
    private final AnimationEngine engine;
    InteractivityEventListener eventListener;
    private InteractivityGestureHandler gestureHandler;
    private volatile InteractivityController activeController;
    /**
     * Create a new interactivity handler.
     *
     * @param context         - context used for gesture detection.
     * @param touchedView     - touched view.
     * @param engine          - animation engine.
     * @param screenWidth     - display width.
     * @param screenHeight    - display height.
     * @param horizontalOffset - width whose difference to the display width, halved, offsets the grid horizontally.
     * @param eventListener   - who should catch the interactivity events.
     */
    public InteractivityListener(Context context,
                                 View touchedView,
                                 AnimationEngine engine,
                                 int screenWidth,
                                 int screenHeight,
                                 int horizontalOffset,
                                 InteractivityEventListener eventListener) {
        this.engine = engine;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        // Stored as half the gap between screen width and the given width; added to x before
        // dividing into cells.
        this.horizontalOffset = (screenWidth - horizontalOffset) / 2;
        // Integer division: a 1080 px wide screen gives 108 px cells, and any remainder pixels
        // fall past column 9.
        this.cellWidth = screenWidth / 10;
        // With 1920 px height a cell is 128 px tall, giving the 15 rows.
        this.cellHeight = screenHeight / 15;
        gestureHandler = new InteractivityGestureHandler(this, context);
        this.eventListener = eventListener;
    }

    /**
     * Cleans up activeController.
     * This is called by the active controller when it is done.
     */
    @Override
    public void onStop() {
        // Clearing this returns touch input to gesture detection on the next onTouch.
        activeController = null;
    }

    /**
     * Forwards the touch to the active controller, or to gesture detection
     * when no controller is active.
     *
     * @param event view touch event.
     * @return always true.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The first null check skips the lock for the common idle case; the second, inside the
        // lock, covers a concurrent onStop.
        if (activeController == null) {
            gestureHandler.forwardTouch(event);
        } else {
            synchronized (InteractivityListener.class) {
                if (activeController != null) {
                    activeController.processEvent(event);
                }
            }
        }
        return true;
    }

    /**
     * Process given event and decide what to do.
     *
     * @param type - defines which interactivity handler should be created and at which input - taps or ticles.
     * @param raw  - raw event data which has laready captured x and y coordinates.
     * @param adj  - not used.
     */
    synchronized final void dispatchEvent(InteractivityType type, MotionEvent raw, MotionEvent adj) {
        // Input is ignored while the engine is splashing.
        if (engine.isSplashing()) {
            return;
        }
        int x = 0;
        int y = 0;
        // Swipe events pass a null raw event, so they map to cell (0, 0).
        if (raw != null) {
            // Example: x 500, offset 0, cell width 108 gives column 4.
            x = (int) FloatMath.floor((raw.getX() + horizontalOffset) / cellWidth);
            y = (int) FloatMath.floor(raw.getY() / cellHeight);
        }
        if (activeController == null) {
            switch (type) {
                case TAP:
                    activeController = new TapController(engine, x, y);
                    if (activeController.isActive()) {
                        // raw is non-null here because a TAP always comes with its tap event.
                        boolean hit = engine.getLayerManager().hasIntersection(raw.getX(), raw.getY());
                        if (hit) {
                            String animationType = ((TapController) activeController).getAnimationType();
                            // A tap that hits a layer and maps to a "lamp" animation is dropped.
                            if (animationType.equalsIgnoreCase("lamp")) {
                                activeController = null;
                            }
                        }
                    }
                    break;
                case TICKLE:
                    activeController = new TickleController(engine, x, y);
                    break;
                case SWIPE_LEFT:
                    activeController = new WhirlController(engine, screenWidth / 3);
                    break;
                case SWIPE_DOWN:
                case SWIPE_DOWN_FREEZED:
                    activeController = new JumpController(engine, type == InteractivityType.SWIPE_DOWN_FREEZED);
                    break;
                case SWIPE_RIGHT:
                    activeController = new GoAwayController(engine);
                    break;
            }
        }
        if (activeController != null) {
            // Set before start so controllers that finish inside start can call onStop.
            activeController.setInteractivityControllerEventsListener(this);
            // If interactivity handler is active - start it.
            // If not - then set activeController to null to wait for the next event.
            if (activeController.isActive()) {
                activeController.start();
            } else {
                activeController = null;
            }
        }
    }

    public void onActivityDestroy() {
        // Swipe-right dispatch checks for null, so it stops after this.
        eventListener = null;
    }
}
