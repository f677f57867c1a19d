/*
 * Stand-in for CameraX's ExtraCroppingQuirk: the device quirk a camera looks up by class. load()
 * tells from android.os.Build whether this device has it: Samsung models whose camera crops more
 * than asked, some of them only on API levels 21 to 26.
 */
package androidx.camera.camera2.compat.quirk;

import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ExtraCroppingQuirk {
    private static final List<String> ANY_LEVEL = Arrays.asList("SM-T580", "SM-A320FL", "SM-G570M", "SM-G610F");
    private static final List<String> LEVELS_21_TO_26 = Arrays.asList("SM-J710MN", "SM-G610M");

    public static boolean load() {
        if (!"samsung".equalsIgnoreCase(Build.BRAND)) {
            return false;
        }
        String model = Build.MODEL.toUpperCase(Locale.US);
        return ANY_LEVEL.contains(model) || (LEVELS_21_TO_26.contains(model)
                && Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 26);
    }
}
