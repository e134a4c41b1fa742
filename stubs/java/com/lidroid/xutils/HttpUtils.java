package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the xUtils 2 HTTP client, on java.net.HttpURLConnection (https through the JVM's default
 * trust settings). A request runs on a shared background executor; onStart is called on the calling
 * thread, every other callback is posted to the main looper. POST sends the RequestParams as a form
 * (multipart when a file is present) and reports upload progress; GET sends no body (callers put the
 * query in the URL). Status 2xx goes to onSuccess with the body as text, anything else, or an I/O error
 * after the configured retries, to onFailure.
 */
public class HttpUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "xutils-http");
            t.setDaemon(true);
            return t;
        }
    });

    private int connectTimeout = 15000;
    private int soTimeout = 15000;
    private long cacheExpiry = 60000;
    private int retryCount = 3;

    public HttpUtils() {
    }

    public HttpUtils configTimeout(int timeout) {
        connectTimeout = timeout;
        return this;
    }

    public HttpUtils configSoTimeout(int timeout) {
        soTimeout = timeout;
        return this;
    }

    /** 0 bypasses any installed HTTP response cache. */
    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        cacheExpiry = expiry;
        return this;
    }

    public HttpUtils configRequestRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public <T> void send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, null, callBack);
    }

    /**
     * This stub returns nothing, so a request cannot be cancelled once sent, whereas xUtils 2
     * returns an HttpHandler for that purpose.
     */
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
            final RequestCallBack<T> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        // 配置在发送时取定，后来的 config 调用不影响已发出的请求
        final int connect = connectTimeout, read = soTimeout, retries = retryCount;
        // This stub uses the expiry only to decide whether HttpURLConnection's own caching is on,
        // and the number of milliseconds plays no part. xUtils 2 instead keeps GET responses in
        // its in-memory HttpCache for the configured time.
        final boolean useCaches = cacheExpiry > 0;
        callBack.onStart();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpException error = null;
                String body = null;
                for (int attempt = 0; attempt <= retries; attempt++) {
                    try {
                        body = request(method, url, params, connect, read, useCaches, main, callBack);
                        error = null;
                        break;
                    } catch (HttpException e) {
                        error = e;
                        break;
                    } catch (IOException e) {
                        error = new HttpException(e);
                    }
                }
                final HttpException failure = error;
                final String result = body;
                main.post(new Runnable() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void run() {
                        if (failure == null) {
                            callBack.onSuccess(new ResponseInfo<T>((T) result));
                        } else {
                            callBack.onFailure(failure, failure.getMessage());
                        }
                    }
                });
            }
        });
    }

    private static String request(HttpRequest.HttpMethod method, String url, RequestParams params,
            int connect, int read, boolean useCaches, final Handler main, final RequestCallBack<?> callBack)
            throws IOException, HttpException {
        HttpURLConnection conn;
        try {
            // the library's URI builder sends non-ASCII query text (a typed keyword) percent-encoded as UTF-8
            conn = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        try {
            conn.setConnectTimeout(connect);
            conn.setReadTimeout(read);
            conn.setUseCaches(useCaches);
            conn.setRequestMethod(method.name());
            if (method == HttpRequest.HttpMethod.POST) {
                final RequestParams body = params != null ? params : new RequestParams();
                final long total = body.getContentLength();
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", body.getContentType());
                conn.setFixedLengthStreamingMode(total);
                OutputStream out = new ProgressStream(conn.getOutputStream(), total, main, callBack);
                try {
                    body.writeTo(out);
                } finally {
                    out.close();
                }
            }
            int status = conn.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new HttpException(status + " " + conn.getResponseMessage());
            }
            InputStream in = conn.getInputStream();
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1;) {
                    bytes.write(buf, 0, n);
                }
                return bytes.toString(charset(conn.getContentType()));
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    private static String charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring(8).replace("\"", "");
                }
            }
        }
        return "UTF-8";
    }

    /** Counts the bytes written and posts onLoading(total, current, true) at each percent and at the end. */
    private static class ProgressStream extends FilterOutputStream {
        private final long total;
        private final Handler main;
        private final RequestCallBack<?> callBack;
        private long current;
        private long reported;

        ProgressStream(OutputStream out, long total, Handler main, RequestCallBack<?> callBack) {
            super(out);
            this.total = total;
            this.main = main;
            this.callBack = callBack;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            current += len;
            if (current == total || (current - reported) * 100 >= total) {
                reported = current;
                final long now = current;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onLoading(total, now, true);
                    }
                });
            }
        }
    }
}
