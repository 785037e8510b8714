/*
 * Header name and Basic credential value that DownloadTask attaches to each HTTP request it makes.
 */
package com.bridetro.talkingspoony.http;

public interface HttpConstants {
	
	String AUTHORIZATION = "Authorization";
	String AUTHORIZATION_VALUE = "Basic YOUR_BASE64_CREDENTIALS";

}
