package com.bridetro.youtube.video;

import org.xml.sax.Attributes;

/**
 * An element handler to process the inner contents between a set of XML tags.
 * 
 * 
 */
abstract class ElementHandler {
    /**
     * Any text found between the two tags. Initially null, starts as soon as an appropriate start
     * tag is found, and is finished when a corresponding end tag is seen.
     */
    protected String text;

    /**
     * Append the specified text to any text we may have a right now. Since XML parsers tend to
     * break text into chunks, we have to support appending of text in multiple calls.
     * 
     * @param ch Array of characters found in the XML file.
     * @param start Index to start copying data from.
     * @param length Number of characters to copy.
     */
    public final void appendText(char[] ch, int start, int length) {
        // Append to what we have (if anything)
        if (text != null) {
            // Text arriving while text is null is dropped, so only tags that set text to an empty
            // string collect characters.
            text += new String(ch, start, length);
        }
    }

    /**
     * Process a start element looking for the attributes or text in its value.
     * 
     * @param qName Qualified name of tag just found.
     * @param attr The attributes found with the start tag.
     * @param item The VideoItem object to hold the parsed information.
     */
    public abstract void handleStartElement(String qName, Attributes attr, VideoItem item);

    /**
     * Handle an end element tag looking for appropriate text data, etc.
     * 
     * @param qName Qualified name of tag just found.
     * @param item The VideoItem object to hold the parsed information.
     * @return True if we can continue with this handler or should, instead, skip out.
     */
    public abstract boolean handleEndElement(String qName, VideoItem item);
}
