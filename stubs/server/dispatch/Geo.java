/*
 * Stand-in part of the dispatch server (see DispatchServer): distances and routes for the
 * stand-in, in place of the dispatch server's own and Google's Directions service.
 */
package dispatch;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Distances between coordinates, and a route between two points in the shape of a Google
 * Directions answer (its overview polyline encoded as Google's polyline format).
 */
final class Geo {

    /** Average speed of the stand-in's routes, 30 km/h, in metres a second. */
    static final double SPEED = 30000.0 / 3600.0;

    /** Points of a route, counting both ends. */
    private static final int ROUTE_POINTS = 6;

    private Geo() {
    }

    /**
     * Great-circle distance between two points in metres.
     */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Length in metres of a trip path as the app sends it: "lat,lng|lat,lng|...".
     */
    static double pathMetres(String path) {
        if (path == null || path.trim().isEmpty()) {
            return 0;
        }
        double total = 0;
        double[] last = null;
        for (String point : path.split("\\|")) {
            String[] parts = point.split(",");
            if (parts.length != 2) {
                continue;
            }
            try {
                double[] here = {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
                if (last != null) {
                    total += metres(last[0], last[1], here[0], here[1]);
                }
                last = here;
            } catch (NumberFormatException e) {
                // a point that is no number is left out of the path
            }
        }
        return total;
    }

    /**
     * A Directions answer for the way from origin to destination: one route of one leg, the
     * straight line between them cut into a few points.
     */
    static JsonObject directions(double oLat, double oLng, double dLat, double dLng) {
        double[][] points = new double[ROUTE_POINTS][];
        for (int i = 0; i < ROUTE_POINTS; i++) {
            double f = i / (double) (ROUTE_POINTS - 1);
            points[i] = new double[]{oLat + (dLat - oLat) * f, oLng + (dLng - oLng) * f};
        }
        double metres = metres(oLat, oLng, dLat, dLng);
        long seconds = Math.round(metres / SPEED);

        JsonObject leg = new JsonObject();
        leg.add("distance", textValue(String.format(java.util.Locale.US, "%.1f km", metres / 1000), Math.round(metres)));
        leg.add("duration", textValue(Math.max(1, Math.round(seconds / 60.0)) + " mins", seconds));
        leg.add("start_location", latLng(oLat, oLng));
        leg.add("end_location", latLng(dLat, dLng));
        JsonArray steps = new JsonArray();
        for (int i = 0; i + 1 < ROUTE_POINTS; i++) {
            JsonObject step = new JsonObject();
            double m = metres(points[i][0], points[i][1], points[i + 1][0], points[i + 1][1]);
            step.add("distance", textValue(Math.round(m) + " m", Math.round(m)));
            step.add("duration", textValue(Math.round(m / SPEED) + " s", Math.round(m / SPEED)));
            step.add("start_location", latLng(points[i][0], points[i][1]));
            step.add("end_location", latLng(points[i + 1][0], points[i + 1][1]));
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encode(new double[][]{points[i], points[i + 1]}));
            step.add("polyline", polyline);
            steps.add(step);
        }
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);

        JsonObject overview = new JsonObject();
        overview.addProperty("points", encode(points));
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.add("overview_polyline", overview);
        route.addProperty("summary", "Stand-in route");
        JsonArray routes = new JsonArray();
        routes.add(route);

        JsonObject answer = new JsonObject();
        answer.add("routes", routes);
        answer.addProperty("status", "OK");
        return answer;
    }

    /**
     * Google's encoded polyline format: each coordinate in 1e-5 degrees, as the difference from
     * the one before, zig-zag signed and written in 5-bit chunks offset by 63.
     */
    static String encode(double[][] points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    private static JsonObject textValue(String text, long value) {
        JsonObject object = new JsonObject();
        object.addProperty("text", text);
        object.addProperty("value", value);
        return object;
    }

    private static JsonObject latLng(double lat, double lng) {
        JsonObject object = new JsonObject();
        object.addProperty("lat", lat);
        object.addProperty("lng", lng);
        return object;
    }
}
