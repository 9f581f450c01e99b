/*
 * Stand-in for the log upload server that com.sdk.bugreport's LogUploadWorker posts to
 * (<log url>/log/addLog, multipart form: appver, uuid, logid, appId, hwmodel, time, logintime and
 * the part "file"). A plain local HTTP server on this machine: it keeps each upload as
 * <dir>/<logid>.txt plus its form fields, and answers 200. Start it and point the app's log URL
 * setting at baseUrl().
 */
package com.zalvolio.host.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accepts multipart POSTs to /log/addLog on a system-chosen loopback port, splits the body on the
 * boundary, writes the part named file to <logid>.txt and records the other fields under that
 * logid; requests without a boundary, a file part or a logid of word characters, dots and hyphens
 * get 400.
 */
public class LogUploadServer {
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private final HttpServer server;
    private final Path dir;
    /** Form fields of each upload, by logid. */
    public final Map<String, Map<String, String>> uploads = new LinkedHashMap<>();

    public LogUploadServer(Path dir) throws IOException {
        this.dir = Files.createDirectories(dir);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/log/addLog", this::addLog);
        server.start();
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void addLog(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (!"POST".equals(ex.getRequestMethod()) || b < 0) {
            respond(ex, 400);
            return;
        }
        // ISO-8859-1 keeps every byte of the file part as one char.
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new LinkedHashMap<>();
        String file = null;
        for (String part : body.split("--" + Pattern.quote(type.substring(b + 9)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            Matcher m = PART_NAME.matcher(part.substring(0, head));
            if (!m.find()) continue;
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            if (m.group(1).equals("file")) file = value;
            else fields.put(m.group(1), value);
        }
        String logId = fields.get("logid");
        if (logId == null || file == null || !logId.matches("[\\w.-]+")) {
            respond(ex, 400);
            return;
        }
        Files.write(dir.resolve(logId + ".txt"), file.getBytes(StandardCharsets.ISO_8859_1));
        synchronized (uploads) {
            uploads.put(logId, fields);
        }
        System.out.println("[log upload stand-in] stored " + logId + ".txt (" + file.length() + " bytes)");
        respond(ex, 200);
    }

    private static void respond(HttpExchange ex, int code) throws IOException {
        byte[] out = ("{\"code\":" + code + "}").getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }
}
