/*
 * A Resumable subtype that declares nothing further.
 */
package unnamed;

public interface CallFrame extends Resumable {
}
