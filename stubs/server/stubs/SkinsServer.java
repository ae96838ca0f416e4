// Stand-in for the skins API (www.skins.example) and the CDN (cdn.example): one small HTTP server on this
// machine that the app reaches as the JVM's HTTP proxy, and as its HTTPS proxy through a tunnel that speaks TLS
// with a certificate for cdn.example made at start and trusted by this JVM. It answers the suggest-theme request
// from catalogue.json, leaving out the theme of the asking uid, and serves the files under cdn/ as they are.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.stream.Collectors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public final class SkinsServer {
    static final Path ROOT = Paths.get("stubs", "server");
    private static HttpServer server;
    private static ServerSocket tunnel;

    /** Starts the server and the tunnel once, on free ports, and points http(s).proxyHost / proxyPort at them. */
    public static synchronized void start() throws IOException, GeneralSecurityException, InterruptedException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/api/getjsonsuggestthemeapk", SkinsServer::suggest);
            server.createContext("/", SkinsServer::file);
            server.start();
            SSLContext tls = tls();
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
            tunnel = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
            new Thread(() -> {
                try {
                    while (true) {
                        connect(tunnel.accept(), tls);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
        }
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
    }

    /** A key and certificate for cdn.example, made by the JDK's keytool, as server key and client trust. */
    static SSLContext tls() throws IOException, GeneralSecurityException, InterruptedException {
        Path file = Files.createTempDirectory("skins-server").resolve("cdn.p12");
        char[] password = "skins-server".toCharArray();
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "cdn", "-keyalg", "RSA", "-dname", "CN=cdn.example", "-ext", "SAN=dns:cdn.example",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", file.toString(), "-storepass", new String(password))
                .inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return tls;
    }

    /** Answers a CONNECT, then speaks TLS on the socket and hands the plain requests on to the server. */
    static void connect(Socket client, SSLContext tls) {
        new Thread(() -> {
            try (Socket socket = client; Socket origin = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
                InputStream in = socket.getInputStream();
                for (int last = 0, c; last != 0x0d0a0d0a; last = (last << 8) | c) {
                    if ((c = in.read()) < 0) {
                        return;
                    }
                }
                socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(socket, null, socket.getPort(), false);
                secure.setUseClientMode(false);
                Thread back = new Thread(() -> pipe(origin, secure));
                back.start();
                pipe(secure, origin);
                back.join();
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
            // the other side closed
        }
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
