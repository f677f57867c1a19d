/*
 * Subclass of ChannelMessenger that adds no fields or methods of its own.
 */
package unnamed;

public class MessengerRef extends ChannelMessenger {
}
