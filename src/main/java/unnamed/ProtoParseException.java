/*
 * IOException that wraps a cause and copies its message; a null cause throws NullPointerException.
 */
package unnamed;

import java.io.IOException;

public class ProtoParseException extends IOException {
    public ProtoParseException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
