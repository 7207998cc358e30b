// Backend stand-in (stubs/server): the main shell. The newest app version (with its APK, made when
// first asked for), home banners and headlines, the news page, the fleet's profile and new logo,
// the fleet's messages, and the agreement and privacy pages (seed table "pages").
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class ShellEndpoints {
    static final String[] PAGES = {"/index.php/Home/Index/chedui_agreement", "/index.php/home/Index/privacy"};

    static void register(FleetServer server) {
        Store store = server.store;
        server.route("Versions/motorcade", r -> {
            Map<String, Object> newest = null;
            for (Map<String, Object> v : store.rows("versions")) {
                if (newest == null || Integer.parseInt(Store.str(v.get("versioncode"))) > Integer.parseInt(Store.str(newest.get("versioncode")))) {
                    newest = v;
                }
            }
            if (newest == null) {
                return Reply.code(400, "暂无版本");
            }
            String apk = new URI(Store.str(newest.get("appurl"))).getPath();
            if (store.file(apk) == null) {
                // The package stored here is 64 KiB of zero bytes that begins with "APK " and the
                // version name, so an Android installer cannot open it, whereas a real APK is a
                // ZIP archive with a manifest and signature; it is written once, on the first
                // request for that path, and served from the store after that.
                byte[] bytes = new byte[64 * 1024];
                byte[] head = ("APK " + newest.get("versionname")).getBytes(StandardCharsets.UTF_8);
                System.arraycopy(head, 0, bytes, 0, head.length);
                store.putFile(apk, bytes);
            }
            return Reply.ok(pick(newest, "appurl", "versionname", "versioncode", "brief"));
        });
        server.route("Banner/banner_list", r -> {
            List<String> images = new ArrayList<>();
            for (Map<String, Object> b : store.where("banners", "type", r.get("type"))) {
                String img = Store.str(b.get("img"));
                if (store.file("/" + img) == null) {
                    store.putFile("/" + img, png(Store.str(b.get("color"))));
                }
                images.add(img);
            }
            return Reply.ok(images);
        });
        server.route("News/news_title", r -> {
            List<Object> titles = new ArrayList<>();
            for (Map<String, Object> n : store.rows("news")) {
                titles.add(pick(n, "title"));
            }
            return Reply.ok(titles);
        });
        server.route("/index.php/home/News/news_list", r -> {
            StringBuilder html = new StringBuilder("<html><body><h3>车队头条</h3>");
            for (Map<String, Object> n : store.rows("news")) {
                html.append("<h4>").append(n.get("title")).append("</h4><p>").append(n.get("add_time"))
                        .append("</p><p>").append(n.get("content")).append("</p>");
            }
            return Reply.html(html.append("</body></html>").toString());
        });
        for (String path : PAGES) {
            server.route(path, r -> {
                Map<String, Object> page = store.find("pages", "path", path);
                return Reply.html("<html><body><h3>" + page.get("title") + "</h3><p>" + page.get("body") + "</p></body></html>");
            });
        }
        server.route("User/motorcade", r -> {
            Map<String, Object> user = store.find("users", "id", r.get("user_id"));
            return user == null ? Reply.code(400, "用户不存在") : Reply.ok(pick(user, "user_name", "logo", "type", "status"));
        });
        server.route("User/motorcade_portrait", r -> {
            Map<String, Object> user = store.find("users", "id", r.get("user_id"));
            String img = r.get("img");
            if (user == null) {
                return Reply.code(400, "用户不存在");
            }
            if (img.indexOf(',') < 0 || img.endsWith(",null")) {
                return Reply.code(400, "请选择图片");
            }
            String path = "/Uploads/" + store.newId() + ".jpg";
            store.putFile(path, Base64.getMimeDecoder().decode(img.substring(img.indexOf(',') + 1)));
            user.put("logo", "https://coach-service.example" + path);
            return Reply.code(200, Store.str(user.get("logo")));
        });
        server.route("message/message_list", r -> messages(store, r.get("user_id")));
        // The app names the user id "username" here.
        server.route("message/message_del", r -> {
            for (Map<String, Object> m : store.where("messages", "id", r.get("id"))) {
                if (r.get("username").equals(Store.str(m.get("user_id")))) {
                    store.delete("messages", "id", r.get("id"));
                    return messages(store, r.get("username"));
                }
            }
            return Reply.code(400, "消息不存在");
        });
    }

    /** The user's messages; no "data" when there are none, which the app shows as "暂无消息". */
    private static Object messages(Store store, String userId) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : store.where("messages", "user_id", userId)) {
            list.add(pick(m, "id", "title", "add_time", "content"));
        }
        return Reply.ok(list.isEmpty() ? null : list);
    }

    private static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String f : fields) {
            out.put(f, Store.str(row.get(f)));
        }
        return out;
    }

    /** A small image of one colour (the banner's artwork). */
    private static byte[] png(String rgb) throws Exception {
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(Integer.parseInt(rgb, 16)));
        g.fillRect(0, 0, 64, 32);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
