/* Stand-in for CameraX's ExtraCroppingQuirk: the device quirk a camera looks up by class. */
package androidx.camera.camera2.compat.quirk;

public class ExtraCroppingQuirk {
}
