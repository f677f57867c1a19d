package unnamed;

/** Handles one channel message and answers through the Reply; implementers override one of the two. */
public interface ReplyHandler {
    default void dispatch(Object message, Reply reply) {
        handleCall(message, reply);
    }

    default void handleCall(Object message, Reply reply) {
        dispatch(message, reply);
    }
}
