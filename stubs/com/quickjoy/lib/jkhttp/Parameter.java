// Stand-in for the HTTP library's request parameters: the builder keeps each pair in order.
package com.quickjoy.lib.jkhttp;

import java.util.LinkedHashMap;
import java.util.Map;

public class Parameter {
    public static class Builder {
        public final Map<String, String> parameters = new LinkedHashMap<>();

        public Builder addParameter(String key, String value) {
            parameters.put(key, value);
            return this;
        }
    }
}
