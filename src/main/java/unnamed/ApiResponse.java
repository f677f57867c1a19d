package unnamed;

/** A response of the sign-in service. */
public interface ApiResponse {
}
