/*
 * Carries a capture's TagBundle options, fixed at construction.
 */
package unnamed;

public final class CaptureConfig {
    public final TagBundle options;

    public CaptureConfig(TagBundle options) {
        this.options = options;
    }
}
