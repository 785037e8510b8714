// Stand-in for the app's remote servers: one small HTTP server on this machine (localhost, port
// 8765, the host and port that the URLs in res/ name). Files under stubs/data are served as they
// are; each replaced service adds its handler in start().
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

public class StubServer {

    public static final int PORT = 8765;

    /** Where the served files are kept: stubs/data of the project directory. */
    public static final File DATA = new File(System.getProperty("stubserver.data", "stubs/data"));

    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/", new FileHandler());
        server.createContext("/youtube/", new YouTubeHandler());
        server.createContext("/vk/", new VkHandler());
        server.createContext("/api1/notifier/in_app_notification", new PaymentHandler());
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        }
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        exchange.close();
    }

    /** Serves the files under DATA, from the byte that a "Range: bytes=N-" names; 404 for anything else. */
    static class FileHandler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            File file = new File(DATA, exchange.getRequestURI().getPath());
            if (!file.isFile() || !file.getCanonicalPath().startsWith(DATA.getCanonicalPath())) {
                send(exchange, 404, "text/plain", "not found".getBytes());
                return;
            }
            String type = file.getName().endsWith(".xml") ? "application/xml" : "application/octet-stream";
            byte[] body = Files.readAllBytes(file.toPath());
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null && range.matches("bytes=\\d+-")) {
                int from = Integer.parseInt(range.substring(6, range.length() - 1));
                if (from >= body.length) {
                    send(exchange, 416, "text/plain", new byte[0]);
                } else {
                    send(exchange, 206, type, Arrays.copyOfRange(body, from, body.length));
                }
                return;
            }
            send(exchange, 200, type, body);
        }
    }
}
