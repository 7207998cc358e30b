// Backend stand-in (stubs/server): the endpoints of one area of the app.
package stubserver;

class CarEndpoints {
    static void register(FleetServer server) {
    }
}
