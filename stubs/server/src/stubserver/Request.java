// Backend stand-in (stubs/server): one HTTP request as the endpoints see it.
package stubserver;

import java.util.Map;

public class Request {
    public final String method;
    public final String path;
    public final Map<String, String> params;

    Request(String method, String path, Map<String, String> params) {
        this.method = method;
        this.path = path;
        this.params = params;
    }

    /** A form or query parameter, "" when absent. */
    public String get(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }
}
