package com.fenrotec.http;

import com.quickjoy.lib.jkhttp.Parameter;
import com.quickjoy.lib.jkhttp.Request;

public abstract class BaseRequest<T> {
    public Parameter.Builder paramBuilder = new Parameter.Builder();
    public Request.Builder requestBuilder = new Request.Builder();
    public String url;
    public Class<T> responseClass;

    // Parses a query string of the form key=value&key=value into request parameters
    public final BaseRequest<T> addParams(String query) {
        for (String pair : query.split("&")) {
            // Only the first "=" splits key from value; a pair without one gets an empty value.
            String[] keyValue = pair.split("=", 2);
            paramBuilder.addParameter(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }

        return this;
    }

    /**
     * The URL is kept in a field as well as in the builder so it can still be read after the
     * request is built.
     */
    public final BaseRequest<T> setUrl(String url) {
        requestBuilder.url(url);
        this.url = url;
        return this;
    }

    public final BaseRequest<T> post() {
        requestBuilder.post();
        return this;
    }

    public abstract void onSuccess(T result);

    public abstract void onError(int code, String message);
}
