/*
 * Mutable list of ProviderInfo entries, which starts empty and belongs to one instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProviderInfoList {
    public final List<ProviderInfo> items = new ArrayList<>();
}
