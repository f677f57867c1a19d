/* Makes its delegate's product once, on the first get, and answers that product from then on. */
package unnamed;

public final class CachingProvider implements ValueFactory {
    public final ValueSupplier delegate;
    private volatile Object instance;

    private CachingProvider(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    public static ValueFactory of(ValueSupplier delegate) {
        return new CachingProvider(delegate);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = delegate.createPair();
                    instance = result;
                }
            }
        }
        return result;
    }
}
