package unnamed;

/** What an auth call may need from its host (an activity, for the provider flows). */
public interface AuthDelegate {
}
