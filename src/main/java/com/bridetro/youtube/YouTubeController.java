/*
 * upload copies the current login and password into an UploadTask and starts a new thread, so
 * later setLogin or setPassword calls do not change an upload already running. On that thread
 * doUpload signs in for a token and reports AUTHORIZED, then IN_PROGRESS. It then sends the Atom
 * entry and the file as one multipart request and reads the player URL from the answer. Each run
 * ends with a final state of UPLOADED, NOT_AUTHORIZED or ERROR. userName and userSecret are
 * volatile because the upload thread writes them while other threads read them.
 */
package com.bridetro.youtube;

import android.os.Bundle;
import android.text.TextUtils;

import com.bridetro.youtube.util.ApplicationUtils;
import com.bridetro.youtube.util.Log;
import com.bridetro.youtube.video.VideoManager;
import com.bridetro.youtube.video.VideoUploadResponseParser;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.http.MultipartRelatedContent;
import com.google.api.client.http.UrlEncodedContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.xml.AbstractXmlHttpContent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xmlpull.v1.XmlSerializer;

/**
 * Signs in to YouTube with the user's login and password (ClientLogin) and uploads a video with its
 * title, description and the app's keywords (GData direct upload). Each upload runs on its own
 * thread and reports its states to the listener from there.
 */
public class YouTubeController {

	private static final String TAG = YouTubeController.class.getSimpleName();

	/**
	 * The Bundle key under which an UPLOADED state carries the player URL; the same Bundle object
	 * goes with every state of a run, so a listener that keeps it sees the URL added later.
	 */
	private static final String KEY_WATCH_URL = "key_watch_url";

	private static final String CLIENT_LOGIN_URL = VideoManager.SERVER_URL + "/accounts/ClientLogin";
	private static final String UPLOAD_URL = VideoManager.SERVER_URL + "/feeds/api/users/default/uploads";
	private static final String ATOM = "http://www.w3.org/2005/Atom";
	private static final String MEDIA = "http://search.yahoo.com/mrss/";

	private final String[] keywords;
	private final ApplicationUtils applicationUtils;
	private final String appId;
	private final String companyName;
	/**
	 * One request factory, over the JDK HTTP transport, serves both sign-in and upload on every
	 * upload thread.
	 */
	private final HttpRequestFactory requestFactory = new NetHttpTransport().createRequestFactory();
	/**
	 * Volatile so that a listener set or cleared on another thread is seen by a running upload
	 * thread.
	 */
	private volatile YouTubeStateListener listener;
	private String login;
	private String password;
	/**
	 * These are written only after a successful sign-in, so a failed sign-in keeps the previous
	 * values.
	 */
	private volatile String userName;
	private volatile String userSecret;

	public YouTubeController(String[] keywords, ApplicationUtils applicationUtils, String appId, String companyName) {
		this.keywords = keywords;
		this.applicationUtils = applicationUtils;
		this.appId = appId;
		this.companyName = companyName;
	}

	/** May be null: the states of a running upload are then dropped. */
	public void setListener(YouTubeStateListener listener) {
		this.listener = listener;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/** The login of the last successful sign-in, or null. */
	public String getUserName() {
		return userName;
	}

	/** The password of the last successful sign-in, or null: UploadDialog keeps it for the next upload. */
	public String getUserSecret() {
		return userSecret;
	}

	public void upload(String path, String title, String description) {
		// Each call starts a new thread: two quick calls run two uploads side by side, each with
		// the credentials current at its call.
		new Thread(new UploadTask(login, password, path, title, description)).start();
	}

	/**
	 * A refused sign-in or token gives NOT_AUTHORIZED, any other failure ERROR.
	 */
	final void doUpload(String login, String password, String path, String title, String description) {
		Bundle args = new Bundle();
		YouTubeState state;
		try {
			// Sign-in runs on every upload; no token is kept between calls.
			String token = signIn(login, password);
			userName = login;
			userSecret = password;
			// AUTHORIZED and IN_PROGRESS are reported back to back, before any part of the video
			// is sent.
			setState(YouTubeState.AUTHORIZED, args);
			setState(YouTubeState.IN_PROGRESS, args);
			args.putString(KEY_WATCH_URL, send(token, new File(path), title, description));
			state = YouTubeState.UPLOADED;
		} catch (HttpResponseException e) {
			Log.e(TAG, "request refused", e);
			int status = e.response.statusCode;
			// A 401 or 403 from either the sign-in or the upload request becomes NOT_AUTHORIZED;
			// any other HTTP status, such as 500, becomes ERROR.
			state = status == 401 || status == 403 ? YouTubeState.NOT_AUTHORIZED : YouTubeState.ERROR;
		} catch (Exception e) {
			Log.e(TAG, "upload failed", e);
			state = YouTubeState.ERROR;
		}
		// The final state is reported here, after the try; on a failure after sign-in, the
		// listener has already seen AUTHORIZED and IN_PROGRESS.
		setState(state, args);
	}

	private void setState(YouTubeState state, Bundle args) {
		// The field is read once into a local, so a listener cleared on another thread between the
		// check and the call is never dereferenced as null.
		YouTubeStateListener current = listener;
		if (current != null) {
			current.onYouTubeStateChanged(state, args);
		}
	}

	/** Returns the Auth token of the answer's "Name=value" lines. */
	private String signIn(String login, String password) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		form.put("Email", login);
		form.put("Passwd", password);
		form.put("service", "youtube");
		// source reads as companyName-appId-version; for example, "co", "spoony" and "1.2" give
		// "co-spoony-1.2".
		form.put("source", companyName + "-" + appId + "-" + applicationUtils.getVersion());
		UrlEncodedContent content = new UrlEncodedContent();
		content.data = form;
		String answer = requestFactory.buildPostRequest(new GenericUrl(CLIENT_LOGIN_URL), content).execute()
				.parseAsString();
		for (String line : answer.split("\n")) {
			if (line.startsWith("Auth=")) {
				// Only the first line starting with "Auth=" counts; the five-character prefix is
				// cut off and the value is trimmed, which drops a trailing carriage return.
				return line.substring(5).trim();
			}
		}
		// A successful answer without an Auth line ends as ERROR, not NOT_AUTHORIZED, because this
		// is not an HttpResponseException.
		throw new IOException("no Auth token in the sign-in answer");
	}

	/** Sends the entry and the file as one multipart request; returns the media:player URL of the answer. */
	private String send(String token, File file, String title, String description) throws Exception {
		HttpRequest request = requestFactory.buildPostRequest(new GenericUrl(UPLOAD_URL), null);
		request.headers.authorization = "GoogleLogin auth=" + token;
		request.headers.set("GData-Version", "2");
		request.headers.set("X-GData-Key", "key=" + appId);
		request.headers.set("Slug", file.getName());
		MultipartRelatedContent content = MultipartRelatedContent.forRequest(request);
		// The entry part goes before the video part. The keywords are sent as one comma-joined
		// string, so {"spoon", "fun"} becomes "spoon,fun".
		content.parts.add(new VideoEntryContent(title, description, TextUtils.join(",", keywords)));
		FileContent video = new FileContent(file);
		video.type = "video/mp4";
		content.parts.add(video);
		VideoUploadResponseParser parser = new VideoUploadResponseParser();
		InputStream in = request.execute().getContent();
		// The stream is closed in finally, so a parse failure does not leave the response open.
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(in, parser);
		} finally {
			in.close();
		}
		// Without a media:player element in the answer, the upload counts as ERROR even if the
		// request itself succeeded.
		if (parser.getMediaPlayerUrl() == null) {
			throw new IOException("no media:player in the upload answer");
		}
		return parser.getMediaPlayerUrl();
	}

	private final class UploadTask implements Runnable {
		/**
		 * Copies taken at the upload call, so the thread works from those values and not from the
		 * controller's later ones.
		 */
		private final String login, password, path, title, description;

		UploadTask(String login, String password, String path, String title, String description) {
			this.login = login;
			this.password = password;
			this.path = path;
			this.title = title;
			this.description = description;
		}

		@Override
		public final void run() {
			doUpload(login, password, path, title, description);
		}
	}

	/** The Atom entry of an upload: the video's media:group. */
	private static final class VideoEntryContent extends AbstractXmlHttpContent {
		private final String title, description, keywords;

		VideoEntryContent(String title, String description, String keywords) {
			this.title = title;
			this.description = description;
			this.keywords = keywords;
			contentType = "application/atom+xml";
		}

		@Override
		public boolean retrySupported() {
			// Reports that this content can't be written a second time, so the HTTP library does
			// not retry the request with it.
			return false;
		}

		@Override
		protected void writeTo(XmlSerializer serializer) throws IOException {
			serializer.startDocument("UTF-8", null);
			// Atom is the default namespace and media is the prefix for MEDIA, so the elements
			// come out as entry, media:group, media:title and so on.
			serializer.setPrefix("", ATOM);
			serializer.setPrefix("media", MEDIA);
			serializer.startTag(ATOM, "entry").startTag(MEDIA, "group");
			// The serializer escapes text, so a title containing < or & still yields well-formed
			// XML.
			serializer.startTag(MEDIA, "title").text(title).endTag(MEDIA, "title");
			serializer.startTag(MEDIA, "description").text(description).endTag(MEDIA, "description");
			serializer.startTag(MEDIA, "keywords").text(keywords).endTag(MEDIA, "keywords");
			serializer.endTag(MEDIA, "group").endTag(ATOM, "entry").endDocument();
		}
	}
}
