/*
 * InstanceProvider subtype that adds no members of its own.
 */
package unnamed;

public interface ValueFactory extends InstanceProvider {
}
