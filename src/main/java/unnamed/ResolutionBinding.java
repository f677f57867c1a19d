/*
 * A CameraBinding built from a ProxyRegistrar, adding nothing of its own.
 */
package unnamed;

public class ResolutionBinding extends CameraBinding {
    public ResolutionBinding(ProxyRegistrar registrar) {
        super(registrar);
    }
}
