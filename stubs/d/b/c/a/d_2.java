package d.b.c.a;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/** Stand-in for the Flutter host activity (a Flutter engine can't run here): it makes its engine in onCreate. */
public abstract class d_2 extends Activity {
    private FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new FlutterEngine();
        b(engine);
    }

    /** Hands the new engine to the subclass, as configureFlutterEngine does. */
    public void b(FlutterEngine flutterEngine) {
    }

    public FlutterEngine s() {
        return engine;
    }
}
