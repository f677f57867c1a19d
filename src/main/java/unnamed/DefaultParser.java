/*
 * A MessageParser implementation that declares no members of its own.
 */
package unnamed;

public final class DefaultParser implements MessageParser {
}
