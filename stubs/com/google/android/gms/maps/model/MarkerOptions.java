package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' MarkerOptions (Google Play services can't run here). */
public final class MarkerOptions {
    public LatLng position;
    public String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
