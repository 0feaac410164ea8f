/*
 * The HTTP request methods the analytics network code can choose between: GET and POST.
 */
package com.garrarel.analytics.network;

public enum HttpMethod {
    GET, POST
}
