package com.fenrotec.http;

import com.quickjoy.lib.jkhttp.Parameter;
import com.quickjoy.lib.jkhttp.Request;

public abstract class BaseRequest<T> {
    public Parameter.Builder paramBuilder = new Parameter.Builder();
    public Request.Builder requestBuilder = new Request.Builder();
    public String url;
    public Class<T> responseClass;

    // Parses a query string of the form key=value&key=value into request parameters
    public final BaseRequest<T> addParams(String s) {
        String[] pairs = s.split("&");
        int count = pairs.length;
        for (int index = 0; index < count; ++index) {
            String pair = pairs[index];
            // A pair without "=" throws ArrayIndexOutOfBoundsException, and "a=b=c" keeps only "b"
            // as the value.
            String[] keyValue = pair.split("=");
            paramBuilder.addParameter(keyValue[0], keyValue[1]);
        }

        return this;
    }

    /**
     * The URL is kept in a field as well as in the builder so it can still be read after the
     * request is built.
     */
    public final BaseRequest<T> setUrl(String s) {
        requestBuilder.url(s);
        url = s;
        return this;
    }

    public final BaseRequest<T> post() {
        requestBuilder.post();
        return this;
    }

    public abstract void onSuccess(T result);

    public abstract void onError(int code, String message);
}
