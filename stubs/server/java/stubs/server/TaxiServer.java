/* Stand-in for the taxi web service (not the real server): a small in-memory HTTP server (plain JDK sockets + Gson)
 * answering the paths the app's common proxies call, and queueing the GCM pushes it sends, per token, for pickup
 * at GET /gcm/pull?token=... (com.sun.net.httpserver cannot be used: it answers 400 to the request lines OkHttp
 * sends, whose query keeps the JSON's '{' and '}' unescaped, which java.net.URI refuses.) */
package stubs.server;

import com.google.gson.*;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoGcmMessage;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestEncuestaResponse;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestQuizAnswer;

import java.io.*;
import java.lang.reflect.Type;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;

public class TaxiServer {

    /** Dates in replies and pushes are written in this form (and read in it, "yyyy-MM-dd", "dd/MM/yyyy" or Gson's default form). */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    static final Object NOT_FOUND = new Object();
    /** What a photo nobody uploaded looks like: a 2x2 yellow PNG. */
    private static final byte[] TINY_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4elQCiBggFAA2egdJstQj9gAAAABJRU5ErkJggg==");

    final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateAdapter()).disableHtmlEscaping().create();
    final Store store;
    private final RideService rides;
    private final FleetService fleet;
    private final Map<String, List<String>> pushes = new HashMap<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    private ServerSocket socket;

    TaxiServer() {
        InputStreamReader in = new InputStreamReader(TaxiServer.class.getResourceAsStream("/stubs/server/seed.json"), StandardCharsets.UTF_8);
        store = gson.fromJson(in, Store.class);
        store.init();
        rides = new RideService(this);
        fleet = new FleetService(this);
    }

    public static void main(String[] args) throws Exception {
        TaxiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Taxi web service stand-in at " + server.getBaseUrl()
                + "  (app setting: -Dtaxi.base.url=" + server.getBaseUrl() + ")");
        Thread.sleep(Long.MAX_VALUE);
    }

    public static TaxiServer start(int port) throws IOException {
        TaxiServer server = new TaxiServer();
        server.socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(server::acceptLoop, "taxi-server");
        t.setDaemon(true);
        t.start();
        return server;
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    // ---- what tests may read in-process ----

    /** Takes (and empties) the queued push messages of a GCM token: each is the bundle's "message" JSON. */
    public synchronized List<String> takePushes(String token) {
        List<String> list = pushes.remove(token);
        return list == null ? new ArrayList<String>() : list;
    }

    public synchronized List<DtoRequestQuizAnswer> quizAnswers() {
        return new ArrayList<>(store.quizAnswers);
    }

    public synchronized List<DtoRequestEncuestaResponse> surveyAnswers() {
        return new ArrayList<>(store.surveyAnswers);
    }

    /** Sets the app version (and whether updating is obligatory) that manifest/getManifest announces. */
    public synchronized void setAppVersion(int appVersion, boolean obligatorio) {
        store.app.appVersion = appVersion;
        store.app.obligatorio = obligatorio;
    }

    /** UtilStates.StateOrder of an order, null when the server has no such order. */
    public synchronized Integer orderState(int idOrder) {
        Store.Order o = store.orders.get(idOrder);
        return o == null ? null : o.state;
    }

    /** UtilStates.StateTaxi of a driver in session, null when unknown or not in session. */
    public synchronized Integer driverState(int idConductor) {
        Store.Driver d = store.driver(idConductor);
        return d == null || !d.en_sesion ? null : d.state;
    }

    // ---- helpers for the services ----

    void push(String token, int type, Object payload) {
        if (token == null || token.isEmpty()) return;
        DtoGcmMessage m = new DtoGcmMessage();
        m.type = type;
        m.object = gson.toJson(payload);
        pushes.computeIfAbsent(token, k -> new ArrayList<>()).add(gson.toJson(m));
    }

    /** Keeps an uploaded image (base64 text) under name ("driver_101.png") and gives its URL (".../anexos/photo/driver/101.png",
     *  the form from which the app derives a car's photo); an unreadable one is served as a tiny PNG. */
    String photo(String name, String base64) {
        if (base64 != null) {
            try {
                byte[] data = Base64.getMimeDecoder().decode(base64.trim());
                if (data.length > 0) photos.put(name, data);
            } catch (IllegalArgumentException e) {
                // not base64: the tiny PNG stands for it
            }
        }
        return getBaseUrl() + store.ws_version + "/anexos/photo/" + name.replace('_', '/');
    }

    <T> T read(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    // ---- HTTP: one request per connection, answered with Connection: close ----

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket c = socket.accept();
                Thread t = new Thread(() -> exchange(c));
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void exchange(Socket c) {
        try (Socket s = c) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream os = s.getOutputStream();
            String[] line = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                int i = h.indexOf(':');
                if (i > 0) headers.put(h.substring(0, i).trim().toLowerCase(), h.substring(i + 1).trim());
            }
            if (line.length < 2) return;
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) os.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            Object[] reply = serve(line[1], headers.get("content-type"), new String(body, StandardCharsets.UTF_8));
            byte[] out = (byte[]) reply[2];
            os.write(("HTTP/1.1 " + reply[0] + (reply[0].equals(HttpURLConnection.HTTP_OK) ? " OK" : " Error") + "\r\nContent-Type: " + reply[1]
                    + "\r\nContent-Length: " + out.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            os.write(out);
            os.flush();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) if (b != '\r') sb.append((char) b);
        return sb.toString();
    }

    /** Answers {status, content type, bytes} for a request target ("/path?query"). */
    private synchronized Object[] serve(String target, String ctype, String body) {
        String json = "application/json; charset=UTF-8";
        try {
            int q = target.indexOf('?');
            String[] seg = URLDecoder.decode(q < 0 ? target : target.substring(0, q), StandardCharsets.UTF_8).replaceAll("^/+", "").split("/");
            Map<String, String> params = params(q < 0 ? null : target.substring(q + 1));
            boolean form = ctype != null && ctype.contains("x-www-form-urlencoded");
            if (form) params.putAll(params(body));
            Object reply = NOT_FOUND;
            if (seg.length == 2 && seg[0].equals("gcm") && seg[1].equals("pull")) {
                reply = takePushes(params.get("token"));
            } else if (seg.length == 5 && seg[1].equals("anexos") && seg[2].equals("photo")) {
                byte[] data = photos.get(seg[3] + "_" + seg[4]);
                boolean jpeg = data != null && data.length > 1 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8;
                return new Object[]{HttpURLConnection.HTTP_OK, jpeg ? "image/jpeg" : "image/png", data != null ? data : TINY_PNG};
            } else if (seg.length == 4 && seg[1].equals("anexos") && seg[2].equals("terminos") && store.terms.containsKey(seg[3].replace(".html", ""))) {
                String page = "<html><head><meta charset=\"utf-8\"></head><body>" + store.terms.get(seg[3].replace(".html", "")) + "</body></html>";
                return new Object[]{HttpURLConnection.HTTP_OK, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8)};
            } else if (seg.length == 2 && seg[0].equals("pay") && fleet.payPage(seg[1]) != null) {
                return new Object[]{HttpURLConnection.HTTP_OK, "text/plain; charset=UTF-8", fleet.payPage(seg[1]).getBytes(StandardCharsets.UTF_8)};
            } else if (seg.length == 4 && seg[1].equals("ws") && seg[3].endsWith(".php")) {
                String detalle = params.get("detalle");
                if (detalle == null && !body.isEmpty() && !form) {
                    // the order POST sends @Body String through Gson: a JSON string literal holding the JSON
                    detalle = body;
                    try {
                        JsonElement e = JsonParser.parseString(body);
                        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) detalle = e.getAsString();
                    } catch (RuntimeException e) {
                        // raw text body: used as it is
                    }
                }
                reply = rides.handle(seg[2], params.get("peticion"), detalle);
                if (reply == NOT_FOUND) reply = fleet.handle(seg[2], params.get("peticion"), detalle, params);
            }
            if (reply == NOT_FOUND) return new Object[]{HttpURLConnection.HTTP_NOT_FOUND, json, "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8)};
            return new Object[]{HttpURLConnection.HTTP_OK, json, gson.toJson(reply).getBytes(StandardCharsets.UTF_8)};
        } catch (Exception e) {
            e.printStackTrace();
            return new Object[]{HttpURLConnection.HTTP_INTERNAL_ERROR, json, gson.toJson(String.valueOf(e)).getBytes(StandardCharsets.UTF_8)};
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        private static final Gson PLAIN = new Gson();

        @Override
        public JsonElement serialize(Date src, Type t, JsonSerializationContext c) {
            return new JsonPrimitive(new SimpleDateFormat(DATE_FORMAT).format(src));
        }

        @Override
        public Date deserialize(JsonElement json, Type t, JsonDeserializationContext c) {
            return parse(json.getAsString());
        }

        static Date parse(String s) {
            if (s == null || s.isEmpty()) return null;
            for (String f : new String[]{DATE_FORMAT, "yyyy-MM-dd", "dd/MM/yyyy"}) {
                try {
                    SimpleDateFormat fmt = new SimpleDateFormat(f);
                    fmt.setLenient(false);
                    return fmt.parse(s);
                } catch (java.text.ParseException e) {
                    // next form
                }
            }
            try {
                return PLAIN.fromJson(new JsonPrimitive(s), Date.class);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
