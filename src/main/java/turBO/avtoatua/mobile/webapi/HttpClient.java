package turBO.avtoatua.mobile.webapi;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import turBO.avtoatua.mobile.dummy.Utils;

public class HttpClient {

    /**
     * GETs the address and returns the response body as UTF-8 text. An error status throws
     * IOException, as a failed connection does.
     */
    public static String getContent(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            return Utils.readText(in);
        } finally {
            connection.disconnect();
        }
    }
}
