/*
 * addMarker and addTileOverlay return nothing here, unlike Google Maps, which returns a Marker and
 * a TileOverlay.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Maps' map (Google Play services can't run here): it keeps what it is given and draws nothing. */
public class GoogleMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<TileOverlayOptions> tileOverlays = new ArrayList<>();
    public CameraUpdate camera;

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public void addTileOverlay(TileOverlayOptions options) {
        tileOverlays.add(options);
    }
}
