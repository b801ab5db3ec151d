// Stand-in for the servers behind the TikTok, Moj and Instagram downloader screens: the media API
// (GET <host>/tiktokapi/api.php?url=<link>, as app/network/InstagramRequests names it) answers
// {"url": <media file>} for a link it knows and 404 {"error": ...} for any other; the post-data
// request of the Instagram screen (GET <post link>?__a=1) answers the post's
// {"graphql":{"shortcode_media":{...}}}, a private post only with a signed-in session cookie; the
// sign-in page (GET/POST <host>/accounts/login/) is a plain HTML form, and signing in with a known
// account sets the session cookies (sessionid, csrftoken, ds_user_id). Answers come from
// media-api.tsv beside this file; the media files they name are served by StandInServer from media/.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

final class MediaApi {

    private MediaApi() {
    }

    static boolean handles(URI uri) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        return path.equals("/tiktokapi/api.php") || path.equals("/accounts/login/") || "__a=1".equals(uri.getRawQuery());
    }

    static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        List<String[]> rows = StandInServer.read("media-api.tsv", 3);
        if (uri.getPath().equals("/tiktokapi/api.php")) {
            String link = key(param(uri.getRawQuery(), "url"));
            for (String[] row : rows) {
                if (row[0].equals("api") && row[1].equals(link)) {
                    StandInServer.send(exchange, 200, "application/json", "{\"url\":" + StandInServer.quote("http://" + host + "/" + row[2]) + "}");
                    return;
                }
            }
            StandInServer.send(exchange, 404, "application/json", "{\"error\":\"no media for this link\"}");
        } else if (uri.getPath().equals("/accounts/login/")) {
            signIn(exchange, rows);
        } else {
            post(exchange, rows, key(host + uri.getPath()));
        }
    }

    /** A post's data; a private one only for a Cookie header holding a signed-in account's sessionid. */
    static void post(HttpExchange exchange, List<String[]> rows, String link) throws IOException {
        for (String[] row : rows) {
            if (row[0].equals("post") && row[1].equals(link) && row.length >= 4) {
                if (row[2].equals("private") && !signedIn(exchange.getRequestHeaders().getFirst("Cookie"), rows)) {
                    StandInServer.send(exchange, 401, "application/json", "{\"message\":\"login_required\"}");
                    return;
                }
                String file = StandInServer.quote("http://" + link.substring(0, link.indexOf('/')) + "/" + row[3]);
                boolean video = row[3].endsWith(".mp4");
                String shortcode = StandInServer.quote(link.substring(link.lastIndexOf('/') + 1));
                StandInServer.send(exchange, 200, "application/json", "{\"graphql\":{\"shortcode_media\":{\"shortcode\":" + shortcode
                        + ",\"is_video\":" + video + (video ? ",\"video_url\":" : ",\"display_url\":") + file + "}}}");
                return;
            }
        }
        StandInServer.send(exchange, 404, "application/json", "{\"message\":\"not_found\"}");
    }

    static boolean signedIn(String cookies, List<String[]> rows) {
        if (cookies != null) {
            for (String pair : cookies.split(";")) {
                for (String[] row : rows) {
                    if (row[0].equals("user") && row.length >= 6 && pair.trim().equals("sessionid=" + row[3])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** GET: the form. POST username/password of a known account: the session cookies and a signed-in page. */
    static void signIn(HttpExchange exchange, List<String[]> rows) throws IOException {
        String note = "";
        if (exchange.getRequestMethod().equals("POST")) {
            String form;
            try (InputStream in = exchange.getRequestBody()) {
                form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            for (String[] row : rows) {
                if (row[0].equals("user") && row.length >= 6 && row[1].equals(param(form, "username")) && row[2].equals(param(form, "password"))) {
                    exchange.getResponseHeaders().add("Set-Cookie", "sessionid=" + row[3] + "; Path=/");
                    exchange.getResponseHeaders().add("Set-Cookie", "csrftoken=" + row[4] + "; Path=/");
                    exchange.getResponseHeaders().add("Set-Cookie", "ds_user_id=" + row[5] + "; Path=/");
                    StandInServer.send(exchange, 200, "text/html", "<html><body><p>Signed in as " + row[1] + ".</p></body></html>");
                    return;
                }
            }
            note = "<p>Sorry, your password was incorrect.</p>";
        }
        StandInServer.send(exchange, 200, "text/html", "<html><body>" + note
                + "<form method=\"post\" action=\"/accounts/login/\"><input name=\"username\"><input name=\"password\" type=\"password\">"
                + "<button type=\"submit\">Log in</button></form></body></html>");
    }

    /** A link without its scheme, query and trailing slash. */
    static String key(String link) {
        String key = link.replaceFirst("^https?://", "").split("\\?")[0];
        return key.endsWith("/") ? key.substring(0, key.length() - 1) : key;
    }

    static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }
}
