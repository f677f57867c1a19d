/*
 * Replies a finished auth task through its wrapper: a failure as the parsed error; a success by
 * kind, as the user credential of the auth result (kinds 0, 2, 5, 9 and the CompletionListener
 * kinds 28, 29), the user's details (TokenListener, 23) or the empty value (the other kinds).
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskCompletionHandler implements TaskCompleteListener {
    public final int kind;
    public final ResultWrapper result;

    public TaskCompletionHandler(int kind, ResultWrapper result) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void onComplete(TaskResult task) {
        // A failed task is parsed by ExceptionParser and wrapped in an ErrorResult.
        // ResultWrapper.send then turns it into [code, message, details].
        Object value = task.isSuccessful() ? successValue(task) : new ErrorResult(ExceptionParser.parse(task.getException()));
        this.result.send(new ReplyEnvelope(value));
    }

    Object successValue(TaskResult task) {
        // Kinds 1, 3 and 4 answer EmptyValue.INSTANCE. Every other kind casts the task's result to
        // a ValueTriple of user, additional info and credential, so a result of another type
        // throws ClassCastException here.
        boolean empty = this.kind == 1 || this.kind == 3 || this.kind == 4;
        return empty ? EmptyValue.INSTANCE : userCredential((ValueTriple) task.getResult());
    }

    /**
     * Builds the reply map from the triple. The user is expanded by userDetails,
     * additionalUserInfo is passed through as it is, and the credential is reduced to its provider
     * id, or null when the triple carries none.
     */
    public static Map<String, Object> userCredential(ValueTriple authResult) {
        Map<String, Object> credential = new HashMap<>();
        credential.put("user", userDetails((SessionOptions) authResult.first));
        credential.put("additionalUserInfo", authResult.second);
        AuthCredentialBase used = (AuthCredentialBase) authResult.third;
        // Map.of rejects null values, so getProvider must not return null here.
        credential.put("credential", used == null ? null : Map.of("providerId", used.getProvider()));
        return credential;
    }

    public static Map<String, Object> userDetails(SessionOptions user) {
        List<Map<String, Object>> providers = new ArrayList<>();
        for (ProviderUserInfo info : user.providers) {
            Map<String, Object> map = new HashMap<>();
            map.put("providerId", info.providerId);
            map.put("uid", info.uid);
            map.put("displayName", info.displayName);
            map.put("email", info.email);
            map.put("phoneNumber", info.phoneNumber);
            map.put("photoUrl", info.photoUrl);
            map.put("isEmailVerified", info.emailVerified);
            providers.add(map);
        }
        // Requires at least one provider entry; an empty list throws IndexOutOfBoundsException.
        // The first entry, by SessionOptions' convention the "firebase" one, supplies the
        // top-level fields.
        Map<String, Object> details = new HashMap<>(providers.get(0));
        details.remove("providerId");
        // blockedProviders holds every provider id except "firebase". So [firebase] alone counts
        // as anonymous, while [firebase, google.com] gives false.
        details.put("isAnonymous", user.blockedProviders.isEmpty());
        details.put("creationTimestamp", user.metadata == null ? null : user.metadata.createdAt);
        details.put("lastSignInTimestamp", user.metadata == null ? null : user.metadata.lastLoginAt);
        // A view of the remaining entries, not a copy; with a single entry it is empty.
        details.put("providerData", providers.subList(1, providers.size()));
        return details;
    }
}
