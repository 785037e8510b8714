package com.bridetro.youtube.video;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Class to specifically parse the response from a video upload in to its various elements.
 * 
 * 
 */
public class VideoUploadResponseParser extends DefaultHandler {
    /**
     * Stays null until a media:player start tag is seen; a later media:player tag overwrites the
     * earlier value.
     */
    private String mediaPlayerUrl;

    public void startElement(String namespaceURI, String localName, String qName, Attributes attr) {
        // Extract the video URL from the media:player tag
        if (qName.equalsIgnoreCase(Entry.MediaGroup.MediaPlayer.TAG_NAME)) {
            mediaPlayerUrl = attr.getValue(Entry.MediaGroup.MediaPlayer.ATTRIBUTE_URL);
        }
    }

    public void endElement(String namespaceURI, String localName, String qName) {
        // Do nothing
    }

    /**
     * Returns null if the response had no media:player element or that element had no url
     * attribute.
     */
    public String getMediaPlayerUrl() {
        return mediaPlayerUrl;
    }

    /**
     * Interface to represent an entry element within a feed response.
     */
    interface Entry {
        interface MediaGroup {
            String TAG_NAME = "media:group";

            interface MediaPlayer {
                String TAG_NAME = "media:player";
                String ATTRIBUTE_URL = "url";
            }
        }

        interface Link {
            String TAG_NAME = "link";
            String ATTRIBUTE_REL = "rel";
            String ATTRIBUTE_HREF = "href";
        }
    }
}
