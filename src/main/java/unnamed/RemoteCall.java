package unnamed;

public interface RemoteCall extends ClientCallAction {
}
