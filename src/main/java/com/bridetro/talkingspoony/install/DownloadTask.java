/*
 * Background task that turns a package list into one downloaded file and resumes a partial file
 * when it can. doInBackground first fetches an XML document from the given URL, lets
 * AnimationPackageXmlHandler collect the packages, and takes the URL whose height is nearest
 * targetHeight. It then compares any existing file with the server's length from a HEAD request
 * and asks only for the missing byte range. Percentages published from the copy loop reach the
 * listener on the UI thread, where onPostExecute or onCancelled turns the outcome into a finish or
 * error callback and then drops the listener.
 */
package com.bridetro.talkingspoony.install;

import android.os.AsyncTask;

import com.bridetro.talkingspoony.http.HttpConstants;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

class DownloadTask extends AsyncTask<String, Integer, Boolean> {

	private static final String TAG = DownloadTask.class.getSimpleName();
	/**
	 * Length of the whole file, the existing part plus this response, or -1 when the server sends
	 * no length; copyStream divides by it.
	 */
	private long totalBytes;
	private DownloadTask.OnDownloadProgressListener progressListener;
	private final int targetHeight;
	/**
	 * When true, a file already as long as the server's copy counts as done and is not fetched
	 * again.
	 */
	private final boolean keepExisting;

	public DownloadTask(final int toHeight, final boolean toKeepFilePartly) {
		targetHeight = toHeight;
		keepExisting = toKeepFilePartly;
	}

	/**
	 * The listener is stored before execute, because the UI-thread callbacks read it; as an
	 * AsyncTask, each instance can be executed only once.
	 */
	public final void download(final String fileUrl, final String saveTo, final DownloadTask.OnDownloadProgressListener onProgressListener) {
		progressListener = onProgressListener;
		execute(fileUrl, saveTo);
	}
	
	/**
	 * Asks for cancellation without interrupting the thread. The read loops check isCancelled
	 * between reads, and onCancelled then reports onDownloadFinish(true).
	 */
	public final void cancelDownload() {
		cancel(false);
	}

	protected void onCancelled() {
		if (progressListener != null) {
	    	progressListener.onDownloadFinish(true);
		}
		progressListener = null;
	}

	@Override
	protected Boolean doInBackground(final String... params) {
		// Turns off HTTP connection reuse for URL connections in this process; the property is set
		// again before each connect.
		System.setProperty("http.keepAlive", Boolean.toString(false));

		final String targetUrlString = params[0];
		final String saveTo = params[1];
		// retrieve and parse XML with links
		final byte[] xml = fetchBytes(targetUrlString);
		// Each stage checks isCancelled, so a cancel stops the task before the next network
		// request.
		if (xml == null || isCancelled())
			return false;
		final String downloadUrlString = parseDownloadUrl(xml);
		// download the package
		if (downloadUrlString == null || isCancelled())
			return false;
		URL downloadUrl = null;
		try {
			downloadUrl = new URL(downloadUrlString);
		} catch (MalformedURLException e) {
			// a malformed url leaves downloadUrl null
		}
		if (downloadUrl == null)
			return false;
		final File file = new File(saveTo);
		long bytesExistTotal = 0;
		long bytesTotal = 0;
		// A file already on disk triggers a HEAD request for the full length so its size can be
		// compared; an I/O error here ends the task with false.
		if (file.exists()) {
			bytesExistTotal = file.length();
			// check byte sizes
			try {
				final HttpURLConnection urlConnection = (HttpURLConnection) new URL(downloadUrlString).openConnection();
				urlConnection.setRequestProperty(HttpConstants.AUTHORIZATION, HttpConstants.AUTHORIZATION_VALUE);
				urlConnection.setRequestMethod("HEAD");
				final int statusCode = urlConnection.getResponseCode();
				if (statusCode == HttpURLConnection.HTTP_OK) {
					bytesTotal = urlConnection.getContentLength();
					urlConnection.disconnect();
				} else {
					bytesTotal = -1;
				}
			} catch (IOException e) {
	            return false;
			}
			// Catches both a non-200 HEAD and a 200 with no Content-Length, since getContentLength
			// returns -1 when the length is unknown.
			if (bytesTotal == -1) {
	            return false;
			}
		}
		// if file exist
		if (bytesExistTotal > 0) {
			// Example with a server length of 5000: a 7000-byte file restarts from 0; a 3000-byte
			// file resumes at byte 3000; a 5000-byte file ends with true when keepExisting is set
			// and otherwise restarts. An empty file is downloaded from the start.
			if (bytesExistTotal > bytesTotal) { // download again from the start
				bytesExistTotal = 0;
			} else if (bytesExistTotal == bytesTotal) {
				if (keepExisting) {
					return true;
				}
				bytesExistTotal = 0; // a whole file is not kept: download again from the start
			}
		}
		boolean success = false;
		try {
            final HttpURLConnection urlConnection = (HttpURLConnection) downloadUrl.openConnection();
            urlConnection.setRequestProperty(HttpConstants.AUTHORIZATION, HttpConstants.AUTHORIZATION_VALUE);
            // Range asks only for the missing tail, e.g. "bytes=3000-" after a 3000-byte part.
            if (bytesExistTotal > 0) {
                urlConnection.setRequestProperty("Range", "bytes=" + bytesExistTotal + "-");
            }
            System.setProperty("http.keepAlive", Boolean.toString(false));
            urlConnection.connect();
            final int statusCode = urlConnection.getResponseCode();
            if (statusCode == HttpURLConnection.HTTP_OK
            		|| statusCode == HttpURLConnection.HTTP_PARTIAL) {
            	if (statusCode == HttpURLConnection.HTTP_OK) {
            		bytesExistTotal = 0; // the range was ignored: the whole file comes, and replaces the part
            	}
            	final int contentLength = urlConnection.getContentLength();
            	// An unknown length (-1) is downloaded too, with no percentage to report.
            	totalBytes = contentLength == -1 ? -1 : bytesExistTotal + contentLength;
            	// With a known length, this skips the copy when the body is empty. Example: 3000
            	// existing bytes plus 2000 sent gives totalBytes 5000, and the copy counts from
            	// 3000.
            	if (totalBytes > bytesExistTotal || contentLength == -1) {
                    final InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    // Append mode is used only when resuming, so a fresh download overwrites any
                    // old file.
                    final OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(saveTo, bytesExistTotal > 0));
                    copyStream(inputStream, outputStream, bytesExistTotal);
            	}
            	// A copy stopped by a cancel still sets true; AsyncTask then calls onCancelled
            	// instead of onPostExecute.
            	success = true;
            } else
            	if (statusCode == 416) { // requested range not satisfiable
            		if (file.exists()) {
            			if (keepExisting) {
            				success = true;
            			} else {
            				file.delete();
            			}
            		}
            	}
            urlConnection.disconnect();
		} catch (IOException e) {
			return false;
		}
		return success;
	}

	/**
	 * Writes the stream to the file and publishes a percentage each time the whole-number value
	 * changes, counting from startFromByte. Example: totalBytes 5000 and start 3000, then 1000
	 * bytes read gives progress 4000 and 80. Both streams are closed even when a read or write
	 * throws, and a cancel stops the loop between reads, leaving a partial file for a later
	 * resume.
	 */
	private void copyStream(final InputStream input, final OutputStream output, final long startFromByte) throws IOException {
		try {
			byte[] buffer = new byte[10*1024];
			int percent = 0;
			long progress = startFromByte;
			int newPercent;
			while (true) {
				final int read = input.read(buffer);
				if (read == -1 || isCancelled()) {
					break;
				}
				output.write(buffer, 0, read);
				progress += read;
				// With totalBytes -1 the quotient is negative, but the totalBytes > 0 check keeps
				// it from being published.
				newPercent = (int) ((100 * progress) / totalBytes);
				if (newPercent != percent && totalBytes > 0) {
					publishProgress(newPercent);
					percent = newPercent;
				}
			}
		} finally {
			input.close();
			output.close();
		}
	}

	/**
	 * Returns the whole body of a 200 response in memory, or null for a malformed URL, a non-200
	 * status or an I/O error. A cancel during the read returns the bytes read so far, which
	 * doInBackground discards on its isCancelled check.
	 */
	private byte[] fetchBytes(final String xmlUrlString) {
		byte[] targetBytes = null;
		URL xmlUrl = null;
		try {
			xmlUrl = new URL(xmlUrlString);
		} catch (MalformedURLException e) {
			// a malformed url leaves xmlUrl null
		}
		if (xmlUrl == null) {
			return targetBytes;
		}
		InputStream inputStream = null;
		ByteArrayOutputStream outputStream = null;
		try {
			final HttpURLConnection urlConnection = (HttpURLConnection) xmlUrl.openConnection();
			urlConnection.setRequestProperty(HttpConstants.AUTHORIZATION, HttpConstants.AUTHORIZATION_VALUE);
	        System.setProperty("http.keepAlive", Boolean.toString(false));
			urlConnection.connect();
			final int statusCode = urlConnection.getResponseCode();
			if (statusCode == HttpURLConnection.HTTP_OK) {
				inputStream = new BufferedInputStream(urlConnection.getInputStream());
			} else {
				return targetBytes;
			}
        	outputStream = new ByteArrayOutputStream(10*1024);
			byte[] buffer = new byte[10*1024];
			while (true) {
				final int read = inputStream.read(buffer);
				if (read == -1 || isCancelled()) {
					break;
				}
				outputStream.write(buffer, 0, read);
			}
			targetBytes = outputStream.toByteArray();
		} catch(IOException e) {
        	// connection or read failure returns no bytes
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {}
			}
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {}
			}
		}
		return targetBytes;
	}
	
	/**
	 * Returns null when the parser cannot be created, since packageHandler is then still null, or
	 * when no package nearest targetHeight is found; otherwise that package's URL.
	 */
	private String parseDownloadUrl(final byte[] xml) {
		String downloadUrlString = null;
		final ByteArrayInputStream bais = new ByteArrayInputStream(xml);
		// parse XML
		final SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
        AnimationPackageXmlHandler packageHandler = null;
		try {
			final SAXParser parser = factory.newSAXParser();
			final XMLReader xmlReader = parser.getXMLReader();
			try {
				// With external entities off, the parser does not read outside resources named in
				// the downloaded XML.
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// the parser does not offer these features
			}
			packageHandler = new AnimationPackageXmlHandler();
			xmlReader.setContentHandler(packageHandler);
			xmlReader.parse(new InputSource(bais));
		} catch(Exception e) {
			// packages read before the failure are still used
		}
		if (packageHandler != null) {
	    	final AnimationPackage downloadPackage = 
	    			AnimationPackage.getBestSizePackage(packageHandler.getPackages(), targetHeight);
			downloadUrlString = downloadPackage != null ? downloadPackage.getUrlString() : null;
		}
		return downloadUrlString;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
        if (progressListener != null) {
            progressListener.onDownloadProgress(values[0]);
        }		
	}

	@Override
	protected void onPostExecute(Boolean result) {
        if (progressListener != null) {
	    	if (result) {
				progressListener.onDownloadFinish(false);
	    	} else {
		    	progressListener.onDownloadError(-1);
	    	}
        }
        progressListener = null;
	}

	public interface OnDownloadProgressListener {
		public void onDownloadProgress(final int percentDownloaded);
		public void onDownloadError(final int result);
		public void onDownloadFinish(final boolean isCanceled);
	}
}
