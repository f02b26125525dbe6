// Stand-in for the Qiniu storage SDK class of the same name (not served for this support-library app):
// the real SDK uploads only to its own cloud, which can't be had here. This one uploads on a background
// thread by HTTP POST, body = the raw bytes, to <dortatia.api>upload?key=<key>&token=<token> (the
// system property dortatia.api, e.g. http://127.0.0.1:PORT/api/), whose backend stores the data and
// answers {"key":"<stored key>","hash":"..."}. Progress and completion are called on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each upload is one pass on a pooled daemon thread: the file path form first reads the whole file
 * into memory, then both forms send it in 16 KB chunks, checking the cancellation signal before
 * each chunk, and pass every outcome, including a missing host, to the completion handler rather
 * than throwing. The checkCrc option is never read here, whereas the Qiniu SDK uses it to have a
 * CRC32 of the data checked.
 */
public final class UploadManager {

    public static final String API_PROPERTY = "dortatia.api";

    private static final int CHUNK = 16 * 1024;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "upload");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager() {
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler complete, UploadOptions options) {
        EXECUTOR.execute(() -> upload(data, null, key, token, complete, options));
    }

    public void put(String filePath, String key, String token, UpCompletionHandler complete, UploadOptions options) {
        EXECUTOR.execute(() -> {
            byte[] data;
            try {
                data = readFile(filePath);
            } catch (IOException | RuntimeException e) {
                finish(complete, key, new ResponseInfo(ResponseInfo.InvalidArgument, "cannot read " + filePath + ": " + e, null), null);
                return;
            }
            upload(data, filePath, key, token, complete, options);
        });
    }

    private void upload(byte[] data, String path, String key, String token, UpCompletionHandler complete, UploadOptions options) {
        if (options == null) {
            options = new UploadOptions(null, null, false, null, null);
        }
        if (data == null) {
            finish(complete, key, new ResponseInfo(ResponseInfo.InvalidArgument, "no data", path), null);
            return;
        }
        String base = System.getProperty(API_PROPERTY);
        if (base == null || base.isEmpty()) {
            finish(complete, key, new ResponseInfo(ResponseInfo.NetworkError, "no upload host: " + API_PROPERTY + " not set", path), null);
            return;
        }
        HttpURLConnection connection = null;
        try {
            StringBuilder url = new StringBuilder(base).append("upload?key=").append(encode(key)).append("&token=").append(encode(token));
            for (Map.Entry<String, String> param : options.params.entrySet()) {
                url.append('&').append(encode(param.getKey())).append('=').append(encode(param.getValue()));
            }
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            connection.setRequestProperty("Content-Type", options.mimeType);
            connection.setFixedLengthStreamingMode(data.length);
            try (OutputStream out = connection.getOutputStream()) {
                int sent = 0;
                while (sent < data.length) {
                    if (options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                        finish(complete, key, new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user", path), null);
                        return;
                    }
                    int n = Math.min(CHUNK, data.length - sent);
                    out.write(data, sent, n);
                    sent += n;
                    progress(options.progressHandler, key, (double) sent / data.length);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = in == null ? "" : new String(readAll(in), "UTF-8");
            JSONObject response = null;
            try {
                response = new JSONObject(body);
            } catch (JSONException e) {
                // 非 JSON 应答
            }
            String storedKey = response != null && response.has("key") ? response.optString("key") : key;
            String error = status == 200 ? null : (body.isEmpty() ? "HTTP " + status : body);
            finish(complete, storedKey, new ResponseInfo(status, error, path), response);
        } catch (IOException e) {
            finish(complete, key, new ResponseInfo(ResponseInfo.NetworkError, e.toString(), path), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void progress(UpProgressHandler handler, String key, double percent) {
        if (handler != null) {
            mainHandler.post(() -> handler.progress(key, percent));
        }
    }

    private void finish(UpCompletionHandler complete, String key, ResponseInfo info, JSONObject response) {
        if (complete != null) {
            mainHandler.post(() -> complete.complete(key, info, response));
        }
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }

    private static byte[] readFile(String filePath) throws IOException {
        try (InputStream in = new FileInputStream(new File(filePath))) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
