/*
 * A camera feature that asks for one lens facing; equal by that value, so a feature set holds each
 * facing once.
 */
package unnamed;

public final class LensFacingFeature {
    public final int lensFacing;

    public LensFacingFeature(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof LensFacingFeature && ((LensFacingFeature) obj).lensFacing == this.lensFacing;
    }

    @Override
    public final int hashCode() {
        return this.lensFacing;
    }

    @Override
    public final String toString() {
        return "LensFacingFeature(lensFacing=" + this.lensFacing + ")";
    }
}
