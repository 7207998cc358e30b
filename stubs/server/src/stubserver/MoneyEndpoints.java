// Backend stand-in (stubs/server): money, company data and profile. Incomes from customers' orders
// (table "money_log", seeded), withdrawals to bank cards, the cards, the company certification form
// (kept on the user row; "phone" of the form as "tel", so the login phone stays), the e-sign
// service (an account, a company account and a seal per user), real-name requests, coupons, a
// ledger, delivery addresses, coin history and the daily sign-in, shop orders, the older company
// form, and the billing service, which answers unpaid unless the order's row in "payments" has
// status "paid" (only a test sets that). The wx actions name the user by id or by company name.
package stubserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class MoneyEndpoints {
    private static final String[] COMPANY = {"user_name", "linkman", "tel", "operation", "email", "bank_user", "bank_name",
            "bank_sn", "province", "city", "area", "address", "business_sun", "signature", "shop_img", "status"};
    private static final String[] QYZL_IMAGES = {"groupyyzz", "groupdljyxkz", "groupcdfm", "cdzstp"};

    static void register(FleetServer server) {
        Store store = server.store;
        bill(server, store);
        company(server, store);
        server.route("wx:app_coupon_list", r -> {
            Map<String, Object> user = user(store, r.get("username"));
            if (user == null) {
                return Reply.code(400, "用户不存在");
            }
            Map<String, Object> list = new LinkedHashMap<>();
            for (String tab : new String[]{"weishiyong", "yiguoqi", "yishiyong"}) {
                list.put(tab, new ArrayList<>());
            }
            for (Map<String, Object> coupon : store.where("coupons", "user_id", Store.str(user.get("id")))) {
                String tab = "1".equals(coupon.get("used")) ? "yishiyong" : expired(coupon) ? "yiguoqi" : "weishiyong";
                ((List<Object>) list.get(tab)).add(coupon);
            }
            Map<String, Object> reply = Reply.code(200, "成功");
            reply.put("list", list);
            return reply;
        });
        server.route("wx:app_coupon_post", r -> {
            Map<String, Object> user = user(store, r.get("username"));
            Map<String, Object> coupon = store.find("coupons", "id", r.get("id"));
            if (user == null || coupon == null || !user.get("id").equals(coupon.get("user_id"))
                    || "1".equals(coupon.get("used")) || expired(coupon)) {
                return Reply.code(400, "该优惠券不可用");
            }
            coupon.put("used", "1");
            coupon.put("ordernumber", r.get("ordernumber"));
            return Reply.code(200, "优惠券已抵扣");
        });
        server.route("wx:app_pay", r -> {
            Map<String, Object> payment = store.find("payments", "ordernumber", r.get("ordernumber"));
            if (payment == null) {
                payment = new LinkedHashMap<>(r.params);
                payment.put("status", "unpaid");
                store.insert("payments", payment);
            }
            return "paid".equals(payment.get("status")) ? Reply.code(200, "支付成功") : Reply.code(400, "订单未支付");
        });
        ledger(server, store);
        addresses(server, store);
        coins(server, store);
    }

    private static void bill(FleetServer server, Store store) {
        server.route("Bill/tally_box", r -> {
            double[] f = figures(store, r.get("user_id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balance", money(f[0] - f[2]));
            data.put("money", money(f[1] - f[2]));
            data.put("totle", money(f[0]));
            return Reply.ok(data);
        });
        server.route("Bill/motorcade_money_list", r -> Reply.ok(newest(store.where("money_log", "user_id", r.get("user_id")))));
        server.route("Bill/motorcade_getmoney_list", r -> Reply.ok(newest(store.where("getmoney", "user_id", r.get("user_id")))));
        server.route("Bill/motorcade_getmoney", r -> {
            Map<String, Object> card = store.find("banks", "id", r.get("bank_id"));
            if (card == null || !r.get("user_id").equals(card.get("user_id"))) {
                return Reply.code(400, "请选择银行卡");
            }
            double amount = number(r.get("money"));
            double[] f = figures(store, r.get("user_id"));
            if (!(amount >= 100)) {
                return Reply.code(400, "提现金额不能小于100");
            }
            if (amount > f[1] - f[2]) {
                return Reply.code(400, "可提现金额不足");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", r.get("user_id"));
            row.put("money", money(amount));
            row.put("bank_type", card.get("bank_type"));
            row.put("bank_num", card.get("bank_num"));
            row.put("time", now("yyyy-MM-dd HH:mm"));
            row.put("status", "0");
            store.insert("getmoney", row);
            return Reply.code(200, "提现申请已提交");
        });
        server.route("Bill/motorcade_bank_list", r -> Reply.ok(store.where("banks", "user_id", r.get("user_id"))));
        server.route("Bill/motorcade_bank_add", r -> {
            if (store.find("users", "id", r.get("user_id")) == null) {
                return Reply.code(400, "用户不存在");
            }
            if (r.get("bank_num").isEmpty() || r.get("bank_user").isEmpty()) {
                return Reply.code(400, "银行卡信息不完整");
            }
            for (Map<String, Object> card : store.where("banks", "user_id", r.get("user_id"))) {
                if (r.get("bank_num").equals(card.get("bank_num"))) {
                    return Reply.code(400, "该银行卡已添加");
                }
            }
            store.insert("banks", new LinkedHashMap<>(r.params));
            return Reply.code(200, "添加成功");
        });
        server.route("Bill/motorcade_bank_del", r ->
                store.delete("banks", "id", r.get("id")) == 0 ? Reply.code(400, "银行卡不存在") : Reply.code(200, "删除成功"));
    }

    private static void company(FleetServer server, Store store) {
        server.route("User/motorcade_real", r -> {
            Map<String, Object> user = store.find("users", "id", r.get("user_id"));
            if (user == null) {
                return Reply.code(400, "用户不存在");
            }
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                String key = e.getKey().equals("phone") ? "tel" : e.getKey();
                if (!key.equals("user_id")) {
                    user.put(key, key.equals("shop_img") ? image(store, e.getValue(), ".jpg") : e.getValue());
                }
            }
            if (r.has("linkman")) {
                user.put("type", "1");
                user.put("status", "0");
            }
            return Reply.code(200, "提交成功");
        });
        server.route("User/motorcade_message", r -> {
            Map<String, Object> user = store.find("users", "id", r.get("user_id"));
            if (user == null) {
                return Reply.code(400, "用户不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : COMPANY) {
                data.put(key.equals("tel") ? "phone" : key, Store.str(user.get(key)));
            }
            return Reply.ok(data);
        });
        // E-sign: the person's account, then the company's, then its seal, then the seal as the company's signature.
        server.route("Eqb/establish_motorcade_private", r -> {
            Map<String, Object> user = store.find("users", "id", r.get("user_id"));
            if (user == null || !"1".equals(user.get("status"))) {
                return Reply.code(400, "企业资料未通过审核");
            }
            if (store.find("eqb", "user_id", r.get("user_id")) != null) {
                return Reply.code(100, "账户已存在");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", r.get("user_id"));
            row.put("account_id", "ACC" + store.newId());
            store.insert("eqb", row);
            return Reply.code(200, "账户创建成功");
        });
        server.route("Eqb/establish_motorcade", r -> {
            Map<String, Object> row = store.find("eqb", "user_id", r.get("user_id"));
            if (row == null) {
                return Reply.code(400, "请先创建账户");
            }
            if (row.containsKey("org_id")) {
                return Reply.code(100, "企业账户已存在");
            }
            row.put("org_id", "ORG" + store.newId());
            return Reply.code(200, "企业账户创建成功");
        });
        server.route("Eqb/seal_motorcade", r -> {
            Map<String, Object> row = store.find("eqb", "user_id", r.get("user_id"));
            if (row == null || !row.containsKey("org_id")) {
                return Reply.code(400, "请先创建企业账户");
            }
            if (!row.containsKey("seal")) {
                String path = "Eqb/seal_" + row.get("org_id") + ".png";
                store.putFile("/" + path, seal());
                row.put("seal", path);
            }
            return Reply.ok(row.get("seal"));
        });
        server.route("Eqb/pic_motorcade", r -> {
            Map<String, Object> row = store.find("eqb", "user_id", r.get("user_id"));
            byte[] seal = store.file("/" + r.get("url"));
            if (row == null || !r.get("url").equals(row.get("seal")) || seal == null) {
                return Reply.code(400, "签章不存在");
            }
            String path = "Uploads/" + store.newId() + ".png";
            store.putFile("/" + path, seal);
            store.find("users", "id", r.get("user_id")).put("signature", path);
            return Reply.ok(path);
        });
        server.route("wx:app_qyzl_post", r -> {
            Map<String, Object> user = user(store, r.get("username"));
            if (user == null) {
                return Reply.code(400, "用户不存在");
            }
            Map<String, Object> row = new LinkedHashMap<>(r.params);
            row.put("user_id", user.get("id"));
            for (String key : QYZL_IMAGES) {
                row.put(key, image(store, r.get(key), ".jpg"));
            }
            store.delete("qyzl", "user_id", Store.str(user.get("id")));
            store.insert("qyzl", row);
            return Reply.code(200, "提交成功");
        });
        server.route("wx:app_e_account", r -> {
            Map<String, Object> user = user(store, r.get("username"));
            if (user == null) {
                return Reply.code(400, "用户不存在");
            }
            if (r.get("orgname").isEmpty() || r.get("orgcode").isEmpty() || r.get("orgmobile").isEmpty()) {
                return Reply.code(400, "企业信息不完整");
            }
            if (r.get("usertype").equals("1") && (r.get("agentName").isEmpty() || r.get("agentIdNo").isEmpty())) {
                return Reply.code(400, "代理人信息不完整");
            }
            if (r.get("usertype").equals("2") && (r.get("legalName").isEmpty() || r.get("legalIdNo").isEmpty())) {
                return Reply.code(400, "法人信息不完整");
            }
            Map<String, Object> row = new LinkedHashMap<>(r.params);
            row.put("user_id", user.get("id"));
            store.delete("e_account", "user_id", Store.str(user.get("id")));
            store.insert("e_account", row);
            return Reply.code(200, "实名认证已提交");
        });
    }

    private static void ledger(FleetServer server, Store store) {
        server.route("wx:app_account", r -> {
            Map<String, Object> user = user(store, r.get("username"));
            if (user == null) {
                return Reply.code(400, "用户不存在");
            }
            String month = r.get("date_s").trim().replace('-', '/');
            List<Map<String, Object>> rows = new ArrayList<>();
            double in = 0;
            double out = 0;
            for (Map<String, Object> row : store.where("ledger", "user_id", Store.str(user.get("id")))) {
                if (Store.str(row.get("time")).startsWith(month)) {
                    rows.add(row);
                    in += "+".equals(row.get("type")) ? number(row.get("money")) : 0;
                    out += "-".equals(row.get("type")) ? number(row.get("money")) : 0;
                }
            }
            rows.sort((a, b) -> Store.str(b.get("time")).compareTo(Store.str(a.get("time"))));
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("shouru", money(in));
            list.put("zhichu", money(out));
            list.put("list", rows);
            Map<String, Object> reply = Reply.code(200, "成功");
            reply.put("list", list);
            return reply;
        });
        server.route("wx:app_account_add", r -> {
            Map<String, Object> user = user(store, r.get("username"));
            if (user == null) {
                return Reply.code(400, "用户不存在");
            }
            if (!r.get("type").equals("+") && !r.get("type").equals("-")) {
                return Reply.code(400, "请选择收支类型");
            }
            if (Double.isNaN(number(r.get("money"))) || r.get("time").isEmpty()) {
                return Reply.code(400, "请填写日期和金额");
            }
            Map<String, Object> row = new LinkedHashMap<>(r.params);
            row.remove("username");
            row.put("user_id", user.get("id"));
            store.insert("ledger", row);
            return Reply.code(200, "添加成功");
        });
    }

    private static void addresses(FleetServer server, Store store) {
        server.route("wx:app_get_user_address", r -> {
            Map<String, Object> user = user(store, r.get("username"));
            return user == null ? Reply.code(400, "用户不存在") : addressList(store, Store.str(user.get("id")));
        });
        server.route("wx:app_add_user_address", r -> {
            Map<String, Object> user = user(store, r.get("username"));
            if (user == null) {
                return Reply.code(400, "用户不存在");
            }
            for (String key : new String[]{"name", "tel", "address", "address_details"}) {
                if (r.get(key).isEmpty()) {
                    return Reply.code(400, "地址信息不完整");
                }
            }
            Map<String, Object> row = new LinkedHashMap<>(r.params);
            row.remove("username");
            row.put("user_id", user.get("id"));
            store.insert("addresses", row);
            return Reply.code(200, "添加成功");
        });
        server.route("wx:app_address_delete", r -> {
            Map<String, Object> row = store.find("addresses", "id", r.get("id"));
            if (row == null) {
                return Reply.code(400, "地址不存在");
            }
            store.delete("addresses", "id", r.get("id"));
            return addressList(store, Store.str(row.get("user_id")));
        });
    }

    private static void coins(FleetServer server, Store store) {
        server.route("wx:app_every_day_sign", r -> {
            Map<String, Object> user = user(store, r.get("username"));
            if (user == null) {
                return Reply.code(400, "用户不存在");
            }
            String today = now("yyyy-MM-dd");
            for (Map<String, Object> row : store.where("cowbi", "user_id", Store.str(user.get("id")))) {
                if ("1".equals(row.get("sign")) && Store.str(row.get("time")).startsWith(today)) {
                    return Reply.code(400, "今天已签到");
                }
            }
            coin(store, user, "每日签到 +5牛币", 5).put("sign", "1");
            return Reply.code(200, "签到成功");
        });
        server.route("wx:app_cowbi_history", r -> {
            Map<String, Object> user = user(store, r.get("username"));
            if (user == null) {
                return Reply.code(400, "用户不存在");
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("cowbi_history", newest(store.where("cowbi", "user_id", Store.str(user.get("id")))));
            Map<String, Object> reply = Reply.code(200, "成功");
            reply.put("list", list);
            return reply;
        });
        server.route("wx:app_shop_add", r -> {
            Map<String, Object> user = user(store, r.get("username"));
            if (user == null) {
                return Reply.code(400, "用户不存在");
            }
            if (r.get("adress").isEmpty() || r.get("name").isEmpty() || r.get("tel").isEmpty()) {
                return Reply.code(400, "请填写收货信息");
            }
            double nrb = number(r.get("nrb"));
            double coins = 0;
            for (Map<String, Object> row : store.where("cowbi", "user_id", Store.str(user.get("id")))) {
                coins += number(row.get("coins"));
            }
            if (!(nrb >= 0) || nrb > coins) {
                return Reply.code(400, "牛币不足");
            }
            Map<String, Object> order = new LinkedHashMap<>(r.params);
            order.put("user_id", user.get("id"));
            store.insert("shop_orders", order);
            coin(store, user, "兑换商品 -" + r.get("nrb") + "牛币", -nrb);
            return Reply.code(200, "兑换成功");
        });
    }

    /** The user named by id or by company name. */
    private static Map<String, Object> user(Store store, String name) {
        Map<String, Object> user = store.find("users", "id", name);
        return user != null ? user : store.find("users", "user_name", name);
    }

    /** Incomes, incomes settled, withdrawals. */
    private static double[] figures(Store store, String userId) {
        double[] f = new double[3];
        for (Map<String, Object> row : store.where("money_log", "user_id", userId)) {
            f[0] += number(row.get("money"));
            f[1] += "1".equals(row.get("status")) ? number(row.get("money")) : 0;
        }
        for (Map<String, Object> row : store.where("getmoney", "user_id", userId)) {
            f[2] += number(row.get("money"));
        }
        return f;
    }

    private static Map<String, Object> addressList(Store store, String userId) {
        List<Map<String, Object>> rows = store.where("addresses", "user_id", userId);
        Map<String, Object> reply = Reply.code(200, rows.isEmpty() ? "暂无地址" : "成功");
        if (!rows.isEmpty()) {
            reply.put("list", rows);
        }
        return reply;
    }

    private static Map<String, Object> coin(Store store, Map<String, Object> user, String content, double coins) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        row.put("content", content);
        row.put("time", now("yyyy-MM-dd HH:mm:ss"));
        row.put("coins", money(coins));
        return store.insert("cowbi", row);
    }

    private static boolean expired(Map<String, Object> coupon) {
        return Store.str(coupon.get("date")).compareTo(now("yyyy-MM-dd")) < 0;
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** Keeps an uploaded base64 image as a file; "" stays "". Returns its path without the leading slash. */
    private static String image(Store store, String base64, String suffix) {
        if (base64.isEmpty()) {
            return "";
        }
        String path = "Uploads/" + store.newId() + suffix;
        store.putFile("/" + path, Base64.getMimeDecoder().decode(base64));
        return path;
    }

    private static byte[] seal() throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.RED);
        g.setStroke(new BasicStroke(6));
        g.drawOval(6, 6, 108, 108);
        g.fillOval(48, 48, 24, 24);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static double number(Object value) {
        try {
            return Double.parseDouble(Store.str(value));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
