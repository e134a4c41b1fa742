package com.lidroid.xutils.http.client;

/**
 * Stand-in for the xUtils 2 request class: only its method enum is used by the app.
 */
public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}
