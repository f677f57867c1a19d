/* Builds the event store's SchemaHelper on the module's context at the supplied version. */
package unnamed;

public final class ContextValueFactory implements ValueSupplier {
    public final ContextModule module;
    public final ValueSupplier version;

    public ContextValueFactory(ContextModule module, ValueSupplier version) {
        this.module = module;
        this.version = version;
    }

    @Override
    public Object createPair() {
        return new SchemaHelper((Integer) version.createPair(), module.context, "com.google.android.datatransport.events");
    }
}
