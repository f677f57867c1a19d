/*
 * Sends an HTTP request and answers the response, without suspending. The request goes to the
 * server the "verifykey.base" system property names (scheme, host and port; the URL's path is
 * kept); with the property unset no request is sent.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequester {
    public Object request(String url, String method, Object body, RequestMode mode, Resumable continuation)
            throws IOException {
        String base = System.getProperty("verifykey.base");
        if (base == null) {
            throw new IOException("verifykey.base is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + new URL(url).getFile()).openConnection();
        try {
            connection.setRequestMethod(method);
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(out);
                }
            }
            return new HttpResponse(status, out.toByteArray());
        } finally {
            connection.disconnect();
        }
    }
}
