/*
 * Watches each request sent through the HTTP client it is added to, and keeps the credentials
 * parsed from the latest URI that contains access_token=. Parse failures leave the field
 * unchanged, so it stays null if none succeed.
 */
package com.bridetro.vkontakte;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.RequestLine;
import org.apache.http.protocol.HttpContext;

final class CredentialsInterceptor implements HttpRequestInterceptor {
	Credentials credentials = null;
	@Override
	public final void process(HttpRequest request, HttpContext context) {
		RequestLine requestLine = request.getRequestLine();
		String uri = requestLine.getUri();
		if (uri.indexOf("access_token=") != -1) {
			try {
				credentials = Vkontakte.parseCredentials(uri);
			} catch (Exception e) {}
		}
	}
}
