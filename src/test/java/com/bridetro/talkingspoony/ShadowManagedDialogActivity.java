package com.bridetro.talkingspoony;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host fix, set in robolectric.properties: Robolectric builds a managed dialog with
 * onCreateDialog(int) alone, so a dialog made from its arguments in onCreateDialog(int, Bundle)
 * never shows. Android's own showDialog, dismissDialog and removeDialog run instead.
 */
@Implements(Activity.class)
public class ShadowManagedDialogActivity extends ShadowActivity {

    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected boolean showDialog(int id, Bundle args) {
        // @Direct calls Activity's own method rather than this shadow, which would otherwise call
        // itself again. Android's path then reaches onCreateDialog(int, Bundle).
        return reflector(ManagedDialogs.class, activity).showDialog(id, args);
    }

    @Implementation
    @Override
    protected void dismissDialog(int id) {
        reflector(ManagedDialogs.class, activity).dismissDialog(id);
    }

    @Implementation
    @Override
    protected void removeDialog(int id) {
        reflector(ManagedDialogs.class, activity).removeDialog(id);
    }

    /**
     * Each method must match Activity's name and parameters exactly, since the reflector resolves
     * it by both.
     */
    @ForType(Activity.class)
    interface ManagedDialogs {
        @Direct
        boolean showDialog(int id, Bundle args);

        @Direct
        void dismissDialog(int id);

        @Direct
        void removeDialog(int id);
    }
}
