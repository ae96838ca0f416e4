// Stand-in for the skins API (www.skins.example) and the CDN (cdn.example): one small HTTP server on this
// machine that the app reaches as the JVM's HTTP proxy. It answers the suggest-theme request from
// catalogue.json, leaving out the theme of the asking uid, and serves the files under cdn/ as they are.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Collectors;

public final class SkinsServer {
    static final Path ROOT = Paths.get("stubs", "server");
    private static HttpServer server;

    /** Starts the server once, on a free port, and points http.proxyHost / http.proxyPort at it. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/api/getjsonsuggestthemeapk", SkinsServer::suggest);
            server.createContext("/", SkinsServer::file);
            server.start();
        }
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    static void suggest(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String uid = query.replaceAll("^(.*&)?uid=([^&]*).*$", "$2");
        String themes = Files.readAllLines(ROOT.resolve("catalogue.json")).stream()
                .filter(line -> line.startsWith("{") && !line.contains("id=" + uid + "\""))
                .map(line -> line.replaceAll(",$", ""))
                .collect(Collectors.joining(",\n", "[", "]"));
        send(exchange, 200, themes.getBytes(StandardCharsets.UTF_8));
    }

    static void file(HttpExchange exchange) throws IOException {
        Path file = ROOT.resolve("cdn" + exchange.getRequestURI().getPath()).normalize();
        if (file.startsWith(ROOT.resolve("cdn")) && Files.isRegularFile(file)) {
            send(exchange, 200, Files.readAllBytes(file));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
