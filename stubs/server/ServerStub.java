/*
 * ServerStub: a local stand-in for the app maker's backend server, which can't be had here. It
 * answers the calls of api/WebService (data files, increment lists, push token registration) from
 * plain JSON files under a data folder, for local runs of the app and for tests. It is not the real
 * server and knows nothing of its logic: file contents are passed through as opaque JSON text.
 *
 * Run from the project folder:  java stubs/server/ServerStub.java [port] [dataDir]
 * (defaults 8765 and stubs/data). Tests use it in-process through start/stop/registeredTokens.
 *
 * Endpoints ({v} is any integer API version):
 *   GET  /api/{v}/data/{fileName...}   -> {"cache_inc": N, "data": <dataDir/{fileName}.json>}
 *   GET  /api/{v}/increments/{appId}   -> {"cache_inc": M, "data": [{"name": ..., "value": ...}, ...]}
 *                                         built from dataDir/config/*_{appId}.json
 *   POST /api/token (form: package, token, density, locale) -> JUST_ADDED | ALREADY_ADDED
 *   anything else                      -> 404
 * An increment is the CRC32 of a file's bytes, masked to a positive, non-zero int, so it changes
 * when the file changes. Files are read fresh on every request.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.CRC32;

public final class ServerStub {
    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";

    private final HttpServer server;
    private final Path dataDir;
    private final PrintStream log;
    private final List<String> tokens = new ArrayList<>();
    private final Set<String> seenTokens = new HashSet<>();

    private ServerStub(HttpServer server, Path dataDir, PrintStream log) {
        this.server = server;
        this.dataDir = dataDir.toAbsolutePath().normalize();
        this.log = log;
    }

    /** Starts a quiet server on the loopback address (port 0 picks a free port; see port()). */
    public static ServerStub start(int port, Path dataDir) throws IOException {
        return start(port, dataDir, null);
    }

    private static ServerStub start(int port, Path dataDir, PrintStream log) throws IOException {
        HttpServer http = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ServerStub stub = new ServerStub(http, dataDir, log);
        http.createContext("/", stub::handle);
        http.setExecutor(null);
        http.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    /** The port actually bound (useful after start(0, ...)). */
    public int port() {
        return server.getAddress().getPort();
    }

    /** Every token registration received, in order, as "package|token|density|locale". */
    public List<String> registeredTokens() {
        synchronized (tokens) {
            return Collections.unmodifiableList(new ArrayList<>(tokens));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        ServerStub stub = start(port, dataDir, System.out);
        System.out.println("ServerStub (stand-in for the app's backend) listening on http://"
                + stub.server.getAddress().getAddress().getHostAddress() + ":" + stub.port()
                + "/ serving " + stub.dataDir);
    }

    // ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            route(ex);
        } catch (Throwable t) {
            logLine(ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath() + " -> 500 " + t);
            try {
                send(ex, 500, TEXT, "Internal error: " + t);
            } catch (IOException ignored) {
                // headers may already be sent
            }
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String rawPath = ex.getRequestURI().getRawPath();
        String[] parts = rawPath.split("/", -1);
        // parts[0] is "" (the path starts with '/').

        if ("POST".equals(method) && parts.length == 3 && "api".equals(parts[1])
                && "token".equals(parts[2])) {
            handleToken(ex);
            return;
        }
        if ("GET".equals(method) && parts.length >= 5 && "api".equals(parts[1])
                && isInt(parts[2])) {
            if ("data".equals(parts[3])) {
                List<String> segments = new ArrayList<>();
                for (int i = 4; i < parts.length; i++) {
                    String segment = decodePath(parts[i]);
                    if (segment == null || !safeSegment(segment)) {
                        notFound(ex, method, rawPath);
                        return;
                    }
                    segments.add(segment);
                }
                handleData(ex, rawPath, String.join("/", segments));
                return;
            }
            if ("increments".equals(parts[3]) && parts.length == 5 && isInt(parts[4])) {
                handleIncrements(ex, rawPath, Integer.parseInt(parts[4]));
                return;
            }
        }
        notFound(ex, method, rawPath);
    }

    private void handleData(HttpExchange ex, String rawPath, String fileName) throws IOException {
        Path file = dataDir.resolve(fileName + ".json").normalize();
        byte[] content = file.startsWith(dataDir) && Files.isRegularFile(file) ? readOrNull(file) : null;
        if (content == null) {
            notFound(ex, "GET", rawPath);
            return;
        }
        int inc = increment(content);
        ByteArrayOutputStream body = new ByteArrayOutputStream(content.length + 40);
        body.write(("{\"cache_inc\": " + inc + ", \"data\": ").getBytes(StandardCharsets.UTF_8));
        body.write(content);
        body.write("}".getBytes(StandardCharsets.UTF_8));
        send(ex, 200, JSON, body.toByteArray());
        logLine("GET " + rawPath + " -> 200 (cache_inc " + inc + ")");
    }

    private void handleIncrements(HttpExchange ex, String rawPath, int appId) throws IOException {
        String suffix = "_" + appId + ".json";
        Map<String, Integer> values = new TreeMap<>();
        Path configDir = dataDir.resolve("config");
        if (Files.isDirectory(configDir)) {
            try (DirectoryStream<Path> files = Files.newDirectoryStream(configDir)) {
                for (Path file : files) {
                    String fileName = file.getFileName().toString();
                    if (fileName.endsWith(suffix) && fileName.length() > suffix.length()
                            && Files.isRegularFile(file)) {
                        byte[] content = readOrNull(file);
                        if (content != null) {
                            values.put(fileName.substring(0, fileName.length() - suffix.length()),
                                    increment(content));
                        }
                    }
                }
            }
        }
        if (values.isEmpty()) {
            notFound(ex, "GET", rawPath);
            return;
        }
        CRC32 all = new CRC32();
        StringBuilder data = new StringBuilder("[");
        for (Map.Entry<String, Integer> e : values.entrySet()) {
            all.update((e.getKey() + "=" + e.getValue() + "\n").getBytes(StandardCharsets.UTF_8));
            if (data.length() > 1) data.append(", ");
            data.append("{\"name\": \"").append(jsonEscape(e.getKey()))
                    .append("\", \"value\": ").append(e.getValue()).append('}');
        }
        data.append(']');
        int cacheInc = mask(all.getValue());
        send(ex, 200, JSON, "{\"cache_inc\": " + cacheInc + ", \"data\": " + data + "}");
        logLine("GET " + rawPath + " -> 200 (cache_inc " + cacheInc + ", " + values + ")");
    }

    private void handleToken(HttpExchange ex) throws IOException {
        Map<String, String> form = parseForm(readAll(ex.getRequestBody()));
        String token = form.get("token");
        if (token == null || token.isEmpty()) {
            send(ex, 400, TEXT, "token missing");
            logLine("POST /api/token -> 400 (no token)");
            return;
        }
        String record = form.getOrDefault("package", "") + "|" + token + "|"
                + form.getOrDefault("density", "") + "|" + form.getOrDefault("locale", "");
        boolean added;
        synchronized (tokens) {
            tokens.add(record);
            added = seenTokens.add(token);
        }
        String answer = added ? "JUST_ADDED" : "ALREADY_ADDED";
        send(ex, 200, TEXT, answer);
        logLine("POST /api/token -> 200 " + answer + " (package=" + form.get("package")
                + ", token=" + token + ", density=" + form.get("density")
                + ", locale=" + form.get("locale") + ")");
    }

    private void notFound(HttpExchange ex, String method, String rawPath) throws IOException {
        send(ex, 404, JSON, "{\"error\": \"not found\"}");
        logLine(method + " " + rawPath + " -> 404");
    }

    // ---------------------------------------------------------------------------------------------

    /** CRC32 of the bytes, as a positive int that is never 0. */
    private static int increment(byte[] content) {
        CRC32 crc = new CRC32();
        crc.update(content);
        return mask(crc.getValue());
    }

    private static int mask(long crc) {
        return (int) (crc & 0x7fffffffL) | 1;
    }

    private static boolean isInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean safeSegment(String segment) {
        return !segment.isEmpty() && !segment.contains("..") && !segment.contains("/")
                && !segment.contains("\\") && !segment.contains("\0") && !".".equals(segment);
    }

    /** Percent-decodes one path segment ('+' stays '+'); null when malformed. */
    private static String decodePath(String segment) {
        try {
            return URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Map<String, String> parseForm(byte[] body) {
        Map<String, String> form = new TreeMap<>();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return form;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                form.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                form.put(key, value);
            }
        }
        return form;
    }

    private static String jsonEscape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.toString();
    }

    private static byte[] readOrNull(Path file) throws IOException {
        try {
            return Files.readAllBytes(file);
        } catch (NoSuchFileException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int status, String contentType, String body)
            throws IOException {
        send(ex, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body)
            throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private void logLine(String line) {
        if (log != null) {
            synchronized (log) {
                log.println(line);
            }
        }
    }
}
