/*
 * Serves requests on an HTTP server, plus an HTTPS one when standin.keystore names a PKCS12
 * keystore, each with four worker threads. Both pass every request to handle, which parses it into
 * a Req and asks the shared Backend to route it by path. A null answer, or a RuntimeException
 * thrown by a route, gives a 404 whose JSON fail body names the path. A Blob is sent with its own
 * bytes and content type. A String is sent as it is, and any other answer is turned into JSON with
 * Backend.GSON. Req puts query and urlencoded or multipart body fields in one params map and keeps
 * uploaded files apart.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend, which cannot be had: a small HTTP(S) server on 127.0.0.1:80 and :443.
 * The JVM resolves every host the app names to 127.0.0.1 (-Djdk.net.hosts.file=stubs/server/hosts), so
 * requests are routed by path alone, whatever the host. The state lives in memory ({@link Backend}),
 * seeded from stubs/server/seed.json. Started at most once per JVM: the flag is a system property,
 * shared by Robolectric's sandbox class loaders.
 * Paths under /standin/ are the stand-in's own: reset the state, read the SMS gateway's last code and
 * the feedback kept.
 */
public final class StandInServer {
    static volatile Backend backend;

    private StandInServer() {}

    public static synchronized void ensureStarted() throws Exception {
        if (System.getProperty("standin.started") != null) return;
        backend = new Backend();
        HttpServer http = HttpServer.create(new InetSocketAddress(System.getProperty("standin.ip", "127.0.0.1"),
                Integer.getInteger("standin.httpPort", 80)), 0);
        http.createContext("/", StandInServer::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        String ks = System.getProperty("standin.keystore");
        if (ks != null) {
            char[] pw = System.getProperty("standin.keystorePassword", "changeit").toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) { store.load(in, pw); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, pw);
            // The JVM's first TLS provider: under Robolectric that is Conscrypt (SunJSSE fails there).
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(System.getProperty("standin.ip", "127.0.0.1"),
                    Integer.getInteger("standin.httpsPort", 443)), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", StandInServer::handle);
            https.setExecutor(Executors.newFixedThreadPool(4));
            https.start();
        }
        System.setProperty("standin.started", "true");
    }

    private static void handle(HttpExchange ex) throws IOException {
        Req req = new Req(ex);
        Object answer;
        try {
            answer = backend.route(req);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = null;
        }
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (answer == null) {
            status = 404;
            body = ("{\"result\":\"fail\",\"path\":\"" + req.path + "\"}").getBytes(StandardCharsets.UTF_8);
        } else if (answer instanceof Backend.Blob) {
            body = ((Backend.Blob) answer).bytes;
            type = ((Backend.Blob) answer).type;
        } else {
            body = (answer instanceof String ? (String) answer : Backend.GSON.toJson(answer))
                    .getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** One request: path, query and form fields in one map, multipart files apart. */
    static final class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath();
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/form-data")) {
                parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9));
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        String p(String name) { return params.get(name); }

        int i(String name, int def) {
            try { return Integer.parseInt(params.get(name)); } catch (RuntimeException e) { return def; }
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2; // past CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attr(head, "name");
                String file = attr(head, "filename");
                if (file != null) {
                    files.put(name, content);
                    fileNames.put(name, file);
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf(" " + key + "=\"");
            if (i < 0) i = head.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int s = i + key.length() + 3;
            return head.substring(s, head.indexOf('"', s));
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
