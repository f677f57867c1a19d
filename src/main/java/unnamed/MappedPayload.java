/*
 * Non-final class with no members of its own, open for subclasses.
 */
package unnamed;

public class MappedPayload {
}
