/*
 * Builds and sends a signed API call. The parameters plus api_id are sorted, appended after the
 * user id and hashed with MD5 into sig. The call then goes out as a GET to the server's /method
 * path, along with access_token. Failures yield null instead of an exception.
 */
package com.bridetro.vkontakte;

import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class Util {
	public static String makeRequest(String apiId, Credentials credentials, String method,
		     Bundle params) {
		    final String userId = credentials.getUserId();
		    final String accessToken = credentials.getAccessToken();
		    
		    // A TreeMap keeps its keys sorted, so the signed string and the query list follow the
		    // same order.
		    final TreeMap<String, String> urlParams = new TreeMap<String, String>();
		    for (String key : params.keySet()) {
		      urlParams.put(key, params.getString(key));
		    }
		    urlParams.put("api_id", apiId);
		    
		    final List<NameValuePair> qparams = new ArrayList<NameValuePair>();
		    qparams.add(new BasicNameValuePair("access_token", accessToken));

		    // For example, user id 5, params b=2 and a=1, and api_id 7 give the signed string
		    // 5a=1api_id=7b=2; access_token is sent but not signed.
		    StringBuffer strBuffer = new StringBuffer();
		    strBuffer.append(userId);
		    for (String key : urlParams.keySet() ) {
		      String val = urlParams.get(key);
		      strBuffer.append(key + "=" + val);
		      qparams.add(new BasicNameValuePair(key, val));
		    }
		    String sig = md5(strBuffer.toString());
		    
		    qparams.add(new BasicNameValuePair("sig", sig));    

		    String response = null;
		    
		    DefaultHttpClient httpClient = new DefaultHttpClient();
		    
		    URI uri = null;
		    try{		    
		      String query = URLEncodedUtils.format(qparams, HTTP.UTF_8);
		      uri = new URI(Vkontakte.SERVER_URL + String.format("/method/%s?", method) + query);
		    } catch(URISyntaxException e) {
		      return response;
		    }
		    
		    HttpGet get = new HttpGet(uri);
		    try {
				// Any network or read failure is swallowed and leaves response null.
				response = readStream(httpClient.execute(get).getEntity().getContent());
			} catch (Exception ignore) {}
		    
	  		return response;
	}
	
	private static String readStream(InputStream is) {
		  InputStreamReader sr = new InputStreamReader(is);
		  BufferedReader br = new BufferedReader(sr);
		  StringBuilder sb = new StringBuilder();
		 
		  try {
		    String line;
		    // Each line gets a trailing newline, so the result ends with one; a read error returns
		    // whatever was read so far.
		    while ((line=br.readLine()) != null)
		      sb.append(line + "\n");
		  } catch (IOException ignore) {   
		  }

		  try {
		    is.close();
		  } catch (IOException e) {}

		  return sb.toString();
		}
	
	private static String md5(String stringToHash) {
		  String result = null;
		  
		  try {
		    MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			byte[] inputBytes = stringToHash.getBytes("UTF8");
		    messageDigest.update(inputBytes);
		    byte[] retBytes = messageDigest.digest();
		    StringBuffer sbuf = new StringBuffer();
		    for (int idx=0; idx < retBytes.length; ++idx) {
		      int intVal = retBytes[idx] & 0xff;
		      // Pads single-digit bytes, so 0x0a becomes 0a and the result is always 32 lowercase
		      // hex characters.
		      if (intVal < 0x10) {
		        sbuf.append("0");
		      }
		      sbuf.append(Integer.toString(intVal, 16));
		    }
		    result = sbuf.toString();
		  } catch (Exception ignore) {}
		  
		  return result;
		}
}
