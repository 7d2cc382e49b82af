/*
 * Stand-in for the app's dispatch server (the taxi company's REST server, which commands the
 * drivers' devices and cannot be had here). A plain, small program on 127.0.0.1 that answers the
 * endpoints the app calls from in-memory state seeded by seed.json, books rides on the rider's
 * side for the online driver, and answers the Directions request with a straight-line route.
 * It is no part of the app: it is compiled with the tests only.
 */
package dispatch;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The stand-in's HTTP side: it listens on 127.0.0.1 and serves
 * <ul>
 * <li>{@code /api/v2/<endpoint>}: the app's REST calls (form or multipart POSTs), answered by
 * {@link Dispatch};</li>
 * <li>{@code /maps/api/directions/json?origin=lat,lng&destination=lat,lng}: the Directions
 * request;</li>
 * <li>{@code /uploads/<driver>/<file>}: the files the app uploaded (photos, documents), as the
 * app's requests answer their addresses;</li>
 * <li>{@code /socket.io/}: the socket side (socket.io over Engine.IO long-polling), see
 * {@link SocketSide};</li>
 * <li>{@code /rider/...}: the rider's side, which no app screen calls: {@code POST /rider/book}
 * (form field {@code kind}: normal, booking, rental, outstation, corporate or pool; optional
 * pickup_/dropoff_ location, latitude and longitude, rider_id, notes; broadcast=Y offers it to every
 * driver) books a ride for the online driver; {@code POST /rider/cancel} (trip_id) cancels a ride
 * not yet started, the driver told over the socket; {@code POST /rider/rate} (trip_id, rate 1 to 5,
 * review) rates a completed trip; {@code POST /rider/message} (trip_id, message) sends the trip's
 * driver a chat message, {@code GET /rider/messages?trip_id=...} lists the trip's chat;
 * {@code GET /rider/rides} lists the rides booked
 * and not yet taken; {@code GET
 * /rider/otp?phone_no=...} tells the OTP last sent to a phone (the SMS a person would read).</li>
 * </ul>
 * Run it alone with {@code java dispatch.DispatchServer [port]} (0 or none = a free port); it
 * prints its address and the settings that point the app at it. Tests start it in-process with
 * {@link #start(int)} and {@link #stop()}.
 */
public final class DispatchServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpServer server;
    private static Dispatch dispatch;
    private static SocketSide socketSide;

    private DispatchServer() {
    }

    /**
     * Starts the stand-in on 127.0.0.1 at the given port (0 = a free one), with fresh state read
     * from seed.json, and returns its address ("http://127.0.0.1:PORT/"). A running stand-in is
     * stopped first.
     */
    public static synchronized String start(int port) throws IOException {
        stop();
        dispatch = new Dispatch(readSeed());
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/v2/", new ApiHandler());
        http.createContext("/maps/api/directions/", new DirectionsHandler());
        http.createContext("/rider/", new RiderHandler());
        http.createContext("/uploads/", new UploadHandler());
        socketSide = new SocketSide(dispatch);
        http.createContext("/socket.io/", socketSide);
        dispatch.setBookingListener(socketSide);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        server = http;
        return address();
    }

    /**
     * Stops the stand-in if it runs; its state is dropped.
     */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The stand-in's address, "http://127.0.0.1:PORT/". */
    public static synchronized String address() {
        if (server == null) {
            throw new IllegalStateException("The dispatch stand-in is not running");
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The value for the app's setting driver.api.url (ApiClient.baseUrl). */
    public static String apiUrl() {
        return address() + "api/v2/";
    }

    /** The value for the app's setting driver.directions.url (DirectionsRequest.baseUrl). */
    public static String directionsUrl() {
        return address() + "maps/api/directions/";
    }

    /** The value for the app's setting driver.socket.url (PingService's socket). */
    public static String socketUrl() {
        return address();
    }

    /**
     * Sets the system properties that point the app at this stand-in: driver.api.url,
     * driver.directions.url and driver.socket.url.
     */
    public static void pointAppHere() {
        System.setProperty("driver.api.url", apiUrl());
        System.setProperty("driver.directions.url", directionsUrl());
        System.setProperty("driver.socket.url", socketUrl());
    }

    /** Whether the driver's device is connected to the socket side. */
    public static boolean socketConnected(String driverId) {
        return socketSide.connected(driverId);
    }

    /** The driver's last location ping on the socket (its JSON), or null before the first. */
    public static JsonObject lastPing(String driverId) {
        return socketSide.lastPing(driverId);
    }

    /** The events the devices acknowledged, in order. */
    public static List<String> socketAcks() {
        return socketSide.acks();
    }

    /** Sends a socket event with its payload (a JSON text, or null) to the driver's devices. */
    public static void sendToDriver(String driverId, String event, String payload) {
        socketSide.send(driverId, event, payload);
    }

    /**
     * Books a ride of the given kind (normal, booking, rental, outstation, corporate, pool) for
     * the online driver, from the seed's places, as the rider's side does; returns the request as
     * the app's new-request screens read it (NewRequestModel's Trip) with the ride's OTP, or throws when no driver is
     * online.
     */
    public static JsonObject book(String kind) {
        Map<String, String> form = new HashMap<>();
        form.put("kind", kind);
        return dispatch().book(form);
    }

    /**
     * The rider cancels a ride not yet started, as the rider's side does; the driver's device is
     * told over the socket.
     */
    public static void cancelByRider(String tripId) {
        socketSide.riderCancelled(dispatch().cancelByRider(tripId));
    }

    /** The rider rates a completed trip (1 to 5) with a review, as the rider's side does. */
    public static void rateByRider(String tripId, double rate, String review) {
        dispatch().rateByRider(tripId, rate, review);
    }

    /** Rides booked for a driver and not yet accepted or rejected, oldest first. */
    public static List<JsonObject> bookedRides() {
        return dispatch().bookedRides();
    }

    /**
     * Whoever delivers booked rides to the driver's device (the socket side) is told of each new
     * booking here; null stops the telling.
     */
    public static void onBooking(Dispatch.BookingListener listener) {
        dispatch().setBookingListener(listener);
    }

    /** The rider of the trip sends its driver a chat message, as the rider's side does. */
    public static void messageFromRider(String tripId, String message) {
        socketSide.riderMessage(dispatch().chatFromRider(tripId, message));
    }

    /** The OTP last sent to a phone number (without its dial code), or null. */
    public static String lastOtp(String phoneNo) {
        return dispatch().lastOtp(phoneNo);
    }

    /** The state behind the running stand-in. */
    public static synchronized Dispatch dispatch() {
        if (dispatch == null) {
            throw new IllegalStateException("The dispatch stand-in has not been started");
        }
        return dispatch;
    }

    /**
     * Runs the stand-in alone: {@code java dispatch.DispatchServer [port]}.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String address = start(port);
        System.out.println("Dispatch-server stand-in listening on " + address);
        System.out.println("  -Ddriver.api.url=" + apiUrl());
        System.out.println("  -Ddriver.directions.url=" + directionsUrl());
        System.out.println("  -Ddriver.socket.url=" + socketUrl());
        System.out.println("  book a ride: curl -d kind=normal " + address + "rider/book");
    }

    private static JsonObject readSeed() throws IOException {
        String path = System.getProperty("dispatch.seed");
        InputStream in = path != null ? new java.io.FileInputStream(path)
                : DispatchServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            java.io.File file = new java.io.File("stubs/server/dispatch/seed.json");
            in = new java.io.FileInputStream(file);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, JsonObject.class);
        }
    }

    /**
     * The app's REST calls: the endpoint is the path after /api/v2/.
     */
    private static final class ApiHandler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                String endpoint = exchange.getRequestURI().getPath().substring("/api/v2/".length());
                Map<String, byte[]> files = new HashMap<>();
                Dispatch.Call call = new Dispatch.Call(endpoint, readForm(exchange, files), header(exchange, "Authorization"),
                        header(exchange, "device_id"), header(exchange, "language"));
                call.files.putAll(files);
                Dispatch.Answer answer = dispatch().handle(call);
                send(exchange, answer.status, answer.body);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, Dispatch.failure(String.valueOf(e)));
            }
        }
    }

    /**
     * The Directions request: GET json?origin=lat,lng&destination=lat,lng&...
     */
    private static final class DirectionsHandler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Map<String, String> query = parseUrlEncoded(exchange.getRequestURI().getRawQuery());
            try {
                // Only "lat,lng" pairs are read here. Google's Directions service also accepts a
                // place name or an address as origin or destination, but such a value fails the
                // parse and is answered INVALID_REQUEST. Other parameters the service honours,
                // such as waypoints, mode or alternatives=true, are never read, so a good request
                // always gets one route of one leg.
                String[] origin = query.get("origin").split(",");
                String[] destination = query.get("destination").split(",");
                send(exchange, 200, Geo.directions(Double.parseDouble(origin[0]), Double.parseDouble(origin[1]),
                        Double.parseDouble(destination[0]), Double.parseDouble(destination[1])));
            } catch (RuntimeException e) {
                JsonObject answer = new JsonObject();
                answer.add("routes", new com.google.gson.JsonArray());
                answer.addProperty("status", "INVALID_REQUEST");
                send(exchange, 200, answer);
            }
        }
    }

    /**
     * The rider's side: book, list booked rides, read an OTP.
     */
    private static final class RiderHandler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = readForm(exchange, new HashMap<>());
            form.putAll(parseUrlEncoded(exchange.getRequestURI().getRawQuery()));
            Dispatch.Answer answer;
            if (path.equals("/rider/book")) {
                answer = dispatch().bookAnswer(form);
            } else if (path.equals("/rider/cancel")) {
                try {
                    cancelByRider(form.getOrDefault("trip_id", ""));
                    answer = new Dispatch.Answer(200, Dispatch.success("Ride cancelled"));
                } catch (Dispatch.Refusal refusal) {
                    answer = new Dispatch.Answer(refusal.status, Dispatch.failure(refusal.getMessage()));
                }
            } else if (path.equals("/rider/rate")) {
                try {
                    rateByRider(form.getOrDefault("trip_id", ""), Double.parseDouble(form.getOrDefault("rate", "0")),
                            form.getOrDefault("review", ""));
                    answer = new Dispatch.Answer(200, Dispatch.success("Trip rated"));
                } catch (Dispatch.Refusal | NumberFormatException e) {
                    answer = new Dispatch.Answer(422, Dispatch.failure(e.getMessage()));
                }
            } else if (path.equals("/rider/rides")) {
                JsonObject body = Dispatch.success("Booked rides");
                body.add("Trips", GSON.toJsonTree(dispatch().bookedRides()));
                answer = new Dispatch.Answer(200, body);
            } else if (path.equals("/rider/message")) {
                try {
                    messageFromRider(form.getOrDefault("trip_id", ""), form.getOrDefault("message", ""));
                    answer = new Dispatch.Answer(200, Dispatch.success("Message sent"));
                } catch (Dispatch.Refusal refusal) {
                    answer = new Dispatch.Answer(refusal.status, Dispatch.failure(refusal.getMessage()));
                }
            } else if (path.equals("/rider/messages")) {
                JsonObject body = Dispatch.success("Chat");
                body.add("Messages", GSON.toJsonTree(dispatch().chat(form.getOrDefault("trip_id", ""))));
                answer = new Dispatch.Answer(200, body);
            } else if (path.equals("/rider/otp")) {
                String otp = dispatch().lastOtp(form.get("phone_no"));
                JsonObject body = otp == null ? Dispatch.failure("No OTP was sent to that number") : Dispatch.success("OTP");
                body.addProperty("otp", otp);
                answer = new Dispatch.Answer(otp == null ? 404 : 200, body);
            } else {
                answer = new Dispatch.Answer(404, Dispatch.failure("No such rider call: " + path));
            }
            send(exchange, answer.status, answer.body);
        }
    }

    /**
     * The files the app uploaded: GET /uploads/... answers the bytes kept, typed by the file's name.
     */
    private static final class UploadHandler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] bytes = dispatch().upload(path);
            if (bytes == null) {
                send(exchange, 404, Dispatch.failure("No such file: " + path));
                return;
            }
            String type = java.net.URLConnection.guessContentTypeFromName(path);
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String header(HttpExchange exchange, String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The request's fields: a url-encoded form, or the text parts of a multipart body (an
     * uploaded file is kept as its file name, its bytes in files under the part's name).
     */
    private static Map<String, String> readForm(HttpExchange exchange, Map<String, byte[]> files) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = header(exchange, "Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            return parseMultipart(body, type, files);
        }
        return parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseUrlEncoded(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /**
     * Splits a multipart body at its boundary; each part's name comes from its
     * Content-Disposition, its value is its text, or "file:" and the file name for a file part
     * (whose bytes go into files).
     */
    private static Map<String, String> parseMultipart(byte[] body, String contentType, Map<String, byte[]> files) {
        Map<String, String> fields = new HashMap<>();
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        // ISO-8859-1 keeps one char a byte, so binary file parts do not disturb the split.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                fields.put(name.group(1), "file:" + file.group(1));
                files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
