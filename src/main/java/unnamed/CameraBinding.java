package unnamed;

/** A camera API binding; its registrar keeps the instances created for Dart. */
public class CameraBinding {
    public final ProxyRegistrar registrar;

    public CameraBinding(ProxyRegistrar registrar) {
        this.registrar = registrar;
    }
}
