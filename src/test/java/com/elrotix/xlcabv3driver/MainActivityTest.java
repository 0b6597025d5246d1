/*
 * Starts MainActivity under Robolectric on the Flutter stubs and plays the Dart side by calling
 * invokeFromDart on the engine's messenger. The checks cover what the start sets up (status bar
 * colour, notification channel and channel handlers) and which activity each method starts, with
 * which extras and flags. The heat map case passes the started Intent to HeatMapActivityTest's
 * helpers, so the list text MainActivity writes must also be readable by HeatMapActivity.
 */
package com.elrotix.xlcabv3driver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start, and the calls that the Dart side makes on MainActivity's two channels. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static BinaryMessenger messenger(MainActivity activity) {
        // setMethodCallHandler puts each handler into this messenger's map, which the keySet check
        // in the first test reads.
        return activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    @Test
    public void startSetsStatusBarAndChannelsAndRegistersBothMethodChannels() {
        MainActivity activity = start(null);
        assertEquals(0xFF2D98E7, activity.getWindow().getStatusBarColor());
        NotificationChannel channel = activity.getSystemService(NotificationManager.class).getNotificationChannel("noti_push_app_1");
        assertEquals("noti_push_app", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        // The sound must be a resource URI built from the package name and the raw resource id.
        assertEquals(Uri.parse("android.resource://com.elrotix.xlcabv3driver/" + R.raw.vitt_tone), channel.getSound());
        // Set equality means exactly these two channels have handlers, with none extra.
        assertEquals(Set.of("com.elrotix.xlcabv3driver", "com.xlcabv3/heat_map"), messenger(activity).handlers.keySet());
    }

    @Test
    public void openTripDialogStartsTheDialogWithTheExtrasAndOtherMethodsStartNothing() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN).putExtra("tripId", "T7"));
        // close_trip_dialog must start no activity, so the next started activity is still null.
        messenger(activity).invokeFromDart("com.elrotix.xlcabv3driver", "close_trip_dialog", null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        messenger(activity).invokeFromDart("com.elrotix.xlcabv3driver", "open_trip_dialog", null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TripCallDialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("T7", started.getStringExtra("tripId"));
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking with flags checks that both flags are set while allowing any others.
        assertEquals(flags, started.getFlags() & flags);
        // Created from this Intent, the dialog activity must already be finishing after onCreate.
        assertTrue(Robolectric.buildActivity(TripCallDialogActivity.class, started).create().get().isFinishing());
    }

    @Test
    public void heatMapCallStartsTheHeatMapWithPositionAndList() {
        MainActivity activity = start(null);
        // The heatMapList extra must equal this map's toString() text, so the list travels as a
        // string and HeatMapActivity must parse that form.
        Map<String, ?> list = Map.of("locationPayload", List.of(Map.of("lat", -33.86, "lng", 151.2)));
        messenger(activity).invokeFromDart("com.xlcabv3/heat_map", "heatMapActivity",
                Map.of("currentLat", -33.86, "currentLng", 151.2, "heatMapList", list));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HeatMapActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(-33.86, started.getDoubleExtra("currentLat", 0), 0);
        assertEquals(151.2, started.getDoubleExtra("currentLng", 0), 0);
        assertEquals(list.toString(), started.getStringExtra("heatMapList"));
        // The list's text is what HeatMapActivity reads: its one point lies in the south-east tile.
        HeatMapActivityTest.assertDrawnOnlyIn(HeatMapActivityTest.mapOf(started), 1, 1);
    }
}
