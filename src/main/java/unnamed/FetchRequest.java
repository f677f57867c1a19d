/*
 * A class with no members, open for subclassing; FetchHandle records instances in order.
 */
package unnamed;

public class FetchRequest {
}
