/*
 * Maps a payload source to a mapped payload through a single method.
 */
package unnamed;

public interface PayloadMapper {
    MappedPayload map(PayloadSource source);
}
