/*
 * Checks that InternalSoundPlayer accepts a sound whose file does not exist yet, plays it only
 * once the file appears, and forgets it on unload. The private soundPool is read by reflection so
 * Robolectric's shadow can report which file paths were actually played.
 */
package com.bridetro.talkingspoony.sounds;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InternalSoundPlayerTest {

    @Test
    public void soundRegisteredBeforeItsFileExistsPlaysOnceItDoes() throws Exception {
        InternalSoundPlayer player = InternalSoundPlayer.getInstance(RuntimeEnvironment.getApplication());
        Field pool = InternalSoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        SoundPool soundPool = (SoundPool) pool.get(player);
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("sounds"), "hello.wav");
        // Deleting first guarantees the file is absent even if an earlier run left it behind.
        file.delete();

        player.addSound(file);
        assertTrue(player.hasSound("hello.wav"));
        player.play("hello.wav");
        // Playing before the file exists must not reach the pool.
        assertFalse(shadowOf(soundPool).wasPathPlayed(file.getAbsolutePath()));

        // An empty file is enough for the next play to reach the pool with this path.
        new FileOutputStream(file).close();
        player.play("hello.wav");
        assertTrue(shadowOf(soundPool).wasPathPlayed(file.getAbsolutePath()));

        // Unload takes the File, while hasSound is queried by file name.
        player.unload(file);
        assertFalse(player.hasSound("hello.wav"));
    }
}
