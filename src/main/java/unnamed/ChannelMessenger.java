/* In-process method-channel messenger: channels register their handler under their name, and a call
 * sent to a name reaches that handler, or is not implemented when none is registered. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ChannelMessenger {
    public final Map<String, CallHandler> handlers = new HashMap<>();

    public synchronized void setHandler(String name, CallHandler handler) {
        if (handler == null) {
            handlers.remove(name);
        } else {
            handlers.put(name, handler);
        }
    }

    public void send(String name, ChannelCall call, ChannelResult result) {
        CallHandler handler;
        synchronized (this) {
            handler = handlers.get(name);
        }
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.handleCall(call, result);
        }
    }
}
