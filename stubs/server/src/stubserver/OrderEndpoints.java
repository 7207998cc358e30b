// Backend stand-in (stubs/server): orders, quotes, contracts, invoices and reviews of the fleet.
// Customers' orders, their acceptance of quotes, payments, contract requests, invoice requests and
// reviews come from the other side of the real server: the seed (orders.json) holds them. The
// fleet's quotes, taking, refusing and finishing orders, signing and issuing change them here.
// Order stages (order_type): 0/1 new, 2 quoted, 3 quote accepted, 4 awaiting payment, 5 awaiting
// dispatch, 6-8 under way, 9 done, 10 refused, 11 not approved, 12 cancel asked, 13 cancelled.
// The cars of an order are kept by CarEndpoints (Order/plan_car, Order/look_car) in "order_cars".
package stubserver;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderEndpoints {
    /** Fields every order answers with; a seed row gives only what differs from "" or these. */
    private static final String FIELDS = "order_sun add_time form_type from_city from_address to_city to_address terminal"
            + " flight start_time end_time ride_num seat_num car_num user_remark linkman_name linkman_phone car_model"
            + " mileage exceed line_text line_image";
    private static final String[] DEFAULTS = {"status", "1", "is_identity", "1", "sign_type", "0", "pact_type", "0",
            "is_appraise", "0", "is_invoice", "0", "money", "0", "reserve_money", "0", "invoice_money", "0", "total_money", "0"};
    private static final String[] QUOTE = {"money", "car_model", "seat_num", "mileage", "exceed"};

    static void register(FleetServer server) {
        Store store = server.store;
        media(server, new File(System.getProperty("stub.seed", "stubs/server/seed"), "media"), "/Uploads/");
        server.route("Order/motorcade_order_list", r -> {
            // The tab: 1 to confirm (stages 0-3), 2 under way (4-8), 3 closed (9 and up), 4 all.
            String tab = r.get("order_type");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> order : store.where("orders", "user_id", r.get("user_id"))) {
                int stage = stage(order);
                if (tab.equals("4") || tab.equals("1") && stage <= 3 || tab.equals("2") && stage >= 4 && stage <= 8
                        || tab.equals("3") && stage >= 9) {
                    out.add(view(store, order));
                }
            }
            return out.isEmpty() ? Reply.code(400, "暂无订单") : Reply.ok(out);
        });
        server.route("Order/order_details", r -> {
            Map<String, Object> order = store.find("orders", "id", r.get("order_id"));
            return order == null ? Reply.code(400, "订单不存在") : Reply.ok(view(store, order));
        });
        server.route("Order/order_confirm", r -> {
            Map<String, Object> order = store.find("orders", "id", r.get("order_id"));
            // Fixed-price orders (forms 2, 3) are taken as they come; quoted ones once the customer accepted.
            if (order == null || (fixedPrice(order) ? stage(order) > 1 : stage(order) != 3)) {
                return Reply.code(400, "订单当前状态不能接单");
            }
            order.put("order_type", "4");
            return Reply.code(200, "接单成功");
        });
        server.route("Order/order_reject", r -> {
            Map<String, Object> order = store.find("orders", "id", r.get("order_id"));
            if (order == null || !fixedPrice(order) || stage(order) > 1) {
                return Reply.code(400, "订单当前状态不能拒绝");
            }
            order.put("order_type", "10");
            order.put("reject_reason", r.get("reason"));
            return Reply.code(200, "已拒绝该订单");
        });
        server.route("Order/order_finish", r -> {
            Map<String, Object> order = store.find("orders", "id", r.get("order_id"));
            if (order == null || stage(order) != 8) {
                return Reply.code(400, "订单当前状态不能完成");
            }
            order.put("order_type", "9");
            return Reply.code(200, "订单已完成");
        });
        server.route("Order/motorcade_offer", r -> {
            Map<String, Object> order = store.find("orders", "id", r.get("order_id"));
            if (order == null || fixedPrice(order) || stage(order) > 2 || !r.get("user_id").equals(Store.str(order.get("user_id")))) {
                return Reply.code(400, "该订单不能报价");
            }
            for (Map<String, Object> offer : store.where("offers", "order_id", r.get("order_id"))) {
                if (r.get("user_id").equals(Store.str(offer.get("user_id")))) {
                    return Reply.code(400, "已报价，请勿重复报价");
                }
            }
            if (!amount(r.get("money"))) {
                return Reply.code(400, "请输入报价金额");
            }
            Map<String, Object> offer = new LinkedHashMap<>();
            offer.put("order_id", r.get("order_id"));
            offer.put("user_id", r.get("user_id"));
            store.insert("offers", quote(store, offer, r));
            return Reply.code(200, "报价成功");
        });
        server.route("Order/motorcade_offer_save", r -> {
            Map<String, Object> offer = store.find("offers", "id", r.get("id"));
            if (offer == null || stage(store.find("orders", "id", Store.str(offer.get("order_id")))) > 2) {
                return Reply.code(400, "该报价不能修改");
            }
            if (!amount(r.get("money"))) {
                return Reply.code(400, "请输入报价金额");
            }
            quote(store, offer, r);
            return Reply.code(200, "报价已更新");
        });
        server.route("Order/look_order_offer_b", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> offer : store.where("offers", "order_id", r.get("order_id"))) {
                if (r.get("user_id").equals(Store.str(offer.get("user_id")))) {
                    out.add(0, offer);
                }
            }
            return out.isEmpty() ? Reply.code(400, "暂无报价") : Reply.ok(out);
        });
        server.route("Order/look_order_appraise", r -> {
            // type 2: the reviews of an order; type 1: the reviews of a driver.
            List<Map<String, Object>> out = store.where("appraisals", r.get("type").equals("2") ? "order_id" : "driver_id", r.get("id"));
            return out.isEmpty() ? Reply.code(400, "暂无评价") : Reply.ok(out);
        });
        server.route("Contract/contract_list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> order : store.where("orders", "user_id", r.get("user_id"))) {
                if ("2".equals(order.get("pact_type"))) {
                    Map<String, Object> row = brief(order);
                    row.put("time", order.get("sign_time"));
                    row.put("sign_type", order.get("sign_type"));
                    out.add(row);
                }
            }
            return out.isEmpty() ? Reply.code(400, "暂无合同") : Reply.ok(out);
        });
        server.route("Contract/sign_c", r -> sign(store, r, "1", "签署成功"));
        server.route("Contract/stamp", r -> sign(store, r, "2", "盖章成功"));
        server.route("Invoice/motorcade_invoice_log", r -> {
            Map<String, Object> fleet = store.find("users", "id", r.get("user_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> invoice : store.where("invoices", "user_id", r.get("user_id"))) {
                Map<String, Object> row = brief(store.find("orders", "id", Store.str(invoice.get("order_id"))));
                row.put("motorcade_name", fleet.get("user_name"));
                row.put("motorcade_phone", fleet.get("phone"));
                row.putAll(invoice);
                out.add(row);
            }
            return out.isEmpty() ? Reply.code(400, "暂无发票") : Reply.ok(out);
        });
        server.route("Invoice/invoice_issue", r -> {
            Map<String, Object> invoice = store.find("invoices", "id", r.get("id"));
            if (invoice == null) {
                return Reply.code(400, "发票不存在");
            }
            if ("1".equals(invoice.get("type"))) {
                return Reply.code(400, "发票已开具");
            }
            invoice.put("type", "1");
            invoice.put("issue_time", now());
            return Reply.code(200, "操作成功");
        });
    }

    private static int stage(Map<String, Object> order) {
        return Integer.parseInt(Store.str(order.get("order_type")));
    }

    private static boolean fixedPrice(Map<String, Object> order) {
        return "2".equals(order.get("order_form")) || "3".equals(order.get("order_form"));
    }

    private static boolean amount(String money) {
        return money.matches("\\d+(\\.\\d+)?") && Double.parseDouble(money) > 0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** An order as the app reads it: the defaults, the row, and the fleet's name. */
    private static Map<String, Object> view(Store store, Map<String, Object> order) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String field : FIELDS.split(" ")) {
            out.put(field, "");
        }
        for (int i = 0; i < DEFAULTS.length; i += 2) {
            out.put(DEFAULTS[i], DEFAULTS[i + 1]);
        }
        out.put("offer", 0);
        out.put("include", Collections.emptyList());
        out.put("exclusive", Collections.emptyList());
        out.putAll(order);
        Map<String, Object> fleet = store.find("users", "id", Store.str(order.get("user_id")));
        out.put("motorcade_name", fleet == null ? "" : fleet.get("user_name"));
        return out;
    }

    /** The order fields of a contract or invoice row (the start address under "form_address"). */
    private static Map<String, Object> brief(Map<String, Object> order) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String field : new String[]{"order_id", "order_form", "form_type", "from_city", "to_city", "to_address", "total_money"}) {
            row.put(field, order.get(field.equals("order_id") ? "id" : field));
        }
        row.put("form_address", order.get("from_address"));
        return row;
    }

    /** Seeded media (voice clips, line pictures, car, driver and city photos) at /Uploads/<path under media>. */
    private static void media(FleetServer server, File dir, String path) {
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                media(server, file, path + name + "/");
            } else {
                server.route(path + name, r -> new Reply(name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "audio/wav",
                        Files.readAllBytes(file.toPath())));
            }
        }
    }

    /**
     * Writes the posted quote into the offer (valid, dated now) and into its order: quoted, with
     * the price worked out as the customer will pay it (30% deposit, 6% invoice fee when asked).
     */
    private static Map<String, Object> quote(Store store, Map<String, Object> offer, Request r) {
        Map<String, Object> order = store.find("orders", "id", Store.str(offer.get("order_id")));
        for (String field : QUOTE) {
            offer.put(field, r.get(field));
            order.put(field, r.get(field));
        }
        for (String field : new String[]{"include", "exclusive"}) {
            List<String> items = r.get(field).isEmpty() ? new ArrayList<>() : Arrays.asList(r.get(field).split(","));
            offer.put(field, items);
            order.put(field, items);
        }
        offer.put("invalid", "1");
        offer.put("add_time", now());
        double money = Double.parseDouble(r.get("money"));
        double invoice = "1".equals(order.get("is_invoice")) ? money * 0.06 : 0;
        order.put("reserve_money", Store.str(Math.round(money * 30) / 100.0));
        order.put("invoice_money", Store.str(Math.round(invoice * 100) / 100.0));
        order.put("total_money", Store.str(Math.round((money + invoice) * 100) / 100.0));
        order.put("offer", 1);
        order.put("order_type", "2");
        return offer;
    }

    /** The fleet signs the contract the customer asked for, in the way the customer chose. */
    private static Object sign(Store store, Request r, String signType, String msg) {
        Map<String, Object> order = store.find("orders", "id", r.get("order_id"));
        if (order == null || !r.get("user_id").equals(Store.str(order.get("user_id")))) {
            return Reply.code(400, "订单不存在");
        }
        if ("2".equals(order.get("pact_type"))) {
            return Reply.code(400, "合同已签署");
        }
        if (!signType.equals(order.get("sign_type"))) {
            return Reply.code(400, "客户未发起该方式的签署");
        }
        order.put("pact_type", "2");
        order.put("sign_time", now());
        return Reply.code(200, msg);
    }
}
