/*
 * Builds Apache HttpClient instances whose HTTPS sockets come from a TLS SSLContext initialized
 * with the platform's default trust managers. getNewHttpClient wires this factory into a scheme
 * registry behind a thread-safe connection manager, and both createSocket overrides hand out
 * sockets from that context instead of the superclass's.
 */
package net.wellevo.lib;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class ExcellentSSLSocketFactory extends SSLSocketFactory
{

    /**
     * Returns an HTTP client that checks SSL certificates and host names with the platform defaults.
     * Falls back to a default client if it cannot be set up.
     */
    public static HttpClient getNewHttpClient() {
        try {
            // The superclass constructor demands a key store, so an empty one of the default type
            // is loaded here; certificate checking comes from the default TrustManagerFactory set
            // up in the constructor.
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);

            SSLSocketFactory sf = new ExcellentSSLSocketFactory(trustStore);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

            // Allows 30,000 ms to connect and 60,000 ms without data before a read times out.
            HttpConnectionParams.setConnectionTimeout(params,30000);
            HttpConnectionParams.setSoTimeout(params,60000);

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            // ThreadSafeClientConnManager lets one client run requests from several threads.
            ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

            return new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            // Any setup failure yields a plain DefaultHttpClient with library defaults, without
            // these timeouts or this socket factory.
            return new DefaultHttpClient();
        }
    }

    /**
     * Field initializers run after super(truststore) and before the constructor body, so the
     * context exists when it is initialized below. getInstance's NoSuchAlgorithmException is why
     * the constructor declares that exception.
     */
    private SSLContext sslContext = SSLContext.getInstance("TLS");

    public ExcellentSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException
    {
        super(truststore);

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust anchors.
        tmf.init((KeyStore) null);
        TrustManager[] trustManagers = tmf.getTrustManagers();

        sslContext.init(null, trustManagers, null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
    {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // A socket layered over another one (a proxy tunnel) is checked against the host name too.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException
    {
        // Returns an unconnected socket; the caller connects it.
        return sslContext.getSocketFactory().createSocket();
    }

}
