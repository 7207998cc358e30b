// Backend stand-in (stubs/server): routes and empty cars. Lines and their regions come from the
// seed; a fleet publishes offers on a line (table line_cars) and empty cars (table empty_cars); the
// wx board lists the fleet's cars (wx_cars) and the dates they stand empty (kongche).
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RouteEndpoints {
    private static final String[] LINE_CAR = {"limit_time", "seat_num", "number", "car_model", "start_time",
            "end_time", "money", "serve", "content"};
    private static final String[] EMPTY_CAR = {"start_time", "end_time", "mileage", "city", "money", "seat_num",
            "car_model", "number", "content", "car_type", "exceed", "include", "exclusive", "limit_time", "serve"};

    static void register(FleetServer server) {
        Store store = server.store;
        server.route("City/city_list", r -> Reply.ok(store.rows("cities")));
        server.route("Line/line_list", r -> {
            String province = r.get("province");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> line : store.rows("lines")) {
                if (province.isEmpty() || province.equals("null") || province.equals(line.get("province"))) {
                    Map<String, Object> item = new LinkedHashMap<>(line);
                    item.put("money", lowestPrice(store, Store.str(line.get("id"))));
                    out.add(item);
                }
            }
            return Reply.ok(out);
        });
        server.route("EmptyCar/line_details", r -> {
            Map<String, Object> line = store.find("lines", "id", r.get("id"));
            return line == null ? Reply.code(400, "线路不存在") : Reply.ok(line);
        });
        server.route("EmptyCar/line_car_list", r -> Reply.ok(store.where("line_cars", "user_id", r.get("user_id"))));
        server.route("EmptyCar/line_car_add", r -> {
            Map<String, Object> line = store.find("lines", "id", r.get("line_id"));
            if (store.find("users", "id", r.get("user_id")) == null) {
                return Reply.code(400, "请先登录");
            }
            if (line == null) {
                return Reply.code(400, "线路不存在");
            }
            Map<String, Object> car = new LinkedHashMap<>();
            car.put("user_id", r.get("user_id"));
            car.put("line_id", r.get("line_id"));
            car.put("from_city", line.get("from_city"));
            car.put("to_city", line.get("to_city"));
            car.put("type", "1");
            car.put("audit", "0");
            car.put("image", images(r.get("img")));
            fill(car, r, LINE_CAR);
            store.insert("line_cars", car);
            return Reply.code(200, "发布成功");
        });
        server.route("EmptyCar/line_car_save", r -> {
            Map<String, Object> car = store.find("line_cars", "id", r.get("id"));
            if (car == null) {
                return Reply.code(400, "线路不存在");
            }
            fill(car, r, LINE_CAR);
            fill(car, r, "type");
            if (!r.get("img").isEmpty()) {
                car.put("image", images(r.get("img")));
            }
            return Reply.code(200, "修改成功");
        });
        server.route("EmptyCar/line_car_del", r ->
                store.delete("line_cars", "id", r.get("id")) == 0 ? Reply.code(400, "删除失败") : Reply.code(200, "删除成功"));

        server.route("EmptyCar/empty_car_list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> car : store.where("empty_cars", "user_id", r.get("user_id"))) {
                if (r.get("car_type").equals("4") || r.get("car_type").equals(car.get("car_type"))) {
                    out.add(car);
                }
            }
            return Reply.ok(out);
        });
        server.route("EmptyCar/empty_car_add", r -> {
            if (store.find("users", "id", r.get("user_id")) == null) {
                return Reply.code(400, "请先登录");
            }
            if (!r.get("money").matches("\\d+(\\.\\d+)?")) {
                return Reply.code(400, "价格格式不正确");
            }
            Map<String, Object> car = new LinkedHashMap<>();
            car.put("user_id", r.get("user_id"));
            car.put("audit", "0");
            car.put("type", "1");
            fill(car, r, EMPTY_CAR);
            store.insert("empty_cars", car);
            return Reply.code(200, "发布成功");
        });
        server.route("EmptyCar/empty_car_save", r -> {
            Map<String, Object> car = store.find("empty_cars", "id", r.get("id"));
            if (car == null) {
                return Reply.code(400, "空车不存在");
            }
            if (r.has("money") && !r.get("money").matches("\\d+(\\.\\d+)?")) {
                return Reply.code(400, "价格格式不正确");
            }
            fill(car, r, EMPTY_CAR);
            fill(car, r, "type");
            return Reply.code(200, "修改成功");
        });
        server.route("EmptyCar/empty_car_del", r ->
                store.delete("empty_cars", "id", r.get("id")) == 0 ? Reply.code(400, "删除失败") : Reply.code(200, "删除成功"));

        server.route("wx:app_cdkongche_list", r -> {
            String seating = r.get("seating").replace("座", "");
            List<String> times = Arrays.asList(r.get("times").split(","));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> car : store.where("wx_cars", "groupname", r.get("username"))) {
                if ((seating.isEmpty() || seating.equals(Store.str(car.get("seating"))))
                        && (r.get("type").isEmpty() || r.get("type").equals(car.get("type")))
                        && (r.get("times").isEmpty() || !emptyDates(store, car, times).isEmpty())) {
                    out.add(car);
                }
            }
            return list(out);
        });
        server.route("wx:app_cd_kongche_list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> car : store.where("wx_cars", "groupname", r.get("username"))) {
                if (!emptyDates(store, car, null).isEmpty()) {
                    out.add(car);
                }
            }
            return list(out);
        });
        server.route("wx:app_cdkongche_insert", r -> {
            Map<String, Object> car = store.find("wx_cars", "car_id", r.get("car_id"));
            if (car == null || !r.get("username").equals(car.get("groupname"))) {
                return Reply.code(400, "车辆不存在");
            }
            for (String day : r.get("times").split(",")) {
                if (!day.isEmpty() && emptyDates(store, car, Arrays.asList(day)).isEmpty()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("car_id", r.get("car_id"));
                    row.put("times", day);
                    store.insert("kongche", row);
                }
            }
            return Reply.code(200, "添加成功");
        });
    }

    /** Copies the posted fields that are present (Retrofit leaves out null ones). */
    private static void fill(Map<String, Object> row, Request r, String... fields) {
        for (String field : fields) {
            if (r.has(field)) {
                row.put(field, r.get(field));
            }
        }
    }

    private static List<String> images(String img) {
        List<String> out = new ArrayList<>();
        for (String path : img.split(",")) {
            if (!path.isEmpty()) {
                out.add(path);
            }
        }
        return out;
    }

    /** The lowest price of the valid offers on a line, "" when there is none. */
    private static String lowestPrice(Store store, String lineId) {
        Double low = null;
        for (Map<String, Object> car : store.where("line_cars", "line_id", lineId)) {
            if ("1".equals(car.get("type")) && Store.str(car.get("money")).matches("\\d+(\\.\\d+)?")) {
                double money = Double.parseDouble(Store.str(car.get("money")));
                low = low == null ? money : Math.min(low, money);
            }
        }
        return low == null ? "" : Store.str(low);
    }

    /** The car's empty dates among these (all of them when null). */
    private static List<Map<String, Object>> emptyDates(Store store, Map<String, Object> car, List<String> times) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : store.where("kongche", "car_id", Store.str(car.get("car_id")))) {
            if (times == null || times.contains(Store.str(row.get("times")))) {
                out.add(row);
            }
        }
        return out;
    }

    private static Map<String, Object> list(List<Map<String, Object>> cars) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", cars);
        return m;
    }
}
