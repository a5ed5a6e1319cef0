// Stand-in for the directory's PHP server (/mybtd/*.php), which can't be had here. It keeps the
// members and news that are posted to it in memory, with their pictures, and answers the app's
// fetches from them. The app's URLs reach it through the JVM proxy setting
// (http.proxyHost=127.0.0.1, http.proxyPort=its port); requests are routed by path alone.
package mybtd;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectoryServer {

    private final HttpServer server;
    private final List<Map<String, String>> members = new ArrayList<>();
    private final List<Map<String, String>> news = new ArrayList<>();
    private final Map<String, byte[]> pictures = new HashMap<>();

    /** Starts the server on the loopback address; port 0 takes a free one. */
    public DirectoryServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/mybtd/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Routes the app's requests for http://host/mybtd/... to this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
        form.putAll(parse(body));
        synchronized (this) {
            switch (path) {
                case "/mybtd/fetchmember.php":
                    List<Map<String, String>> found = new ArrayList<>();
                    for (Map<String, String> member : members) {
                        if (member.get("cat_id").equals(form.get("cat_id"))) {
                            found.add(member);
                        }
                    }
                    reply(exchange, 200, rows("Images", found));
                    return;
                case "/mybtd/newmember.php":
                    members.add(keep(form, "member", "me_name", "me_phno", "me_email", "me_address",
                            "cat_id", "me_desc"));
                    reply(exchange, 200, "{\"success\":1}");
                    return;
                case "/mybtd/fetchnews.php":
                    reply(exchange, 200, rows("News", news));
                    return;
                case "/mybtd/addnews.php":
                    Map<String, String> item = keep(form, "news", "ne_title", "ne_desc", "ne_source");
                    Date now = new Date();
                    item.put("ne_date", new SimpleDateFormat("yyyy-MM-dd").format(now));
                    item.put("ne_time", new SimpleDateFormat("HH:mm:ss").format(now));
                    news.add(item);
                    reply(exchange, 200, "{\"success\":1}");
                    return;
                default:
                    byte[] picture = pictures.get(path);
                    if (picture == null) {
                        reply(exchange, 404, "not found");
                    } else {
                        exchange.sendResponseHeaders(200, picture.length);
                        try (OutputStream out = exchange.getResponseBody()) {
                            out.write(picture);
                        }
                    }
            }
        }
    }

    /** A row of the named fields, with the posted picture kept under /mybtd/folder/filename. */
    private Map<String, String> keep(Map<String, String> form, String folder, String... fields) {
        Map<String, String> row = new HashMap<>();
        for (String field : fields) {
            row.put(field, form.getOrDefault(field, ""));
        }
        String file = form.getOrDefault("filename", "");
        String image = folder.equals("member") ? "me_image" : "ne_image";
        pictures.put("/mybtd/" + folder + "/" + file, Base64.getMimeDecoder().decode(form.getOrDefault(image, "")));
        row.put(image, file);
        return row;
    }

    private static String rows(String key, List<Map<String, String>> rows) {
        if (rows.isEmpty()) {
            return "{\"success\":0}";
        }
        JSONArray array = new JSONArray();
        for (Map<String, String> row : rows) {
            array.put(new JSONObject(row));
        }
        JSONObject json = new JSONObject();
        try {
            json.put("success", 1);
            json.put(key, array);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
