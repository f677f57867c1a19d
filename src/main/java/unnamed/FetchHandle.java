package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A named source whose fetches are recorded in order; its name labels it. */
public class FetchHandle {
    public final String name;
    public final List<FetchRequest> fetched = new ArrayList<>();

    public FetchHandle(String name) {
        this.name = name;
    }

    public synchronized void fetch(FetchRequest request) {
        fetched.add(request);
    }

    @Override
    public String toString() {
        return name;
    }
}
