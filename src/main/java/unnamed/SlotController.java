package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SlotController {
    public final Cache cache = new Cache();

    /** Keeps the slot values handed to it, in order. */
    public static final class Cache {
        public final List<SlotValue> stored = new ArrayList<>();

        public void store(SlotValue value, boolean immediate) {
            this.stored.add(value);
        }
    }
}
