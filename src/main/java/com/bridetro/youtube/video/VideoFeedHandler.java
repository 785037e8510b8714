package com.bridetro.youtube.video;

import com.bridetro.youtube.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX Handler class to walk the video feed and extract video item information from it. We have to
 * walk the feed so that we can extract all the details of the videos found (e.g. title,
 * description, etc). The goal would be to extract all data and have the list of VideoItem objects
 * available to the caller when the parse is complete.
 * 
 * This class is not synchronized and is intended to only be used from a single thread.
 * 
 * 
 */
final class VideoFeedHandler extends DefaultHandler {
    // Intermediate elements in the feed that indicate an entry of interest
    static final String AUTHOR = "author";
    static final String NAME = "name";
    static final String MEDIA_GROUP = "media:group";

    // Tags used for video entry items
    private static final String ENTRY = "entry";
    static final String TITLE = "media:title";
    static final String DESCRIPTION = "media:description";
    static final String VIDEO_ID = "yt:videoid";
    static final String DURATION = "yt:duration";
    static final String THUMBNAIL = "media:thumbnail";
    static final String PUBLISHED = "published";
    static final String RATING = "yt:rating";
    static final String STATISTICS = "yt:statistics";

    // Various attributes used by these entries
    static final String SECONDS = "seconds";
    static final String WIDTH = "width";
    static final String HEIGHT = "height";
    static final String THUMBNAIL_URL = "url";
    private static final String PUBLISHED_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    private static final String LIKES = "numLikes";
    private static final String DISLIKES = "numDislikes";
    private static final String VIEW_COUNT = "viewCount";

    /**
     * List of entries gathered during the xml parsing.
     */
    private LinkedList<VideoItem> entries;

    /**
     * Element handler to handle certain segments of the xml being parsed. This will be instantiated
     * or released dynamically during the processing of the incoming XML, if needed. It's up to the
     * main parse method to determine when to give up control or grab control of the parsing.
     */
    private ElementHandler currentHandler;

    /**
     * Current VideoItem object used to hold information as it's parsed in the XML file.
     */
    private VideoItem currentItem = null;

    /**
     * Text being collected in this handler. The difference here is that this text is directly
     * collected in the main handler, instead of in the element handler.
     */
    private String currentText = null;

    /**
     * Instance of the date format object to handle published dates.
     */
    private final SimpleDateFormat dateFormat;

    /**
     * Creates a new feed handler ready to handle the parsing of a video feed.
     */
    public VideoFeedHandler() {
        this.entries = new LinkedList<VideoItem>();

        // Initialize the date format handler to GMT
        this.dateFormat = new SimpleDateFormat(PUBLISHED_DATE);
        // Published timestamps are read as GMT no matter what the device time zone is.
        this.dateFormat.setCalendar(Calendar.getInstance(TimeZone.getTimeZone("GMT")));
    }

    /**
     * Handles collecting text for an open entry.
     * 
     * @param ch Array of characters found in the XML file.
     * @param start Index to start copying data from.
     * @param length Number of characters to copy.
     */
    public final void characters(char[] ch, int start, int length) {
        // While an element handler is active, all text goes to it, so currentText never grows
        // inside author or media:group.
        if (currentHandler != null) {
            // Append text to the currently active handler so that it can keep track of characters
            currentHandler.appendText(ch, start, length);
        } else if (currentText != null) {
            // Append to what we have (if anything)
            currentText += new String(ch, start, length);
        }
    }

    // Inherit JavaDoc
    public final void endElement(String uri, String localName, String qName) {
        // Handle the end of a particular tag, signaling all appropriate
        // elements of interest found along the way.
        if (currentHandler != null && currentItem != null) {
            // While a handler is active, its end element is handled here, and entry or published
            // tags inside it never reach the branches below.
            if (!currentHandler.handleEndElement(qName, currentItem)) {
                // Signaled to glean no more data for the current item
                currentHandler = null;
            }
        } else if (ENTRY.equals(qName) && currentItem != null) {
            // Save the newly found item in the list of entries
            entries.add(currentItem);
            // Clearing the item keeps tags after this entry from being applied to it. A new entry
            // start tag begins a fresh item.
            currentItem = null;
        } else if (PUBLISHED.equals(qName) && currentText != null && currentItem != null) {
            // Parse the publish date and store the value
            long timeMillis = -1;

            try {
                timeMillis = dateFormat.parse(currentText).getTime();
            } catch (ParseException e) {
                Log.e(VideoItemsXmlParser.TAG, "unable to parse " + currentText, e);
            }

            // -1 marks a failed parse, so a date that really parses to one millisecond before the
            // epoch would also be skipped.
            if (timeMillis != -1) {
                // Only update the publish date if we parsed correctly
                currentItem.setPublishDate(timeMillis);
            }

            // Clearing the text stops further characters from being collected until the next
            // published tag.
            currentText = null;
        }
    }

    // Inherit JavaDoc
    public final void startElement(String uri, String localName, String qName, Attributes attr) {
        // A handler that is already active also sees nested tags; it is not replaced while it is
        // active.
        if (currentHandler != null) {
            // Give the chosen handler information about this tag. The
            // handler can choose to ignore or absorb it. The handler
            // is reponsible for knowing when it is done with its job.
            currentHandler.handleStartElement(qName, attr, currentItem);
        } else if (ENTRY.equals(qName)) {
            // Create a new item to hold details about this video entry
            currentItem = new VideoItem();
        } else if (AUTHOR.equals(qName) && currentItem != null) {
            // At the next level, we care about author information only
            currentHandler = new AuthorElementHandler();
            // The opening tag is forwarded so the new handler sees it too; the author handler
            // ignores it and waits for name.
            currentHandler.handleStartElement(qName, attr, currentItem);
        } else if (MEDIA_GROUP.equals(qName) && currentItem != null) {
            // A media:group has some media that we want information on
            // (e.g. title, description, duration, etc)
            currentHandler = new MediaGroupElementHandler();
            // The opening tag is forwarded too, although media:group matches none of the tags this
            // handler looks for.
            currentHandler.handleStartElement(qName, attr, currentItem);
        } else if (VideoUploadResponseParser.Entry.Link.TAG_NAME.equals(qName)) {
            // Process the link section; only the first "alternate" link of an item is used as
            // its video URL
            
            if (currentItem != null) {
                String relValue = attr.getValue(VideoUploadResponseParser.Entry.Link.ATTRIBUTE_REL);
    
                if (relValue != null && relValue.equals("alternate") && currentItem.getVideoUrl() == null) {
                    // We found the "alternate" and it is the first one found for this item
                    currentItem.setVideoUrl(attr.getValue(VideoUploadResponseParser.Entry.Link.ATTRIBUTE_HREF));
                }
            }
        } else if (PUBLISHED.equals(qName) && currentItem != null) {
            // We're waiting for the text from this entry, so turn on string appending again
            currentText = new String();
        } else if (RATING.equals(qName) && currentItem != null) {
            String likes = attr.getValue(LIKES);
            String dislikes = attr.getValue(DISLIKES);

            // Both counts are needed. If likes parses but dislikes does not, likes has already
            // been stored when the exception is caught.
            if (dislikes != null && likes != null) {
                try {
                    currentItem.setNumLikes(Integer.parseInt(likes));
                    currentItem.setNumDislikes(Integer.parseInt(dislikes));
                } catch (NumberFormatException e) {
                    Log.w(VideoItemsXmlParser.TAG, "unable to parse likes/dislikes values", e);
                }
            }
        } else if (STATISTICS.equals(qName) && currentItem != null) {
            String viewCount = attr.getValue(VIEW_COUNT);

            if (viewCount != null) {
                try {
                    currentItem.setViewCount(Long.parseLong(viewCount));
                } catch (NumberFormatException e) {
                    Log.w(VideoItemsXmlParser.TAG, "unable to parse view count");
                }
            }
        }
    }

    /**
     * Returns a complete list of all the entries currently available in the VideoFeedHandler.
     * 
     * @return Complete list of all the video entries found so far when parsing this feed.
     */
    public final List<VideoItem> getEntries() {
        // Returns the live list, which keeps growing if parsing is still in progress.
        return entries;
    }
}
