/*
 * Stand-in part of the dispatch server (see DispatchServer): its socket side, the channel the
 * dispatch server keeps with each online driver's device. It is no real socket.io server: it
 * speaks just enough of socket.io 2 over Engine.IO 3 long-polling (no upgrade to WebSocket) for
 * the app's client (io.socket:socket.io-client 1.0.2).
 */
package dispatch;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The socket side, served at {@code /socket.io/} of the stand-in's HTTP server. A device connects
 * with the query driver_id, company_id and token; an unknown token is told {@code sessionExpired}.
 * Each trip event the device emits (accept, reject, arrived, start, end, driverCancel and their
 * rental, outstation, corporate, pool and schedule forms, payload {trip_id, ...}) runs the REST
 * endpoint of the same act through {@link Dispatch#perform}, so the trip moves by the same rules,
 * and is answered with the event the app listens for (onAccept {"Ride", "User", ...}, onReject
 * {trip_id}, onArrived/onStart/onEnd {trip_id, ...the trip}, onDriverCancel {trip_id}) or, when
 * refused, with onError {type, message}. A location ping (updateLocation) within the
 * arriving_radius of an accepted ride's pickup is answered once with onArriving {trip_id}
 * (rentalOnArriving, ...). getQueueNumber {queue_id} is answered with queueNumber
 * {queue_number} (-1 outside the queue). A ride booked for the driver is sent as newRequest,
 * scheduleNewRequest, rentalNewRequest, outstationNewRequest, corporateNewRequest or
 * poolNewRequest with {"Trip": {...}} (a normal ride for a driver waiting in a geofence queue as
 * rideAssign {trip_id}, already accepted); a ride the rider cancels as cancelRide, rentalCancelRide,
 * ... {trip_id}. A settled debit that leaves an online driver's wallet under the company's minimum
 * is told as lowBalance, and an online driver's plan that has run out as subscriptionExpired (at
 * the next location ping), both with no payload. Events the app acknowledges are sent asking for
 * an ack.
 */
final class SocketSide implements HttpHandler, Dispatch.BookingListener {

    /** Engine.IO handshake: the client stays on long-polling, as no upgrade is offered. */
    private static final int PING_INTERVAL = 25000;
    /**
     * The timeout is only advertised. No connection here is ever closed for missing pings, whereas
     * an Engine.IO 3 server closes a session that sends no ping within pingInterval plus
     * pingTimeout.
     */
    private static final int PING_TIMEOUT = 60000;
    /** A poll with nothing to send is answered with a noop after this long. */
    private static final long POLL_HOLD_MILLIS = 10000;

    /** Error types of onError, as PingService reads them. */
    private static final int ERROR_ARRIVED = 2;
    private static final int ERROR_START = 3;
    private static final int ERROR_END = 4;
    private static final int ERROR_REJECT = 5;
    private static final int ERROR_CANCELLED = 6;
    private static final int ERROR_ACCEPT = 7;
    private static final int ERROR_DRIVER_CANCEL = 8;

    /** Events the app acknowledges: they are sent asking for an ack. */
    private static final List<String> ACKED = List.of("newRequest", "onAccept", "onReject", "onArriving",
            "onArrived", "onStart", "onEnd", "onDriverCancel", "cancelRide", "ReceiveMessage");

    private static final Gson GSON = new Gson();

    /** One device's connection. */
    static final class Connection {
        final String sid = UUID.randomUUID().toString();
        final String driverId;
        final String companyId;
        final LinkedBlockingQueue<String> outbox = new LinkedBlockingQueue<>();
        int nextAckId;
        volatile boolean closed;

        Connection(String driverId, String companyId) {
            this.driverId = driverId;
            this.companyId = companyId;
        }
    }

    private final Dispatch dispatch;
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();
    /** The last location ping of each driver, as sent. */
    private final Map<String, JsonObject> pings = new ConcurrentHashMap<>();
    /** The acks received, each "event" of its payload, in order. */
    private final List<String> acks = new CopyOnWriteArrayList<>();

    SocketSide(Dispatch dispatch) {
        this.dispatch = dispatch;
    }

    /** Whether the driver has a device connected. */
    boolean connected(String driverId) {
        for (Connection c : connections.values()) {
            if (c.driverId.equals(driverId) && !c.closed) {
                return true;
            }
        }
        return false;
    }

    JsonObject lastPing(String driverId) {
        return pings.get(driverId);
    }

    List<String> acks() {
        return new ArrayList<>(acks);
    }

    /** Sends an event with one payload to each device of the driver. */
    void send(String driverId, String event, Object payload) {
        for (Connection c : connections.values()) {
            if (c.driverId.equals(driverId) && !c.closed) {
                queueEvent(c, event, payload);
            }
        }
    }

    @Override
    public void onBooked(String driverId, JsonObject request) {
        JsonObject payload = new JsonObject();
        payload.add("Trip", request);
        String kind = request.get("kind").getAsString();
        String event;
        switch (kind) {
            case "queue":
                // assigned from the geofence queue: rideAssign {trip_id}
                payload = new JsonObject();
                payload.add("trip_id", request.get("trip_id"));
                event = "rideAssign";
                break;
            case "booking": event = "scheduleNewRequest"; break;
            case "normal": event = "newRequest"; break;
            default: event = kind + "NewRequest"; break;
        }
        send(driverId, event, GSON.toJson(payload));
    }

    /** An account notice (lowBalance, subscriptionExpired), sent with no payload. */
    @Override
    public void onAccountAlert(String driverId, String event) {
        send(driverId, event, null);
    }

    /** Delivers the rider's chat message: ReceiveMessage with from_id, trip_id, message. */
    void riderMessage(JsonObject m) {
        send(m.get("driver_id").getAsString(), "ReceiveMessage", new String[]{m.get("from_id").getAsString(),
                m.get("trip_id").getAsString(), m.get("message").getAsString()});
    }

    /** Tells the driver's devices that the rider cancelled: cancelRide, rentalCancelRide, ... {trip_id}. */
    void riderCancelled(JsonObject cancelled) {
        String kind = cancelled.get("kind").getAsString();
        String event = "normal".equals(kind) || "booking".equals(kind) ? "cancelRide" : kind + "CancelRide";
        JsonObject payload = new JsonObject();
        payload.add("trip_id", cancelled.get("trip_id"));
        if (!cancelled.get("driver_id").isJsonNull()) {
            send(cancelled.get("driver_id").getAsString(), event, GSON.toJson(payload));
        }
    }

    // ---------------------------------------------------------------- Engine.IO long-polling

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // Only the XHR form of long-polling is spoken. The j (JSONP) query parameter, which an
        // Engine.IO 3 server answers by wrapping the payload in a script callback, is ignored, so
        // the reply is always a plain text payload.
        Map<String, String> query = DispatchServer.parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        String sid = query.get("sid");
        try {
            if (sid == null) {
                handshake(exchange, query);
                return;
            }
            Connection c = connections.get(sid);
            if (c == null || c.closed) {
                reply(exchange, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
                return;
            }
            if ("POST".equals(exchange.getRequestMethod())) {
                for (String packet : decodePayload(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8))) {
                    onPacket(c, packet);
                }
                reply(exchange, 200, "ok");
            } else {
                poll(exchange, c);
            }
        } catch (RuntimeException | InterruptedException e) {
            e.printStackTrace();
            reply(exchange, 500, String.valueOf(e));
        }
    }

    /** Opens a connection: the open packet, then socket.io's connect to "/". */
    private void handshake(HttpExchange exchange, Map<String, String> query) throws IOException {
        String driverId = query.getOrDefault("driver_id", "");
        Connection c = new Connection(driverId, query.getOrDefault("company_id", ""));
        connections.put(c.sid, c);
        JsonObject open = new JsonObject();
        open.addProperty("sid", c.sid);
        open.add("upgrades", new JsonArray());
        open.addProperty("pingInterval", PING_INTERVAL);
        open.addProperty("pingTimeout", PING_TIMEOUT);
        String token = query.get("token");
        if (token == null || !driverId.equals(dispatch.driverOfToken(token))) {
            queueEvent(c, "sessionExpired", null);
        }
        reply(exchange, 200, encodePayload(List.of("0" + GSON.toJson(open), "40")));
    }

    /** A poll: what is queued for the device, waiting a while for something when nothing is. */
    private void poll(HttpExchange exchange, Connection c) throws IOException, InterruptedException {
        List<String> packets = new ArrayList<>();
        String first = c.outbox.poll(POLL_HOLD_MILLIS, TimeUnit.MILLISECONDS);
        if (first == null) {
            packets.add("6");
        } else {
            packets.add(first);
            c.outbox.drainTo(packets);
        }
        reply(exchange, 200, encodePayload(packets));
    }

    private void onPacket(Connection c, String packet) {
        if (packet.isEmpty()) {
            return;
        }
        switch (packet.charAt(0)) {
            case '1': // close
                close(c);
                break;
            case '2': // ping
                c.outbox.add("3" + packet.substring(1));
                break;
            case '4': // message: a socket.io packet
                onSocketIoPacket(c, packet.substring(1));
                break;
            // A base64 binary packet ('b' followed by its type) also lands here and is dropped. An
            // Engine.IO 3 server would decode it as a binary message.
            default:
                break;
        }
    }

    private void close(Connection c) {
        c.closed = true;
        connections.remove(c.sid);
        // a held poll ends with the close
        c.outbox.add("1");
    }

    // ---------------------------------------------------------------- socket.io packets

    private void onSocketIoPacket(Connection c, String packet) {
        char type = packet.charAt(0);
        if (type == '1') {
            close(c);
            return;
        }
        // A CONNECT (type 0) and binary events or acks (types 5 and 6) are dropped without an
        // answer. A socket.io 2 server answers a namespace connect with a connect or an error
        // packet, and rebuilds binary payloads from the attachments that follow them.
        if (type != '2' && type != '3') {
            return;
        }
        int i = 1;
        // a namespace other than "/" is not served
        while (i < packet.length() && Character.isDigit(packet.charAt(i))) {
            i++;
        }
        JsonArray data = JsonParser.parseString(packet.substring(i)).getAsJsonArray();
        if (type == '3') {
            acks.add(ackEvent(data));
            return;
        }
        String event = data.get(0).getAsString();
        String payload = data.size() > 1 && !data.get(1).isJsonNull()
                ? (data.get(1).isJsonPrimitive() ? data.get(1).getAsString() : data.get(1).toString()) : "";
        onEvent(c, event, payload);
    }

    private static String ackEvent(JsonArray data) {
        try {
            return JsonParser.parseString(data.get(0).getAsString()).getAsJsonObject().get("event").getAsString();
        } catch (RuntimeException e) {
            return String.valueOf(data);
        }
    }

    /** Queues a socket.io EVENT packet; an event the app acks is sent with an ack id. */
    private void queueEvent(Connection c, String event, Object payload) {
        JsonArray data = new JsonArray();
        data.add(event);
        if (payload instanceof String[]) {
            // an event of several arguments (ReceiveMessage)
            for (String arg : (String[]) payload) {
                data.add(arg);
            }
        } else if (payload != null) {
            data.add(GSON.toJsonTree(payload));
        }
        String ackId = "";
        if (ACKED.contains(event)) {
            synchronized (c) {
                ackId = String.valueOf(c.nextAckId++);
            }
        }
        c.outbox.add("42" + ackId + data);
    }

    // ---------------------------------------------------------------- the app's events

    /** What the server does with an event of the device. */
    private void onEvent(Connection c, String event, String payload) {
        if ("updateLocation".equals(event)) {
            JsonObject ping = JsonParser.parseString(payload).getAsJsonObject();
            pings.put(c.driverId, ping);
            JsonObject arriving = dispatch.arriving(c.driverId, ping.get("latitude").getAsDouble(),
                    ping.get("longitude").getAsDouble());
            if (arriving != null) {
                String kind = arriving.remove("kind").getAsString();
                boolean plain = "normal".equals(kind) || "booking".equals(kind);
                queueEvent(c, plain ? "onArriving" : kind + "OnArriving", GSON.toJson(arriving));
            }
            if (dispatch.planRanOut(c.driverId)) {
                queueEvent(c, "subscriptionExpired", null);
            }
            return;
        }
        if ("SendMessage".equals(event)) {
            dispatch.chatFromDriver(c.driverId, fields(payload));
            return;
        }
        if ("getQueueNumber".equals(event)) {
            JsonObject answer = new JsonObject();
            answer.addProperty("queue_number", String.valueOf(dispatch.queueNumber(c.driverId, fields(payload).get("queue_id"))));
            queueEvent(c, "queueNumber", GSON.toJson(answer));
            return;
        }
        String prefix = "";
        String act = event;
        for (String kind : new String[]{"rental", "outstation", "corporate", "pool", "schedule"}) {
            if (event.startsWith(kind) && event.length() > kind.length()) {
                prefix = kind;
                act = Character.toLowerCase(event.charAt(kind.length())) + event.substring(kind.length() + 1);
            }
        }
        String endpoint;
        String answer;
        int errorType;
        switch (act) {
            case "accept": endpoint = "accept"; answer = "OnAccept"; errorType = ERROR_ACCEPT; break;
            case "reject": endpoint = "reject"; answer = "OnReject"; errorType = ERROR_REJECT; break;
            case "arrived": endpoint = "arrived"; answer = "OnArrived"; errorType = ERROR_ARRIVED; break;
            case "start": endpoint = "start"; answer = "OnStart"; errorType = ERROR_START; break;
            case "end": endpoint = "end"; answer = "OnEnd"; errorType = ERROR_END; break;
            case "driverCancel": endpoint = "cancelbydriver"; answer = "OnDriverCancel"; errorType = ERROR_DRIVER_CANCEL; break;
            default:
                // poolCancel: nothing to answer
                return;
        }
        String restPrefix = prefix.isEmpty() ? "trip/" : prefix + "/";
        if ("schedule".equals(prefix)) {
            restPrefix = "trip/";
            endpoint = endpoint + "schedule";
        }
        Map<String, String> params = fields(payload);
        Dispatch.Answer result = dispatch.perform(restPrefix + endpoint, c.driverId, params);
        String answerEvent = prefix.isEmpty() ? "o" + answer.substring(1) : prefix + answer;
        if (result.status == 200) {
            JsonObject body = result.body;
            if (!body.has("Ride")) {
                body = new JsonObject();
            }
            body.addProperty("trip_id", params.get("trip_id"));
            queueEvent(c, answerEvent, GSON.toJson(body));
        } else {
            JsonObject error = new JsonObject();
            boolean cancelled = dispatch.cancelled(c.driverId, params.get("trip_id"));
            error.addProperty("type", cancelled ? ERROR_CANCELLED : errorType);
            error.addProperty("message", cancelled ? result.body.get("message").getAsString() : payload);
            queueEvent(c, "onError", GSON.toJson(error));
        }
    }

    /** The payload's fields as the REST form would carry them. */
    private static Map<String, String> fields(String payload) {
        Map<String, String> fields = new HashMap<>();
        try {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(payload).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                fields.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (RuntimeException e) {
            // not a JSON object: no fields
        }
        return fields;
    }

    // ---------------------------------------------------------------- payload framing

    /** Engine.IO 3 text payload: each packet as its length (chars), ':', the packet. */
    static String encodePayload(List<String> packets) {
        StringBuilder out = new StringBuilder();
        for (String p : packets) {
            out.append(p.length()).append(':').append(p);
        }
        return out.toString();
    }

    static List<String> decodePayload(String payload) {
        List<String> packets = new ArrayList<>();
        int i = 0;
        while (i < payload.length()) {
            int colon = payload.indexOf(':', i);
            if (colon < 0) {
                break;
            }
            int length = Integer.parseInt(payload.substring(i, colon));
            packets.add(payload.substring(colon + 1, colon + 1 + length));
            i = colon + 1 + length;
        }
        return packets;
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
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
}
