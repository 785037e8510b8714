/*
 * Base for HTTP bodies written as XML. writeTo(OutputStream) creates a pull serializer bound to
 * the stream in UTF-8 and passes it to the subclass's writeTo(XmlSerializer). The content type
 * defaults to the XML parser's constant, no encoding is reported, and a length of -1 means
 * unknown.
 */
package com.google.api.client.xml;

import com.google.api.client.http.HttpContent;

import java.io.IOException;
import java.io.OutputStream;

import org.xmlpull.v1.XmlSerializer;

/**
 * HTTP content that is serialized as XML.
 */
public abstract class AbstractXmlHttpContent implements HttpContent {

  public String getEncoding() {
    return null;
  }

  public long getLength() {
    return -1L;
  }

  public final String getType() {
    return contentType;
  }

  public final void writeTo(OutputStream out) throws IOException {
    XmlSerializer serializer = Xml.createSerializer();
    serializer.setOutput(out, "UTF-8");
    writeTo(serializer);
  }

  protected abstract void writeTo(XmlSerializer serializer)
      throws IOException;

  /**
   * Namespace dictionary.
   */
  public XmlNamespaceDictionary namespaceDictionary;

  /**
   * Content type.
   * 
   * <p>
   * By default it is {@link XmlHttpParser#CONTENT_TYPE}.
   */
  public String contentType = XmlHttpParser.CONTENT_TYPE;

}
