// Stand-in for the video services' post pages (Facebook, MX TakaTak, Chingari, Josh) and for the
// tweet-media API the Twitter downloader posts a tweet's id to. Both are computed from pages.tsv
// beside this file: a known post's page is an HTML page whose og:video tag links its video file
// (served from media/ like any other media file); a POSTed id of a known tweet answers
// {"url":"<video link>"}. Unknown posts are left to the server's 404; an unknown id gets a 404.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

final class Pages {

    /** Path of the tweet-media API (POST, form field id). */
    static final String TWEET_API = "/twitterapi/api.php";

    private Pages() {
    }

    /** Whether this request is for a known post's page or for the tweet-media API. */
    static boolean serves(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        if ("POST".equals(exchange.getRequestMethod())) {
            return TWEET_API.equals(uri.getPath());
        }
        return page(uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host"), uri.getPath()) != null;
    }

    static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        if ("POST".equals(exchange.getRequestMethod())) {
            String id = formId(exchange.getRequestBody());
            for (String[] row : StandInServer.read("pages.tsv", 3)) {
                if (row[1].endsWith("/status/" + id)) {
                    StandInServer.send(exchange, 200, "application/json", "{\"url\":" + StandInServer.quote(link(row)) + "}");
                    return;
                }
            }
            StandInServer.send(exchange, 404, "application/json", "{\"error\":\"no media for tweet " + id + "\"}");
            return;
        }
        String[] row = page(uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host"), uri.getPath());
        StandInServer.send(exchange, 200, "text/html", "<html><head><title>" + row[1] + "</title>"
                + "<meta property=\"og:video\" content=\"" + link(row) + "\"></head><body></body></html>");
    }

    /** The pages.tsv row of this host's post at this path, or null. */
    static String[] page(String host, String path) throws IOException {
        for (String[] row : StandInServer.read("pages.tsv", 3)) {
            if (row[0].equals(host) && row[1].equals(path)) {
                return row;
            }
        }
        return null;
    }

    /** The video's link: its file under media/, on the post's host. */
    static String link(String[] row) {
        return "http://" + row[0] + "/" + row[2];
    }

    /** The id field of a form-encoded body ("" if none). */
    static String formId(InputStream body) throws IOException {
        String form = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            if (pair.startsWith("id=")) {
                return URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
