/*
 * Extracts a zip archive into a directory on a background thread and reports progress, finish,
 * cancel or failure to an OnUnpackProgressListener on the UI thread. When a target file is given,
 * the entry with the same name is written under a temporary name. It is renamed over the target
 * only after all entries are out. Any exception makes the result false, which the listener
 * receives as onUnpackError(-1).
 */
package com.bridetro.talkingspoony.install;

import android.os.AsyncTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class UnpackTask extends AsyncTask<File, Integer, Boolean>
{
    /**
     * Interface to listen unpack task states.
     */
    public interface OnUnpackProgressListener
    {
        /** Called frequently for current progress of unpacking. */
        void onUnpackProgress(int percentage);

        /** Called when unpack complete or cancelled. */
        void onUnpackFinish(boolean cancel);

        /**
         * Called on any errors occurs during unpack. If this method called, {@code onUnpackFinish} will be not called.
         */
        void onUnpackError(int httpErrorCode);
    }

    private static final String TAG = UnpackTask.class.getSimpleName();

    /** File that is extracted under a temporary name first and then replaces the existing one. */
    private File targetFile;
    private OnUnpackProgressListener listener;
    /**
     * Applied to a file name, so an entry set.xml is written as temp_set.xml in its own directory.
     */
    private String tempNameFormat = "temp_%s";

    private int entryCount;
    /**
     * Last percentage published; it starts at 0, so a step that computes 0% is never published.
     */
    private int lastProgress;

    @Override
    protected Boolean doInBackground(File... params)
    {
        return doUnpack(params);
    }

    /**
     * Runs only for a task that wasn't cancelled, since a cancelled one goes to onCancelled, so
     * the listener hears finish or error but not both.
     */
    @Override
    protected void onPostExecute(Boolean result)
    {
        if (listener != null)
        {
            if (result)
                listener.onUnpackFinish(false);
            else
                listener.onUnpackError(-1);
        }

        listener = null;
    }

    @Override
    protected void onProgressUpdate(Integer... values)
    {
        if (listener != null)
            listener.onUnpackProgress(values[0]);
    }

    /**
     * Starts unpack task.
     *
     * @param archiveFile
     *            file archive to unpack.
     * @param destinationDir
     *            directory to unpack.
     * @param theListener
     *            listener of progress task.
     * @param deleteFileIfError
     *            file that is extracted under a temporary name and replaces
     *            the existing file after unpacking; can't be null.
     */
    public final void unpack(File archiveFile, File destinationDir, OnUnpackProgressListener theListener, File deleteFileIfError)
    {
        // The three-argument overload is for callers with nothing to replace; it leaves targetFile
        // null.
        if (deleteFileIfError == null)
            throw new IllegalArgumentException("deleteFileIfError can't be null");

        listener = theListener;
        targetFile = deleteFileIfError;
        execute(archiveFile, destinationDir);
    }

    public final void unpack(File archiveFile, File destinationDir, OnUnpackProgressListener theListener)
    {
        listener = theListener;
        targetFile = null;
        execute(archiveFile, destinationDir);
    }

    @Override
    protected void onCancelled()
    {
        if (listener != null)
            listener.onUnpackFinish(true);

        listener = null;
    }

    private Boolean doUnpack(File... params)
    {
        File archiveFile = params[0];
        File destinationDir = params[1];

        // A destination directory that can't be created gives false before the archive is opened.
        if (!destinationDir.exists())
        {
            if (!destinationDir.mkdirs())
            {
                return false;
            }
        }

        try (ZipFile zip = new ZipFile(archiveFile))
        {
            File file = null;

            ArrayList<? extends ZipEntry> entries = Collections.list(zip.entries());
            entryCount = entries.size();

            int entryIndex = 0;
            for (ZipEntry zipEntry : entries)
            {
                // On cancel the loop stops; AsyncTask then calls onCancelled instead of
                // onPostExecute, whatever this method returns.
                if (isCancelled())
                    break;

                entryIndex++;

                if (zipEntry.isDirectory())
                {
                    file = resolveEntry(destinationDir, zipEntry.getName());
                    file.mkdirs();

                    updateProgress(entryIndex);

                    continue;
                }

                file = resolveEntry(destinationDir, zipEntry.getName());

                File parentFile = file.getParentFile();

                if (!parentFile.exists())
                    parentFile.mkdirs();

                File targetFile = file;
                if (this.targetFile != null)
                {
                    // Only the name is compared, ignoring case and directory, so an entry
                    // sub/SET.XML matches a target set.xml.
                    if (this.targetFile.getName().equalsIgnoreCase(file.getName()))
                    {
                        targetFile = new File(file.getParentFile(), String.format(tempNameFormat, file.getName()));
                    }
                }

                copyStream(zip.getInputStream(zipEntry),
                        new BufferedOutputStream(new FileOutputStream(targetFile), 8192));

                updateProgress(entryIndex);
            }

            // The temp file is looked for beside targetFile, and if it is absent the result is
            // false. Otherwise the old target is deleted first and the result is that of renameTo.
            if (this.targetFile != null)
            {
                File tempFile = new File(this.targetFile.getParentFile(),
                        String.format(tempNameFormat, this.targetFile.getName()));
                if (!tempFile.exists())
                {
                    return false;
                }

                if (this.targetFile.exists())
                {
                    this.targetFile.delete();
                }

                return tempFile.renameTo(this.targetFile);
            }
        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }

    /**
     * Rejects an entry whose canonical path falls outside the destination by throwing an
     * IOException, which makes doUnpack return false; for example, destination /d/files and entry
     * ../x resolve to /d/x. The trailing separator on the prefix keeps /d/files2 from counting as
     * inside /d/files.
     */
    private static File resolveEntry(File destinationDir, String entryName) throws IOException
    {
        File file = new File(destinationDir, entryName);
        String basePath = destinationDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;

        if (!filePath.equals(basePath) && !filePath.startsWith(basePrefix))
            throw new IOException("Entry is outside of the destination directory: " + entryName);

        return file;
    }

    /**
     * Integer percentage of entries done, so 3 of 7 gives 300 / 7 = 42. It is published only when
     * it changes, at most once per percent. entryCount is nonzero here because this runs only
     * inside the entry loop.
     */
    private void updateProgress(int currentEntryIndex)
    {
        int progress = (currentEntryIndex * 100) / entryCount;

        if (progress != lastProgress)
        {
            lastProgress = progress;
            publishProgress(lastProgress);
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1, and the finally block closes both streams even
     * when a read or write throws.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException
    {
        final int BUFFER_SIZE = 1024;

        byte[] buffer = new byte[BUFFER_SIZE];

        try
        {
            for (;;)
            {
                int count = in.read(buffer);

                if (count == -1)
                    break;

                out.write(buffer, 0, count);
            }
        }
        finally
        {
            in.close();
            out.close();
        }
    }
}
