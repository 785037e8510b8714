/*
 * Checks that SkinsManager stores the installed skins and the current skin persistently rather
 * than only in memory. Reflection clears the singleton before the test and again halfway through
 * it, so the second getInstance must rebuild its state from storage as a new process would.
 */
package com.bridetro.talkingspoony.skins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkinsManagerTest {

    @Before
    public void newProcess() throws Exception {
        Field instance = SkinsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void chosenSkinSurvivesARestart() throws Exception {
        SkinsManager manager = SkinsManager.getInstance(RuntimeEnvironment.getApplication());
        // A fresh manager uses the default skin as its current one and counts that skin as
        // installed.
        assertEquals(manager.getDefaultSkin().getId(), manager.getCurrentSkinId());
        assertTrue(manager.isSkinInstalled(manager.getDefaultSkin().getId()));
        assertFalse(manager.isSkinInstalled("pink"));

        manager.setSkinInstalled("pink");
        manager.setCurrent("pink");
        // Calling the reset directly drops the in-memory manager, so the assertions below can only
        // pass if the state was written out.
        newProcess();

        manager = SkinsManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("pink", manager.getCurrentSkinId());
        assertTrue(manager.isSkinInstalled("pink"));
        // A skin that was never installed must not appear installed after the reload.
        assertFalse(manager.isSkinInstalled("panda"));
    }
}
