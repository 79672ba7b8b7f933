/*
 * Sends one file plus text fields to a URL as a multipart/form-data POST over HttpURLConnection
 * and returns the reply text. The short overload calls the full method with no listener. The
 * fields go first, each as its own part, then the file part streamed in 8 KB blocks, then the
 * closing boundary. The response code is read only after that.
 */
package com.renrolix.sell.model.util;

import com.renrolix.sell.ui.listner.UploadProgressListner;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * 文件上传 (multipart/form-data POST)
 */
public class UploadUtil {

    /**
     * Thirty seconds, used for both the connect timeout and the read timeout.
     */
    private static final int TIME_OUT = 30 * 1000;

    public static String uploadFile(File file, String requestUrl, TreeMap<String, Object> params,
                                    String fileKey) throws IOException {
        return uploadFile(file, requestUrl, params, fileKey, null);
    }

    /**
     * Posts params as form fields and the file under fileKey. Returns the reply body when the
     * server answers 200, otherwise null. The listener, when given, hears the share of the file
     * written so far, from 0 to 100.
     */
    public static String uploadFile(File file, String requestUrl, TreeMap<String, Object> params,
                                    String fileKey, UploadProgressListner listener) throws IOException {
        // A random UUID as the boundary makes it unlikely to turn up inside a field value or the
        // file bytes, which would cut a part short.
        String boundary = UUID.randomUUID().toString();
        String lineEnd = "\r\n";
        HttpURLConnection conn = (HttpURLConnection) new URL(requestUrl).openConnection();
        try {
            conn.setReadTimeout(TIME_OUT);
            conn.setConnectTimeout(TIME_OUT);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // A null value sends no part at all, rather than the text "null" that
                    // String.valueOf would give.
                    if (entry.getValue() == null) {
                        continue;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("--").append(boundary).append(lineEnd);
                    sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"").append(lineEnd);
                    sb.append("Content-Type: text/plain; charset=UTF-8").append(lineEnd);
                    sb.append(lineEnd);
                    // Each part ends with CRLF before the next boundary line, and the whole part
                    // is written as UTF-8 bytes.
                    sb.append(String.valueOf(entry.getValue())).append(lineEnd);
                    out.write(sb.toString().getBytes("UTF-8"));
                }
            }
            StringBuilder head = new StringBuilder();
            head.append("--").append(boundary).append(lineEnd);
            head.append("Content-Disposition: form-data; name=\"").append(fileKey)
                    .append("\"; filename=\"").append(file.getName()).append("\"").append(lineEnd);
            head.append("Content-Type: application/octet-stream").append(lineEnd);
            head.append(lineEnd);
            out.write(head.toString().getBytes("UTF-8"));

            long total = file.length();
            long written = 0;
            // Starting at -1 makes the first block always report, even when its share rounds down
            // to 0.
            int lastProgress = -1;
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    written += len;
                    // A zero-length file never reports progress, which also keeps the division
                    // below from dividing by zero.
                    if (listener != null && total > 0) {
                        // Example: 16384 of 40000 bytes gives 1638400 / 40000 = 40. The long
                        // product avoids int overflow for large files.
                        int progress = (int) (written * 100 / total);
                        // Each percentage reaches the listener at most once, not once per block.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            listener.onProgressChanged(progress);
                        }
                    }
                }
            } finally {
                in.close();
            }
            // The CRLF ends the file part, and the boundary followed by two dashes marks the end
            // of the body.
            out.write(lineEnd.getBytes("UTF-8"));
            out.write(("--" + boundary + "--" + lineEnd).getBytes("UTF-8"));
            out.flush();
            out.close();

            // Any answer other than 200, including other 2xx codes, gives null instead of an
            // exception.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream response = conn.getInputStream();
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = response.read(buffer)) != -1) {
                    bytes.write(buffer, 0, len);
                }
                // The reply is buffered whole and decoded as UTF-8, whatever charset the server
                // names.
                return new String(bytes.toByteArray(), "UTF-8");
            } finally {
                response.close();
            }
        } finally {
            // Runs on every path, including the null return and any IOException thrown above.
            conn.disconnect();
        }
    }
}
