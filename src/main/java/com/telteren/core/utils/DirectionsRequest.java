/*
 * Turns one Directions JSON answer into a route for the map: a subclass is built with the parsed
 * answer, execute() is called, and it calls onRouteReceived on the same thread at most once. The
 * points come from decoding the first route's encoded overview polyline, and the distance and
 * duration texts come from its first leg. A piece that is absent becomes an empty list or empty
 * text, not an error. An answer with no routes, or no answer at all, is only logged.
 */
package com.telteren.core.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the route of a Directions answer: the points of its first route, decoded from the
 * overview polyline, with the distance and duration texts of its first leg. The answer comes
 * from a GET of {@link #baseUrl} + "json?origin=...&destination=..." through ApiInterface.
 */
public abstract class DirectionsRequest {

    /** Where the Directions service answers; a setting may point it at another server. */
    public static String baseUrl = System.getProperty("driver.directions.url", "https://maps.googleapis.com/maps/api/directions/");

    private final JSONObject directions;

    public DirectionsRequest(JSONObject directions) {
        this.directions = directions;
    }

    /**
     * Called with the route's points and the texts of its distance and duration.
     */
    public abstract void onRouteReceived(ArrayList<LatLng> points, String distance, String duration);

    /**
     * Reads the answer and hands its route on; an answer without a route hands nothing on.
     */
    public void execute() {
        // A null answer is treated like one without routes.
        JSONArray routes = directions == null ? null : directions.optJSONArray("routes");
        if (routes == null || routes.length() == 0) {
            // The "status" field is logged so that an answer the service refused can be told apart
            // from an empty one.
            Logger.warn("Directions without a route: " + (directions == null ? null : directions.optString("status")));
            return;
        }
        JSONObject route = routes.optJSONObject(0);
        JSONObject polyline = route.optJSONObject("overview_polyline");
        // With no polyline, the empty string decodes to no points, so the callback still fires
        // with an empty list.
        String encoded = polyline == null ? "" : polyline.optString("points", "");
        ArrayList<LatLng> points = new ArrayList<>(PolyUtil.decode(encoded));
        String distance = "";
        String duration = "";
        JSONArray legs = route.optJSONArray("legs");
        // Legs are read only for their display texts; a route without legs keeps both texts empty.
        if (legs != null && legs.length() > 0) {
            JSONObject leg = legs.optJSONObject(0);
            JSONObject distanceObject = leg.optJSONObject("distance");
            JSONObject durationObject = leg.optJSONObject("duration");
            distance = distanceObject == null ? "" : distanceObject.optString("text", "");
            duration = durationObject == null ? "" : durationObject.optString("text", "");
        }
        onRouteReceived(points, distance, duration);
    }
}
