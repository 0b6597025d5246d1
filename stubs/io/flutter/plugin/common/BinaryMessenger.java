package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Flutter's messenger between Dart and the host. It keeps each channel's handler, and
 * invokeFromDart delivers a method call to it the way the Dart side would.
 */
public class BinaryMessenger {
    public final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    /** Calls method with arguments on channel; false when the channel has no handler. No reply is read. */
    public boolean invokeFromDart(String channel, String method, Map<String, ?> arguments) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            return false;
        }
        // The Result is null here, whereas Flutter always passes a Result for replies.
        handler.onMethodCall(new MethodCall(method, arguments), null);
        return true;
    }
}
