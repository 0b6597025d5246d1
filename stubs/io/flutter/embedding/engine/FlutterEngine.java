package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

/** Stand-in for Flutter's engine, which can't run here: it only holds its DartExecutor. */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
