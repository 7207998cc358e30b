// Backend stand-in (stubs/server): cars and drivers. The fleet's cars (table "cars": plate, seats,
// brand, photos) and drivers (table "drivers"), photo uploads kept as files under /Uploads/, and
// dispatching an order: the cars with their drivers sent for an order (table "order_cars") and
// shown again for it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CarEndpoints {
    /** Car_list's "type" filter (FleetFragment's tabs 1-4): the seat ranges of the tab labels. */
    private static final int[][] SEATS = {{0, 999}, {5, 7}, {9, 19}, {23, 33}, {37, 57}};
    private static final String[] CAR_FIELDS = {"licence", "seat_num", "brand", "license_time", "features",
            "insurance_company", "insurance", "certificate"};

    static void register(FleetServer server) {
        Store store = server.store;
        server.route("Pic/car_pic", r -> upload(store, r, "car"));
        server.route("Pic/driver_pic", r -> upload(store, r, "driver"));

        server.route("Car/car_add", r -> {
            if (store.find("users", "id", r.get("user_id")) == null) {
                return Reply.code(400, "请先登录");
            }
            String refused = checkCar(r);
            if (refused != null) {
                return Reply.code(400, refused);
            }
            for (Map<String, Object> car : store.where("cars", "user_id", r.get("user_id"))) {
                if (r.get("licence").equals(car.get("licence"))) {
                    return Reply.code(400, "该车牌号已添加");
                }
            }
            Map<String, Object> car = new LinkedHashMap<>();
            car.put("user_id", r.get("user_id"));
            store.insert("cars", fill(car, r));
            return Reply.code(200, "添加成功");
        });
        server.route("Car/car_save", r -> {
            Map<String, Object> car = store.find("cars", "id", r.get("id"));
            if (car == null) {
                return Reply.code(400, "车辆不存在");
            }
            String refused = checkCar(r);
            if (refused != null) {
                return Reply.code(400, refused);
            }
            fill(car, r);
            return Reply.code(200, "修改成功");
        });
        server.route("Car/car_list", r -> {
            int[] seats = SEATS[r.get("type").matches("[1-4]") ? Integer.parseInt(r.get("type")) : 0];
            List<Map<String, Object>> cars = new ArrayList<>();
            for (Map<String, Object> car : store.where("cars", "user_id", r.get("user_id"))) {
                int seat = Integer.parseInt(Store.str(car.get("seat_num")));
                if (seat >= seats[0] && seat <= seats[1]) {
                    cars.add(car);
                }
            }
            return Reply.ok(cars);
        });
        server.route("Car/car_del", r -> store.delete("cars", "id", r.get("id")) == 0
                ? Reply.code(400, "车辆不存在") : Reply.code(200, "删除成功"));

        server.route("Driver/driver_list", r -> {
            List<Map<String, Object>> drivers = new ArrayList<>();
            for (Map<String, Object> driver : store.where("drivers", "user_id", r.get("user_id"))) {
                Map<String, Object> row = new LinkedHashMap<>(driver);
                row.put("driver_id", driver.get("id"));
                drivers.add(row);
            }
            return Reply.ok(drivers);
        });
        server.route("Driver/driver_add", r -> {
            if (store.find("users", "id", r.get("user_id")) == null) {
                return Reply.code(400, "请先登录");
            }
            if (r.get("name").isEmpty() || r.get("phone").isEmpty()) {
                return Reply.code(400, "信息不完整");
            }
            for (Map<String, Object> driver : store.where("drivers", "user_id", r.get("user_id"))) {
                if (r.get("phone").equals(driver.get("phone"))) {
                    return Reply.code(400, "该司机已添加");
                }
            }
            Map<String, Object> driver = new LinkedHashMap<>();
            driver.put("user_id", r.get("user_id"));
            driver.put("name", r.get("name"));
            driver.put("phone", r.get("phone"));
            driver.put("weixin", r.get("weixin"));
            driver.put("driver_age", r.get("driving_age"));
            driver.put("car_type", r.get("car_type"));
            driver.put("photo", r.get("photo"));
            store.insert("drivers", driver);
            return Reply.code(200, "添加成功");
        });
        server.route("Driver/driver_del", r -> store.delete("drivers", "id", r.get("id")) == 0
                ? Reply.code(400, "司机不存在") : Reply.code(200, "删除成功"));

        server.route("Order/look_car", r -> {
            Map<String, Object> order = store.find("orders", "id", r.get("order_id"));
            if (order == null) {
                return Reply.code(400, "订单不存在");
            }
            Map<String, Object> fleet = store.find("users", "id", Store.str(order.get("user_id")));
            Map<String, Object> reply = Reply.ok(store.where("order_cars", "order_id", r.get("order_id")));
            reply.put("motorcade", fleet == null ? "" : fleet.get("user_name"));
            return reply;
        });
        server.route("Order/plan_car", r -> {
            Map<String, Object> order = store.find("orders", "id", r.get("order_id"));
            if (order == null) {
                return Reply.code(400, "订单不存在");
            }
            int stage = Integer.parseInt(Store.str(order.get("order_type")));
            if (stage < 5 || stage > 8) {
                return Reply.code(400, "该订单当前不能派车");
            }
            List<Map<String, Object>> cars = new Gson().fromJson(r.get("car_driver"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            if (cars == null || cars.isEmpty()) {
                return Reply.code(400, "请安排车辆");
            }
            String fleet = Store.str(order.get("user_id"));
            for (Map<String, Object> car : cars) {
                if (Store.str(car.get("driver_name")).isEmpty()) {
                    return Reply.code(400, "请配完所有司机");
                }
                Map<String, Object> own = car.containsKey("id") ? store.find("cars", "id", Store.str(car.get("id"))) : null;
                if (car.containsKey("id") && (own == null || !fleet.equals(Store.str(own.get("user_id"))))) {
                    return Reply.code(400, "车辆不存在");
                }
                Map<String, Object> driver = car.containsKey("driver_id") ? store.find("drivers", "id", Store.str(car.get("driver_id"))) : null;
                if (car.containsKey("driver_id") && (driver == null || !fleet.equals(Store.str(driver.get("user_id"))))) {
                    return Reply.code(400, "司机不存在");
                }
            }
            store.delete("order_cars", "order_id", r.get("order_id"));
            for (Map<String, Object> car : cars) {
                Map<String, Object> row = new LinkedHashMap<>(car);
                row.put("order_id", r.get("order_id"));
                // A fleet car's row carries that car's features; a temporary car has none.
                Map<String, Object> own = car.containsKey("id") ? store.find("cars", "id", Store.str(car.get("id"))) : null;
                if (own != null) {
                    row.put("features", own.get("features"));
                }
                store.insert("order_cars", row);
            }
            if (stage == 5) {
                order.put("order_type", "6");
            }
            return Reply.code(200, "派车成功");
        });
    }

    /** The app's "data:image/jpeg;base64,..." is kept as /Uploads/<kind>/<id>.jpg; resmsg is that path. */
    private static Object upload(Store store, Request r, String kind) {
        String img = r.get("img");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(img.substring(img.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (!img.startsWith("data:image/") || bytes.length == 0) {
            return Reply.code(400, "图片格式错误");
        }
        String path = "Uploads/" + kind + "/" + store.newId() + ".jpg";
        store.putFile("/" + path, bytes);
        return Reply.code(200, path);
    }

    private static String checkCar(Request r) {
        for (String field : CAR_FIELDS) {
            if (r.get(field).isEmpty()) {
                return "信息不完整";
            }
        }
        if (!r.get("seat_num").matches("\\d+")) {
            return "座位数不正确";
        }
        return r.get("img").isEmpty() ? "请上传车身照片" : null;
    }

    private static Map<String, Object> fill(Map<String, Object> car, Request r) {
        for (String field : CAR_FIELDS) {
            car.put(field, r.get(field));
        }
        car.put("img", new ArrayList<>(Arrays.asList(r.get("img").split(","))));
        return car;
    }
}
