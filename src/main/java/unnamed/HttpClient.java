/*
 * Blocking HTTP helpers built on HttpURLConnection, with a 10 s connect timeout and a 20 s read
 * timeout. request and getBitmap both go through requestBytes, which reads a whole 200 response
 * into memory and retries on IOException. request decodes the bytes as UTF-8 text and getBitmap
 * decodes them as an image. upload builds a whole multipart body in memory, then writes it in
 * 8192-byte chunks and posts a progress refresh to the handler after each chunk. It returns the
 * reply as UTF-8 text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.BaseAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpClient {
    /**
     * Fetches the url with GET and returns the body; tries up to retries more times on failure.
     */
    public static String request(Context context, String url, int retries, boolean useCache, boolean post) throws IOException {
        // The retry count follows requestBytes, so 0 means a single attempt.
        return new String(requestBytes(url, retries, useCache), "UTF-8");
    }

    /** The image at url, which may be a path on the server. */
    public static Bitmap getBitmap(Context context, String url) throws IOException {
        // Makes at most two attempts: one retry after an IOException.
        byte[] data = requestBytes(ServerApi.imageUrl(context, url), 1, true);
        // decodeByteArray returns null for bytes it cannot decode, so a caller can get null
        // without an exception.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Posts files as multipart form data to url?params, counting each item's progress up to 99 on the way. */
    public static String upload(Context context, String url, String params, UploadFile[] files, Handler handler, final BaseAdapter adapter, EvaluationItem item) throws IOException {
        // Takes the current time, so each upload gets its own boundary string.
        String boundary = "----zhui" + System.currentTimeMillis();
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + params).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // The body is assembled completely first, so its exact length is known for fixed-length
        // streaming.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (UploadFile file : files) {
            // Each part is a boundary line, a Content-Disposition with field and file name, a
            // Content-Type, a blank line, then the bytes and a CRLF. Null data gives an empty
            // part.
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.name + "\"; filename=\"" + file.fileName
                    + "\"\r\nContent-Type: " + file.contentType + "\r\n\r\n").getBytes("UTF-8"));
            if (file.data != null) {
                body.write(file.data);
            }
            body.write("\r\n".getBytes("UTF-8"));
        }
        // The closing boundary carries two trailing dashes.
        body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        byte[] data = body.toByteArray();
        // Sends a Content-Length header and lets the connection stream the body without buffering
        // it again.
        connection.setFixedLengthStreamingMode(data.length);
        OutputStream out = connection.getOutputStream();
        Runnable notify = new Runnable() {
            public void run() {
                adapter.notifyDataSetChanged();
            }
        };
        // Example: 20000 bytes go out as 8192, 8192 and 3616. Progress becomes 40, 81 and 99, so
        // this loop never sets 100.
        for (int sent = 0; sent < data.length; sent += 8192) {
            out.write(data, sent, Math.min(8192, data.length - sent));
            // The 99L keeps the product in long arithmetic, so large bodies do not overflow int.
            item.progress = (int) ((sent + Math.min(8192, data.length - sent)) * 99L / data.length);
            // Every chunk posts the same runnable, so notifyDataSetChanged runs on the handler's
            // thread.
            handler.post(notify);
        }
        out.close();
        // getResponseCode waits for the reply. Any status other than 200 becomes an IOException.
        if (connection.getResponseCode() != 200) {
            throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0;) {
            answer.write(buffer, 0, n);
        }
        in.close();
        return new String(answer.toByteArray(), "UTF-8");
    }

    /**
     * Makes up to retries + 1 attempts; for example, with retries 1 a failed first attempt is
     * repeated once and a second failure is rethrown. A non-200 status counts as a failure and is
     * retried too. A negative value behaves like 0, and each attempt gets its own timeouts.
     */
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
