package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/** Stand-in for the Flutter host activity (a Flutter engine can't run here): it makes its engine in onCreate. */
public abstract class FlutterActivity extends Activity {
    private FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new FlutterEngine();
        // The default hook here is empty, unlike Flutter's, which registers the generated plugins.
        configureFlutterEngine(engine);
    }

    /** Hands the new engine to the subclass. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return engine;
    }
}
