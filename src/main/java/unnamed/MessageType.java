/*
 * Subtype of FieldTag that declares nothing beyond what FieldTag requires.
 */
package unnamed;

public interface MessageType extends FieldTag {
}
