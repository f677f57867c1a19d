package unnamed;

/** The empty success value of a reply (Kotlin's Unit). */
public final class EmptyValue extends UnitValue {
}
