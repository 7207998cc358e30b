// Backend stand-in (stubs/server): reply bodies. The app's entities read rescode, resmsg and data.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Reply {
    public final String contentType;
    public final byte[] body;

    public Reply(String contentType, byte[] body) {
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply html(String html) {
        return new Reply("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** {"rescode":200,"resmsg":msg,"data":data}; data is left out when null. */
    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = code(200, msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    public static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    public static Map<String, Object> code(int rescode, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rescode", rescode);
        m.put("resmsg", msg);
        return m;
    }
}
