package com.bridetro.youtube.video;

import org.xml.sax.Attributes;

/**
 * Class to specifically handle the "author" element from the video feed.
 * 
 * 
 */
final class AuthorElementHandler extends ElementHandler {
    
    // Inherit JavaDoc
    public final void handleStartElement(String qName, Attributes attr, VideoItem item) {
        // Signal start of element of interest
        if (VideoFeedHandler.NAME.equals(qName)) {
            // Turns on text collection for the name tag only; text inside other author children
            // stays ignored while text is null.
            text = new String();
        }
    }

    // Inherit JavaDoc
    public final boolean handleEndElement(String qName, VideoItem item) {
        // Returning false tells the feed handler to drop this handler once the author element
        // closes.
        if (VideoFeedHandler.AUTHOR.equals(qName)) {
            // Signal end of author so we stop processing further
            return false;
        } else if (VideoFeedHandler.NAME.equals(qName)) {
            // Assign the text in the name to the author of the video
            item.setAuthor(text);
            // Setting text back to null stops text after the name tag from being appended.
            text = null;
        }

        // Signal that we're not done processing all elements yet
        return true;
    }
}
