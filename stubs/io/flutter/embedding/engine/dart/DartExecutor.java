/*
 * Stand-in for the Flutter engine's Dart executor, the messenger Dart's calls arrive on: invokeMethod
 * delivers a method call to its channel's handler and returns the reply as the engine encodes it,
 * [value] on success and null when the method is not implemented.
 */
package io.flutter.embedding.engine.dart;

import java.util.List;

import unnamed.ChannelCall;
import unnamed.ChannelResult;
import unnamed.ListFactory;
import unnamed.MessengerRef;

public class DartExecutor extends MessengerRef {
    public List<Object> invokeMethod(String channel, String method, Object arguments) {
        List<Object>[] reply = new List[1];
        send(channel, new ChannelCall(method, arguments), new ChannelResult() {
            @Override
            public void success(Object result) {
                reply[0] = ListFactory.single(result);
            }

            @Override
            public void notImplemented() {
                reply[0] = null;
            }
        });
        return reply[0];
    }
}
