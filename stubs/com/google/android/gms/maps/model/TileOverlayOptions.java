package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' TileOverlayOptions (Google Play services can't run here). */
public final class TileOverlayOptions {
    public TileProvider provider;

    public TileOverlayOptions tileProvider(TileProvider provider) {
        this.provider = provider;
        return this;
    }
}
