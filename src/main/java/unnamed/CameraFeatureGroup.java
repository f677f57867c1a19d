/*
 * Holds an insertion-ordered set of camera features. The no-argument constructor gives kind 1,
 * which grows through addLensFacing; the set constructor gives kind 0, which toString prints as a
 * resolved group, while other kinds use the default Object text.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class CameraFeatureGroup {
    public final LinkedHashSet features;
    public final int kind;

    public CameraFeatureGroup() {
        this.kind = 1;
        this.features = new LinkedHashSet<>();
    }

    public void addLensFacing(int lensFacing) {
        // -1 is rejected with the given message; any other int is wrapped and added, and the set
        // ignores it if an equal LensFacingFeature is already present.
        Validation.checkArgument("The specified lens facing is invalid.", lensFacing != -1);
        this.features.add(new LensFacingFeature(lensFacing));
    }

    @Override
    public String toString() {
        int i = this.kind;
        if (i != 0) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder("ResolvedFeatureGroup(features=");
        sb.append(this.features);
        sb.append(")");
        return sb.toString();
    }

    public CameraFeatureGroup(LinkedHashSet linkedHashSet) {
        this.kind = 0;
        this.features = linkedHashSet;
    }
}
