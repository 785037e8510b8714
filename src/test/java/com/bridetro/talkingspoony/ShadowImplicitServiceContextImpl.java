package com.bridetro.talkingspoony;

import android.content.Intent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Host fix, set in robolectric.properties: Robolectric refuses every implicit service intent,
 * while Android refuses them only from apps that target SDK 21 or later. This app targets 18 and
 * binds Play's billing service (the stand-in in stubs/) with an implicit intent.
 */
@Implements(className = "android.app.ContextImpl")
public class ShadowImplicitServiceContextImpl extends ShadowContextImpl {
    @Override
    protected void validateServiceIntent(Intent service) {
        // The stock check runs only for apps that target API 21 or later. Below that, every
        // implicit service intent is let through.
        if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion
                >= Build.VERSION_CODES.LOLLIPOP) {
            super.validateServiceIntent(service);
        }
    }
}
