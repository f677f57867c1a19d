package unnamed;

import java.util.HashSet;
import java.util.Set;

/** The completion sources still waiting for their tasks. */
public class CompletionRegistry {
    public final Set<CompletionSource> pending = new HashSet<>();
}
