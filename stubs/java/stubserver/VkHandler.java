// Stand-in for VK's servers, under /vk/ of the StubServer (Vkontakte.SERVER_URL): the OAuth sign-in
// page, which takes any non-empty login and password and sends the browser on to the redirect URI
// with a new access token in its fragment, and the API method wall.post, which answers a post that
// is signed for a token it handed out and holds a message or an attachment.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

class VkHandler implements HttpHandler {

    private static final String AUTHORIZE = "/vk/oauth/authorize";
    private static final String SIGN_IN = "/vk/oauth/login";
    private static final String WALL_POST = "/vk/method/wall.post";
    private static final String BLANK = "/vk/blank.html";

    /** Signed-in users' ids by the token they were handed. */
    private final Map<String, String> users = new ConcurrentHashMap<String, String>();
    private final AtomicInteger posts = new AtomicInteger();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = YouTubeHandler.form(exchange.getRequestURI().getRawQuery());
        if (path.equals(AUTHORIZE)) {
            signInPage(exchange, query.get("redirect_uri"));
        } else if (path.equals(SIGN_IN) && "POST".equals(exchange.getRequestMethod())) {
            signIn(exchange, query.get("redirect_uri"));
        } else if (path.equals(WALL_POST)) {
            wallPost(exchange, query);
        } else if (path.equals(BLANK)) {
            send(exchange, 200, "text/html", "<html><body></body></html>");
        } else {
            new StubServer.FileHandler().handle(exchange);
        }
    }

    private void signInPage(HttpExchange exchange, String redirect) throws IOException {
        send(exchange, 200, "text/html", "<html><body><form method='post' action='" + SIGN_IN + "?redirect_uri="
                + URLEncoder.encode(String.valueOf(redirect), "UTF-8") + "'><input name='email'/>"
                + "<input name='pass' type='password'/><input type='submit' value='Log in'/></form></body></html>");
    }

    /** Any non-empty email and password: back to the redirect URI with a token; else the page again. */
    private void signIn(HttpExchange exchange, String redirect) throws IOException {
        Map<String, String> form = YouTubeHandler.form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String email = form.getOrDefault("email", "").trim();
        if (redirect == null || email.isEmpty() || form.getOrDefault("pass", "").trim().isEmpty()) {
            signInPage(exchange, redirect);
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        String userId = Integer.toString(email.hashCode() & 0x7fffffff);
        users.put(token, userId);
        exchange.getResponseHeaders().set("Location", redirect + "#access_token=" + token + "&expires_in=86400&user_id=" + userId);
        send(exchange, 302, "text/html", "");
    }

    /** The signature is the MD5 of the user id and the sorted key=value pairs but the token and itself. */
    private void wallPost(HttpExchange exchange, Map<String, String> query) throws IOException {
        String user = users.get(String.valueOf(query.get("access_token")));
        StringBuilder signed = new StringBuilder(String.valueOf(user));
        for (Map.Entry<String, String> pair : new TreeMap<String, String>(query).entrySet()) {
            if (!pair.getKey().equals("access_token") && !pair.getKey().equals("sig")) {
                signed.append(pair.getKey()).append('=').append(pair.getValue());
            }
        }
        if (user == null || !md5(signed.toString()).equals(query.get("sig"))) {
            send(exchange, 200, "application/json", "{\"error\":{\"error_code\":5,\"error_msg\":\"User authorization failed\"}}");
        } else if (query.getOrDefault("message", "").isEmpty() && query.getOrDefault("attachments", "").isEmpty()) {
            send(exchange, 200, "application/json", "{\"error\":{\"error_code\":100,\"error_msg\":\"message or attachments missing\"}}");
        } else {
            send(exchange, 200, "application/json", "{\"response\":{\"post_id\":" + posts.incrementAndGet() + "}}");
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        StubServer.send(exchange, status, type + "; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }
}
