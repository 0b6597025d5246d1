package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' TileProvider (Google Play services can't run here), which android-maps-utils implements. */
public interface TileProvider {
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
