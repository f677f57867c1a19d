/*
 * Supplies a StorageClient for its fixed index, asking the factory for the ConfigClient on each
 * call.
 */
package unnamed;

public final class IndexedFactory implements ValueSupplier {
    public final int index;
    public final ValueFactory config;

    public IndexedFactory(int index, ValueFactory config) {
        this.index = index;
        this.config = config;
    }

    @Override
    public Object createPair() {
        // The cast throws ClassCastException if the factory yields another type.
        return new StorageClient(index, (ConfigClient) config.get());
    }
}
