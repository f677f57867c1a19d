/*
 * Holds provider extras as a plain Object, set once at construction.
 */
package unnamed;

public final class ProviderData {
    public final Object extras;

    public ProviderData(Object extras) {
        this.extras = extras;
    }
}
