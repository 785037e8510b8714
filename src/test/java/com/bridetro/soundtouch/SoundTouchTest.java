/*
 * Checks the SoundTouch audio code on synthetic tones: a pitch shift is measured by counting zero
 * crossings, a tempo change by the output length, and the WAV writer by reading its file back
 * field by field.
 */
package com.bridetro.soundtouch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bridetro.soundtouch.jni.SoundTouch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

// Robolectric's class loader for every test that loads an app library: one library binds to one loader.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SoundTouchTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A sine at hz sampled at 8000 Hz with peak 10000, well inside the short range; tone(300,
     * 16000) lasts two seconds and holds 600 full cycles.
     */
    static short[] tone(double hz, int samples) {
        short[] tone = new short[samples];
        for (int i = 0; i < samples; i++)
            tone[i] = (short) (10000 * Math.sin(2 * Math.PI * hz * i / 8000));
        return tone;
    }

    @Test
    public void pitchTwelveSemitonesUpDoublesTheToneFrequency() {
        short[] out = new SoundTouchHelper(8000, 12, 0, 0).processSample(tone(300, 16000));

        // A pitch shift alone must keep the duration: 16000 samples in, within 50 out.
        assertEquals("the end of the sound is kept", 16000, out.length, 50);
        int crossings = 0;
        // Counts sign changes over samples 4000 to 11999, one second at 8 kHz clear of both ends;
        // a sine crosses zero twice per cycle, so half the count is its frequency, 300 Hz doubled
        // to 600.
        for (int i = 4000; i < 12000; i++)
            if ((out[i - 1] < 0) != (out[i] < 0))
                crossings++;
        assertEquals(600, crossings / 2.0, 15);
    }

    @Test
    public void slowerTempoMakesTheVoiceLonger() {
        short[] out = new SoundTouchHelper(8000, 0, 0, -50).processSample(tone(300, 16000));

        // Tempo -50 halves the speed, so two seconds of tone should last about four: 32000
        // samples, within 5%.
        assertEquals(32000, out.length, 1600);
    }

    @Test
    public void writeWavFileWritesAMono16BitPcmFileOfTheSamples() throws Exception {
        File file = folder.newFile("speech.wav");
        short[] samples = {0, 1, -1, 32767, -32768};
        new SoundTouch().writeWavFile(file.getPath(), samples, 8000);

        byte[] bytes = Files.readAllBytes(file.toPath());
        ByteBuffer wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // A 44-byte header then two bytes per sample, so 54 bytes for these five samples.
        assertEquals(44 + 2 * samples.length, bytes.length);
        assertEquals("RIFF", new String(bytes, 0, 4, "US-ASCII"));
        // The RIFF size leaves out its own first 8 bytes: 36 header bytes plus the data.
        assertEquals(36 + 2 * samples.length, wav.getInt(4));
        assertEquals("WAVEfmt ", new String(bytes, 8, 8, "US-ASCII"));
        assertEquals(1, wav.getShort(20));     // PCM
        assertEquals(1, wav.getShort(22));     // mono
        assertEquals(8000, wav.getInt(24));
        // Byte rate is 8000 samples per second times 1 channel times 2 bytes.
        assertEquals(16000, wav.getInt(28));
        assertEquals(16, wav.getShort(34));
        assertEquals("data", new String(bytes, 36, 4, "US-ASCII"));
        assertEquals(2 * samples.length, wav.getInt(40));
        short[] data = new short[samples.length];
        wav.position(44);
        // The short view takes the buffer's little-endian order and starts at position 44, where
        // the samples begin.
        wav.asShortBuffer().get(data);
        assertArrayEquals(samples, data);
    }
}
