// Stand-in for the payment server's in-app notification call
// (/api1/notifier/in_app_notification), served by StubServer. Like a payment server it checks the
// signed purchase data it is sent against the signature: by its own rule the signature must be the
// Base64 HMAC-SHA256 of the signed data under SIGNING_KEY, and the data's orderId must be the
// transaction_id asked about. It answers "confirmed" (JSON string) if both hold, else "fraud".
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class PaymentHandler implements HttpHandler {

    public static final String SIGNING_KEY = "stub-play-signing-key";

    /** The signature this server accepts for the given purchase data. */
    public static String sign(String signedData) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SIGNING_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(signedData.getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // The client sends Base64 values unescaped, so the raw query is split, not decoded.
        Map<String, String> query = new HashMap<String, String>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        boolean confirmed;
        try {
            String signedData = new String(Base64.getDecoder().decode(query.get("signed_data")), StandardCharsets.UTF_8);
            String signature = new String(Base64.getDecoder().decode(query.get("signature")), StandardCharsets.UTF_8);
            confirmed = signature.equals(sign(signedData))
                    && new JSONObject(signedData).getString("orderId").equals(query.get("transaction_id"));
        } catch (Exception e) {
            confirmed = false;
        }
        StubServer.send(exchange, 200, "application/json", (confirmed ? "\"confirmed\"" : "\"fraud\"").getBytes());
    }
}
