// Backend stand-in (stubs/server): the endpoints of one area of the app.
package stubserver;

class MoneyEndpoints {
    static void register(FleetServer server) {
    }
}
