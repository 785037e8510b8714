package com.bridetro.youtube.video;

import com.bridetro.youtube.util.Log;

import org.xml.sax.Attributes;

/**
 * Class to specifically handle the "media:group" element from the video item.
 * 
 * 
 */
final class MediaGroupElementHandler extends ElementHandler {
    // Inherit JavaDoc
    public final void handleStartElement(String qName, Attributes attr, VideoItem item) {
        // A missing seconds attribute leaves the duration unset; an unparsable value is logged and
        // also leaves it unset.
        if (VideoFeedHandler.DURATION.equals(qName)) {
            String seconds = attr.getValue(VideoFeedHandler.SECONDS);
            if (seconds != null) {
                try {
                    item.setDuration(Integer.parseInt(seconds));
                } catch (NumberFormatException e) {
                    Log.e(VideoItemsXmlParser.TAG, "unable to parse duration", e);
                }
            }
        } else if (VideoFeedHandler.THUMBNAIL.equals(qName)) {
            String width = attr.getValue(VideoFeedHandler.WIDTH);
            String height = attr.getValue(VideoFeedHandler.HEIGHT);
            // Ensure the item doesn't already have an image and that there are two sizes
            if (item.getImageUrl() == null && width != null && height != null) {
                // The -1 defaults survive a parse failure, so the size check below then fails and
                // no image is taken.
                int w = -1, h = -1;

                try {
                    w = Integer.parseInt(width);
                    h = Integer.parseInt(height);
                } catch (NumberFormatException e) {
                    Log.e(VideoItemsXmlParser.TAG, "unable to parse a dimension", e);
                }

                // Only want images that are 120 x 90
                if (w == VideoItemsXmlParser.THUMBNAIL_WIDTH && h == VideoItemsXmlParser.THUMBNAIL_HEIGHT) {
                    item.setImageUrl(attr.getValue(VideoFeedHandler.THUMBNAIL_URL));
                }
            }
        } else if (VideoFeedHandler.TITLE.equals(qName)
                || VideoFeedHandler.DESCRIPTION.equals(qName)
                || VideoFeedHandler.VIDEO_ID.equals(qName)) {
            // An empty string starts text collection; the matching end tag below stores the text
            // and resets it to null.
            text = new String();
        }
    }

    // Inherit JavaDoc
    public final boolean handleEndElement(String qName, VideoItem item) {
        // Returning false ends this handler's control, and later tags go back to the feed handler.
        if (VideoFeedHandler.MEDIA_GROUP.equals(qName)) {
            // Signal end of media:group tag so we stop processing further
            return false;
        } else if (VideoFeedHandler.TITLE.equals(qName)) {
            // Assign the text in the title to the title of the video
            item.setTitle(text);
            text = null;
        } else if (VideoFeedHandler.DESCRIPTION.equals(qName)) {
            // Assign the text in the description to the description of the video
            item.setDescription(text);
            text = null;
        } else if (VideoFeedHandler.VIDEO_ID.equals(qName)) {
            // Assign the text in the videoid tag to the id of the video
            item.setId(text);
            text = null;
        }

        // Signal that we're not done processing all elements yet
        return true;
    }
}
