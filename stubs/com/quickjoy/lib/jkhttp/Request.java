// Stand-in for the HTTP library's request: the builder keeps the URL and the method.
package com.quickjoy.lib.jkhttp;

public class Request {
    public static class Builder {
        public String url;
        public String method = "GET";

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder post() {
            method = "POST";
            return this;
        }
    }
}
