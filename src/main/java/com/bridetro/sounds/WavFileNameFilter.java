/*
 * Accepts names ending in .wav, case-sensitively, to select files for deletion.
 */
package com.bridetro.sounds;

import java.io.File;
import java.io.FilenameFilter;

final class WavFileNameFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String filename) {
        return filename.endsWith(".wav");
    }
}
