/*
 * Stand-in for Google Play services maps (com.google.android.gms:play-services-maps), whose map
 * host, the Play services app, is absent here. Only the members the app (and the real
 * android-maps-utils it uses) calls.
 */
package com.google.android.gms.maps.model;

/**
 * Gives the image of the tile at (x, y) of a zoom level; the real android-maps-utils
 * HeatmapTileProvider implements it.
 */
public interface TileProvider {

    /** Returned for a tile that has no image, so the map shows nothing there. */
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
