package com.lidroid.xutils.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the xUtils 2 request parameters: an ordered list of body fields, text or file.
 * HttpUtils writes them as an application/x-www-form-urlencoded UTF-8 body, or as multipart/form-data
 * when a file is among them.
 */
public class RequestParams {

    /**
     * This stub uses one fixed boundary for every multipart body, whereas the library's multipart
     * entity generates a random boundary for each request.
     */
    private static final String BOUNDARY = "----xutils-standin-7d4a2f9c1b";

    private final List<Part> parts = new ArrayList<Part>();

    public void addBodyParameter(String name, String value) {
        parts.add(new Part(name, value, null, null));
    }

    public void addBodyParameter(String name, File file) {
        addBodyParameter(name, file, "application/octet-stream");
    }

    public void addBodyParameter(String name, File file, String mimeType) {
        parts.add(new Part(name, null, file, mimeType));
    }

    private boolean isMultipart() {
        for (Part p : parts) {
            if (p.file != null) {
                return true;
            }
        }
        return false;
    }

    public String getContentType() {
        return isMultipart() ? "multipart/form-data; boundary=" + BOUNDARY
                : "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** Body length in bytes, known before writing (files are streamed). */
    public long getContentLength() throws IOException {
        if (!isMultipart()) {
            return encodeForm().length;
        }
        long len = 0;
        for (Part p : parts) {
            len += head(p).length + (p.file != null ? p.file.length() : utf8(p.value).length) + 2;
        }
        return len + utf8("--" + BOUNDARY + "--\r\n").length;
    }

    public void writeTo(OutputStream out) throws IOException {
        if (!isMultipart()) {
            out.write(encodeForm());
            return;
        }
        byte[] buf = new byte[8192];
        for (Part p : parts) {
            out.write(head(p));
            if (p.file != null) {
                InputStream in = new FileInputStream(p.file);
                try {
                    for (int n; (n = in.read(buf)) != -1;) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    in.close();
                }
            } else {
                out.write(utf8(p.value));
            }
            out.write(utf8("\r\n"));
        }
        out.write(utf8("--" + BOUNDARY + "--\r\n"));
    }

    private byte[] encodeForm() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Part p : parts) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(p.name, "UTF-8")).append('=')
                    .append(URLEncoder.encode(p.value == null ? "" : p.value, "UTF-8"));
        }
        return utf8(sb.toString());
    }

    private static byte[] head(Part p) {
        StringBuilder sb = new StringBuilder("--").append(BOUNDARY).append("\r\n")
                .append("Content-Disposition: form-data; name=\"").append(p.name).append('"');
        if (p.file != null) {
            sb.append("; filename=\"").append(p.file.getName()).append("\"\r\n")
                    .append("Content-Type: ").append(p.mimeType);
        } else {
            sb.append("\r\nContent-Type: text/plain; charset=UTF-8");
        }
        return utf8(sb.append("\r\n\r\n").toString());
    }

    private static byte[] utf8(String s) {
        try {
            return (s == null ? "" : s).getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static class Part {
        final String name;
        final String value;
        final File file;
        final String mimeType;

        Part(String name, String value, File file, String mimeType) {
            this.name = name;
            this.value = value;
            this.file = file;
            this.mimeType = mimeType;
        }
    }
}
