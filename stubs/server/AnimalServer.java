// Replacement of the app's web API (the server that ApiInterface names), for this machine only.
// Run from the project root: java [-Dport=8080] stubs/server/AnimalServer.java
// It serves the three lists from the .tsv files beside it as JSON arrays, solid-colour PNGs for the
// img_url paths images/RRGGBB.png, counts the opens that SplashScreen posts and adds one to a
// wallpaper's set_images or favorites for each count that the app posts. Counts live in memory.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class AnimalServer {
    /**
     * The .tsv files are resolved against the working directory, so the server must start from the
     * project root.
     */
    static final Path DATA = Path.of("stubs", "server");
    /**
     * Set once in main before the server starts; json prefixes each img_url with it, so image
     * links point back at this server's port.
     */
    static String base;
    /**
     * Running total of every openCount posted since start; it is lost on restart.
     */
    static int opens;

    public static void main(String[] args) throws IOException {
        // Integer.getInteger reads the system property port, for example -Dport=9090, and falls
        // back to 8080.
        int port = Integer.getInteger("port", 8080);
        base = "http://127.0.0.1:" + port + "/";
        // Each table is a mutable list of rows. count changes the wallpapers rows in place, so
        // later GETs return the new counts.
        List<Map<String, String>> categories = table("categories.tsv");
        List<Map<String, String>> wallpapers = table("wallpapers.tsv");
        List<Map<String, String>> appControl = table("appcontrol.tsv");

        // Bound to the loopback address only; a backlog of 0 leaves the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String get = "/wallpaper/moApi/get/", post = "/wallpaper/moApi/post/";
        // createContext matches by path prefix, so query strings and longer paths under these
        // names reach the same handler.
        server.createContext(get + "getAnimalCategory.php", ex -> send(ex, "application/json", json(categories)));
        server.createContext(get + "getAnimalWallpaper.php", ex -> send(ex, "application/json", json(wallpapers)));
        server.createContext(get + "getAppcontrol.php", ex -> send(ex, "application/json", json(appControl)));
        server.createContext(post + "daily_visitAnimal.php", ex -> {
            // A missing openCount adds 0. A value that is not a number throws
            // NumberFormatException inside the handler.
            int n = Integer.parseInt(form(ex).getOrDefault("openCount", "0"));
            // Replies with the running total: posts of 2 and then 3 get 2 and then 5.
            send(ex, "text/plain", String.valueOf(add(n)).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext(post + "wallpaperSetAnimal.php", ex -> count(ex, wallpapers, "set_images"));
        server.createContext(post + "favoritesAnimal.php", ex -> count(ex, wallpapers, "favorites"));
        server.createContext("/images/", ex -> {
            // For /images/1565c0.png the name is 1565c0.png. Dropping .png and adding # gives the
            // hex form that Color.decode reads.
            String name = ex.getRequestURI().getPath().substring("/images/".length());
            send(ex, "image/png", png(Color.decode("#" + name.replace(".png", ""))));
        });
        server.start();
        System.out.println("AnimalServer listening on " + base);
    }

    /**
     * Synchronized on the class, so concurrent posts cannot lose an update to opens.
     */
    static synchronized int add(int n) {
        opens += n;
        System.out.println("opens: " + opens);
        return opens;
    }

    /** Adds one to the column of the wallpaper whose id the form names; 404 for an unknown id. */
    static void count(HttpExchange ex, List<Map<String, String>> wallpapers, String column) throws IOException {
        // A form without an id gives null, which matches no row and ends in 404.
        String id = form(ex).get("id");
        // Locks the same list object that json locks, so a GET never reads a row mid-update.
        synchronized (wallpapers) {
            for (Map<String, String> row : wallpapers) {
                if (row.get("id").equals(id)) {
                    // Counts are stored as text, so each is parsed, incremented and stored back;
                    // for example, 3 becomes 4.
                    String now = String.valueOf(Integer.parseInt(row.get(column)) + 1);
                    row.put(column, now);
                    System.out.println(column + " of " + id + ": " + now);
                    send(ex, "text/plain", now.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
        }
        // A length of -1 means no body.
        ex.sendResponseHeaders(404, -1);
        ex.close();
    }

    static List<Map<String, String>> table(String file) throws IOException {
        List<String> lines = Files.readAllLines(DATA.resolve(file));
        // The header line names the columns; each later line becomes one row keyed by those names.
        String[] names = lines.get(0).split("\t");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            // split drops trailing empty strings. A line with fewer fields than the header,
            // including a blank line, therefore throws ArrayIndexOutOfBoundsException, and values
            // beyond the header are ignored.
            String[] values = line.split("\t");
            // LinkedHashMap keeps header order, so JSON fields come out in file order.
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < names.length; i++) {
                row.put(names[i], values[i]);
            }
            rows.add(row);
        }
        return rows;
    }

    /** The rows as a JSON array of objects with String values; img_url gets this server's address. */
    static byte[] json(List<Map<String, String>> rows) {
        StringBuilder sb = new StringBuilder("[");
        synchronized (rows) {
            for (Map<String, String> row : rows) {
                // Right after the opening bracket the length is 1, so only rows after the first
                // get a leading comma.
                sb.append(sb.length() > 1 ? ",{" : "{");
                String sep = "";
                for (Map.Entry<String, String> e : row.entrySet()) {
                    String value = e.getKey().equals("img_url") ? base + e.getValue() : e.getValue();
                    sb.append(sep).append(quote(e.getKey())).append(':').append(quote(value));
                    sep = ",";
                }
                sb.append('}');
            }
        }
        return sb.append(']').toString().getBytes(StandardCharsets.UTF_8);
    }

    static String quote(String s) {
        // Backslashes are escaped before quotes; in the other order, the backslashes added for
        // quotes would be doubled.
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<>();
        try (InputStream in = ex.getRequestBody()) {
            // Splits a form-encoded body on & and then on the first =, so id=12&x=a%20b gives id
            // 12 and x "a b".
            for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                // Pairs without = are skipped, and a repeated key keeps its last value.
                if (kv.length == 2) {
                    fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
        }
        return fields;
    }

    static byte[] png(Color color) throws IOException {
        // Every image is 360x640 whatever the request, filled with the one colour.
        BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // The exact length is sent before the body, so the body must be complete first. send also
        // closes the exchange, so each handler calls it once.
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
