/*
 * Has no members of its own, so instances compare by identity and serve as distinct markers.
 */
package unnamed;

public class TimelineEvent {
}
