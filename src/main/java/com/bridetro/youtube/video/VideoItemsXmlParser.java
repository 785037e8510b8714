/*
 * Parses a video feed from a stream with a SAX reader that passes each event to a
 * VideoFeedHandler, then returns the entries that handler collected.
 */
package com.bridetro.youtube.video;

import com.bridetro.youtube.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class VideoItemsXmlParser {

	public static final int THUMBNAIL_WIDTH	= 120;
	public static final int THUMBNAIL_HEIGHT = 90;

	static final String TAG = VideoItemsXmlParser.class.getSimpleName();

	public static List<VideoItem> parseVideoItems(InputStream inputStream){
		VideoFeedHandler handler = null;
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();

			SAXParser sp = spf.newSAXParser();

			XMLReader xr = sp.getXMLReader();
			// External entities are turned off where the reader allows it; a reader that rejects
			// the setting still parses.
			try {
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// the parser does not support switching these features
			}

			handler = new VideoFeedHandler();
			xr.setContentHandler(handler);

			xr.parse(new InputSource(inputStream));
		} catch (SAXException e) {
			Log.w(TAG, "parseVideoItems: ", e);
		} catch (ParserConfigurationException e) {
			Log.w(TAG, "parseVideoItems: ", e);
		} catch (IOException e) {
			Log.w(TAG, "parseVideoItems: ", e);
		}

		// Null only when the parser could not be built; after a parse or read error the entries
		// collected so far are still returned.
		return handler != null ? handler.getEntries() : null;
	}


}
