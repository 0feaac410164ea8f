/*
 * Helpers for the growth sender's HTTP handling: spotting redirect status codes, resolving a
 * Location header against the request, and reading a response body to text.
 */
package util.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** HTTP helpers of the growth sender: redirects and response bodies. */
public class EventJsonMapper {

    public static boolean isRedirect(int code) {
        // Covers 301, 302, 303, 307 and 308; 304 is not treated as a redirect.
        return code == 301 || code == 302 || code == 303 || code == 307 || code == 308;
    }

    /** The redirect target, resolved against the URL that was requested. */
    public static String readLocation(HttpURLConnection connection, String requestUrl) throws IOException {
        // A relative Location such as /v2/up, against a request to a path /v1/up, gives the same
        // host with path /v2/up. An absolute Location replaces the request URL whole.
        return new URL(new URL(requestUrl), connection.getHeaderField("Location")).toString();
    }

    public static String readStream(InputStream in) throws IOException {
        // A null stream gives null.
        if (in == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            // The stream is closed even when a read fails.
            in.close();
        }
        // Bytes are decoded as UTF-8 in one go after reading, so multi-byte characters split
        // across buffers still come out whole.
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
