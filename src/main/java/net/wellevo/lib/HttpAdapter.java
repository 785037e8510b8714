package net.wellevo.lib;

import java.io.IOException;

import net.wellevo.lib.exception.PurchaseException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 * Reads a url with HTTP GET.
 */
public class HttpAdapter {

    /**
     * @return the body of a 200 answer, or null for any other status
     * @throws PurchaseException if the server cannot be reached
     */
    public String readHttpContent(String url) throws PurchaseException {
        try {
            HttpResponse response = ExcellentSSLSocketFactory.getNewHttpClient().execute(new HttpGet(url));
            // Every status but 200, other 2xx codes included, returns null rather than throwing,
            // so callers must check for null.
            if (response.getStatusLine().getStatusCode() != 200) {
                return null;
            }
            // UTF-8 applies only when the response declares no charset of its own.
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (IOException e) {
            // Only I/O failures become PurchaseException, and the message names the url.
            throw new PurchaseException("HTTP GET failed for " + url + ": " + e);
        }
    }
}
