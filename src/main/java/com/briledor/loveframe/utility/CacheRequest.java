/*
 * The response body stays unparsed: the raw NetworkResponse is wrapped with a cache entry built
 * from its HTTP headers, so whether and how long Volley caches it follows those headers. The base
 * class delivers the result to the listener and sends failures to the error listener.
 */
package com.briledor.loveframe.utility;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

// Hands the raw response on and keeps it in Volley's cache
public class CacheRequest extends Request<NetworkResponse> {
    private final Response.Listener<NetworkResponse> listener;

    public CacheRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }
}
