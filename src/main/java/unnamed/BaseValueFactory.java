/* Supplies the event store's schema version. */
package unnamed;

public class BaseValueFactory implements ValueSupplier {
    public static final BaseValueFactory INSTANCE = new BaseValueFactory();

    @Override
    public Object createPair() {
        return SchemaHelper.SCHEMA_VERSION;
    }
}
