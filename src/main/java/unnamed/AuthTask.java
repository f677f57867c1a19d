/*
 * A TaskResult subclass that adds no members of its own.
 */
package unnamed;

public class AuthTask extends TaskResult {
}
