/*
 * checkArgument passes its condition unchanged to Conditions.require.
 */
package unnamed;

public final class StateChecks {
    public static void checkArgument(boolean ok) {
        Conditions.require(ok);
    }
}
