/*
 * Holds a response's status and raw body.
 */
package unnamed;

import java.io.IOException;

public final class HttpResponse {
    public final int status;
    public final byte[] body;

    public HttpResponse(int status, byte[] body) {
        this.status = status;
        this.body = body;
    }

    public void checkStatus() throws IOException {
        // Only 2xx passes; a 304 or a 404 both throw.
        if (status < 200 || status > 299) {
            throw new IOException("HTTP status " + status);
        }
    }
}
