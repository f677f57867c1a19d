/*
 * Another InstanceProvider subtype; it declares nothing beyond its parent.
 */
package unnamed;

public interface ValueProvider extends InstanceProvider {
}
