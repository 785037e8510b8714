// Stand-in for YouTube's GData servers, under /youtube/ of the StubServer: video feeds built from
// stubs/data/youtube/videos.txt, a sign-in that takes any non-empty user and password, uploads, and
// a watch page per video. Every video shows the placeholder stubs/data/youtube/thumbnail.png.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

class YouTubeHandler implements HttpHandler {

    private static final String FEED = "/youtube/feeds/api/videos/-";
    private static final String UPLOADS = "/youtube/feeds/api/users/default/uploads";
    private static final String SIGN_IN = "/youtube/accounts/ClientLogin";
    private static final String WATCH = "/youtube/watch";
    private static final String MEDIA = "http://search.yahoo.com/mrss/";
    private static final String NAMESPACES = "xmlns='http://www.w3.org/2005/Atom' xmlns:media='" + MEDIA
            + "' xmlns:yt='http://gdata.youtube.com/schemas/2007'";

    /** The columns of a video, as in the data file. */
    private static final int ID = 0, PUBLISHED = 1, SECONDS = 2, VIEWS = 3, LIKES = 4, DISLIKES = 5, AUTHOR = 6,
            KEYWORDS = 7, TITLE = 8, DESCRIPTION = 9;

    private final List<String[]> videos = new CopyOnWriteArrayList<String[]>();
    /** Signed-in users by the token they were handed. */
    private final Map<String, String> users = new ConcurrentHashMap<String, String>();
    private final AtomicInteger uploads = new AtomicInteger();

    YouTubeHandler() throws IOException {
        for (String line : Files.readAllLines(new File(StubServer.DATA, "youtube/videos.txt").toPath())) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                videos.add(line.split("\t", 10));
            }
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean post = "POST".equals(exchange.getRequestMethod());
        if (path.startsWith(FEED)) {
            feed(exchange, path.substring(FEED.length()));
        } else if (post && path.equals(SIGN_IN)) {
            signIn(exchange);
        } else if (post && path.equals(UPLOADS)) {
            upload(exchange);
        } else if (path.equals(WATCH)) {
            watch(exchange);
        } else {
            new StubServer.FileHandler().handle(exchange);
        }
    }

    /** The videos whose ids are the path's terms (all if none), by orderby, at most max-results. */
    private void feed(HttpExchange exchange, String terms) throws IOException {
        List<String> ids = new ArrayList<String>();
        for (String term : terms.split("/")) {
            if (!term.isEmpty()) {
                ids.add(term);
            }
        }
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        List<String[]> found = new ArrayList<String[]>();
        for (String[] video : videos) {
            // Terms are matched against video ids, whereas GData reads the terms after /-/ as
            // categories or keywords to search for.
            if (ids.isEmpty() || ids.contains(video[ID])) {
                found.add(video);
            }
        }
        // Only published and rating reorder the feed; any other orderby value, such as GData's
        // viewCount or relevance, keeps the order of the data file.
        if ("published".equals(query.get("orderby"))) {
            found.sort(Comparator.comparing((String[] video) -> video[PUBLISHED]).reversed());
        } else if ("rating".equals(query.get("orderby"))) {
            found.sort(Comparator.comparingDouble(YouTubeHandler::rating).reversed());
        }
        // start-index is ignored and max-results has no upper limit, whereas GData pages from
        // start-index and allows at most 50 results.
        int max = Integer.parseInt(query.getOrDefault("max-results", "25"));
        StringBuilder xml = new StringBuilder("<?xml version='1.0' encoding='UTF-8'?><feed " + NAMESPACES + ">");
        for (String[] video : found.subList(0, Math.min(max, found.size()))) {
            xml.append(entry(base(exchange), video));
        }
        send(exchange, 200, "application/atom+xml", xml.append("</feed>").toString());
    }

    private static double rating(String[] video) {
        double likes = Double.parseDouble(video[LIKES]), all = likes + Double.parseDouble(video[DISLIKES]);
        return all == 0 ? 0 : likes / all;
    }

    private static String entry(String base, String[] video) {
        String watch = base + "/watch?v=" + esc(video[ID]);
        return "<entry><published>" + video[PUBLISHED] + "</published>"
                + "<link rel='alternate' type='text/html' href='" + watch + "'/>"
                + "<author><name>" + esc(video[AUTHOR]) + "</name></author>"
                + "<media:group><media:title>" + esc(video[TITLE]) + "</media:title>"
                + "<media:description>" + esc(video[DESCRIPTION]) + "</media:description>"
                + "<media:keywords>" + esc(video[KEYWORDS]) + "</media:keywords>"
                + "<media:player url='" + watch + "'/>"
                + "<media:thumbnail url='" + base + "/thumbnail.png' width='120' height='90'/>"
                + "<yt:duration seconds='" + video[SECONDS] + "'/>"
                + "<yt:videoid>" + esc(video[ID]) + "</yt:videoid></media:group>"
                + "<yt:rating numDislikes='" + video[DISLIKES] + "' numLikes='" + video[LIKES] + "'/>"
                + "<yt:statistics viewCount='" + video[VIEWS] + "'/></entry>";
    }

    /** ClientLogin: a form with Email and Passwd; the answer's Auth line is the token for uploads. */
    private void signIn(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String user = form.getOrDefault("Email", ""), password = form.getOrDefault("Passwd", "");
        if (user.trim().isEmpty() || password.trim().isEmpty()) {
            send(exchange, 403, "text/plain", "Error=BadAuthentication\n");
            return;
        }
        String token = UUID.randomUUID().toString();
        users.put(token, user);
        // Only an Auth line is sent; ClientLogin also answers with SID and LSID lines.
        send(exchange, 200, "text/plain", "Auth=" + token + "\n");
    }

    /**
     * A multipart/related body: the Atom entry (media:title, media:description, media:keywords),
     * then the video. The answer is the new video's entry with its id and watch URL.
     */
    private void upload(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // The developer key header that the YouTube API asked for on uploads is not checked here.
        String user = auth == null ? null : users.get(auth.replaceFirst("^GoogleLogin auth=", ""));
        if (user == null) {
            send(exchange, 401, "text/plain", "Token invalid\n");
            return;
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String boundary = type.replaceFirst(".*boundary=\"?([^\";]*)\"?.*", "$1");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String[] parts = body.split("--" + Pattern.quote(boundary));
        String[] video = null;
        if (parts.length >= 4 && !content(parts[2]).isEmpty()) {
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                Document entry = factory.newDocumentBuilder().parse(
                        new ByteArrayInputStream(content(parts[1]).getBytes(StandardCharsets.ISO_8859_1)));
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                video = new String[] { "upload" + uploads.incrementAndGet(), format.format(new Date()), "0", "0", "0",
                        "0", user, text(entry, "keywords"), text(entry, "title"), text(entry, "description") };
            } catch (Exception e) {
                video = null;
            }
        }
        if (video == null || video[TITLE].trim().isEmpty()) {
            send(exchange, 400, "text/plain", "An entry with a title and a video are needed\n");
            return;
        }
        videos.add(video);
        String xml = entry(base(exchange), video).replaceFirst("<entry>", "<entry " + NAMESPACES + ">");
        send(exchange, 201, "application/atom+xml", "<?xml version='1.0' encoding='UTF-8'?>" + xml);
    }

    /**
     * The page shows only the video's text; YouTube's watch page plays the video.
     */
    private void watch(HttpExchange exchange) throws IOException {
        String id = form(exchange.getRequestURI().getRawQuery()).get("v");
        for (String[] video : videos) {
            if (video[ID].equals(id)) {
                send(exchange, 200, "text/html", "<html><head><title>" + esc(video[TITLE]) + "</title></head><body>"
                        + "<h1>" + esc(video[TITLE]) + "</h1><p>" + esc(video[DESCRIPTION]) + "</p><p>"
                        + esc(video[AUTHOR]) + "</p><p>" + esc(video[KEYWORDS]) + "</p></body></html>");
                return;
            }
        }
        send(exchange, 404, "text/plain", "no such video\n");
    }

    /** A part's body: what follows its headers, without the line break before the next boundary. */
    private static String content(String part) {
        int start = part.indexOf("\r\n\r\n");
        return start < 0 ? "" : part.substring(start + 4).replaceFirst("\r\n$", "");
    }

    private static String text(Document entry, String name) {
        org.w3c.dom.NodeList nodes = entry.getElementsByTagNameNS(MEDIA, name);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
    }

    static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> values = new HashMap<String, String>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static String base(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/youtube";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;")
                .replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        StubServer.send(exchange, status, type + "; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }
}
