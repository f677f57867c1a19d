/*
 * Builds mutable ArrayLists from one value or several; unlike a bare Arrays.asList, the results
 * accept add and remove.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListFactory {
    public static List<Object> single(Object value) {
        List<Object> list = new ArrayList<>();
        list.add(value);
        return list;
    }

    public static List<Object> of(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
