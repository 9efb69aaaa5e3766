/*
 * start() registers two JDK HttpServer contexts. /adconfig returns the file's bytes as they are
 * for any method, or 404 when it is not a regular file. /feedback rejects non-POST requests with
 * 405 and status 2, and decodes the URL-encoded body with parseForm. It reports blank required
 * fields as status 1 with HTTP 200, and appends a text entry under a class-wide lock so that
 * appends run one at a time. Every reply goes through answer as UTF-8 JSON, and quote escapes the
 * text put into it.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own server (Activitys/services/AppService), on the JDK's HTTP server
 * alone. GET /adconfig answers the ad configuration kept in a JSON file (adconfig.json beside
 * this file). A form POST to /feedback checks the fields a feedback needs, appends it to the
 * feedback file and answers status 0 with a thank-you message, or a non-zero status with a
 * message naming the missing fields.
 *
 * Start from the project folder: java stubs/server/AppServer.java PORT [FEEDBACK_FILE] [AD_CONFIG]
 */
public class AppServer {
    /** The feedback fields that must be there; device_id and device_model are kept when sent. */
    static final String[] REQUIRED = {"app", "email", "name", "description"};

    public static HttpServer start(int port, final Path feedbackFile, final Path adConfig) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/adconfig", exchange -> {
            if (!Files.isRegularFile(adConfig)) {
                answer(exchange, 404, "{\"message\":\"no ad configuration\"}");
            } else {
                answer(exchange, 200, new String(Files.readAllBytes(adConfig), StandardCharsets.UTF_8));
            }
        });
        server.createContext("/feedback", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, "{\"status\":2,\"message\":\"POST the feedback form\"}");
                return;
            }
            Map<String, String> form = parseForm(read(exchange.getRequestBody()));
            List<String> missing = new ArrayList<>();
            for (String field : REQUIRED) {
                String value = form.get(field);
                if (value == null || value.trim().isEmpty()) {
                    missing.add(field);
                }
            }
            if (!missing.isEmpty()) {
                answer(exchange, 200, "{\"status\":1,\"message\":" + quote("Missing " + String.join(", ", missing)) + "}");
                return;
            }
            String entry = "Date: " + new Date() + "\nApp: " + form.get("app")
                    + "\nDevice: " + form.get("device_model") + " (" + form.get("device_id") + ")"
                    + "\nFrom: " + form.get("name") + " <" + form.get("email") + ">\n"
                    + form.get("description") + "\n\n";
            synchronized (AppServer.class) {
                Files.write(feedbackFile, entry.getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            answer(exchange, 200, "{\"status\":0,\"message\":" + quote("Thank you, " + form.get("name") + ", for your feedback.") + "}");
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path feedbackFile = Paths.get(args.length > 1 ? args[1] : "feedback.txt");
        Path adConfig = Paths.get(args.length > 2 ? args[2] : "stubs/server/adconfig.json");
        HttpServer server = start(port, feedbackFile, adConfig);
        System.out.println("App server on port " + server.getAddress().getPort() + ", ad configuration "
                + adConfig.toAbsolutePath() + ", feedback to " + feedbackFile.toAbsolutePath());
    }

    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static String quote(String text) {
        StringBuilder json = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                json.append('\\').append(c);
            } else if (c < ' ') {
                json.append(String.format("\\u%04x", (int) c));
            } else {
                json.append(c);
            }
        }
        return json.append('"').toString();
    }

    static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
