/*
 * Serves every request through one handler that picks a backend by path prefix and holds the
 * server's lock while it reads or changes the in-memory db tree, so requests are applied one at a
 * time. Any path it does not match gets the error envelope with 404.
 */
package com.solrivia.stub;

/*
 * Stand-in for the servers the app talks to, which cannot be reached here: the HR API
 * (api/APIService, see HrApi), the school API (eSmsApi/ESmsAPIService, see SchoolApi), the host the
 * fuel and vehicle log screens upload receipt photos to, the check-point device MainActivity asks
 * (GET /auth?id=) and the directions service AttendanceLocation downloads routes from.
 * Loopback only, port chosen at start (0 = any free port). State lives in memory, seeded from
 * seed.json beside this file. Paths under baseUrl():
 *   api/...                        HR API (ValidateCompany answers with this URL)
 *   esms/api/...                   school API
 *   UploadImageForSMS/{dir}/{name} photo upload (multipart, field img_upload); uploads/... serves it
 *   maps/api/directions/json       directions (origin, destination)
 *   auth?id=                       check-point device
 * Run alone: java -cp <gson.jar>:<classes> com.solrivia.stub.StubServer [port] [seed.json]
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StubServer {

    static final Gson GSON = new Gson();
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final String NO_TIME = "0001-01-01T00:00:00";

    private final int requestedPort;
    private final String seedText;
    private HttpServer http;
    JsonObject db;
    private final HrApi hr = new HrApi(this);
    private final SchoolApi school = new SchoolApi(this);
    private final Map<String, byte[]> uploads = new HashMap<>();

    public StubServer(int port) throws IOException {
        this(port, readSeed(null));
    }

    public StubServer(int port, String seedJson) {
        this.requestedPort = port;
        this.seedText = seedJson;
    }

    /** The seed from the class path, else from the given file, else from the source tree. */
    static String readSeed(String file) throws IOException {
        if (file == null) {
            try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            file = "stubs/server/com/solrivia/stub/seed.json";
        }
        return Files.readString(Paths.get(file));
    }

    public void start() throws IOException {
        db = JsonParser.parseString(seedText).getAsJsonObject();
        hr.pastDays();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** e.g. "http://127.0.0.1:41234/". */
    public String baseUrl() {
        return "http://" + hostPort() + "/";
    }

    /** Host and port, as the check-point device's MasterDeviceAddress. */
    String hostPort() {
        return http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = new StubServer(port, readSeed(args.length > 1 ? args[1] : null));
        server.start();
        System.out.println(server.baseUrl());
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        Map<String, String> headers = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
        JsonElement answer = null;
        int code = 200;
        synchronized (this) {
            try {
                if (path.startsWith("/api/")) {
                    answer = hr.handle(path.substring(5), headers, parse(body));
                } else if (path.startsWith("/esms/api/")) {
                    String[] seg = path.substring(10).split("/");
                    for (int i = 0; i < seg.length; i++) seg[i] = URLDecoder.decode(seg[i], StandardCharsets.UTF_8);
                    answer = school.handle(seg, parse(body));
                } else if (path.startsWith("/UploadImageForSMS/")) {
                    answer = upload(path, headers.get("content-type"), body);
                } else if (uploads.containsKey(path)) {
                    send(ex, 200, "image/png", uploads.get(path));
                    return;
                } else if (path.equals("/maps/api/directions/json")) {
                    answer = directions(query.get("origin"), query.get("destination"));
                } else if (path.equals("/auth")) {
                    String hex = device(query.get("id"));
                    send(ex, hex == null ? 404 : 200, "text/plain", (hex == null ? "unknown employee" : hex).getBytes(StandardCharsets.UTF_8));
                    return;
                }
            } catch (RuntimeException e) {
                code = 500;
                answer = reply(false, "Server error: " + e, 500, null);
            }
        }
        if (answer == null) {
            code = 404;
            answer = reply(false, "Not found", 404, null);
        }
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonElement parse(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String p : raw.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(p.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---- photo upload, check-point device, directions ----

    /** Keeps the img_upload part and answers with the stored file's URL in "message". */
    private JsonObject upload(String path, String contentType, byte[] body) {
        String boundary = contentType == null || !contentType.contains("boundary=") ? null
                : contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        if (boundary == null) return reply(false, "Multipart body expected", 400, null);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            if (!head.contains("name=\"img_upload\"")) continue;
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.contains("filename=\"") ? head.substring(head.indexOf("filename=\"") + 10) : "upload.png";
            name = name.substring(0, name.indexOf('"')).replaceAll("[^A-Za-z0-9._-]", "_");
            String[] dirs = path.split("/");
            String stored = "/uploads/" + (dirs.length > 2 ? dirs[2] : "files") + "/" + (uploads.size() + 1) + "_" + name;
            uploads.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
            return reply(true, baseUrl() + stored.substring(1), 200, null);
        }
        return reply(false, "Field img_upload missing", 400, null);
    }

    /** The device answers with the employee's number in hex when it knows the employee. */
    private String device(String id) {
        JsonObject e = first("employees", "EmployeeID", id);
        return e == null || !b(e, "IsActive") ? null : Integer.toHexString(Integer.parseInt(id.trim()));
    }

    /** One route with one leg from origin to destination; its step's polyline runs between them. */
    private JsonObject directions(String origin, String destination) {
        // Unlike the Directions API, no key is required or checked, and origin and destination
        // must be "lat,lng" pairs. A place name or address fails latLng and gives NOT_FOUND here,
        // where the real service would geocode it.
        if (origin == null || destination == null) return obj("status", "INVALID_REQUEST", "routes", new JsonArray());
        double[] a = latLng(origin), z = latLng(destination);
        if (a == null || z == null) return obj("status", "NOT_FOUND", "routes", new JsonArray());
        List<double[]> points = new ArrayList<>();
        // The route is a straight line cut into ten equal segments, so eleven points, and its
        // length is the great-circle distance from distance() rather than a road distance. The
        // real service follows roads and usually returns many steps per leg.
        int n = 10;
        for (int k = 0; k <= n; k++) points.add(new double[]{a[0] + (z[0] - a[0]) * k / n, a[1] + (z[1] - a[1]) * k / n});
        double metres = distance(a, z);
        JsonObject step = obj("polyline", obj("points", encode(points)),
                "start_location", obj("lat", a[0], "lng", a[1]), "end_location", obj("lat", z[0], "lng", z[1]),
                "distance", obj("text", String.format(Locale.US, "%.1f km", metres / 1000), "value", Math.round(metres)));
        JsonArray steps = new JsonArray();
        steps.add(step);
        // The leg carries no duration, which the Directions API includes in each leg and step, so
        // a caller that reads duration finds nothing in this answer.
        JsonObject leg = obj("steps", steps, "start_address", origin, "end_address", destination,
                "distance", step.get("distance"), "start_location", step.get("start_location"), "end_location", step.get("end_location"));
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonArray routes = new JsonArray();
        routes.add(obj("legs", legs, "overview_polyline", step.get("polyline")));
        return obj("status", "OK", "routes", routes);
    }

    private static double[] latLng(String s) {
        try {
            String[] p = s.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    static double distance(double[] a, double[] z) {
        double r = 6371000, dLat = Math.toRadians(z[0] - a[0]), dLng = Math.toRadians(z[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(z[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /** Encoded polyline: zigzag deltas in 1e-5 degrees, 5-bit chunks offset by 63. */
    static String encode(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long delta : new long[]{lat - lastLat, lng - lastLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    // ---- state and JSON helpers shared by HrApi and SchoolApi ----

    /** The answer envelope every app model reads: status, message, statusCode, data. */
    static JsonObject reply(boolean ok, String message, int code, Object data) {
        JsonObject o = obj("status", ok ? "success" : "error", "message", message, "statusCode", code);
        if (data != null) o.add("data", tree(data));
        return o;
    }

    static JsonElement tree(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    /** An object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            if (kv[k + 1] != null) o.add((String) kv[k], tree(kv[k + 1]));
        }
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public List<JsonObject> rows(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(name)) list.add(e.getAsJsonObject());
        return list;
    }

    JsonObject first(String name, String key, String value) {
        if (value == null || value.trim().isEmpty()) return null;
        for (JsonObject o : rows(name)) if (s(o, key).equalsIgnoreCase(value.trim())) return o;
        return null;
    }

    /** Adds the row with the next free number in idKey and returns that number. */
    int insert(String name, String idKey, JsonObject row) {
        int id = 1;
        for (JsonObject o : rows(name)) id = Math.max(id, i(o, idKey) + 1);
        row.addProperty(idKey, id);
        table(name).add(row);
        return id;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int num(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String key) {
        String v = s(o, key);
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    static JsonObject copy(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k).deepCopy());
        return c;
    }

    static String iso(LocalDateTime t) {
        return t == null ? NO_TIME : t.format(ISO);
    }

    static String hms(long seconds) {
        seconds = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static final String[] DATE_TIMES = {"yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX]", "yyyy-MM-dd HH:mm[:ss]", "yyyy/MM/dd HH:mm[:ss]",
            "M/d/yyyy h:mm[:ss] a", "M/d/yyyy H:mm[:ss]", "d/M/yyyy H:mm[:ss]", "MMM d, yyyy[,] h:mm[:ss] a",
            "d MMM yyyy HH:mm[:ss]", "d-M-yyyy H:mm[:ss]", "d-M-yyyy h:mm[:ss] a", "yyyy-M-d h:mm[:ss] a",
            "EEE MMM d HH:mm:ss zzz yyyy"};
    private static final String[] DATES = {"yyyy-M-d", "yyyy/M/d", "M/d/yyyy", "d/M/yyyy", "MMM d, yyyy", "MMMM d, yyyy",
            "d MMMM yyyy", "d MMM yyyy", "d-M-yyyy", "d-MMM-yyyy"};

    /** Reads the app's many date-time spellings (and epoch millis); null when none fits. */
    static LocalDateTime dateTime(String text) {
        LocalDateTime t = parseDateTime(text);
        if (t != null) return t;
        LocalDate d = date(text);
        return d == null ? null : d.atStartOfDay();
    }

    static LocalDate date(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        String t = text.trim().replace('\u202f', ' ');
        for (String p : DATES) {
            try {
                return LocalDate.parse(t, DateTimeFormatter.ofPattern(p, Locale.US));
            } catch (RuntimeException ignored) {
            }
        }
        LocalDateTime dt = parseDateTime(t);
        return dt == null ? null : dt.toLocalDate();
    }

    private static LocalDateTime parseDateTime(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        String t = text.trim().replace('\u202f', ' ');
        if (t.matches("\\d{12,}")) {
            return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(Long.parseLong(t)), java.time.ZoneId.systemDefault());
        }
        for (String p : DATE_TIMES) {
            try {
                return LocalDateTime.parse(t, DateTimeFormatter.ofPattern(p, Locale.US));
            } catch (RuntimeException ignored) {
            }
        }
        return null;
    }
}
