package unnamed;

/** One linked provider of a server account record. */
public class ProviderInfo {
    public String uid;
    public String providerId;
    public String displayName;
    public String photoUrl;
    public String email;
    public String phoneNumber;
    public String rawUserInfo;
}
