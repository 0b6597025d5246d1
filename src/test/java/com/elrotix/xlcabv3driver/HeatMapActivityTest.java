/*
 * Starts HeatMapActivity under Robolectric with Intent extras and checks what it hands to the map
 * stub: the marker, the camera move, one heat map tile overlay, and the toast shown when the
 * location list can't be read. mapOf builds the activity, asks its map fragment for the map, then
 * idles the main looper, because the fragment delivers the map only in a posted callback.
 * assertDrawnOnlyIn finds which points were drawn by probing the overlay's tile provider at zoom
 * 1. MainActivityTest reuses both helpers.
 */
package com.elrotix.xlcabv3driver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HeatMapActivityTest {
    static GoogleMap mapOf(Intent intent) {
        HeatMapActivity activity = Robolectric.buildActivity(HeatMapActivity.class, intent).setup().get();
        // A one-slot array lets the lambda store the map, since a lambda may only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(ready -> map[0] = ready);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /** At zoom 1 the world is 2 x 2 tiles: the heat map draws in tile (x, y) and in no other. */
    static void assertDrawnOnlyIn(GoogleMap map, int x, int y) {
        TileProvider provider = map.tileOverlays.get(0).provider;
        for (int i = 0; i < 4; i++) {
            // Tile i has x = i % 2 and y = i / 2, so i runs through (0,0), (1,0), (0,1), (1,1).
            // For (0, 1), only i = 2 may return a real tile, and the other three must return
            // NO_TILE.
            assertEquals(i == 2 * y + x, provider.getTile(i % 2, i / 2, 1) != TileProvider.NO_TILE);
        }
    }

    private static void assertAt(LatLng position, double latitude, double longitude) {
        assertEquals(latitude, position.latitude, 0);
        assertEquals(longitude, position.longitude, 0);
    }

    @Test
    public void mapReadyPutsMarkerCameraAndHeatMap() {
        // The first point's coordinates are strings and must still be read. Both points lie north
        // of the equator and west of longitude 0, so only tile (0, 0) is drawn.
        GoogleMap map = mapOf(new Intent().putExtra("currentLat", 40.7).putExtra("currentLng", -74.0)
                .putExtra("heatMapList", "{\"locationPayload\":[{\"lat\":\"40.7\",\"lng\":\"-74.0\"},{\"lat\":40.8,\"lng\":-73.9}]}"));
        assertAt(map.markers.get(0).position, 40.7, -74.0);
        assertAt(map.camera.target, 40.7, -74.0);
        assertEquals(12f, map.camera.zoom, 0);
        assertEquals(1, map.tileOverlays.size());
        assertDrawnOnlyIn(map, 0, 0);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void unreadableEntryShowsToastAndKeepsPointsReadBeforeIt() {
        // The second entry has no lng. The first point, (-20, -50), lies south-west, and the test
        // expects it still drawn in tile (0, 1).
        GoogleMap map = mapOf(new Intent().putExtra("heatMapList", "{\"locationPayload\":[{\"lat\":-20,\"lng\":-50},{\"lat\":10}]}"));
        assertEquals("Problem reading list of locations.", ShadowToast.getTextOfLatestToast());
        assertDrawnOnlyIn(map, 0, 1);
    }

    @Test
    public void nonNumericCoordinateShowsToastAndKeepsPointsReadBeforeIt() {
        // A null lat also counts as unreadable.
        GoogleMap map = mapOf(new Intent().putExtra("heatMapList", "{\"locationPayload\":[{\"lat\":-20,\"lng\":-50},{\"lat\":null,\"lng\":1}]}"));
        assertEquals("Problem reading list of locations.", ShadowToast.getTextOfLatestToast());
        assertDrawnOnlyIn(map, 0, 1);
    }

    @Test
    public void withoutExtrasTheMarkerFallsBackAndNoHeatMapIsAdded() {
        // An empty Intent has no heatMapList. It is expected to give the same toast as a bad list
        // and to add no overlay at all, while the marker still goes to fixed coordinates.
        GoogleMap map = mapOf(new Intent());
        assertAt(map.markers.get(0).position, -37.1886, 145.7080);
        assertEquals("Problem reading list of locations.", ShadowToast.getTextOfLatestToast());
        assertTrue(map.tileOverlays.isEmpty());
    }
}
