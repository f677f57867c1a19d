/*
 * A PendingResult subclass adding nothing; CompletionSource finishes one through its task field.
 */
package unnamed;

public class CompletedTask extends PendingResult {
}
