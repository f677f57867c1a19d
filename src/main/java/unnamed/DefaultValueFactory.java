/*
 * A BaseValueFactory subclass with one shared INSTANCE and no added members.
 */
package unnamed;

public final class DefaultValueFactory extends BaseValueFactory {
    public static final DefaultValueFactory INSTANCE = new DefaultValueFactory();
}
