package com.bridetro.talkingspoony;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Host driver for the scene, used by the start and the tests: Robolectric's SurfaceView has no
 * surface, so this one draws into a bitmap, and {@link #create} and {@link #destroy} report the
 * surface as the window system would.
 */
@Implements(SurfaceView.class)
public class ShadowSceneSurfaceView extends ShadowSurfaceView {

    /**
     * One holder lives for the view's lifetime, so the callbacks added through getHolder are the
     * ones create and destroy call.
     */
    private final BitmapHolder holder = new BitmapHolder();

    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** Makes a surface of the given size and tells the callbacks it was created and sized. */
    public void create(int width, int height) {
        // The bitmap is set before the callbacks run, so surfaceCreated can already lock a canvas.
        holder.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (SurfaceHolder.Callback callback : holder.callbacks) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, width, height);
        }
    }

    /** Takes the surface away, as the window system does when the app is hidden. */
    public void destroy() {
        for (SurfaceHolder.Callback callback : holder.callbacks) {
            callback.surfaceDestroyed(holder);
        }
        // The bitmap is cleared only after surfaceDestroyed has run. From then on lockCanvas
        // returns null.
        holder.bitmap = null;
    }

    /** The last frame posted to the surface. */
    public Bitmap getBitmap() {
        return holder.bitmap;
    }

    static class BitmapHolder implements SurfaceHolder {
        /**
         * Callbacks may be added or removed while create or destroy loops over them, or from the
         * drawing thread.
         */
        final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();
        /**
         * It is written on the test thread and read on the thread that draws.
         */
        volatile Bitmap bitmap;

        public void addCallback(Callback callback) { callbacks.add(callback); }
        public void removeCallback(Callback callback) { callbacks.remove(callback); }
        public boolean isCreating() { return false; }
        public void setType(int type) { }
        public void setFixedSize(int width, int height) { }
        public void setSizeFromLayout() { }
        public void setFormat(int format) { }
        public void setKeepScreenOn(boolean screenOn) { }
        /**
         * The canvas draws straight into the bitmap, so posting has nothing to do. getBitmap may
         * show a frame that is still being drawn.
         */
        public Canvas lockCanvas() { return bitmap == null ? null : new Canvas(bitmap); }
        public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        public void unlockCanvasAndPost(Canvas canvas) { }
        public Rect getSurfaceFrame() {
            return bitmap == null ? new Rect() : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        public Surface getSurface() { return null; }
    }
}
