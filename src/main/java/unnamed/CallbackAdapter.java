package unnamed;

/** A native object created for Dart; its callbacks go to Dart through the binding. */
public class CallbackAdapter {
    public final CameraBinding binding;

    public CallbackAdapter(CameraBinding binding) {
        this.binding = binding;
    }
}
