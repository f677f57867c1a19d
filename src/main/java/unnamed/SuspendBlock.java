/*
 * A two-argument Kotlin function over Objects that adds no members.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendBlock extends Function2<Object, Object, Object> {
}
