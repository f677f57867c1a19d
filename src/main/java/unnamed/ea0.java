package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ea0 extends CoroutineContext {
}
