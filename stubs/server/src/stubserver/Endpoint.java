// Backend stand-in (stubs/server): an action of the backend. Its result is sent as JSON, unless it
// is a Reply.
package stubserver;

public interface Endpoint {
    Object handle(Request request) throws Exception;
}
