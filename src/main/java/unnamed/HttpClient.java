package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpClient {
    /**
     * Fetches the url with GET and returns the body; tries up to retries more times on failure.
     */
    public static String request(Context context, String url, int retries, boolean useCache, boolean post) throws IOException {
        return new String(requestBytes(url, retries, useCache), "UTF-8");
    }

    /** The image at url, which may be a path on the server. */
    public static Bitmap getBitmap(Context context, String url) throws IOException {
        byte[] data = requestBytes(ServerApi.imageUrl(context, url), 1, true);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    static byte[] requestBytes(String url, int retries, boolean useCache) throws IOException {
        for (int attempt = 0;; attempt++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(20000);
                connection.setUseCaches(useCache);
                if (connection.getResponseCode() != 200) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0;) {
                    out.write(buffer, 0, n);
                }
                in.close();
                return out.toByteArray();
            } catch (IOException e) {
                if (attempt >= retries) {
                    throw e;
                }
            }
        }
    }
}
