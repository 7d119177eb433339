// Stand-in for the app's backend: one request as BackendServer received it, with its query,
// form, multipart and JSON parameters merged into params.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    public final String method;
    public final String path;
    /** The host the app addressed (X-Original-Host), else the Host header's name. */
    public final String host;
    /** Header names in lower case, first value. */
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Multipart file parts: part name to byte count. */
    public final Map<String, Integer> files = new LinkedHashMap<>();
    /** Multipart file parts: part name to their contents, in the order sent. */
    public final Map<String, List<byte[]>> fileData = new LinkedHashMap<>();
    /** The body when it is JSON, else null. */
    public JsonElement json;
    public final String body;

    private Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getRawPath() == null ? "/" : decode(ex.getRequestURI().getRawPath());
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) {
                headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
        String original = headers.get("x-original-host");
        String hostHeader = headers.get("host");
        if (original != null) {
            host = original;
        } else if (hostHeader != null) {
            host = hostHeader.replaceFirst(":\\d+$", "");
        } else {
            host = "";
        }
        putPairs(ex.getRequestURI().getRawQuery());
        byte[] bytes = readAll(ex.getRequestBody());
        String type = headers.getOrDefault("content-type", "").toLowerCase();
        if (type.startsWith("multipart/")) {
            body = "";
            readMultipart(bytes, headers.get("content-type"));
        } else {
            body = new String(bytes, StandardCharsets.UTF_8);
            String trimmed = body.trim();
            if (type.contains("x-www-form-urlencoded")) {
                putPairs(body);
            } else if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
                try {
                    json = JsonParser.parseString(trimmed);
                } catch (RuntimeException e) {
                    json = null;
                }
                if (json != null && json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            }
        }
    }

    static Req read(HttpExchange ex) throws IOException {
        return new Req(ex);
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private void putPairs(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decodeForm(name), decodeForm(value));
        }
    }

    /**
     * Text parts go to params, file parts (those with a filename) to files.
     */
    private void readMultipart(byte[] bytes, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            if (name == null) {
                continue;
            }
            if (attribute(head, "filename") != null) {
                files.merge(name, content.length(), Integer::sum);
                fileData.computeIfAbsent(name, k -> new java.util.ArrayList<>()).add(content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String decodeForm(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String decode(String s) {
        return decodeForm(s.replace("+", "%2B"));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(method).append(' ').append(path).append(" [").append(host).append("] {");
        boolean first = true;
        for (Map.Entry<String, String> e : params.entrySet()) {
            String v = e.getValue();
            if (v != null && v.length() > 80) {
                v = v.substring(0, 80) + "...";
            }
            sb.append(first ? "" : ", ").append(e.getKey()).append('=').append(v);
            first = false;
        }
        if (!files.isEmpty()) {
            sb.append(first ? "" : ", ").append("files=").append(files);
        }
        return sb.append('}').toString();
    }
}
