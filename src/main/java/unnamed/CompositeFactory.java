/*
 * Builds a new ConfigClient on each createPair call from the module's context, the version
 * factory's Integer and a SchemaHelper from the schema supplier.
 */
package unnamed;

public final class CompositeFactory implements ValueSupplier {
    public final ContextModule module;
    public final ValueFactory version;
    public final ValueSupplier schema;

    public CompositeFactory(ContextModule module, ValueFactory version, ValueSupplier schema, int kind) {
        this.module = module;
        this.version = version;
        this.schema = schema;
    }

    @Override
    public Object createPair() {
        // The casts throw ClassCastException if a supplier returns another type.
        return new ConfigClient(module.context, (Integer) version.get(), (SchemaHelper) schema.createPair());
    }
}
