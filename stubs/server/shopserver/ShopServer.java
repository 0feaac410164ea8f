/*
 * Stands in for the shop's servers: the API (https://api.service.example, /qq-pelnovel/...), the event log
 * (/api/v1/jgb), the tracker report (/report), the upgrade check and WeChat OAuth (api.weixin.qq.com /sns/...),
 * all on one HTTP server on 127.0.0.1, routed by path. State is in memory, loaded from stubs/server/shop-data.json.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.imageio.ImageIO;

public final class ShopServer {
    static final String[] HOSTS = {"api.service.example", "eventlog.analytics.example", "event-log.example",
            "tracker.example", "collect.example", "logserver.example", "api.weixin.qq.com"};
    static final String API = "/qq-pelnovel";

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    final SecureRandom random = new SecureRandom();
    final long started = System.currentTimeMillis();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>(), wxTokens = new HashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> events = new ArrayList<>(), openMsgs = new ArrayList<>();
    final List<String> requests = new ArrayList<>();
    HttpServer http;
    String base;
    Map<String, Object> data;
    long nextId = 10001;

    static final class User {
        long id, coins, spent, fullReturn;
        String phone, openId, nickname, portrait;
        boolean firstLogin = true;
        final List<Long> withdrawnSteps = new ArrayList<>();
        final List<Map<String, Object>> coupons = new ArrayList<>(), warehouse = new ArrayList<>(),
                ledger = new ArrayList<>(), withdraws = new ArrayList<>();
    }

    /** status: 0 unpaid, 1 paid (a box order waiting to be opened), 2 opened or done. */
    static final class Order {
        long id, boxId, goodsId, itemId, num = 1, payType, payAmount, coinCost, status;
        String kind, orderNum, phone;
        Object addressId;
        transient User user;
    }

    record Price(long total, long promote, long discount, Map<String, Object> coupon, long pay, long coins) {
        long couponValue() { return coupon == null ? 0 : n(coupon.get("value")); }
    }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message, null, false, false); this.code = code; }
    }

    public static ShopServer start() { return start(0); }

    /** A fresh server on this port (0: any free one). */
    public static ShopServer start(int port) {
        try {
            ShopServer s = new ShopServer();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.base = "http://127.0.0.1:" + s.http.getAddress().getPort();
            String text = Files.readString(Path.of("stubs/server/shop-data.json"));
            s.data = cast(s.gson.fromJson(text.replace("\"~/", "\"" + s.base + "/"), Map.class));
            for (Map<String, Object> m : s.list("openMsgs")) {
                s.openMsgs.add(m("boxId", m.get("boxId"), "nickname", m.get("nickname"), "headUrl", m.get("headUrl"),
                        "goodsUrl", s.find("goods", n(m.get("goodsId"))).get("preview")));
            }
            s.http.createContext("/", s::serve);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Points every host the app names at this server (BuildConfig.url reads these properties). */
    public static void pointAppAt(ShopServer s) {
        for (String host : HOSTS) System.setProperty("pelnovel.host." + host, s.baseUrl());
    }

    public String baseUrl() { return base; }

    public void stop() { http.stop(0); }

    // ---- test-facing state, no HTTP ----

    /** Marks an unpaid order paid, as the payment provider's notice would; false if there is none. */
    public synchronized boolean markPaid(long orderId) {
        // No payment notice from Alipay or WeChat Pay ever reaches this server, and
        // /order/getPayOderInfo only hands out pay data. This call is therefore the only way an
        // order leaves status 0.
        Order o = orders.get(orderId);
        if (o == null || o.status != 0) return false;
        o.status = "box".equals(o.kind) ? 1 : 2;
        o.user.spent += o.payAmount;
        if ("box".equals(o.kind) && n(find("boxes", o.boxId).get("canFullReturn")) == 1) o.user.fullReturn += o.payAmount;
        if ("freight".equals(o.kind)) item(o.user, o.itemId).put("status", 2);
        return true;
    }

    public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    /** Event log and tracker uploads and push-id reports, oldest first. */
    public synchronized List<Map<String, Object>> events() { return new ArrayList<>(events); }

    /** Paths of the requests the app sent, oldest first. */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    /** Signs a phone user in as the SMS login would; answers the AccountData the app stores. */
    public synchronized Map<String, Object> login(String phone) { return account(register(phone, null, null, null)); }

    /** Credits coins to a phone user, as an activity reward would (ledger entry type 1). */
    public synchronized void reward(String phone, long coins) { coins(users.get(phone), coins, 1, "活动奖励", "奖励"); }

    /** Sets the newest version the upgrade check offers (null: none). */
    public synchronized void publishVersion(Map<String, Object> version) { data.put("version", version); }

    /** A user (by phone or WeChat openId) as plain maps: coins, coupons, warehouse, ledger, withdraws, orders. */
    public synchronized Map<String, Object> user(String phoneOrOpenId) {
        User u = users.containsKey(phoneOrOpenId) ? users.get(phoneOrOpenId) : users.get("wx:" + phoneOrOpenId);
        if (u == null) return null;
        Map<String, Object> r = cast(gson.fromJson(gson.toJson(u), Map.class));
        r.put("orders", cast(gson.fromJson(gson.toJson(orders.values().stream().filter(o -> o.user == u).toList()), List.class)));
        return r;
    }

    // ---- HTTP ----

    synchronized void serve(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath().replaceAll("/+", "/");
        requests.add(path);
        Map<String, String> q = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String kv : uri.getRawQuery().split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(kv.substring(0, i), kv.substring(i + 1));
            }
        }
        byte[] raw = ex.getRequestBody().readAllBytes();
        int status = 200;
        Object out;
        try {
            out = route(ex, path, q, raw);
        } catch (Fail f) {
            status = f.code == 404 ? 404 : 200;
            out = m("code", f.code, "message", f.getMessage(), "data", null);
        } catch (RuntimeException e) {
            status = 500;
            out = m("code", 500, "message", "服务器内部错误：" + e, "data", null);
        }
        byte[] bytes = out instanceof byte[] b ? b : gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", !(out instanceof byte[]) ? "application/json;charset=utf-8"
                : path.startsWith("/img/") ? "image/png" : "application/vnd.android.package-archive");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    Object route(HttpExchange ex, String path, Map<String, String> q, byte[] raw) throws IOException {
        if (path.startsWith("/img/")) return png(path);
        // An APK is a full ZIP archive; this answer is a short text that only begins with the ZIP
        // signature bytes, so it cannot be installed or unpacked.
        if (path.startsWith("/download/")) return "PK\3\4 stand-in apk".getBytes(StandardCharsets.UTF_8);
        switch (path) {
            case "/api/v1/jgb":
                events.add(m("kind", "jgb", "d", q.get("d"), "events", unzip(Base64.getDecoder().decode(p(q, "d"))), "headers", headers(ex)));
                return m("code", 0);
            case "/report":
                events.add(m("kind", "report", "body", new String(raw, StandardCharsets.UTF_8), "headers", headers(ex)));
                return m("code", 0);
            // Only these two WeChat endpoints are answered here. /sns/oauth2/refresh_token and
            // /sns/auth, which the WeChat API offers, fall through to the 404 below because they
            // lack the API prefix.
            case "/sns/oauth2/access_token":
                return wxToken(p(q, "code"));
            case "/sns/userinfo":
                return wxUser(p(q, "access_token"), p(q, "openid"));
            case "/":
                return m("code", 0, "message", "success", "data", data.get("popup4New"));
        }
        if (!path.startsWith(API + "/")) throw new Fail(404, "接口不存在");
        String tk = ex.getRequestHeaders().getFirst("Auth-Token");
        return m("code", 0, "message", "success", "data", api(path.substring(API.length()), q, body(raw), tk));
    }

    Object api(String path, Map<String, String> q, Map<String, Object> b, String tk) {
        return switch (path) {
            case "/config/commonList" -> config();
            case "/config/commonOne" -> config().stream().filter(c -> c.get("configKey").equals(p(q, "key"))).findFirst().orElse(null);
            case "/config/popupList" -> data.get("popupList");
            case "/config/popup" -> couponPopup();
            case "/config/superlink" -> data.get("superlink");
            case "/push/stationPush" -> list("stationPushes").stream()
                    .map(s -> m("id", s.get("id"), "expireTime", started + n(s.get("validHours")) * 3600_000)).toList();
            case "/push/reportPushId" -> {
                User u = user(tk, false);
                events.add(m("kind", "pushId", "id", p(q, "id"), "userId", u == null ? null : u.id));
                yield null;
            }
            case "/coin_mall/common" -> m("freightDesc", data.get("freightDesc"));
            case "/coin_mall/goods/full" -> list("store").stream().map(c -> m("classification", c.get("classification"),
                    "id", c.get("id"), "goodsList", ((List<?>) c.get("goods")).stream().map(g -> goodsItem(find("goods", n(g)), 0, 0, 0, 0)).toList(),
                    "rankNum", c.get("rankNum"))).toList();
            case "/coin_mall/goods/detail" -> {
                Map<String, Object> g = find("goods", n(p(q, "goodsId")));
                yield m("coin", g.get("coin"), "id", g.get("id"), "previewUrl", g.get("preview"), "price", g.get("price"),
                        "title", g.get("title"), "galleryDetail", g.get("gallery"));
            }
            case "/coin_mall/exchange" -> exchange(user(tk, true), n(b.get("goodsId")));
            case "/pelnoVel/home" -> {
                User u = user(tk, false);
                yield m("couponNum", u == null ? 0 : usable(u, 0).size(), "warehouseNum", u == null ? 0 : inWarehouse(u),
                        "list", list("boxes").stream().map(x -> boxView(x, u)).toList());
            }
            case "/pelnoVel/classifyList" -> {
                User u = user(tk, false);
                yield list("categories").stream().map(c -> m("id", c.get("id"), "status", c.get("status"), "title", c.get("title"),
                        "boxList", firstPage(boxesOf(n(c.get("id")), u)))).toList();
            }
            case "/pelnoVel/boxList" -> {
                List<Object> all = boxesOf(n(p(q, "id")), user(tk, false));
                int size = Math.max(1, (int) n(p(q, "pageSize"))), from = Math.max(0, (int) n(p(q, "pageNum")) - 1) * size;
                yield all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
            }
            case "/pelnoVel/detail" -> detail(find("boxes", n(p(q, "id"))), user(tk, false));
            case "/pelnoVel/openPelnoVelMsg" -> {
                List<Object> r = new ArrayList<>();
                for (int i = openMsgs.size() - 1; i >= 0 && r.size() < 20; i--) {
                    Map<String, Object> x = openMsgs.get(i);
                    if (n(x.get("boxId")) == n(p(q, "id"))) r.add(m("nickname", x.get("nickname"), "headUrl", x.get("headUrl"), "goodsUrl", x.get("goodsUrl")));
                }
                yield r;
            }
            case "/pelnoVel/freeOpen" -> {
                Map<String, Object> box = find("boxes", n(p(q, "id")));
                List<?> it = pick(box);
                yield goodsItem(find("goods", n(it.get(0))), n(it.get(1)), n(box.get("id")), 0, 0);
            }
            case "/store/itemInPelnoVel" -> {
                User u = user(tk, false);
                yield list("boxes").stream().filter(x -> items(x).stream().anyMatch(it -> n(it.get(0)) == n(p(q, "id"))))
                        .map(x -> boxView(x, u)).toList();
            }
            case "/order/discountOverview" -> {
                Map<String, Object> box = find("boxes", n(p(q, "boxId")));
                yield tiers(box).stream().map(t -> {
                    long num = n(t.get(0)), pct = n(t.get(1)), orig = unit(box) * num, off = orig * pct / 100;
                    return m("desc", num == 1 ? "单抽" : num + "连抽" + (pct > 0 ? " 立省" + pct + "%" : ""), "discount", off,
                            "finalPrice", orig - off, "num", num, "originalPrice", orig);
                }).toList();
            }
            case "/order/create" -> orderInfo(find("boxes", n(b.get("id"))), Math.max(1, n(b.get("num"))), user(tk, false));
            case "/order/submit" -> submit(user(tk, true), b);
            case "/order/getPayOderInfo" -> {
                Order o = order(user(tk, true), n(p(q, "orderId")));
                if (o.status != 0) throw new Fail(1001, "订单已支付");
                o.payType = payType(n(p(q, "payType")));
                yield payInfo(o);
            }
            case "/order/openPelnoVelBatch" -> open(user(tk, true), n(b.get("")));
            case "/order/getRecycleInfo" -> recycleInfo(user(tk, true), n(p(q, "orderId")));
            case "/order/doRecycle" -> recycle(user(tk, true), n(b.get("orderId")));
            case "/order/order_check" -> chargeCheck(user(tk, false), n(b.get("goodsId")), n(b.get("couponId")));
            case "/order/pay" -> chargePay(user(tk, true), b);
            case "/order/delivery_fee/pay" -> {
                User u = user(tk, true);
                Map<String, Object> it = item(u, n(b.get("orderId")));
                if (n(it.get("status")) != 0) throw new Fail(1001, "该商品不在仓库中");
                Order o = newOrder(u, "freight", n(data.get("freightFee")), 1);
                o.itemId = n(it.get("id"));
                o.addressId = b.get("addressId");
                yield payInfo(o);
            }
            case "/user-base/sendSmsCode" -> {
                String phone = phone(b.get("mobilephone"));
                // No SMS is sent; the six-digit code is only kept here for lastSmsCode. A second
                // request for the same phone replaces it, and it stays valid until a login with it
                // succeeds.
                smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
                yield null;
            }
            case "/user-base/login" -> {
                String phone = phone(b.get("mobilephone")), code = smsCodes.get(phone);
                if (code == null || !code.equals(s(b.get("smsCode")))) throw new Fail(1002, "验证码错误");
                smsCodes.remove(phone);
                yield account(register(phone, null, null, null));
            }
            case "/user-base/loginByWeixin" -> {
                if (s(b.get("openId")).isEmpty()) throw new Fail(400, "微信授权失败");
                yield account(register(null, s(b.get("openId")), s(b.get("nickName")), s(b.get("imgUrl"))));
            }
            case "/user-asset/assetAmount" -> {
                User u = user(tk, true);
                List<Order> mine = orders.values().stream().filter(o -> o.user == u && "box".equals(o.kind)).toList();
                yield m("boxAmount", mine.stream().filter(o -> o.status == 1).mapToLong(o -> o.num).sum(), "goodAmount", inWarehouse(u),
                        "unpaidAmount", mine.stream().filter(o -> o.status == 0).count(), "coinAmount", u.coins, "fullReturnUrl", data.get("fullReturnUrl"));
            }
            case "/user-coupon/list" -> usable(user(tk, true), 0).stream()
                    .filter(c -> q.get("type") == null || n(c.get("targetType")) == n(p(q, "type"))).toList();
            case "/user-account/log" -> {
                User u = user(tk, true);
                int size = Math.max(1, (int) n(p(q, "pageSize"))), page = Math.max(1, (int) n(p(q, "pageNum"))), total = u.ledger.size();
                yield m("current", page, "pages", (total + size - 1) / size, "size", size, "total", total,
                        "records", u.ledger.subList(Math.min((page - 1) * size, total), Math.min(page * size, total)));
            }
            case "/fullReturn/info" -> {
                User u = user(tk, true);
                List<Object> steps = new ArrayList<>();
                boolean shown = true;
                for (List<?> st : ShopServer.<List<List<?>>>cast(data.get("fullReturnSteps"))) {
                    steps.add(m("amount", n(st.get(1)), "id", n(st.get(0)), "needAmount", n(st.get(2)), "status", stepStatus(u, st), "needAmountStatus", shown ? 1 : 0));
                    shown &= u.spent >= n(st.get(2));
                }
                yield m("balance", u.fullReturn, "list", steps);
            }
            case "/fullReturn/applyWithdraw" -> withdraw(user(tk, true), b);
            case "/upgrade/check" -> {
                Map<String, Object> v = cast(data.get("version"));
                yield v != null && n(v.get("versionCode")) > n(p(q, "versionCode")) ? v : null;
            }
            default -> throw new Fail(404, "接口不存在");
        };
    }

    // ---- accounts ----

    User user(String tk, boolean required) {
        if (tk == null || tk.isEmpty()) {
            if (required) throw new Fail(401, "请先登录");
            return null;
        }
        User u = tokens.get(tk);
        if (u == null) throw new Fail(401, "登录已失效，请重新登录");
        return u;
    }

    User register(String phone, String openId, String nickname, String portrait) {
        String key = phone != null ? phone : "wx:" + openId;
        User u = users.get(key);
        if (u != null) return u;
        Map<String, Object> nu = cast(data.get("newUser"));
        u = new User();
        u.id = 100001 + users.size();
        u.phone = phone;
        u.openId = openId;
        u.nickname = nickname != null && !nickname.isEmpty() ? nickname : nu.get("nicknamePrefix") + key.substring(key.length() - 4);
        u.portrait = portrait != null && !portrait.isEmpty() ? portrait : s(nu.get("portrait"));
        coins(u, n(nu.get("coins")), 1, "新人奖励", "注册赠送");
        for (Map<String, Object> c : list("newUserCoupons")) issue(u, c);
        users.put(key, u);
        return u;
    }

    Map<String, Object> account(User u) {
        String token = hex(16);
        tokens.put(token, u);
        Map<String, Object> r = m("authToken", token, "id", u.id, "mobilephone", s(u.phone), "nickname", u.nickname,
                "portrait", u.portrait, "firstLogin", u.firstLogin, "coinBalance", u.coins);
        u.firstLogin = false;
        return r;
    }

    String phone(Object o) {
        if (!s(o).matches("1\\d{10}")) throw new Fail(400, "手机号码格式不对");
        return s(o);
    }

    void coins(User u, long delta, int type, String desc, Object info) {
        if (delta == 0) return;
        u.coins += delta;
        String now = String.valueOf(System.currentTimeMillis());
        u.ledger.add(0, m("associateInfo", s(info), "associateType", type, "createTime", now, "id", nextId++,
                "updateAmount", delta, "updateTime", now, "associateDesc", desc));
    }

    Map<String, Object> issue(User u, Map<String, Object> c) {
        long expire = System.currentTimeMillis() + n(c.get("hours")) * 3600_000;
        Map<String, Object> r = m("couponType", n(c.get("couponType")), "id", nextId++,
                "invalidTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(expire)), "status", 0, "userId", u.id,
                "value", n(c.get("value")), "remark", c.get("remark"), "targetValue", c.get("targetValue"), "targetType", n(c.get("targetType")), "expire", expire);
        u.coupons.add(r);
        return r;
    }

    /** Unused, unexpired coupons of a type (0: every type). */
    List<Map<String, Object>> usable(User u, long type) {
        return u.coupons.stream().filter(c -> n(c.get("status")) == 0 && n(c.get("expire")) > System.currentTimeMillis()
                && (type == 0 || n(c.get("couponType")) == type)).toList();
    }

    Map<String, Object> best(User u, long type, long amount) {
        if (u == null) return null;
        Map<String, Object> best = null;
        for (Map<String, Object> c : usable(u, type)) {
            if (n(c.get("targetValue")) <= amount && (best == null || n(c.get("value")) > n(best.get("value")))) best = c;
        }
        return best;
    }

    // ---- boxes ----

    List<List<?>> items(Map<String, Object> box) { return cast(box.get("items")); }

    List<List<?>> tiers(Map<String, Object> box) { return cast(box.get("tiers")); }

    boolean promoting(Map<String, Object> box) {
        return n(box.get("promoteType")) > 0 && System.currentTimeMillis() < promoteEnd(box);
    }

    long promoteEnd(Map<String, Object> box) { return started + n(box.get("promoteHours")) * 3600_000; }

    long unit(Map<String, Object> box) { return n(box.get(promoting(box) ? "promotePrice" : "price")); }

    List<Object> boxesOf(long categoryId, User u) {
        return list("boxes").stream().filter(x -> n(x.get("categoryId")) == categoryId).map(x -> (Object) boxView(x, u)).toList();
    }

    /** Page 1 of a category as Home2's list takes it: its pageSize is 10, and it asks /pelnoVel/boxList from page 2. */
    static List<Object> firstPage(List<Object> boxes) { return boxes.subList(0, Math.min(10, boxes.size())); }

    Map<String, Object> boxView(Map<String, Object> box, User u) {
        List<Map<String, Object>> gs = items(box).stream().map(it -> find("goods", n(it.get(0)))).toList();
        Map<String, Object> c = best(u, 1, unit(box));
        long coupon = c == null ? 0 : n(c.get("value"));
        return m("pelnoVelPreviewUrl", box.get("preview"), "goodsPreviewUrl", box.get("goodsPreview"), "id", box.get("id"),
                "itemNum", gs.size(), "itemPriceMax", gs.stream().mapToLong(g -> n(g.get("price"))).max().orElse(0),
                "itemPriceMin", gs.stream().mapToLong(g -> n(g.get("price"))).min().orElse(0), "previewUrl", box.get("preview"),
                "price", box.get("price"), "priceAfterCoupon", unit(box) - coupon, "sellPoint", box.get("sellPoint"),
                "status", box.get("status"), "title", box.get("title"), "hideOpenLogo", false, "canFullReturn", box.get("canFullReturn"),
                "availableCouponAmount", coupon, "promoteType", promoting(box) ? box.get("promoteType") : 0, "promotePrice", box.get("promotePrice"),
                "soldAmount", box.get("soldAmount"), "promoteRemainTime", Math.max(0, promoteEnd(box) - System.currentTimeMillis()),
                "goodsPreviewUrlList", gs.stream().map(g -> g.get("preview")).toList(), "hint", box.get("hint"),
                "canNewFullReturn", box.get("canNewFullReturn"));
    }

    Map<String, Object> detail(Map<String, Object> box, User u) {
        Map<String, Object> r = boxView(box, u);
        Map<Long, Long> weights = new TreeMap<>();
        for (List<?> it : items(box)) weights.merge(n(it.get(1)), n(it.get(2)), Long::sum);
        double total = weights.values().stream().mapToLong(Long::longValue).sum();
        r.put("itemList", itemList(box));
        r.put("levelList", weights.entrySet().stream().map(e -> m("probability", Math.round(e.getValue() * 10000 / total) / 100.0,
                "type", e.getKey(), "imageId", 0)).toList());
        return r;
    }

    List<Object> itemList(Map<String, Object> box) {
        return items(box).stream().map(it -> (Object) goodsItem(find("goods", n(it.get(0))), n(it.get(1)), n(box.get("id")), 0, 0)).toList();
    }

    Map<String, Object> goodsItem(Map<String, Object> g, long type, long boxId, long orderId, long fullReturn) {
        return m("id", g.get("id"), "previewUrl", g.get("preview"), "price", g.get("price"), "coin", g.get("coin"), "title", g.get("title"),
                "type", type, "boxId", boxId, "orderId", orderId, "fullReturnAmount", fullReturn, "hasDetail", g.containsKey("noDetail") ? 0 : 1);
    }

    /** A weighted random pick among the box's items [goodsId, type, weight]. */
    List<?> pick(Map<String, Object> box) {
        long r = (long) (random.nextDouble() * items(box).stream().mapToLong(it -> n(it.get(2))).sum());
        for (List<?> it : items(box)) {
            if ((r -= n(it.get(2))) < 0) return it;
        }
        return items(box).get(items(box).size() - 1);
    }

    // ---- orders ----

    Price price(Map<String, Object> box, long num, User u) {
        long unit = unit(box), total = n(box.get("price")) * num, promote = total - unit * num, pct = 0;
        for (List<?> t : tiers(box)) if (n(t.get(0)) <= num) pct = n(t.get(1));
        long discount = unit * num * pct / 100;
        Map<String, Object> coupon = best(u, 1, total - promote - discount);
        long pay = total - promote - discount - (coupon == null ? 0 : n(coupon.get("value")));
        return new Price(total, promote, discount, coupon, pay, u == null ? 0 : Math.min(u.coins, pay * n(data.get("coinLimitPercent")) / 100));
    }

    Map<String, Object> orderInfo(Map<String, Object> box, long num, User u) {
        Price p = price(box, num, u);
        return m("couponAmount", p.couponValue(), "goodsInfo", m("id", box.get("id"), "num", num, "previewUrl", box.get("preview"),
                        "price", box.get("price"), "title", box.get("title"), "itemList", itemList(box)),
                "payAmount", p.pay(), "totalAmount", p.total(), "coinBalance", u == null ? 0 : u.coins, "num", num,
                "discountAmount", p.discount(), "canFullReturn", box.get("canFullReturn"), "coinAvailable", p.coins(),
                "promoteAmount", p.promote(), "hint", s(box.get("hint")), "canNewFullReturn", box.get("canNewFullReturn"));
    }

    Map<String, Object> submit(User u, Map<String, Object> b) {
        Map<String, Object> box = find("boxes", n(b.get("id")));
        long num = Math.max(1, n(b.get("num"))), coinCost = n(b.get("coinCost")), payType = payType(n(b.get("payType")));
        Price p = price(box, num, u);
        if (coinCost < 0 || coinCost > p.coins()) throw new Fail(1001, "趣币抵扣超出本单可用数量");
        boolean useCoupon = p.coupon() != null && n(b.get("couponType")) == 1;
        if (useCoupon) p.coupon().put("status", 1);
        coins(u, -coinCost, 4, "盲盒抵扣", box.get("title"));
        Order o = newOrder(u, "box", p.pay() + (useCoupon ? 0 : p.couponValue()) - coinCost, payType);
        o.boxId = n(box.get("id"));
        o.num = num;
        o.coinCost = coinCost;
        return payInfo(o);
    }

    long payType(long t) {
        if (t != 1 && t != 2) throw new Fail(400, "请选择支付方式");
        return t;
    }

    Order newOrder(User u, String kind, long pay, long payType) {
        Order o = new Order();
        o.id = nextId++;
        o.user = u;
        o.kind = kind;
        o.payAmount = pay;
        o.payType = payType;
        o.orderNum = "QJP" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        orders.put(o.id, o);
        return o;
    }

    Order order(User u, long id) {
        Order o = orders.get(id);
        if (o == null || o.user != u) throw new Fail(1001, "订单不存在");
        return o;
    }

    /** The pay request the app hands to the payment SDK: an Alipay order string, or WeChat's PayReq fields as JSON. */
    Map<String, Object> payInfo(Order o) {
        Map<String, Object> pay = cast(data.get("pay"));
        // A real Alipay app-pay string carries out_trade_no and total_amount inside biz_content
        // and an RSA2 signature over all parameters; this one puts them at top level and signs
        // with random hex. The WeChat fields likewise hold a made-up prepayId and a random sign
        // rather than values from WeChat Pay. total_amount reads payAmount as hundredths, so 1990
        // gives 19.90.
        String info = o.payType == 2
                ? gson.toJson(m("appId", pay.get("wxAppId"), "partnerId", pay.get("wxPartnerId"), "prepayId", "wx" + o.orderNum,
                        "packageValue", "Sign=WXPay", "nonceStr", hex(16), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", hex(16)))
                : "app_id=" + pay.get("alipayAppId") + "&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&out_trade_no="
                        + o.orderNum + "&total_amount=" + BigDecimal.valueOf(o.payAmount, 2) + "&sign=" + hex(16);
        return m("aliOrderInfo", info, "orderId", o.id, "signOderInfo", info, "orderNum", o.orderNum, "payType", o.payType, "payAmount", o.payAmount);
    }

    /** Opens every paid box order of the user whose id or box id is v (the app sends the box id). */
    List<Object> open(User u, long v) {
        List<Object> out = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.user != u || o.status != 1 || !"box".equals(o.kind) || (o.id != v && o.boxId != v)) continue;
            Map<String, Object> box = find("boxes", o.boxId);
            long share = (o.payAmount + o.coinCost) / o.num;
            long fullReturn = n(box.get("canFullReturn")) == 1 ? o.payAmount / o.num : 0;
            for (int k = 0; k < o.num; k++) {
                List<?> it = pick(box);
                Map<String, Object> g = find("goods", n(it.get(0)));
                Map<String, Object> item = stored(u, g, n(it.get(1)), o.boxId, o.id, share);
                out.add(goodsItem(g, n(it.get(1)), o.boxId, n(item.get("id")), fullReturn));
                openMsgs.add(m("boxId", o.boxId, "nickname", u.nickname.charAt(0) + "**", "headUrl", u.portrait, "goodsUrl", g.get("preview")));
            }
            o.status = 2;
        }
        if (out.isEmpty()) throw new Fail(1001, "没有待开启的已支付订单");
        return out;
    }

    /** A warehouse entry; status 0 in the warehouse, 1 recycled, 2 shipping. */
    Map<String, Object> stored(User u, Map<String, Object> g, long type, long boxId, long orderId, long paid) {
        Map<String, Object> item = m("id", nextId++, "orderId", orderId, "goodsId", g.get("id"), "boxId", boxId, "type", type,
                "title", g.get("title"), "previewUrl", g.get("preview"), "price", g.get("price"), "paid", paid, "status", 0);
        u.warehouse.add(item);
        return item;
    }

    long inWarehouse(User u) { return u.warehouse.stream().filter(i -> n(i.get("status")) == 0).count(); }

    /** The warehouse entry with this id, else the first one still in the warehouse from the order with this id. */
    Map<String, Object> item(User u, long id) {
        for (Map<String, Object> i : u.warehouse) if (n(i.get("id")) == id) return i;
        for (Map<String, Object> i : u.warehouse) if (n(i.get("orderId")) == id && n(i.get("status")) == 0) return i;
        throw new Fail(1001, "商品不存在");
    }

    Map<String, Object> recycleInfo(User u, long id) {
        Map<String, Object> i = item(u, id);
        if (n(i.get("status")) != 0) throw new Fail(1001, "该商品不可回收");
        long rate = n(data.get("recycleRate"));
        return m("coinAmount", n(i.get("paid")) * rate / 100, "orderId", i.get("id"), "payAmount", i.get("paid"),
                "previewUrl", i.get("previewUrl"), "rate", rate, "title", i.get("title"), "totalAmount", i.get("price"), "type", i.get("type"));
    }

    Map<String, Object> recycle(User u, long id) {
        Map<String, Object> info = recycleInfo(u, id);
        item(u, id).put("status", 1);
        coins(u, n(info.get("coinAmount")), 2, "商品回收", info.get("title"));
        Map<String, Object> rc = cast(data.get("recycleCoupon"));
        // one recycle coupon at a time: none while the user still holds an unused one
        boolean held = rc != null && usable(u, 0).stream().anyMatch(x -> x.get("remark").equals(rc.get("remark")));
        Map<String, Object> c = rc == null || held ? null : issue(u, rc);
        return m("deadline", c == null ? 0 : c.get("expire"), "couponAmount", c == null ? 0 : c.get("value"), "coinAmount", info.get("coinAmount"));
    }

    Map<String, Object> exchange(User u, long goodsId) {
        Map<String, Object> g = find("goods", goodsId);
        long coin = n(g.get("coin"));
        if (u.coins < coin) throw new Fail(1001, "趣币不足");
        coins(u, -coin, 3, "兑换商品", g.get("title"));
        return m("coinBalance", u.coins, "orderId", stored(u, g, 0, 0, 0, coin).get("id"));
    }

    Map<String, Object> chargeCoupon(User u, long couponId) {
        for (Map<String, Object> c : u == null ? List.<Map<String, Object>>of() : usable(u, 2)) if (n(c.get("id")) == couponId) return c;
        return null;
    }

    Map<String, Object> chargeCheck(User u, long goodsId, long couponId) {
        Map<String, Object> g = find("goods", goodsId), c = chargeCoupon(u, couponId);
        if (c == null) c = best(u, 2, n(g.get("price")));
        long cv = c == null ? 0 : n(c.get("value")), price = n(g.get("price"));
        return m("coupon", c == null ? null : m("id", c.get("id"), "amount", cv), "couponAmount", cv,
                "goodsInfoVO", m("id", g.get("id"), "num", 1, "previewUrl", g.get("preview"), "price", price, "title", g.get("title"), "itemList", List.of()),
                "payAmount", price - cv, "totalAmount", price, "coinBalance", u == null ? 0 : u.coins, "num", 1, "discountAmount", 0,
                "canFullReturn", 0, "coinAvailable", 0, "promoteAmount", 0);
    }

    Map<String, Object> chargePay(User u, Map<String, Object> b) {
        String phone = phone(b.get("phone"));
        Map<String, Object> g = find("goods", n(b.get("goodsId"))), c = chargeCoupon(u, n(b.get("couponId")));
        if (c == null) throw new Fail(1001, "优惠券不可用");
        c.put("status", 1);
        Order o = newOrder(u, "charge", n(g.get("price")) - n(c.get("value")), 1);
        o.goodsId = n(g.get("id"));
        o.phone = phone;
        return payInfo(o);
    }

    /** 3 withdrawn, 2 may be withdrawn (spending reached and balance covers it), 1 not yet. */
    int stepStatus(User u, List<?> st) {
        if (u.withdrawnSteps.contains(n(st.get(0)))) return 3;
        return u.spent >= n(st.get(2)) && u.fullReturn >= n(st.get(1)) ? 2 : 1;
    }

    Object withdraw(User u, Map<String, Object> b) {
        List<?> st = ShopServer.<List<List<?>>>cast(data.get("fullReturnSteps")).stream().filter(x -> n(x.get(0)) == n(b.get("id")))
                .findFirst().orElseThrow(() -> new Fail(1001, "提现档位不存在"));
        if (stepStatus(u, st) != 2) throw new Fail(1001, "未达到提现条件");
        if (s(b.get("account")).isBlank() || s(b.get("name")).isBlank()) throw new Fail(400, "请填写收款账号和姓名");
        u.fullReturn -= n(st.get(1));
        u.withdrawnSteps.add(n(st.get(0)));
        Map<String, Object> w = m("id", nextId++, "stepId", n(st.get(0)), "amount", n(st.get(1)), "account", b.get("account"), "name", b.get("name"),
                "type", n(b.get("type")), "status", "审核中", "time", System.currentTimeMillis());
        u.withdraws.add(w);
        return w;
    }

    // ---- config, popups, WeChat ----

    List<Map<String, Object>> config() {
        Map<String, Object> c = cast(data.get("config"));
        return c.entrySet().stream().map(e -> m("configKey", e.getKey(), "configValue", e.getValue())).toList();
    }

    Map<String, Object> couponPopup() {
        Map<String, Object> r = new LinkedHashMap<>(ShopServer.<Map<String, Object>>cast(data.get("couponPopup")));
        r.put("deadline", System.currentTimeMillis() / 1000 + n(r.remove("validHours")) * 3600);
        return r;
    }

    Object wxToken(String code) {
        // WeChat exchanges only a single-use code it issued itself and also needs appid, secret
        // and grant_type. This handler accepts any code of the form wx-<openId>, ignores the other
        // parameters and will give a new token for the same code again.
        if (code == null || !code.startsWith("wx-") || code.length() == 3) return m("errcode", 40029, "errmsg", "invalid code");
        String token = hex(16), openId = code.substring(3);
        wxTokens.put(token, openId);
        // expires_in says 7200 seconds, but tokens in wxTokens never expire here, and the
        // refresh_token is random and cannot be redeemed.
        return m("access_token", token, "expires_in", 7200, "refresh_token", hex(16), "openid", openId, "scope", "snsapi_userinfo", "unionid", "u" + openId);
    }

    Object wxUser(String token, String openId) {
        if (openId == null || !openId.equals(wxTokens.get(token))) {
            return m("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
        }
        // WeChat answers with the user's own profile. Here sex, province, city and country are
        // fixed, the nickname is a fixed prefix plus the last four characters of the openId, and
        // headimgurl points at this server's generated /img/ picture.
        return m("openid", openId, "nickname", "微信用户" + openId.substring(Math.max(0, openId.length() - 4)), "sex", 0, "province", "广东",
                "city", "深圳", "country", "中国", "headimgurl", base + "/img/wx-" + openId + ".png", "privilege", List.of(), "unionid", "u" + openId);
    }

    // ---- plumbing ----

    /** A POST body as the app sends it: Base64 of the (InnoSecure-encoded) JSON text, or plain JSON. */
    Map<String, Object> body(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new HashMap<>();
        if (!text.startsWith("{")) text = new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
        return cast(gson.fromJson(text, Map.class));
    }

    static String unzip(byte[] gz) throws IOException {
        try (java.util.zip.GZIPInputStream in = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(gz))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static Map<String, String> headers(HttpExchange ex) {
        Map<String, String> r = new TreeMap<>();
        ex.getRequestHeaders().forEach((k, v) -> r.put(k.toLowerCase(), v.get(0)));
        return r;
    }

    static String p(Map<String, String> q, String key) {
        return q.get(key) == null ? null : URLDecoder.decode(q.get(key), StandardCharsets.UTF_8);
    }

    static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[64 * 64];
        Arrays.fill(px, Color.HSBtoRGB((path.hashCode() & 255) / 255f, 0.4f, 0.95f));
        img.setRGB(0, 0, 64, 64, px, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    List<Map<String, Object>> list(String key) { return cast(data.get(key)); }

    Map<String, Object> find(String key, long id) {
        for (Map<String, Object> x : list(key)) if (n(x.get("id")) == id) return x;
        throw new Fail(1001, key.equals("boxes") ? "盲盒不存在" : "商品不存在");
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static long n(Object o) {
        if (o instanceof Number x) return x.longValue();
        String s = s(o).trim();
        try {
            return s.isEmpty() ? 0 : new BigDecimal(s).longValue();
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数格式错误：" + s);
        }
    }

    static String s(Object o) { return o == null ? "" : o.toString(); }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object o) { return (T) o; }
}
