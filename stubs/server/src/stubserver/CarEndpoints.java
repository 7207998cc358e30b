// Backend stand-in (stubs/server): the endpoints of one area of the app.
// PLACEHOLDER (issue 7) until issue 3's car endpoints land: only the fleet tab's car list (with its
// seat-class filter) and car delete, over the table "cars". Replaced by issue 3's version.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CarEndpoints {
    /** FleetFragment's filter: type 1-4 are the seat classes 5-7, 9-19, 23-33 and 37-57. */
    private static final int[][] SEATS = {{5, 7}, {9, 19}, {23, 33}, {37, 57}};

    static void register(FleetServer server) {
        Store store = server.store;
        server.route("Car/car_list", r -> {
            List<Map<String, Object>> cars = new ArrayList<>();
            for (Map<String, Object> car : store.where("cars", "user_id", r.get("user_id"))) {
                int seats = Integer.parseInt(Store.str(car.get("seat_num")));
                int[] range = r.get("type").isEmpty() ? null : SEATS[Integer.parseInt(r.get("type")) - 1];
                if (range == null || (seats >= range[0] && seats <= range[1])) {
                    cars.add(car);
                }
            }
            return Reply.ok(cars);
        });
        server.route("Car/car_del", r ->
                store.delete("cars", "id", r.get("id")) == 0 ? Reply.code(400, "车辆不存在") : Reply.code(200, "删除成功"));
    }
}
