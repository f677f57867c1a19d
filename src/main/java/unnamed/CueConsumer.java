/*
 * Receives each emitted value; CueEmitter passes it ValueTriples of active cues with their start
 * and duration.
 */
package unnamed;

public interface CueConsumer {
    void accept(Object value);
}
