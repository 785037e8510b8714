package com.google.api.client.xml;

import com.google.api.client.http.HttpParser;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.util.ClassInfo;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses an HTTP response body as XML.
 */
public class XmlHttpParser implements HttpParser {

  /** Content that indicates the data is an XML file. */
  public static final String CONTENT_TYPE = "application/xml";

  /**
   * Namespace dictionary passed to {@link Xml#parseElement}.
   */
  public XmlNamespaceDictionary namespaceDictionary;

  /**
   * Content type that this parser supports.
   * 
   * <p>
   * By default it is {@link #CONTENT_TYPE}.
   * </p>
   */
  public String contentType = CONTENT_TYPE;

  public final String getContentType() {
    return contentType;
  }

  /**
   * Creates a new dataClass instance and fills it from the response's root element. The content
   * stream is always closed, even when parsing fails.
   */
  public <T> T parse(HttpResponse response, Class<T> dataClass) throws IOException {
    InputStream content = response.getContent();
    try {
      T result = ClassInfo.newInstance(dataClass);
      XmlPullParser parser = Xml.createParser();
      // A null encoding lets the pull parser detect the charset from the XML itself.
      parser.setInput(content, null);
      Xml.parseElement(parser, result, namespaceDictionary, null);
      return result;
    } catch (XmlPullParserException e) {
      IOException ioe = new IOException();
      ioe.initCause(e);
      throw ioe;
    } finally {
      content.close();
    }
  }
}
