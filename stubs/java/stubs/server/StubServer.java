/*
 * Stands in for the app's REST server (the backend that HttpService reaches under
 * StaticValue.INTERFACE_ADDRESS + "/v1/"), which cannot be had. It answers every call HttpService
 * makes, doing the real work in memory: verification codes issued per phone (printed to stdout in
 * place of an SMS) and checked, users with passwords, tokens with an expiry, tasks, uploads kept in
 * a temp folder and served back by id, clues with their reviews, points, packages with stock and
 * orders. Each start takes a fresh copy of the seed file stubs/server/seed.json (and the files in
 * stubs/server/files/) from the class path and listens on 127.0.0.1. Request hashes are not checked.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Pattern;

public class StubServer {
    private static final long TOKEN_LIFE = 7L * 24 * 3600 * 1000;   //令牌有效期 7 天
    private static final long CODE_LIFE = 10L * 60 * 1000;          //验证码 10 分钟内有效
    private static final long GRANT_LIFE = 3600L * 1000;            //上传地址 1 小时内有效
    private static final int CODES_A_DAY = 5;                       //每个手机号每天最多发 5 次验证码
    private static final int PAGE_SIZE = 50;                        //线索列表每页条数
    private static final int ACCEPT_AWARD = 100;                    //线索被采纳奖励积分

    private final HttpServer http;
    private final String base;
    private final Path dir;
    private final SecureRandom random = new SecureRandom();
    private JSONObject stations;                                     //派出所id -> 名称
    private final Map<Integer, JSONObject> users = new TreeMap<>();
    private final Map<Integer, JSONObject> tasks = new TreeMap<>();
    private final Map<String, JSONObject> packages = new LinkedHashMap<>();
    private final List<JSONObject> points = new ArrayList<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> clues = new TreeMap<>();
    private final Map<String, String> kinds = new HashMap<>();       //资源id -> image/video/voice，文件在 dir/<id>
    private final Map<String, Long> grants = new HashMap<>();        //已发放、尚未上传的资源id -> 过期时间
    private final Map<String, long[]> tokens = new HashMap<>();      //令牌 -> {userId, 过期时间}
    private final Map<String, String> codes = new HashMap<>();       //手机号 -> 最后一次发出的验证码
    private final Map<String, Long> codeExpiry = new HashMap<>();
    private final Map<String, Integer> codesSent = new HashMap<>();  //日期+手机号 -> 当天发送次数
    private String launchImage;
    private int nextUser, nextClue, nextReview, nextSerial, nextOrder;

    private StubServer(int port) throws IOException {
        dir = Files.createTempDirectory("stubserver");
        loadSeed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        http.stop(0);
        try {
            for (Iterator<Path> it = Files.list(dir).iterator(); it.hasNext(); ) Files.deleteIfExists(it.next());
            Files.deleteIfExists(dir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //最后一次"短信"发给该手机号的验证码，没有则为 null
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        final StubServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[StubServer] listening on " + server.base + "/v1/");
        Thread.currentThread().join();
    }

    // 种子数据

    private void loadSeed() throws IOException {
        try {
            JSONObject seed = new JSONObject(new String(classpath("seed.json"), StandardCharsets.UTF_8));
            stations = seed.getJSONObject("stations");
            for (JSONObject u : list(seed.getJSONArray("users"))) users.put(u.getInt("userId"), u);
            for (JSONObject t : list(seed.getJSONArray("tasks"))) tasks.put(t.getInt("taskId"), t);
            for (JSONObject p : list(seed.getJSONArray("packages"))) packages.put(p.getString("packageId"), p);
            points.addAll(list(seed.getJSONArray("points")));
            for (JSONObject o : list(seed.getJSONArray("orders"))) orders.put(o.getString("orderId"), o);
            for (JSONObject c : list(seed.getJSONArray("clues"))) {
                clues.put(c.getInt("clueId"), c);
                for (JSONObject r : list(c.getJSONArray("reviews"))) nextReview = Math.max(nextReview, r.getInt("reviewId"));
            }
            JSONObject res = seed.getJSONObject("resources");
            for (Iterator<String> it = res.keys(); it.hasNext(); ) {
                String id = it.next();
                Files.write(dir.resolve(id), classpath("files/" + res.getJSONObject(id).getString("file")));
                kinds.put(id, res.getJSONObject(id).getString("kind"));
            }
            launchImage = seed.getString("launchImage");
        } catch (JSONException e) {
            throw new IOException("bad seed.json", e);
        }
        nextUser = Collections.max(users.keySet());
        nextClue = clues.isEmpty() ? 0 : Collections.max(clues.keySet());
        for (JSONObject p : points) nextSerial = Math.max(nextSerial, p.optInt("serialId"));
        nextOrder = 1000;
        for (String id : orders.keySet()) nextOrder = Math.max(nextOrder, Integer.parseInt(id));
    }

    private static byte[] classpath(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubs/server/" + name)) {
            if (in == null) throw new IOException("stubs/server/" + name + " is not on the class path");
            return in.readAllBytes();
        }
    }

    // 请求分发

    private synchronized void handle(HttpExchange ex) throws IOException {
        Object reply;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            if (method.equals("POST") && (type == null || !type.startsWith("multipart/")))
                q.putAll(form(new String(body, StandardCharsets.UTF_8)));
            reply = path.startsWith("/v1/") ? route(ex, method, path.substring(4), q, body, type) : 404;
        } catch (Exception e) {
            e.printStackTrace();
            reply = 500;
        }
        if (reply instanceof Integer) {
            send(ex, (Integer) reply, new byte[0], null);
        } else if (reply instanceof Path) {
            send(ex, 200, Files.readAllBytes((Path) reply), "application/octet-stream");
        } else if (reply instanceof JSONObject) {
            send(ex, 200, reply.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } else {
            send(ex, 200, reply.toString().getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        }
    }

    private Object route(HttpExchange ex, String m, String p, Map<String, String> q, byte[] body, String type)
            throws Exception {
        boolean get = m.equals("GET"), post = m.equals("POST");
        String[] s = p.split("/");
        // 无需令牌的接口
        if (post && p.equals("register/verifycode")) return verifyCode(q);
        if (post && p.equals("register/user")) return register(q);
        if (post && p.equals("register/forget")) return forget(q);
        if (post && p.equals("login/user")) return login(q);
        if (get && p.equals("config/launchscreen")) return launchScreen();
        // the task board is public: signed-out users read it too
        if (get && p.equals("task")) return taskList();
        if (get && p.matches("task/\\d+")) return tasks.containsKey(num(s[1])) ? tasks.get(num(s[1])) : 404;
        if (get && s.length == 3 && p.startsWith("resource/download/")) return download(s[2]);
        if (m.equals("PUT") && s.length == 3 && p.startsWith("resource/put/")) return put(s[2], body);

        JSONObject me = caller(ex.getRequestHeaders().getFirst("token"));
        if (me == null) return 401;
        if (post && p.equals("login/renew")) return renew(ex.getRequestHeaders().getFirst("token"), me);
        if (post && p.equals("register/reset")) return reset(me, q);
        if (get && p.equals("resource/storageaccess")) return storageAccess(q);
        if (post && p.equals("resource/upload")) return upload(q, type, body);
        if (post && p.equals("clue")) return addClue(me, q);
        // 警员、管理员看全部线索，其他人只看自己的；page 是调用方给出的起始条数（0、50、100……）
        if (get && p.equals("clue")) return clueList(officer(me) ? -1 : me.getInt("userId"), num(q.get("page")), PAGE_SIZE);
        if (get && p.matches("clue/user/\\d+")) return mayRead(me, num(s[2])) ? clueList(num(s[2]), 0, Integer.MAX_VALUE) : 403;
        if (get && p.matches("clue/\\d+")) return clueDetail(me, num(s[1]));
        if (post && p.matches("clue/\\d+/review")) return addReview(me, num(s[1]), q);
        if (post && p.equals("user/relate")) return relate(me, q);
        if (p.matches("user/\\d+/personalinfo")) return get ? personalInfo(me, num(s[1])) : updateInfo(me, num(s[1]), q);
        if (get && p.matches("user/\\d+")) return userDetails(me, num(s[1]));
        if (get && p.matches("user/\\d+/informers")) return informers(me, num(s[1]));
        if (get && p.matches("point/user/\\d+")) return pointHistory(me, num(s[2]), q.get("toDate"));
        if (get && p.equals("point/package")) return packageList("true".equals(q.get("onlyEnabled")));
        if (post && p.equals("point/order")) return addOrder(me, q);
        if (get && p.matches("point/order/user/\\d+")) return orderList(me, num(s[3]));
        if (get && s.length == 3 && p.startsWith("point/order/")) return orderDetail(me, s[2]);
        return 404;
    }

    // 注册、登录

    private Object verifyCode(Map<String, String> q) throws JSONException {
        String phone = str(q.get("phoneNumber"));
        if (!isMobile(phone)) return result(false, 1, "手机号码格式不正确");
        // 当天（北京时间）超过次数时回复空内容
        String key = format(System.currentTimeMillis(), "yyyyMMdd", "GMT+08:00") + phone;
        int n = codesSent.merge(key, 1, Integer::sum);
        if (n > CODES_A_DAY) return "";
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        codeExpiry.put(phone, System.currentTimeMillis() + CODE_LIFE);
        System.out.println("[StubServer] SMS to " + phone + ": 验证码 " + code);
        return result(true, 0, "");
    }

    //验证码正确且未过期时作废并返回 true
    private boolean useCode(String phone, String code) {
        Long exp = codeExpiry.get(phone);
        if (code == null || !code.equals(codes.get(phone)) || exp == null || exp < System.currentTimeMillis()) return false;
        codeExpiry.remove(phone);
        return true;
    }

    private Object register(Map<String, String> q) throws JSONException {
        String phone = str(q.get("phoneNumber"));
        JSONObject r = new JSONObject().put("userId", 0);
        if (!isMobile(phone)) return fail(r, 1, "手机号码格式不正确");
        if (byPhone(phone) != null) return fail(r, 3, "该手机号已注册");
        if (str(q.get("password")).isEmpty() || str(q.get("realName")).isEmpty() || str(q.get("idNumber")).isEmpty())
            return fail(r, 4, "注册信息不完整");
        if (!useCode(phone, q.get("verifyCode"))) return fail(r, 2, "验证码错误或已过期");
        JSONObject u = new JSONObject().put("userId", ++nextUser).put("phoneNumber", phone)
                .put("password", q.get("password")).put("realName", q.get("realName")).put("idNumber", q.get("idNumber"))
                .put("role", "normal").put("isVerified", false).put("isBanned", false).put("showManagement", false)
                .put("point", 0).put("createdTime", now()).put("bankCard", "").put("industry", "");
        users.put(nextUser, u);
        return r.put("userId", nextUser).put("success", true).put("errorCode", 0).put("errorMessage", "注册成功");
    }

    private Object forget(Map<String, String> q) throws JSONException {
        JSONObject u = byPhone(str(q.get("phoneNumber")));
        if (u == null || str(q.get("newPassword")).isEmpty() || !useCode(u.getString("phoneNumber"), q.get("verifyCode")))
            return result(false, 2, "找回密码失败");
        u.put("password", q.get("newPassword"));
        return result(true, 0, "密码已重置");
    }

    private Object reset(JSONObject me, Map<String, String> q) throws JSONException {
        if (!me.getString("phoneNumber").equals(q.get("phoneNumber"))) return result(false, 3, "手机号与当前用户不符");
        if (!me.getString("password").equals(q.get("oldPassword"))) return result(false, 1, "原密码错误");
        if (str(q.get("newPassword")).isEmpty()) return result(false, 4, "新密码不能为空");
        me.put("password", q.get("newPassword"));
        return result(true, 0, "密码修改成功");
    }

    private Object login(Map<String, String> q) throws JSONException {
        JSONObject u = byPhone(str(q.get("phoneNumber")));
        boolean ok = u != null && u.getString("password").equals(q.get("password"));
        int code = !ok ? 1 : u.optBoolean("isBanned") ? 2 : 0;
        JSONObject r = new JSONObject().put("token", "").put("tokenExpireTime", "").put("userId", 0).put("realName", "")
                .put("phoneNumber", str(q.get("phoneNumber"))).put("isVerified", false).put("point", 0).put("role", "")
                .put("showManagement", false).put("errorCode", code)
                .put("errorMessage", code == 1 ? "手机号或密码错误" : code == 2 ? "该账号已被禁用" : "登录成功");
        if (code != 0) return r;
        newToken(r, u.getInt("userId"));
        return r.put("userId", u.getInt("userId")).put("realName", u.getString("realName"))
                .put("isVerified", u.optBoolean("isVerified")).put("point", u.getInt("point"))
                .put("role", u.getString("role")).put("showManagement", u.optBoolean("showManagement"));
    }

    private Object renew(String old, JSONObject me) throws JSONException {
        tokens.remove(old);
        return newToken(new JSONObject(), me.getInt("userId"));
    }

    private JSONObject newToken(JSONObject r, int userId) throws JSONException {
        String t = UUID.randomUUID().toString().replace("-", "");
        long exp = System.currentTimeMillis() + TOKEN_LIFE;
        tokens.put(t, new long[]{userId, exp});
        return r.put("token", t).put("tokenExpireTime", time(exp));
    }

    //令牌对应的用户；缺少或已过期时为 null
    private JSONObject caller(String token) {
        long[] t = token == null ? null : tokens.get(token);
        if (t == null) return null;
        if (t[1] < System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return users.get((int) t[0]);
    }

    // 任务、启动图、资源

    private Object taskList() throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject t : tasks.values()) a.put(t);
        return new JSONObject().put("tasks", a);
    }

    private Object launchScreen() throws JSONException {
        String url = base + "/v1/resource/download/" + launchImage;
        JSONArray plans = new JSONArray().put(new JSONObject().put("small", url));
        return new JSONObject().put("android", new JSONObject().put("plans", plans));
    }

    private Object download(String id) {
        Path f = dir.resolve(id);
        return kinds.containsKey(id) && Files.exists(f) ? f : 404;
    }

    private Object storageAccess(Map<String, String> q) throws JSONException {
        String kind = q.get("fileType");
        if (!isKind(kind)) return 400;
        String id = newResource(kind);
        long exp = System.currentTimeMillis() + GRANT_LIFE;
        grants.put(id, exp);
        return new JSONObject().put("uploadUri", base + "/v1/resource/put/" + id).put("resourceId", id)
                .put("expireTime", time(exp));
    }

    //凭上传地址放入文件，每个地址只能用一次
    private Object put(String id, byte[] body) throws IOException {
        Long exp = grants.remove(id);
        if (exp == null || exp < System.currentTimeMillis()) return 403;
        Files.write(dir.resolve(id), body);
        return 201;
    }

    private Object upload(Map<String, String> q, String type, byte[] body) throws Exception {
        String kind = q.get("fileType");
        byte[] file = filePart(type, body);
        if (!isKind(kind) || file == null) return 400;
        String id = newResource(kind);
        Files.write(dir.resolve(id), file);
        return new JSONObject().put("resourceId", id).put("uploadTime", now());
    }

    private String newResource(String kind) {
        String id = kind + "-" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        kinds.put(id, kind);
        return id;
    }

    private static boolean isKind(String kind) {
        return "image".equals(kind) || "video".equals(kind) || "voice".equals(kind);
    }

    //取 multipart 请求中名为 file 的部分
    private static byte[] filePart(String type, byte[] body) {
        int i = type == null ? -1 : type.indexOf("boundary=");
        if (i < 0) return null;
        String boundary = "--" + type.substring(i + 9).split(";")[0].replace("\"", "").trim();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h > 0 && part.substring(0, h).contains("name=\"file\"")) {
                String d = part.substring(h + 4);
                if (d.endsWith("\r\n")) d = d.substring(0, d.length() - 2);
                return d.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    // 线索与审核

    private Object addClue(JSONObject me, Map<String, String> q) throws JSONException {
        JSONArray res = new JSONArray();
        String given = str(q.get("resources"));
        JSONArray ids = given.isEmpty() ? new JSONArray() : new JSONArray(given);
        for (int i = 0; i < ids.length(); i++) if (kinds.containsKey(ids.optString(i))) res.put(ids.optString(i));
        String time = now();
        JSONObject c = new JSONObject().put("clueId", ++nextClue).put("userId", me.getInt("userId"))
                .put("clueType", str(q.get("clueType")).isEmpty() ? "other" : q.get("clueType"))
                .put("description", str(q.get("description"))).put("taskId", num(q.get("taskId")))
                .put("coordType", str(q.get("coordType"))).put("longitude", dbl(q.get("longitude")))
                .put("latitude", dbl(q.get("latitude"))).put("location", str(q.get("location")))
                .put("submitTime", time).put("resources", res).put("unread", true)
                .put("reviews", new JSONArray().put(review("submit", "", time)));
        clues.put(nextClue, c);
        return new JSONObject().put("clueId", nextClue);
    }

    //userId 为 -1 时取全部；从第 from 条起取 count 条，新的在前
    private Object clueList(int userId, int from, int count) throws JSONException {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject c : clues.values()) if (userId < 0 || c.getInt("userId") == userId) all.add(0, c);
        JSONArray a = new JSONArray();
        for (int i = Math.max(from, 0); i < all.size() && i < Math.max(from, 0) + count; i++) a.put(clueSummary(all.get(i)));
        return new JSONObject().put("clues", a);
    }

    private JSONObject clueSummary(JSONObject c) throws JSONException {
        int[] n = new int[3];
        JSONArray res = c.getJSONArray("resources");
        for (int i = 0; i < res.length(); i++) n[kindIndex(kinds.get(res.getString(i)))]++;
        JSONObject u = users.get(c.getInt("userId"));
        return new JSONObject().put("clueId", c.getInt("clueId")).put("clueType", c.getString("clueType"))
                .put("location", c.getString("location")).put("userId", c.getInt("userId"))
                .put("realName", u == null ? "" : u.getString("realName")).put("submitTime", c.getString("submitTime"))
                .put("imageCount", n[0]).put("videoCount", n[1]).put("voiceCount", n[2])
                .put("unread", c.getBoolean("unread"));
    }

    private static int kindIndex(String kind) {
        return "video".equals(kind) ? 1 : "voice".equals(kind) ? 2 : 0;
    }

    //警员、管理员打开即为已读
    private Object clueDetail(JSONObject me, int id) throws JSONException {
        JSONObject c = clues.get(id);
        if (c == null) return 404;
        if (!mayRead(me, c.getInt("userId"))) return 403;
        if (officer(me)) c.put("unread", false);
        JSONObject r = clueSummary(c);
        JSONArray[] split = {new JSONArray(), new JSONArray(), new JSONArray()};
        JSONArray res = c.getJSONArray("resources");
        for (int i = 0; i < res.length(); i++) split[kindIndex(kinds.get(res.getString(i)))].put(res.getString(i));
        JSONObject task = tasks.get(c.getInt("taskId"));
        JSONArray reviews = c.getJSONArray("reviews");
        return r.put("description", c.getString("description")).put("taskTitle", task == null ? "" : task.getString("title"))
                .put("coordType", c.getString("coordType"))
                .put("longitude", c.getDouble("longitude")).put("latitude", c.getDouble("latitude"))
                .put("imageResources", split[0]).put("videoResources", split[1]).put("voiceResources", split[2])
                .put("reviewTypes", reviewTypes(me, c))
                .put("reviewStatus", reviews.getJSONObject(reviews.length() - 1).getString("type"))
                .put("reviews", reviews);
    }

    //先同意/不同意，同意之后再采纳/不采纳（finish）；非警员没有可给的审核
    private JSONArray reviewTypes(JSONObject me, JSONObject c) throws JSONException {
        JSONArray a = new JSONArray();
        if (!officer(me)) return a;
        if (!reviewed(c, "approve") && !reviewed(c, "reject")) return a.put("approve").put("reject");
        if (reviewed(c, "approve") && !reviewed(c, "accept") && !reviewed(c, "finish")) return a.put("accept").put("finish");
        return a;
    }

    private static boolean reviewed(JSONObject c, String type) throws JSONException {
        JSONArray r = c.getJSONArray("reviews");
        for (int i = 0; i < r.length(); i++) if (r.getJSONObject(i).getString("type").equals(type)) return true;
        return false;
    }

    //不允许的审核类型回复空内容；采纳时给上报人加积分
    private Object addReview(JSONObject me, int id, Map<String, String> q) throws JSONException {
        JSONObject c = clues.get(id);
        if (c == null) return 404;
        String type = str(q.get("type"));
        JSONArray allowed = reviewTypes(me, c);
        boolean ok = false;
        for (int i = 0; i < allowed.length(); i++) ok |= allowed.getString(i).equals(type);
        if (!ok) return "";
        JSONObject r = review(type, str(q.get("message")), now());
        c.getJSONArray("reviews").put(r);
        if (type.equals("accept"))
            addPoints(users.get(c.getInt("userId")), ACCEPT_AWARD, "clue", "线索被采纳奖励（线索编号" + id + "）");
        return r;
    }

    private JSONObject review(String type, String message, String time) throws JSONException {
        return new JSONObject().put("reviewId", ++nextReview).put("type", type).put("message", message).put("time", time);
    }

    // 用户

    private Object personalInfo(JSONObject me, int id) throws JSONException {
        JSONObject u = users.get(id);
        if (u == null) return 404;
        return mayRead(me, id) ? personal(u).put("point", u.getInt("point")) : 403;
    }

    private Object updateInfo(JSONObject me, int id, Map<String, String> q) throws JSONException {
        if (me.getInt("userId") != id) return 403;
        if (q.containsKey("bankCard")) me.put("bankCard", q.get("bankCard"));
        if (q.containsKey("industry")) me.put("industry", q.get("industry"));
        return personal(me);
    }

    //个人信息（不含积分），未设置的项为 null
    private JSONObject personal(JSONObject u) throws JSONException {
        Object station = u.opt("policeStationId");
        JSONObject sup = users.get(u.optInt("supervisorId", -1));
        return new JSONObject().put("userId", u.getInt("userId")).put("bankCard", u.optString("bankCard"))
                .put("industry", u.optString("industry")).put("policeStationId", nv(station))
                .put("policeStationName", nv(station == null ? null : stations.opt(station.toString())))
                .put("supervisorId", nv(sup == null ? null : sup.getInt("userId")))
                .put("supervisorName", nv(sup == null ? null : sup.getString("realName")))
                .put("referralCode", nv(u.opt("referralCode")));
    }

    private Object userDetails(JSONObject me, int id) throws JSONException {
        JSONObject u = users.get(id);
        if (u == null) return 404;
        if (!mayRead(me, id)) return 403;
        return new JSONObject().put("userId", id).put("phoneNumber", u.getString("phoneNumber"))
                .put("realName", u.getString("realName")).put("idNumber", u.getString("idNumber"))
                .put("role", u.getString("role")).put("isVerified", u.optBoolean("isVerified"))
                .put("isBanned", u.optBoolean("isBanned")).put("createdTime", u.getString("createdTime"))
                .put("point", u.getInt("point")).put("clueCount", clueCount(id));
    }

    //信息员扫警员的二维码关联上级：派出所、警员、推荐码都须与该警员一致，否则回复空内容
    private Object relate(JSONObject me, Map<String, String> q) throws JSONException {
        JSONObject s = users.get(num(q.get("supervisorId")));
        if (!me.getString("role").equals("informer") || s == null || !officer(s)
                || !s.optString("policeStationId").equals(q.get("policeStationId"))
                || !s.optString("referralCode").equals(q.get("referralCode"))) return "";
        me.put("supervisorId", s.getInt("userId")).put("policeStationId", s.getString("policeStationId"))
                .put("referralCode", s.getString("referralCode"));
        return personal(me);
    }

    private Object informers(JSONObject me, int id) throws JSONException {
        if (!officer(me)) return 403;
        JSONArray a = new JSONArray();
        for (JSONObject u : users.values())
            if (u.optInt("supervisorId", -1) == id)
                a.put(new JSONObject().put("userId", u.getInt("userId")).put("phoneNumber", u.getString("phoneNumber"))
                        .put("realName", u.getString("realName")).put("idNumber", u.getString("idNumber"))
                        .put("role", u.getString("role")).put("clueCount", clueCount(u.getInt("userId"))));
        return new JSONObject().put("total", a.length()).put("pageNumber", 1).put("pageSize", PAGE_SIZE)
                .put("pageTotal", (a.length() + PAGE_SIZE - 1) / PAGE_SIZE).put("users", a);
    }

    private int clueCount(int userId) throws JSONException {
        int n = 0;
        for (JSONObject c : clues.values()) if (c.getInt("userId") == userId) n++;
        return n;
    }

    // 积分、套餐、订单

    //toDate 为空时取全部记录，否则取该日期（含）以前的；新的在前
    private Object pointHistory(JSONObject me, int id, String toDate) throws JSONException {
        JSONObject u = users.get(id);
        if (u == null) return 404;
        if (!mayRead(me, id)) return 403;
        String to = str(toDate);
        JSONArray a = new JSONArray();
        String from = "";
        for (int i = points.size() - 1; i >= 0; i--) {
            JSONObject p = points.get(i);
            String t = p.getString("time");
            if (p.getInt("userId") != id || (!to.isEmpty() && t.substring(0, 10).compareTo(to.substring(0, Math.min(10, to.length()))) > 0))
                continue;
            a.put(p);
            from = t;
        }
        return new JSONObject().put("fromDate", from).put("toDate", to.isEmpty() ? now() : to)
                .put("point", u.getInt("point")).put("points", a);
    }

    private void addPoints(JSONObject u, int quantity, String reason, String comment) throws JSONException {
        u.put("point", u.getInt("point") + quantity);
        points.add(new JSONObject().put("serialId", ++nextSerial).put("userId", u.getInt("userId"))
                .put("type", quantity >= 0 ? "earn" : "spend").put("reason", reason).put("status", "finished")
                .put("time", now()).put("comment", comment).put("quantity", quantity));
    }

    private Object packageList(boolean onlyEnabled) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject p : packages.values()) if (!onlyEnabled || p.optBoolean("isEnabled")) a.put(p);
        return new JSONObject().put("packages", a);
    }

    //下单：扣积分、减库存；积分或库存不足时 success 为 false
    private Object addOrder(JSONObject me, Map<String, String> q) throws JSONException {
        JSONObject p = packages.get(str(q.get("packageId")));
        JSONObject r = new JSONObject().put("orderId", "");
        String phone = str(q.get("phoneNumber"));
        if (p == null || !p.optBoolean("isEnabled")) return fail(r, 1, "套餐不存在或已下架");
        if (!isMobile(phone)) return fail(r, 2, "手机号码格式不正确");
        int cost = p.getInt("cost");
        if (p.getInt("remain") <= 0) return fail(r, 3, "商品库存不足");
        if (me.getInt("point") < cost) return fail(r, 4, "积分不足");
        p.put("remain", p.getInt("remain") - 1);
        String id = String.valueOf(++nextOrder);
        String type = p.getString("packageType");
        orders.put(id, new JSONObject().put("orderId", id).put("userId", me.getInt("userId"))
                .put("packageId", p.getString("packageId")).put("packageType", type).put("amount", p.getString("amount"))
                .put("price", cost).put("quantity", 1).put("phoneNumber", phone).put("status", "submitted")
                .put("totalPrice", cost).put("createdTime", now()).put("finishTime", ""));
        addPoints(me, -cost, "order", "兑换" + (type.equals("data") ? "流量" : "话费") + p.getString("amount"));
        return r.put("orderId", id).put("success", true).put("errorCode", 0).put("errorMessage", "");
    }

    private Object orderList(JSONObject me, int userId) throws JSONException {
        if (!mayRead(me, userId)) return 403;
        JSONArray a = new JSONArray();
        List<JSONObject> list = new ArrayList<>(orders.values());
        Collections.reverse(list);
        for (JSONObject o : list) if (o.getInt("userId") == userId) a.put(o);
        return new JSONObject().put("orders", a);
    }

    private Object orderDetail(JSONObject me, String id) throws JSONException {
        JSONObject o = orders.get(id);
        return o == null || !mayRead(me, o.getInt("userId")) ? 404 : o;
    }

    // 工具

    private static boolean officer(JSONObject u) {
        String role = u.optString("role");
        return role.equals("police") || role.equals("admin") || role.equals("superadmin");
    }

    private static boolean mayRead(JSONObject me, int userId) throws JSONException {
        return me.getInt("userId") == userId || officer(me);
    }

    private JSONObject byPhone(String phone) {
        for (JSONObject u : users.values()) if (u.optString("phoneNumber").equals(phone)) return u;
        return null;
    }

    private static boolean isMobile(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    private static JSONObject result(boolean success, int code, String message) throws JSONException {
        return new JSONObject().put("success", success).put("errorCode", code).put("errorMessage", message);
    }

    private static JSONObject fail(JSONObject r, int code, String message) throws JSONException {
        return r.put("success", false).put("errorCode", code).put("errorMessage", message);
    }

    private static Object nv(Object o) {
        return o == null ? JSONObject.NULL : o;
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(str(s).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(str(s).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long millis) {
        return format(millis, "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC");
    }

    private static String format(long millis, String pattern, String zone) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone(zone));
        return f.format(new Date(millis));
    }

    private static List<JSONObject> list(JSONArray a) throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            try {
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                //无法解码的项忽略
            }
        }
        return m;
    }

    //每次回复后关闭连接，服务重启后客户端不会拿到失效的长连接
    private static void send(HttpExchange ex, int code, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Connection", "close");
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b);
            }
        }
        ex.close();
    }
}
