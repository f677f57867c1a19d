/*
 * Holds one value object, which is fixed at construction.
 */
package unnamed;

public final class StepResult {
    public final Object value;

    public StepResult(Object value) {
        this.value = value;
    }
}
