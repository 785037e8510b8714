/*
 * Stores which sequence names are installed, as boolean flags in a private preferences store, and
 * a name with no entry reads as not installed. The two constants are a bundle product id and a
 * preference key that the toolbar controller reads.
 */
package com.bridetro.talkingspoony.animation.auxanimation;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridetro.youtube.util.ApplicationUtils;

/**
 * <code>AuxAnimationManager</code> provides storing information of installed bundle animations.
 */
public class AuxAnimationManager {
    
    public static final String BUNDLE_ANIMATIONS_PRODUCT_ID = "talkingspoony.bundle.animation";
    
    public static final String BUNDLE_ANIMATION_PREFERENCE_NAME = "bundle_animations_settings";
    
    private final SharedPreferences preferences;

    public AuxAnimationManager(Context applicationContext) {
        preferences = applicationContext.getSharedPreferences("aux_animations_installed", Context.MODE_PRIVATE);
    }

    public boolean isInstalled(String sequenceName) {
        return preferences.getBoolean(sequenceName, false);
    }

    public boolean setInstalled(String sequenceName) {
        // commit writes synchronously and returns whether the write succeeded, and setInstalled
        // passes that result back.
        return preferences.edit().putBoolean(sequenceName, true).commit();
    }
    
    /**
     * Resets all data and clear SharedPrefernces only for Debuggable mode
     */
    public void reset(ApplicationUtils applicationUtils) {
        // The store is cleared only in debuggable builds; in any other build this call does
        // nothing.
        if (applicationUtils.isDebuggable()) {
            preferences.edit().clear().commit();
        }
    }

}
