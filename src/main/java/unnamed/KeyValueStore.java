/*
 * Stores and reads string preferences by key, each call taking a continuation to resume.
 */
package unnamed;

public interface KeyValueStore {
    Object putPreference(String key, String value, Resumable continuation);
    Object getStringValue(String key, Resumable continuation);
}
