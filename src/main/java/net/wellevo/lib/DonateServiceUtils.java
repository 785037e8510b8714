/*
 * Context-bound helper that gathers environment facts for the payment code: network state from
 * ConnectivityManager, Google account names from AccountManager, settings from the app's manifest
 * meta-data, and a 12-hour refresh clock per URL kept in SharedPreferences. Server host selection
 * depends on test mode, which either a MonetizationConfiguration flag or the TEST_MODE manifest
 * entry switches on. readPostHttpContent performs a form POST and returns the body as one string.
 */
package net.wellevo.lib;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.wellevo.lib.exception.PurchaseConfigurationException;
import net.wellevo.lib.exception.PurchaseException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class DonateServiceUtils {

  public static final String PROMOTION_ID_PARAMETER = "net.wellevo.PROMOTION_ID";
  public static final String TEST_MODE_PARAMETER = "net.wellevo.TEST_MODE";
  public static final String TEST_SERVER_HOST_PARAMETER = "net.wellevo.TEST_SERVER_HOST";
  public static final String PRODUCTION_SERVER_HOST = "payments.example";
  public static final String TEST_SERVER_HOST = "XhXtXtXpX:X/X/XtXeXsXtX.XpXaXyXmXeXnXtXsX.XeXxXaXmXpXlXeX";

  public static final String URL_GET_ANSWER = "/api1/billing/get_payment_status?";
  public static final String URL_GET_ANSWER_BY_META = "/api1/billing/get_payment_status_by_meta_info?";

  public static String forcedPromotionId = null;

  private static Map<String, String> unitTestStubs = new HashMap<String, String>();

  private Context context;

    // The test host is stored with "X" filler characters that are stripped here
    private static String getTestServerHost() {
        return "XhXtXtXpX:X/X/XtXeXsXtX.XpXaXyXmXeXnXtXsX.XeXxXaXmXpXlXeX".replace("X", "");
    }

    // The test host set by the manifest meta-data TEST_SERVER_HOST_PARAMETER, else the built-in one
    private String getTestHost() {
        String host = getStringValueFromManifest(TEST_SERVER_HOST_PARAMETER, null);
        return host != null ? host : getTestServerHost();
    }

    // returns the production server host over "https"
    public static String getDefaultServerHost() {
        return "https://" + PRODUCTION_SERVER_HOST;
    }

    public DonateServiceUtils(Context context) {
    this.context = context;
  }

  /**
   * Returns the connected state of the first network whose type name matches, ignoring case; no
   * match, or any exception while querying, yields false.
   */
  private boolean hasConnectionType(String typeName) {
    ConnectivityManager connect = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo[] networks = {};
    boolean isConnected = false;
    try {
      networks = connect.getAllNetworkInfo();
      for (NetworkInfo network : networks) {
        if (network.getTypeName().equalsIgnoreCase(typeName)) {
          isConnected = network.isConnected();
          break;
        }
      }
    } catch (Exception ex) {
    }
    return isConnected;
  }

  /**
   * True when this URL has no stored timestamp (a stored 0 counts the same) or was stored more
   * than 43,200,000 ms ago. For example, stored at 1,000 and now 43,201,001 gives true, while now
   * 43,201,000 gives false.
   */
  public boolean isTimeToRetrieveDataFromServer(String url) {
    boolean yes = false;
    SharedPreferences sharedPreferences = this.context.getSharedPreferences("update_time", Context.MODE_PRIVATE);
    long timestamp = sharedPreferences.getLong(url, 0);
    long now = System.currentTimeMillis();

    // whether this data was taken from server a long time ago
    if (timestamp == 0) {
      // the data has never been retrieved
      yes = true;
    } else {
      // timestamp is set, check how long time ago it was
      if (timestamp + 12 * 3600 * 1000 < now) {
        // the data was taken more than 12 hours before
        yes = true;
      }
    }
    return yes;
  }

  // retrieved data was taken from server, so we save that time and will
  // not take data from server for next 12 hours
  public void dataWasRetrievedFromServer(String url) {
    // Writes to the same "update_time" preferences file and URL key that
    // isTimeToRetrieveDataFromServer reads; commit() writes synchronously.
    SharedPreferences sharedPreferences = this.context.getSharedPreferences("update_time", Context.MODE_PRIVATE);
    long now = System.currentTimeMillis();
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putLong(url, now);
    editor.commit();
  }

  /**
   * A forced id together with a non-empty manifest value throws, and a forced id alone wins. With
   * no forced id, a missing manifest value throws, while a present but empty manifest value is
   * returned as is.
   */
  public String getPromotionId() throws PurchaseConfigurationException {
    String promotionId = getStringValueFromManifest(DonateServiceUtils.PROMOTION_ID_PARAMETER, null);
    if (forcedPromotionId != null && promotionId != null && promotionId.length() > 0) {
      throw new PurchaseConfigurationException("Unable to configure PROMOTION_ID both manually and via manifest. Expected parameter: " + PROMOTION_ID_PARAMETER);
    } else if (forcedPromotionId != null) {
      promotionId = forcedPromotionId;
    } else if (promotionId == null) {
      throw new PurchaseConfigurationException("PROMOTION_ID is not configured in manifest. Expected parameter: " + PROMOTION_ID_PARAMETER);
    }
    return promotionId;
  }

  // Returns test or production server host. Protocol is "https" for production.
  public String getServerHost() {
    String serverHost = isTestMode() ? getTestHost() : "https://" + PRODUCTION_SERVER_HOST;
    return serverHost;
  }

  /**
   * The secure flag chooses https or http only for the production host; test mode ignores it.
   */
  public String getServerHost(boolean secure) {
    String protocol = (secure ? "https://" : "http://");

    String serverHost = isTestMode() ? getTestHost() : protocol + PRODUCTION_SERVER_HOST;
    return serverHost;
  }

  /**
   * The default survives only when meta-data can't be read (an exception, no ApplicationInfo or no
   * bundle). If the bundle exists but lacks the key, Bundle.getString yields null, which
   * getTestHost relies on to fall back.
   */
  public String getStringValueFromManifest(String param, String defaultValue) {
    String result = defaultValue;
    try {
      PackageManager packageManager = this.context.getPackageManager();
      ApplicationInfo info = packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
      if (info != null) {
        Bundle metaDataBundle = info.metaData;
        if (metaDataBundle != null) {
          result = metaDataBundle.getString(param);
        }
      }
    } catch (Exception ex) {
    }
    return result;
  }

  /**
   * Same rules as the string lookup, except that a missing key in an existing bundle yields false
   * from Bundle.getBoolean, not the default.
   */
  public Boolean getBooleanValueFromManifest(String param, Boolean defaultValue) {
    Boolean result = defaultValue;
    try {
      PackageManager packageManager = this.context.getPackageManager();
      ApplicationInfo info = packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
      if (info != null) {
        Bundle metaDataBundle = info.metaData;
        if (metaDataBundle != null) {
          result = metaDataBundle.getBoolean(param);
        }
      }
    } catch (Exception ex) {
    }
    return result;
  }

  /**
   * Collects names of accounts of type com.google in the order AccountManager returns them. Any
   * exception gives null instead of a list, which the callers below treat as the cue to use their
   * default.
   */
  public List<String> getAccountNames() {
    List<String> result = null;
    try {
      AccountManager mgr = AccountManager.get(this.context);
      Account[] accounts = mgr.getAccountsByType("com.google");
      List<String> possibleEmails = new LinkedList<String>();
      for (Account account : accounts) {
        String[] parts = account.name.split("@");
        if (parts.length > 0 && parts[0] != null) {
          possibleEmails.add(account.name);
        }
      }
      result = possibleEmails;
    } catch (Exception ex) {

    }
    return result;
  }

  /**
   * Joins names with ";", so first and second become "first;second". An empty list gives an empty
   * string, and only a null list gives defaultEmail.
   */
  public String getAccountNamesAsString(String defaultEmail) {
    List<String> accountNames = getAccountNames();
    String result = defaultEmail;
    if (accountNames != null) {
      result = "";
      for (String account : accountNames) {
        if (result.length() > 0)
          result += ";";
        result += account;
      }
    }
    return result;
  }


  /**
   * Takes the first account name, falling back to defaultEmail when the list is null or empty.
   */
  public String getPrimaryAccountName(String defaultEmail) {
    List<String> accounts = getAccountNames();
    String result = defaultEmail;
    if (accounts != null && accounts.size() != 0) {
      result = accounts.get(0);
    }
    return result;
  }

  /**
   * Sends the pairs as a form-encoded POST and, only for status 200, concatenates the body lines
   * with their line breaks dropped; any other status returns an empty string.
   */
  public String readPostHttpContent(String url, List<NameValuePair> nameValuePairs) {
    try {
      StringBuilder sb = new StringBuilder();
      try {
        HttpClient httpClient = new DefaultHttpClient();
          HttpPost httpPost = new HttpPost(url);
          httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
          HttpResponse response = httpClient.execute(httpPost);
          if (response.getStatusLine().getStatusCode() == 200) {
              HttpEntity entity = response.getEntity();
              InputStream inputStream = entity.getContent();
              BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
              String line;
              while ((line = reader.readLine()) != null) {
                  sb.append(line);
              }
          }
      } catch (ClientProtocolException ex) {
          // Transport and protocol failures are wrapped in PurchaseException carrying the cause's
          // text.
          throw new PurchaseException("Confirmation failed: " + ex.toString());
      } catch (IOException ex) {
          throw new PurchaseException("Confirmation failed: " + ex.toString());
      }
      return sb.toString();
    } catch (Throwable thrown) {
      // Any throwable, including the PurchaseException above, is rethrown unchanged through
      // rethrow, so the method needs no throws clause.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the original throwable propagates; the RuntimeException
    // return type exists only so callers can write throw rethrow(...).
    throw (T) thrown;
  }

  /**
   * Replaces any earlier response stored for the same URL.
   */
  public static void addUnitTestStub(String url, String response) {
    if (unitTestStubs.containsKey(url)) {
      unitTestStubs.remove(url);
    }
    unitTestStubs.put(url, response);
  }


  /**
   * The configuration switch takes precedence; otherwise the manifest TEST_MODE entry decides, and
   * a missing entry counts as false.
   */
  public boolean isTestMode() {
        if(MonetizationConfiguration.isTestApplicationServerEnabled())
            return true;

      return getBooleanValueFromManifest(DonateServiceUtils.TEST_MODE_PARAMETER, false);
  }

  public boolean hasMobileConnection() {
    return hasConnectionType("MOBILE");
  }

  public boolean hasWifiConnection() {
    return hasConnectionType("WIFI");
  }

  /**
   * Checks the mobile network first and asks about WiFi only when mobile is not connected.
   */
  public boolean hasInternetConnection() {
    return hasMobileConnection() || hasWifiConnection();
  }
}
