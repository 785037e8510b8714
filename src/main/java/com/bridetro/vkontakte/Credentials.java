/*
 * An immutable, serializable holder for a user id, an access token and its expiry value, as built
 * by Vkontakte.parseCredentials.
 */
package com.bridetro.vkontakte;

import java.io.Serializable;

public class Credentials implements Serializable {

  private static final long serialVersionUID = -3169124513861893983L;

  private String accessToken;
  private String userId;
  /**
   * The raw expires_in value from the redirect fragment, or 0 when the fragment lacks it.
   */
  private long expiresIn;

  public Credentials(String userId, String accessToken, long expiresIn) {
    this.userId = userId;
    this.accessToken = accessToken;
    this.expiresIn = expiresIn;
  }

  public String getAccessToken() {
    return accessToken;
  }
  
  public String getUserId() {
	    return userId;
  }

  public long getExpiresIn() {
    return expiresIn;
  }
}
