/*
 * A CipherEngineSource subclass that adds no members of its own.
 */
package unnamed;

public class DefaultEngineSource extends CipherEngineSource {
}
