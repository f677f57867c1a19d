/*
 * Exposes Kotlin's Unit singleton as a static field for Java callers.
 */
package unnamed;

import kotlin.Unit;

public class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
