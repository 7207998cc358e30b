// Backend stand-in (stubs/server): accounts. Registration with an SMS code (the code is made at
// random and kept in the table "sms" as the gateway's outbox; registration and the
// forgotten-password path take only the code last sent to their phone), the company-name check
// and log in.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

class AccountEndpoints {
    private static final Random RANDOM = new Random();

    static void register(FleetServer server) {
        Store store = server.store;
        server.route("Login/verification", r -> {
            // The SMS gateway's outbox: the last code sent to each phone.
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.delete("sms", "phone", r.get("phone"));
            Map<String, Object> sms = new LinkedHashMap<>();
            sms.put("phone", r.get("phone"));
            sms.put("code", code);
            store.insert("sms", sms);
            return Reply.code(200, "发送成功");
        });
        server.route("Login/motorcade_verify", r ->
                Reply.code(200, store.find("users", "user_name", r.get("user_name")) == null ? "1" : "0"));
        server.route("Login/motorcade_enroll", r -> {
            if (!codeSent(store, r)) {
                return Reply.code(400, "验证码输入不正确，请重新输入");
            }
            if (store.find("users", "phone", r.get("phone")) != null) {
                return Reply.code(100, "手机号已注册");
            }
            if (r.get("phone").isEmpty() || r.get("password").isEmpty() || r.get("user_name").isEmpty()) {
                return Reply.code(400, "信息不完整");
            }
            if (store.find("users", "user_name", r.get("user_name")) != null) {
                return Reply.code(400, "名字已存在");
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("phone", r.get("phone"));
            user.put("password", r.get("password"));
            user.put("user_name", r.get("user_name"));
            user.put("type", "0");
            user.put("status", "0");
            user.put("logo", "");
            store.insert("users", user);
            return login(user, "注册成功");
        });
        server.route("Login/motorcade_login", r -> {
            Map<String, Object> user = store.find("users", "phone", r.get("phone"));
            if (user == null) {
                return Reply.code(400, "账号不存在");
            }
            if (!r.get("password").equals(user.get("password"))) {
                return Reply.code(400, "密码错误");
            }
            return login(user, "登录成功");
        });
        server.route("Login/phone_acquire", r -> {
            Map<String, Object> user = store.find("users", "user_name", r.get("user_name"));
            return user == null ? Reply.code(400, "该公司未注册") : Reply.code(200, Store.str(user.get("phone")));
        });
        server.route("Login/motorcade_password_edit", r -> {
            if (!codeSent(store, r)) {
                return Reply.code(400, "验证码输入不正确，请重新输入");
            }
            Map<String, Object> user = store.find("users", "user_name", r.get("user_name"));
            if (user == null) {
                return Reply.code(400, "该公司未注册");
            }
            if (!r.get("phone").equals(user.get("phone"))) {
                return Reply.code(400, "手机号与公司不符");
            }
            if (r.get("password").isEmpty()) {
                return Reply.code(400, "密码不能为空");
            }
            user.put("password", r.get("password"));
            return Reply.code(200, "修改成功");
        });
    }

    /** The request's code is the one last sent to its phone. */
    private static boolean codeSent(Store store, Request r) {
        Map<String, Object> sms = store.find("sms", "phone", r.get("phone"));
        return sms != null && sms.get("code").equals(r.get("code"));
    }

    private static Map<String, Object> login(Map<String, Object> user, String msg) {
        Map<String, Object> reply = Reply.code(200, msg);
        reply.put("user_id", user.get("id"));
        reply.put("user_name", user.get("user_name"));
        return reply;
    }
}
