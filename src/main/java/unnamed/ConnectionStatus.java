/*
 * A connection result code; the shared SUCCESS instance has code 0.
 */
package unnamed;

public final class ConnectionStatus {
    public static final ConnectionStatus SUCCESS = new ConnectionStatus(0);
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
