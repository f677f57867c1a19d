/* The device quirks in force: those registered for this device, looked up by class. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DeviceQuirks {
    public static final List<Object> quirkRegistry = new ArrayList<>();
    public final List<Object> quirks;

    private DeviceQuirks(List<Object> quirks) {
        this.quirks = quirks;
    }

    public static DeviceQuirks current() {
        synchronized (quirkRegistry) {
            return new DeviceQuirks(new ArrayList<>(quirkRegistry));
        }
    }

    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
