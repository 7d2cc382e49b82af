/*
 * Handles taps on map polygons by logging the tapped polygon's tag at debug level; the fragment
 * reference goes unused.
 */
package app.earnings;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;
import com.telteren.core.utils.Logger;

class PolygonClickListener implements GoogleMap.OnPolygonClickListener {
    final HomeFragment owner;

    PolygonClickListener(HomeFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onPolygonClick(Polygon polygon) {
        Logger.debug("onPolygonClick : " + polygon.getTag());
    }
}
