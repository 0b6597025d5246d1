/*
 * Hosts the Flutter UI and bridges two Dart method channels to native screens. onCreate colours
 * the status bar, registers a high-importance notification channel that plays a bundled tone, and
 * then registers handlers on the engine's binary messenger. A call of "open_trip_dialog" starts
 * TripCallDialogActivity with this activity's own intent extras. A call of "heatMapActivity"
 * starts HeatMapActivity with the caller's coordinates and heat-map list.
 */
package com.elrotix.xlcabv3driver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class MainActivity extends FlutterActivity {
    /**
     * Static entry points let the anonymous channel handlers reach the private launch methods
     * through the activity instance.
     */
    public static final void onOpenTripDialog(MainActivity activity) {
        activity.openTripCallDialog();
    }

    public static final void handleHeatMapCall(MainActivity activity, MethodCall call) {
        activity.startHeatMapActivity(call);
    }

    private final void startHeatMapActivity(MethodCall call) {
        // Missing arguments come back as null; the casts assume Dart sent doubles for both
        // coordinates.
        Double currentLat = (Double)call.argument("currentLat");
        Double currentLng = (Double)call.argument("currentLng");
        Object heatMapList = call.argument("heatMapList");
        Intent intent = new Intent(this, HeatMapActivity.class);
        intent.putExtra("currentLat", currentLat);
        intent.putExtra("currentLng", currentLng);
        // The list travels as its toString text, and an absent argument becomes the text "null".
        intent.putExtra("heatMapList", String.valueOf(heatMapList));
        this.startActivity(intent);
    }

    /**
     * Forwards every extra from the intent that launched this activity, so the dialog sees the
     * same trip data.
     */
    private final void openTripCallDialog() {
        Intent intent = new Intent(this.getApplicationContext(), TripCallDialogActivity.class);
        intent.putExtras(this.getIntent());
        // NEW_TASK is required because the intent is started from the application context.
        // SINGLE_TOP makes an instance already on top receive the intent instead of a second copy
        // being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        try {
            this.startActivity(intent);
        } catch (Error e) {
            Log.d("FLUTTER", String.valueOf(e));
        }

    }

    /**
     * Does nothing in this hook; both channels are registered in onCreate once the engine exists.
     */
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window;
        NotificationManager notificationManager;
        // setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            window = this.getWindow();
            window.getStatusBarColor();
            window = this.getWindow();
            // ARGB 0xFF2D98E7
            window.setStatusBarColor((int)4281178343L);
        }

        // Notification channels exist from API 26. Once a channel has been created, its sound
        // cannot be changed by later calls with the same id.
        if (Build.VERSION.SDK_INT >= 26) {
            Context applicationContext = this.getApplicationContext();
            Uri soundUri = Uri.parse("android.resource://" + applicationContext.getPackageName() + "/" + R.raw.vitt_tone);
            AudioAttributes attributes = (new AudioAttributes.Builder()).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build();
            notificationManager = this.getSystemService(NotificationManager.class);
            // Notifications posted with id "noti_push_app_1" use this sound. IMPORTANCE_HIGH lets
            // them appear as heads-up alerts.
            NotificationChannel channel = new NotificationChannel("noti_push_app_1", "noti_push_app", NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(soundUri, attributes);
            notificationManager.createNotificationChannel(channel);
        }

        // The engine exists only after super.onCreate, so a null engine here stops creation with
        // an exception.
        FlutterEngine engine = this.getFlutterEngine();
        if (engine == null) {
            throw new NullPointerException();
        } else {
            DartExecutor dartExecutor = engine.getDartExecutor();
            BinaryMessenger messenger = dartExecutor.getBinaryMessenger();
            (new MethodChannel(messenger, "com.elrotix.xlcabv3driver")).setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                @Override
                public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                    // Any other method name is ignored.
                    if (call.method.equals("open_trip_dialog")) {
                        Log.d("FLUTTER", "onMethodCall: open_trip_dialog");
                        MainActivity.onOpenTripDialog(MainActivity.this);
                    }
                }
            });
            // The engine is fetched and null-checked again before the second channel is
            // registered.
            engine = this.getFlutterEngine();
            if (engine == null) {
                throw new NullPointerException();
            } else {
                dartExecutor = engine.getDartExecutor();
                messenger = dartExecutor.getBinaryMessenger();
                (new MethodChannel(messenger, this.heatMapChannel)).setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                    @Override
                    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                        if (call.method.equals("heatMapActivity")) {
                            MainActivity.handleHeatMapCall(MainActivity.this, call);
                        }

                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("FLUTTER", "onDestroy");
    }

    /**
     * Instance field initializers run at construction, so this value is already set when onCreate
     * reads it.
     */
    private final String heatMapChannel = "com.xlcabv3/heat_map";
}
