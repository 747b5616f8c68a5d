// Replacement server: stands in for the app's backend (shop.example/cpc/...), its image hosts
// (cdn.shop.example, mall-cdn.example) and its two static web pages (weixin.shop.example, mobile.example).
// The API (shop.example/cpc/..., share pages aside) answers over https only.
// In-memory state with the seed data of Seed. Not the app's code.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.SSLContext;

public final class StubServer implements HttpHandler {
    public static final String SEED_PHONE = Seed.PHONE;
    public static final String SEED_PASSWORD = Seed.PASSWORD;
    static final String BASE = "http://shop.example";
    static final String CDN = "http://cdn.shop.example";
    static final long TOKEN_TTL = 43200;

    private static StubServer running;

    static class User {
        int uid, type;
        String mobile, password, nickname = "", avatar = "", jpushid = "", device = "";
        Map<String, Long> tokens = new HashMap<String, Long>();
        double money, red, flozenMoney, flozenRed, moneyEarn, moneyWithdraw;
        int withdrawCount, earnCount;
        long lasttime;
    }

    static class Task {
        int id, cid;
        String title, description, content, price, pay;
    }

    static class Order {
        int oid, uid, tid, type, pv, status = 1;
        String content, thumbnail;
        List<String> pids;
        double income;
        long ctime;
    }

    final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
    final List<Order> orders = new ArrayList<Order>();
    final List<JsonObject> categories = new ArrayList<JsonObject>();
    final List<JsonObject> gifts = new ArrayList<JsonObject>();
    final List<JsonObject> addresses = new ArrayList<JsonObject>();
    final List<JsonObject> ways = new ArrayList<JsonObject>();
    final List<JsonObject> withdrawOrders = new ArrayList<JsonObject>();
    final List<JsonObject> giftOrders = new ArrayList<JsonObject>();
    final List<JsonObject> messages = new ArrayList<JsonObject>();
    final List<JsonObject> suggestions = new ArrayList<JsonObject>();
    final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    final Map<String, String[]> codes = new HashMap<String, String[]>();
    final Map<String, String> lastCodes = new HashMap<String, String>();
    final Random random = new Random();
    int nextUid = 10001;
    int seq = 100;
    String currentToken;

    private StubServer() {
        Seed.fill(this);
    }

    // ---------------------------------------------------------------- Java API for tests and the start

    /**
     * Starts the server on 127.0.0.1:80 and, for the API, TLS on 127.0.0.1:443 (the JVM's default key store,
     * javax.net.ssl.keyStore, holds its certificate for shop.example) once per class loader and returns the
     * running instance. A copy of this class in another class loader (a second Robolectric sandbox) takes the
     * ports over.
     */
    public static synchronized StubServer start() {
        if (running != null) return running;
        StubServer s = new StubServer();
        try {
            for (String name : new String[] {"stubserver.http", "stubserver.https"}) {
                Object earlier = System.getProperties().get(name);
                if (earlier instanceof HttpServer) ((HttpServer) earlier).stop(0);
            }
            ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            });
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
            for (HttpServer server : new HttpServer[] {http, https}) {
                server.createContext("/", s);
                server.setExecutor(pool);
                server.start();
            }
            System.getProperties().put("stubserver.http", http);
            System.getProperties().put("stubserver.https", https);
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException("stubserver: cannot serve 127.0.0.1:80 and :443", e);
        }
        running = s;
        return s;
    }

    /** The last SMS verify code sent to this phone (any type), or null. */
    public static String lastCode(String phone) {
        StubServer s = running;
        if (s == null) return null;
        synchronized (s) {
            return s.lastCodes.get(phone);
        }
    }

    /** The user's credit row as getMyCredit sends it ("myCredit"), or null for an unknown phone. */
    public static JsonObject credit(String phone) {
        StubServer s = running;
        if (s == null) return null;
        synchronized (s) {
            User u = s.byMobile(phone);
            return u == null ? null : s.creditJson(u);
        }
    }

    /** The user's profile as login sends it, without a token (uid, mobile, nickname, headimgurl, type). */
    public static JsonObject profile(String phone) {
        StubServer s = running;
        if (s == null) return null;
        synchronized (s) {
            User u = s.byMobile(phone);
            return u == null ? null : profileJson(u);
        }
    }

    /** The feedback texts (addSuggest) the user of this phone sent, oldest first; empty for an unknown phone. */
    public static List<String> suggestions(String phone) {
        StubServer s = running;
        List<String> list = new ArrayList<String>();
        if (s == null) return list;
        synchronized (s) {
            User u = s.byMobile(phone);
            if (u != null) for (JsonObject j : mine(s.suggestions, u, false)) list.add(j.get("content").getAsString());
        }
        return list;
    }

    /** Deletes the messages of the user of this phone (every user gets one on register), so an empty list can be seen. */
    public static void clearMessages(String phone) {
        StubServer s = running;
        if (s == null) return;
        synchronized (s) {
            User u = s.byMobile(phone);
            if (u != null) s.messages.removeAll(mine(s.messages, u, false));
        }
    }

    static JsonObject profileJson(User u) {
        return o("uid", u.uid, "mobile", u.mobile, "nickname", u.nickname,
                "headimgurl", u.avatar.isEmpty() ? "" : CDN + u.avatar, "type", u.type);
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> p = new HashMap<String, String>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            if (ctype != null && ctype.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            if (host.equals("shop.example") && path.startsWith("/cpc/share/")) {
                String html;
                synchronized (this) {
                    html = sharePage(path, p);
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (host.equals("shop.example") && path.startsWith("/cpc/") && !(ex instanceof HttpsExchange)) {
                // the API carries passwords and tokens: it answers over TLS only
                send(ex, 403, "text/plain", "https only".getBytes(StandardCharsets.UTF_8));
            } else if (host.equals("shop.example") && path.startsWith("/cpc/")) {
                JsonObject answer;
                synchronized (this) {
                    User u = auth(ex.getRequestHeaders().getFirst("HTTP_AUTH"));
                    answer = api(path, p, u, body, ctype);
                }
                send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/support/protocol.html") || path.endsWith("/support/tutorial.html")) {
                boolean protocol = path.endsWith("protocol.html");
                String html = page(protocol ? "用户协议" : "推广教程", protocol
                        ? "<p>欢迎使用本应用。注册即表示您同意遵守本协议：分享真实内容，不得刷单作弊；佣金以实际访问计算。</p>"
                        : "<p>1. 在首页挑选商品；2. 分享到微信好友或朋友圈；3. 好友每访问一次，您获得一次佣金；4. 在“我的”中提现。</p>");
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/upload/")) {
                byte[] img;
                synchronized (this) {
                    img = uploads.get(path);
                }
                if (img == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/jpeg", img);
            } else if (path.matches("(?i).*\\.(jpg|jpeg|png|gif)$")) {
                send(ex, 200, "image/png", png(path));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private User auth(String header) {
        if (header == null) return null;
        int i = header.indexOf('/');
        if (i < 0) return null;
        User u = users.get(num(header.substring(0, i), -1000));
        currentToken = header.substring(i + 1);
        return u != null && u.tokens.containsKey(currentToken) ? u : null;
    }

    // ---------------------------------------------------------------- API calls

    private JsonObject api(String path, Map<String, String> p, User u, byte[] body, String ctype) {
        switch (path) {
            case "/cpc/account/verifyCode": return verifyCode(arg(p, "mobile"), arg(p, "type"));
            case "/cpc/account/register": return register(arg(p, "mobile"), arg(p, "password"), arg(p, "code"));
            case "/cpc/account/rePassword": return rePassword(arg(p, "mobile"), arg(p, "password"), arg(p, "code"));
            case "/cpc/account/login": return login(p);
            case "/cpc/task/productCategory": return ok("ok", o("list", categories));
            case "/cpc/task/taskList": return taskList(p);
            case "/cpc/task/taskDetail": return taskDetail(arg(p, "id"), u);
            case "/cpc/gift/giftList": return giftList(p);
            default: break;
        }
        if (u == null) return o("status", 1000, "msg", "请重新登录");
        switch (path) {
            case "/cpc/account/refreshToken": return refreshToken(u);
            case "/cpc/credit/updateInfo": return updateInfo(u, arg(p, "image"), arg(p, "nickname"));
            case "/cpc/credit/getMyCredit": return ok("ok", o("myCredit", creditJson(u)));
            case "/cpc/credit/withdrawalWayList": return ok("ok", o("list", mine(ways, u, false)));
            case "/cpc/credit/addWithdrawalWay": return addWithdrawalWay(u, p);
            case "/cpc/credit/applyWithdraw": return applyWithdraw(u, arg(p, "id"), arg(p, "money"));
            case "/cpc/credit/getMyWithdrawOrder": return paged(mine(withdrawOrders, u, true), p, "isHasMore");
            case "/cpc/gift/address": return ok("ok", o("address", mine(addresses, u, false)));
            case "/cpc/gift/addAddress": return addAddress(u, arg(p, "name"), arg(p, "phone"), arg(p, "address"));
            case "/cpc/gift/chooseAddress": return chooseAddress(u, arg(p, "aid"));
            case "/cpc/gift/confirmBuy": return confirmBuy(u, arg(p, "aid"), arg(p, "gid"));
            case "/cpc/gift/orderList": return ok("ok", o("list", mine(giftOrders, u, true)));
            case "/cpc/message/messageList": return paged(mine(messages, u, true), p, "is_has_more");
            case "/cpc/task/addTaskOrder": return addTaskOrder(u, p);
            case "/cpc/task/myTaskOrder": return myTaskOrder(u, p);
            case "/cpc/task/taskOrderDetail": return taskOrderDetail(u, arg(p, "id"));
            case "/cpc/suggest/addSuggest": return addSuggest(u, arg(p, "content"));
            case "/cpc/upload/image": return upload(body, ctype);
            default: return err("接口不存在");
        }
    }

    private JsonObject verifyCode(String mobile, String type) {
        if (!mobile.matches("1\\d{10}")) return err("手机号格式不正确");
        if (!type.equals("0") && !type.equals("1")) return err("参数错误");
        User u = byMobile(mobile);
        if (type.equals("0") && u != null) return err("该手机号已注册");
        if (type.equals("1") && u == null) return err("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "/" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + 600000)});
        lastCodes.put(mobile, code);
        // The code goes to standard output and lastCodes rather than out by SMS; tests read it
        // with lastCode.
        System.out.println("[stubserver] SMS code for " + mobile + " (type " + type + "): " + code);
        return ok("发送成功", new JsonObject());
    }

    private boolean takeCode(String mobile, String type, String code) {
        String[] c = codes.get(mobile + "/" + type);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) return false;
        codes.remove(mobile + "/" + type);
        return true;
    }

    private JsonObject register(String mobile, String password, String code) {
        if (password.isEmpty()) return err("请输入密码");
        if (byMobile(mobile) != null) return err("该手机号已注册");
        if (!takeCode(mobile, "0", code)) return err("验证码错误");
        User u = addUser(mobile, password, 2, "用户" + mobile.substring(mobile.length() - 4));
        u.red = Seed.WELCOME_RED;
        message(u, "欢迎加入！已为您发放 " + money(u.red) + " 元红包，可在“红包兑换”中使用");
        return ok("注册成功", new JsonObject());
    }

    private JsonObject rePassword(String mobile, String password, String code) {
        User u = byMobile(mobile);
        if (u == null) return err("该手机号未注册");
        if (password.isEmpty()) return err("请输入密码");
        if (!takeCode(mobile, "1", code)) return err("验证码错误");
        u.password = password;
        u.tokens.clear();
        return ok("修改成功", new JsonObject());
    }

    private JsonObject login(Map<String, String> p) {
        User u = byMobile(arg(p, "mobile"));
        if (u == null || !u.password.equals(arg(p, "password"))) return err("手机号或密码错误");
        u.jpushid = arg(p, "jpushid");
        u.device = arg(p, "device_type") + " " + arg(p, "device_version");
        String token = newToken(u);
        JsonObject d = profileJson(u);
        d.addProperty("token", token);
        d.addProperty("expiresIn", u.tokens.get(token));
        return ok("ok", d);
    }

    private JsonObject refreshToken(User u) {
        u.tokens.remove(currentToken);
        String token = newToken(u);
        return ok("ok", o("token", token, "expiresIn", u.tokens.get(token).intValue(), "uid", u.uid));
    }

    private String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        u.tokens.put(t, now() + TOKEN_TTL);
        return t;
    }

    private JsonObject updateInfo(User u, String image, String nickname) {
        image = image.replaceFirst("^[a-zA-Z]+://[^/]*", "");
        nickname = nickname.trim();
        if (image.isEmpty() && nickname.isEmpty()) return err("请修改昵称或头像");
        if (!image.isEmpty()) u.avatar = image;
        if (!nickname.isEmpty()) u.nickname = nickname;
        return ok("保存成功", new JsonObject());
    }

    JsonObject creditJson(User u) {
        return o("id", u.uid, "uid", u.uid, "money", r2(u.money), "red", r2(u.red),
                "flozenMoney", r2(u.flozenMoney), "flozenRed", r2(u.flozenRed), "moneyEarn", r2(u.moneyEarn),
                "moneyWithdraw", r2(u.moneyWithdraw), "withdrawCount", u.withdrawCount,
                "earnCount", u.earnCount, "lasttime", u.lasttime);
    }

    private JsonObject addWithdrawalWay(User u, Map<String, String> p) {
        int type = num(arg(p, "type"), 0);
        String number = arg(p, "accountNumber").trim(), name = arg(p, "name").trim();
        String company = type == 2 ? arg(p, "accountCompany").trim() : "";
        if (type != 1 && type != 2) return err("提现方式类型错误");
        if (number.isEmpty() || name.isEmpty() || (type == 2 && company.isEmpty())) return err("请填写完整信息");
        int id = ++seq;
        ways.add(o("id", id, "uid", u.uid, "type", type, "name", name, "accountNumber", number,
                "accountCompany", company, "ctime", now(), "utime", null, "isSeleted", false));
        return ok("添加成功", o("id", id));
    }

    private JsonObject applyWithdraw(User u, String wayId, String amount) {
        JsonObject way = find(ways, wayId, u);
        if (way == null) return err("提现方式不存在");
        double m;
        try {
            m = r2(Double.parseDouble(amount));
        } catch (NumberFormatException e) {
            m = 0;
        }
        if (m <= 0) return err("提现金额错误");
        if (m > u.money + 0.001) return err("余额不足");
        u.money = r2(u.money - m);
        u.flozenMoney = r2(u.flozenMoney + m);
        u.withdrawCount++;
        u.lasttime = now();
        int id = ++seq;
        withdrawOrders.add(o("id", id, "uid", u.uid, "type", way.get("type"), "name", way.get("name"),
                "accountNumber", way.get("accountNumber"), "accountCompany", way.get("accountCompany"),
                "money", m, "status", 0, "ctime", now(), "utime", null, "doneTime", null, "adminUid", null));
        message(u, "您的提现申请（" + money(m) + " 元）已受理");
        return ok("提现申请已提交", o("id", id));
    }

    private JsonObject addAddress(User u, String name, String phone, String address) {
        if (name.trim().isEmpty() || phone.trim().isEmpty() || address.trim().isEmpty()) return err("请填写完整的收货信息");
        int id = ++seq;
        boolean first = mine(addresses, u, false).isEmpty();
        addresses.add(o("id", id, "uid", u.uid, "name", name.trim(), "phone", phone.trim(),
                "address", address.trim(), "isDefault", first ? 1 : 0, "ctime", now()));
        return ok("添加成功", o("id", id));
    }

    private JsonObject chooseAddress(User u, String aid) {
        JsonObject a = find(addresses, aid, u);
        if (a == null) return err("地址不存在");
        for (JsonObject x : mine(addresses, u, false)) x.addProperty("isDefault", x == a ? 1 : 0);
        return ok("ok", new JsonObject());
    }

    private JsonObject giftList(Map<String, String> p) {
        List<JsonObject> onSale = new ArrayList<JsonObject>();
        for (JsonObject g : gifts) if (g.get("status").getAsInt() == 1) onSale.add(g);
        return paged(onSale, p, "isHasMore");
    }

    private JsonObject confirmBuy(User u, String aid, String gid) {
        JsonObject a = find(addresses, aid, u);
        if (a == null) return err("地址不存在");
        JsonObject g = find(gifts, gid, null);
        if (g == null || g.get("status").getAsInt() != 1) return err("礼品不存在");
        if (g.get("stock").getAsInt() <= 0) return err("库存不足");
        double price = g.get("price").getAsDouble();
        if (u.red + 0.001 < price) return err("红包余额不足");
        u.red = r2(u.red - price);
        u.lasttime = now();
        g.addProperty("stock", g.get("stock").getAsInt() - 1);
        int id = ++seq;
        String oid = "G" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id);
        giftOrders.add(o("id", id, "uid", u.uid, "gid", g.get("id"), "title", g.get("title"),
                "description", g.get("description"), "image", g.get("image"), "thumbnail", g.get("thumbnail"),
                "price", price, "num", 1, "totalMoney", price, "name", a.get("name"), "phone", a.get("phone"),
                "address", a.get("address"), "status", 0, "expressCompany", null, "expressOrder", null,
                "shipmentTime", null, "completeTime", null, "oid", oid, "ctime", now()));
        message(u, "您已成功兑换“" + g.get("title").getAsString() + "”，我们将尽快发货");
        return ok("兑换成功", o("id", id));
    }

    private JsonObject taskList(Map<String, String> p) {
        int cid = num(arg(p, "cid"), 0);
        String kw = arg(p, "kw").trim().toLowerCase();
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (Task t : tasks.values()) {
            if (cid != 0 && t.cid != cid) continue;
            if (!kw.isEmpty() && !(t.title + "\n" + t.description).toLowerCase().contains(kw)) continue;
            list.add(taskJson(t));
        }
        return paged(list, p, "isHasMore");
    }

    private JsonObject taskDetail(String id, User u) {
        Task t = tasks.get(num(id, -1));
        if (t == null) return err("任务不存在");
        JsonObject d = taskDetailJson(t);
        if (u != null) d.addProperty("url", BASE + "/cpc/share/task?id=" + t.id + "&u=" + u.uid);
        return ok("ok", d);
    }

    private JsonObject addTaskOrder(User u, Map<String, String> p) {
        Task t = tasks.get(num(arg(p, "id"), -1));
        if (t == null) return err("任务不存在");
        Order order;
        if ("2".equals(arg(p, "type"))) {
            List<String> pids = new ArrayList<String>();
            for (String s : arg(p, "pids").split(",")) {
                if (!s.trim().isEmpty() && !s.trim().equals("-1")) pids.add(abs(s.trim()));
            }
            if (arg(p, "content").trim().isEmpty()) return err("请填写分享内容");
            if (pids.isEmpty()) return err("请添加图片");
            order = addOrder(u, t, 2, arg(p, "content").trim(), pids);
        } else {
            order = plainOrder(u, t);
        }
        return ok("ok", o("oid", order.oid, "url", shareUrl(order)));
    }

    private Order plainOrder(User u, Task t) {
        for (Order o : orders) if (o.uid == u.uid && o.tid == t.id && o.type == 1) return o;
        return addOrder(u, t, 1, t.content, pids(t));
    }

    private Order addOrder(User u, Task t, int type, String content, List<String> pids) {
        Order o = new Order();
        o.oid = ++seq;
        o.uid = u.uid;
        o.tid = t.id;
        o.type = type;
        o.content = content;
        o.pids = pids;
        o.thumbnail = type == 2 ? pids.get(0) : thumb(t, "s");
        o.ctime = now();
        orders.add(o);
        return o;
    }

    private JsonObject myTaskOrder(User u, Map<String, String> p) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.uid != u.uid) continue;
            Task t = tasks.get(o.tid);
            list.add(o("id", o.oid, "description", t.description,
                    "shareThumbnail", o.type == 2 ? o.thumbnail : thumb(t, "share"), "taskMoneyPay", t.pay,
                    "income", money(o.income), "pv", o.pv, "isCustom", o.type == 2 ? 1 : 0,
                    "status", o.status, "ctime", o.ctime));
        }
        return paged(list, p, "is_has_more");
    }

    private JsonObject taskOrderDetail(User u, String id) {
        Order o = null;
        for (Order x : orders) if (x.oid == num(id, -1) && x.uid == u.uid) o = x;
        if (o == null) return err("记录不存在");
        JsonObject d = taskDetailJson(tasks.get(o.tid));
        d.addProperty("oid", o.oid);
        d.addProperty("content", o.content);
        d.addProperty("thumbnail", o.thumbnail);
        d.addProperty("shareUrl", shareUrl(o));
        d.add("pids", el(o.pids));
        return ok("ok", d);
    }

    private JsonObject addSuggest(User u, String content) {
        if (content.trim().isEmpty()) return err("请填写反馈内容");
        suggestions.add(o("id", ++seq, "uid", u.uid, "content", content.trim(), "ctime", now()));
        return ok("提交成功", new JsonObject());
    }

    private JsonObject upload(byte[] body, String ctype) {
        int b = ctype == null ? -1 : ctype.indexOf("boundary=");
        if (b < 0) return err("上传失败");
        String boundary = ctype.substring(b + 9).replaceFirst(";.*$", "").replace("\"", "").trim();
        int part = indexOf(body, "name=\"file\"".getBytes(StandardCharsets.UTF_8), 0);
        int start = part < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), part);
        int end = start < 0 ? -1 : indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.UTF_8), start + 4);
        if (end < 0 || end == start + 4) return err("上传失败");
        byte[] img = new byte[end - start - 4];
        System.arraycopy(body, start + 4, img, 0, img.length);
        String key = "/upload/" + UUID.randomUUID().toString().replace("-", "").substring(0, 16) + ".jpg";
        uploads.put(key, img);
        return ok("ok", o("key", key, "pid", key, "url", CDN + key));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- share landing page

    private String sharePage(String path, Map<String, String> p) {
        Order o = null;
        Task t = null;
        if (path.equals("/cpc/share/view")) {
            for (Order x : orders) if (x.oid == num(arg(p, "oid"), -1)) o = x;
            if (o != null) t = tasks.get(o.tid);
        } else if (path.equals("/cpc/share/task")) {
            t = tasks.get(num(arg(p, "id"), -1));
            User sharer = users.get(num(arg(p, "u"), -1));
            if (t != null && sharer != null) o = plainOrder(sharer, t);
        }
        if (t == null) return page("分享不存在", "<p>该分享不存在或已下架。</p>");
        if (o != null) {
            double pay = Double.parseDouble(t.pay);
            User u = users.get(o.uid);
            o.pv++;
            o.income = r2(o.income + pay);
            u.money = r2(u.money + pay);
            u.moneyEarn = r2(u.moneyEarn + pay);
            u.earnCount++;
            u.lasttime = now();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<p>").append(esc(o != null ? o.content : t.content)).append("</p><p>￥").append(t.price).append("</p>");
        for (String img : o != null ? o.pids : pids(t)) sb.append("<img src=\"").append(esc(img)).append("\" width=\"100%\">");
        return page(t.title, sb.toString());
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- state helpers (also used by Seed)

    User addUser(String mobile, String password, int type, String nickname) {
        User u = new User();
        u.uid = nextUid++;
        u.mobile = mobile;
        u.password = password;
        u.type = type;
        u.nickname = nickname;
        u.lasttime = now();
        users.put(u.uid, u);
        return u;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    void message(User u, String content) {
        messages.add(o("id", ++seq, "uid", u.uid, "type", 1, "content", content,
                "ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now() * 1000))));
    }

    private static List<JsonObject> mine(List<JsonObject> all, User u, boolean newestFirst) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject j : all) {
            if (j.get("uid").getAsInt() == u.uid) {
                if (newestFirst) list.add(0, j);
                else list.add(j);
            }
        }
        return list;
    }

    private static JsonObject find(List<JsonObject> all, String id, User u) {
        for (JsonObject j : all) {
            if (j.get("id").getAsInt() == num(id, -1) && (u == null || j.get("uid").getAsInt() == u.uid)) return j;
        }
        return null;
    }

    private static JsonObject paged(List<JsonObject> all, Map<String, String> p, String moreKey) {
        int page = Math.max(1, num(arg(p, "page"), 1));
        int limit = Math.max(1, num(arg(p, "limit"), 10));
        int from = Math.min(all.size(), (page - 1) * limit);
        return ok("ok", o(moreKey, page * limit < all.size() ? 1 : 0,
                "list", all.subList(from, Math.min(all.size(), from + limit))));
    }

    private static JsonObject taskJson(Task t) {
        return o("id", t.id, "title", t.title, "description", t.description, "price", t.price,
                "taskMoneyPay", t.pay, "thumbnail", thumb(t, "s"), "cid", t.cid);
    }

    private static JsonObject taskDetailJson(Task t) {
        JsonObject d = taskJson(t);
        d.addProperty("content", t.content);
        d.addProperty("shareThumbnail", thumb(t, "share"));
        d.addProperty("url", BASE + "/cpc/share/task?id=" + t.id);
        d.add("pids", el(pids(t)));
        return d;
    }

    private static String thumb(Task t, String kind) {
        return CDN + "/task/" + t.id + "_" + kind + ".jpg";
    }

    private static List<String> pids(Task t) {
        List<String> l = new ArrayList<String>();
        l.add(thumb(t, "1"));
        l.add(thumb(t, "2"));
        return l;
    }

    private static String shareUrl(Order o) {
        return BASE + "/cpc/share/view?oid=" + o.oid;
    }

    private static String abs(String key) {
        return key.startsWith("http") ? key : CDN + (key.startsWith("/") ? "" : "/") + key;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String arg(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v;
    }

    private static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    // PasswordUtil's encoding (MD5, lowercase hex of the UTF-8 text), used to seed stored passwords.
    static String md5(String plain) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- JSON

    static JsonObject ok(String msg, JsonObject data) {
        return o("status", 1, "msg", msg, "data", data);
    }

    static JsonObject err(String msg) {
        return o("status", 0, "msg", msg);
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    // ---------------------------------------------------------------- images: a 48x48 solid PNG per path

    static byte[] png(String path) throws IOException {
        int rgb = 0x606060 + (path.hashCode() & 0x7f7f7f), w = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(raw);
        for (int y = 0; y < w; y++) {
            z.write(0);
            for (int x = 0; x < w; x++) {
                z.write(rgb >> 16);
                z.write(rgb >> 8);
                z.write(rgb);
            }
        }
        z.close();
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(w);
        h.writeInt(w);
        h.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
