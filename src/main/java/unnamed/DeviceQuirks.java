/* The device quirks in force: those registered, and those this device's Build has; looked up by class. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

public final class DeviceQuirks {
    /**
     * Shared list of registered quirks. current() copies it while holding its monitor, so later
     * changes never reach a DeviceQuirks that is already built.
     */
    public static final List<Object> quirkRegistry = new ArrayList<>();
    public final List<Object> quirks;

    private DeviceQuirks(List<Object> quirks) {
        this.quirks = quirks;
    }

    /**
     * Returns a snapshot of the registry, with an ExtraCroppingQuirk appended when its load()
     * reports true for this device.
     */
    public static DeviceQuirks current() {
        List<Object> quirks;
        synchronized (quirkRegistry) {
            quirks = new ArrayList<>(quirkRegistry);
        }
        if (ExtraCroppingQuirk.load()) {
            quirks.add(new ExtraCroppingQuirk());
        }
        return new DeviceQuirks(quirks);
    }

    /**
     * Returns the first quirk that is an instance of type, checking registered ones before the
     * appended cropping quirk; returns null if none matches.
     */
    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
