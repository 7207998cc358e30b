// Backend stand-in (stubs/server): the endpoints of one area of the app.
package stubserver;

class ShellEndpoints {
    static void register(FleetServer server) {
    }
}
