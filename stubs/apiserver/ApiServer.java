/*
 * STAND-IN for the VPN client's API server (both the "login host" and the "app host" of the
 * /v3/... HTTP API), which cannot be had. It is a small local fake for manual runs and tests,
 * not the real service: state is seeded from a JSON data file (stubs/apiserver-data.json) and then
 * kept in memory only; every reply is computed from the request and that state.
 * Uses only the JDK (com.sun.net.httpserver, java.awt for the captcha PNG) and org.json (the subset
 * that Android's org.json also has). Listens on 127.0.0.1 only.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    static { System.setProperty("java.awt.headless", "true"); }

    // Application-level result codes (sent in the envelope with HTTP 200 unless noted).
    public static final int OK = 1000, UPDATE_CHECKED = 1001, BAD_CREDENTIALS = 1002, BAD_PARAM = 1003,
            BAD_CAPTCHA = 1004, BAD_EMAIL_CODE = 1005, UNKNOWN_NODE = 1006, BAD_OLD_PASSWORD = 1007,
            LOGIN_WARNING = 1008, NO_ACCOUNT = 1009, NO_EMAIL = 1011, EMAIL_VERIFY = 5001, NOT_LOGGED_IN = 401;
    private static final long EMAIL_TTL_MS = 5 * 60_000L, CAPTCHA_TTL_MS = 60_000L;
    private static final SecureRandom RND = new SecureRandom();
    private static final String CAPTCHA_CHARS = "23456789ACEFHJLPU"; // all drawable as seven-segment glyphs
    private static final int[] SEGMENTS = {91, 79, 102, 109, 125, 7, 127, 111, 119, 57, 121, 113, 118, 30, 56, 115, 62};
    private static final String[] NODE_KEYS = {"id", "sn", "mode", "name", "onlineTime", "version", "addr", "shortName",
            "port", "addTime", "isActive", "isDelete", "isOnline", "isEntry", "connectType"};
    private static final String[] APP_KEYS = {"appName", "packageName", "appType", "jumpTo", "urlSchema", "clientOs", "iconBase64"};
    private static final String[] UPDATE_KEYS = {"id", "appType", "appVersion", "appDesc", "stat", "isForce", "srcDomain",
            "downUrl", "addTime", "updateTime", "appResetVersion", "pkgUrl", "isNew"};
    private static final String[] ORG_KEYS = {"id", "name", "remark", "code", "sn", "picUrl", "cmiCode"};

    /** A failure reply: HTTP status, envelope code and message. */
    static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int http, code;
        Fail(int http, int code, String msg) { super(msg); this.http = http; this.code = code; }
        Fail(int code, String msg) { this(200, code, msg); }
    }
    record Session(String account, String terminalSn, String terminalOs, String appVersion, String language, String loginTime) {}
    record Code(String value, long expires) { boolean live() { return System.currentTimeMillis() < expires; } }
    /** One request: headers, raw body, parsed JSON body, the session behind the token (if any). */
    static final class Req {
        HttpExchange ex; byte[] raw; JSONObject json = new JSONObject(); String token; Session session; String message = "success";
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
    }
    interface Handler { Object run(Req q) throws Fail; }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "apiserver"); t.setDaemon(true); return t; });
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final JSONObject org, policies, update;
    private final JSONArray nodes, apps;
    private final String template;
    private final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> loginCodes = new HashMap<>(), resetCodes = new HashMap<>(), captchas = new HashMap<>();
    private final Map<String, String> lastEmail = new HashMap<>();
    private final Map<String, List<String>> advice = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private int avatarSeq;

    private ApiServer(int port, File dataFile) throws IOException {
        JSONObject d;
        try { d = new JSONObject(Files.readString(dataFile.toPath(), StandardCharsets.UTF_8)); }
        catch (JSONException e) { throw new IOException("bad data file " + dataFile + ": " + e.getMessage(), e); }
        org = obj(d, "org");
        policies = obj(d, "policies");
        update = obj(d, "update");
        nodes = d.optJSONArray("nodes") != null ? d.optJSONArray("nodes") : new JSONArray();
        apps = d.optJSONArray("apps") != null ? d.optJSONArray("apps") : new JSONArray();
        template = str(d, "ovpnTemplate") != null ? str(d, "ovpnTemplate") : "client\ndev tun\nproto tcp\nremote [address] [port]\nauth-user-pass\n";
        JSONArray acc = d.optJSONArray("accounts");
        for (int i = 0; acc != null && i < acc.length(); i++) accounts.put(str(acc.optJSONObject(i), "loginName"), acc.optJSONObject(i));

        open.addAll(List.of("/v3/auth/login", "/v3/auth/loginByAD", "/v3/common/sendLoginEmailCode",
                "/v3/common/getCaptchaVerify", "/v3/common/sendResetEmailCode", "/v3/auth/resetPassWord"));
        routes.put("/v3/auth/login", this::login);
        routes.put("/v3/auth/loginByAD", this::loginByAD);
        routes.put("/v3/common/sendLoginEmailCode", this::sendLoginEmailCode);
        routes.put("/v3/auth/logout", q -> { sessions.remove(q.token); log("logout " + q.session.account()); return null; });
        routes.put("/v3/center/basic", this::basic);
        routes.put("/v3/nodes/list", q -> { JSONArray a = new JSONArray(); for (int i = 0; i < nodes.length(); i++) a.put(nodeDto(nodes.optJSONObject(i))); return a; });
        routes.put("/v3/nodes/getCaByNode", this::caByNode);
        routes.put("/v3/policy/allPolicyList", this::policy);
        routes.put("/v3/policy/appList", this::appList);
        routes.put("/v3/common/getCaptchaVerify", this::captcha);
        routes.put("/v3/common/sendResetEmailCode", this::sendResetEmailCode);
        routes.put("/v3/auth/resetPassWord", this::resetBeforeLogin);
        routes.put("/v3/center/resetPassWord", this::changePassword);
        routes.put("/v3/center/addAdVice", this::addAdvice);
        routes.put("/v3/center/updateUserInfo", this::updateUserInfo);
        routes.put("/v3/center/uploadUserPic", this::uploadUserPic);
        routes.put("/v3/center/checkUpdate", this::checkUpdate);
        routes.put("/v3/center/getUpdate", this::getUpdate);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    // ---------------------------------------------------------------- public API

    /** Starts a server on 127.0.0.1:port (0 = any free port) seeded from dataFile. */
    public static ApiServer start(int port, File dataFile) throws IOException { return new ApiServer(port, dataFile); }
    public int port() { return http.getAddress().getPort(); }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    /** Replaces the version of the published update (what checkUpdate/getUpdate compare against). */
    public synchronized void setUpdateVersion(String version) { set(update, "appVersion", version); }
    /** The most recent e-mail code generated for an account (login or reset), or null. */
    public synchronized String lastEmailCode(String account) { return lastEmail.get(account); }
    /** The code of a still unused, unexpired captcha, or null. */
    public synchronized String captchaCode(String uuid) { Code c = captchas.get(uuid); return c != null && c.live() ? c.value() : null; }
    /** Feedback texts stored for an account (copy). */
    public synchronized List<String> advice(String account) { return new ArrayList<>(advice.getOrDefault(account, List.of())); }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) { System.err.println("usage: java apiserver.ApiServer <port> <data-file.json>"); System.exit(2); }
        ApiServer s = start(Integer.parseInt(args[0]), new File(args[1]));
        log("listening on http://127.0.0.1:" + s.port());
        try { Thread.currentThread().join(); } catch (InterruptedException ignored) { s.stop(); }
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        try {
            if (method.equals("GET") && path.startsWith("/avatars/")) {
                byte[] img; synchronized (this) { img = avatars.get(path); }
                if (img == null) { send(ex, 404, envelope(404, "Not found: " + path, null)); return; }
                boolean png = img.length > 3 && img[1] == 'P' && img[2] == 'N' && img[3] == 'G';
                ex.getResponseHeaders().set("Content-Type", png ? "image/png" : "image/jpeg");
                ex.sendResponseHeaders(200, img.length);
                ex.getResponseBody().write(img);
                return;
            }
            Handler h = routes.get(path);
            if (h == null) { send(ex, 404, envelope(404, "Not found: " + path, null)); log(method + " " + path + " -> HTTP 404"); return; }
            if (!method.equals("POST")) { send(ex, 405, envelope(405, "Method not allowed: " + method, null)); return; }
            Req q = new Req();
            q.ex = ex;
            q.raw = ex.getRequestBody().readAllBytes();
            int status = 200, code = OK;
            String msg;
            Object data = null;
            synchronized (this) {
                try {
                    parseBody(q);
                    if (!open.contains(path)) authenticate(q);
                    data = h.run(q);
                    msg = q.message;
                } catch (Fail f) { status = f.http; code = f.code; msg = f.getMessage(); data = null; }
            }
            send(ex, status, envelope(code, msg, data));
            log("POST " + path + " -> " + (status != 200 ? "HTTP " + status + ", " : "") + code + " " + msg);
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, envelope(500, "Internal error: " + e, null)); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private static void parseBody(Req q) throws Fail {
        String ct = q.header("Content-Type");
        if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) return;
        String text = new String(q.raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return;
        try { q.json = new JSONObject(text); } catch (JSONException e) { throw new Fail(BAD_PARAM, "Request body is not a JSON object"); }
    }

    private void authenticate(Req q) throws Fail {
        String a = q.header("authorization");
        String t = a == null ? null : a.trim().regionMatches(true, 0, "Bearer ", 0, 7) ? a.trim().substring(7).trim() : a.trim();
        Session s = t == null ? null : sessions.get(t);
        if (s == null || !accounts.containsKey(s.account())) throw new Fail(200, NOT_LOGGED_IN, "Please log in");
        q.token = t;
        q.session = s;
    }

    private static JSONObject envelope(int code, String message, Object data) {
        return jo("code", code, "message", message, "desc", null, "data", data, "isFreshToken", false);
    }

    private static void send(HttpExchange ex, int status, JSONObject body) throws IOException {
        byte[] b = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
    }

    // ---------------------------------------------------------------- login host

    private Object login(Req q) throws Fail {
        JSONObject a = checkCredentials(q);
        String name = str(a, "loginName");
        if (a.optBoolean("needsEmailCode")) {
            String given = str(q.json, "emailVerifyCode");
            if (given == null || given.isBlank()) throw new Fail(EMAIL_VERIFY, "E-mail verification required");
            Code c = loginCodes.get(name);
            if (c == null || !c.live() || !c.value().equals(given.trim()))
                throw new Fail(EMAIL_VERIFY, "E-mail verification required: the code is wrong or expired");
            loginCodes.remove(name);
        }
        return issueToken(q, a);
    }

    private Object loginByAD(Req q) throws Fail {
        JSONObject a = account(need(q, "orgCode"), need(q, "loginName"), BAD_CREDENTIALS, "Account or password is wrong");
        String dn = need(q, "dn"), plain;
        try { plain = new String(Base64.getDecoder().decode(need(q, "loginPassWord").trim()), StandardCharsets.UTF_8); }
        catch (IllegalArgumentException e) { throw new Fail(BAD_CREDENTIALS, "Account or password is wrong"); }
        String stored = str(a, "dn");
        if (stored == null || !stored.trim().equalsIgnoreCase(dn.trim()) || !md5(plain).equalsIgnoreCase(str(a, "passwordMd5")))
            throw new Fail(BAD_CREDENTIALS, "Account or password is wrong");
        return issueToken(q, a);
    }

    private Object sendLoginEmailCode(Req q) throws Fail {
        JSONObject a = checkCredentials(q);
        String email = str(a, "userEmail");
        if (email == null || email.isBlank()) throw new Fail(NO_EMAIL, "No e-mail address is set for this account");
        String code = newEmailCode(str(a, "loginName"), loginCodes);
        log("e-mail code for " + str(a, "loginName") + ": " + code + " (to " + email + ")");
        return jo("email", email, "token", null, "code", null);
    }

    private Object basic(Req q) {
        Session s = q.session;
        JSONObject a = accounts.get(s.account()), t = obj(a, "terminal");
        JSONObject user = jo("id", num(a, "id", 0), "userName", str(a, "userName"), "userPhone", str(a, "userPhone"),
                "userPic", str(a, "userPic"), "userEmail", str(a, "userEmail"), "loginTime", s.loginTime(),
                "createTime", str(a, "createTime"), "isAutoConnect", num(a, "isAutoConnect", 0));
        JSONObject term = jo("id", num(t, "id", 0), "name", str(t, "name"), "mac", str(t, "mac"), "password", str(t, "password"),
                "terminalSn", s.terminalSn() != null ? s.terminalSn() : q.header("terminalSn"),
                "terminalOs", s.terminalOs() != null ? s.terminalOs() : q.header("terminalOs"),
                "appVersion", s.appVersion() != null ? s.appVersion() : q.header("appVersion"),
                "userId", num(a, "id", 0), "orgId", num(org, "id", 0), "stat", num(t, "stat", 1),
                "addTime", str(t, "addTime"), "loginTime", s.loginTime());
        return jo("user", user, "org", set(pick(org, ORG_KEYS), "id", num(org, "id", 0)), "terminal", term);
    }

    /** orgCode + loginName + loginPassWord (lowercase md5 hex) must match; then the "warn" flag answers 1008. */
    private JSONObject checkCredentials(Req q) throws Fail {
        JSONObject a = account(need(q, "orgCode"), need(q, "loginName"), BAD_CREDENTIALS, "Account or password is wrong");
        if (!need(q, "loginPassWord").trim().equalsIgnoreCase(str(a, "passwordMd5")))
            throw new Fail(BAD_CREDENTIALS, "Account or password is wrong");
        return a;
    }

    private JSONObject issueToken(Req q, JSONObject a) throws Fail {
        if (a.optBoolean("warn")) {
            String m = str(a, "warnMessage");
            throw new Fail(LOGIN_WARNING, m != null ? m : "Login is restricted for this account, please contact your administrator");
        }
        byte[] b = new byte[24];
        RND.nextBytes(b);
        String token = HexFormat.of().formatHex(b), now = now();
        sessions.put(token, new Session(str(a, "loginName"), q.header("terminalSn"), q.header("terminalOs"),
                q.header("appVersion"), q.header("language"), now));
        set(a, "loginTime", now);
        log("token for " + str(a, "loginName") + " (terminalSn=" + q.header("terminalSn") + ", language=" + q.header("language") + ")");
        return jo("token", token);
    }

    // ---------------------------------------------------------------- app host

    private JSONObject node(Req q) throws Fail {
        String id = need(q, "nodeId").trim();
        for (int i = 0; i < nodes.length(); i++) {
            JSONObject n = nodes.optJSONObject(i);
            if (id.equals(str(n, "id")) || id.equals(str(n, "sn"))) return n;
        }
        throw new Fail(UNKNOWN_NODE, "Node not found: " + id);
    }

    private static JSONObject nodeDto(JSONObject n) {
        return set(pick(n, NODE_KEYS), "port", str(n, "port")); // the client wants the port as a string
    }

    private Object caByNode(Req q) throws Fail {
        JSONObject n = node(q);
        String t = str(n, "ovpnTemplate") != null ? str(n, "ovpnTemplate") : template;
        return jo("base64", Base64.getEncoder().encodeToString(t.getBytes(StandardCharsets.UTF_8)));
    }

    private Object policy(Req q) throws Fail {
        JSONObject n = node(q);
        JSONObject p = policies.optJSONObject(str(n, "id"));
        if (p == null) p = policies.optJSONObject("default");
        if (p == null) p = new JSONObject();
        return jo("myDomains", ips(p.optJSONObject("myDomains")), "myForward", p.optJSONArray("myForward"), "myIps", ips(p.optJSONObject("myIps")));
    }

    private static Object ips(JSONObject o) {
        return o == null ? null : jo("access", o.optJSONArray("access"), "forbid", o.optJSONArray("forbid"));
    }

    private Object appList(Req q) throws Fail {
        int page = num(q.json, "pageNo", num(q.json, "pageNum", 1)), size = num(q.json, "pageSize", 20);
        if (page < 1 || size < 1) throw new Fail(BAD_PARAM, "pageNo and pageSize must be positive");
        JSONArray list = new JSONArray();
        for (long i = (long) (page - 1) * size; i < apps.length() && i < (long) page * size; i++) {
            JSONObject a = apps.optJSONObject((int) i);
            list.put(set(pick(a, APP_KEYS), "appType", num(a, "appType", 12)));
        }
        return jo("total", apps.length(), "data", list);
    }

    private Object captcha(Req q) {
        captchas.values().removeIf(c -> !c.live());
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(RND.nextInt(CAPTCHA_CHARS.length())));
        String uuid = UUID.randomUUID().toString();
        captchas.put(uuid, new Code(code.toString(), System.currentTimeMillis() + CAPTCHA_TTL_MS));
        log("captcha " + uuid + ": " + code);
        return jo("ttl", (int) (CAPTCHA_TTL_MS / 1000), "uuid", uuid,
                "blob", "data:image/png;base64," + Base64.getEncoder().encodeToString(drawCaptcha(code.toString())));
    }

    /** Draws the code as seven-segment glyphs (no fonts needed) with a little noise. */
    private static byte[] drawCaptcha(String code) {
        BufferedImage img = new BufferedImage(100, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(245, 245, 240));
        g.fillRect(0, 0, 100, 36);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + RND.nextInt(90), 150 + RND.nextInt(90), 150 + RND.nextInt(90)));
            g.drawLine(RND.nextInt(100), RND.nextInt(36), RND.nextInt(100), RND.nextInt(36));
        }
        int[][] seg = {{2, 0, 10, 3}, {12, 2, 3, 10}, {12, 13, 3, 10}, {2, 22, 10, 3}, {0, 13, 3, 10}, {0, 2, 3, 10}, {2, 11, 10, 3}};
        for (int i = 0; i < code.length(); i++) {
            int mask = SEGMENTS[CAPTCHA_CHARS.indexOf(code.charAt(i))], x = 8 + i * 22 + RND.nextInt(3), y = 4 + RND.nextInt(6);
            g.setColor(new Color(RND.nextInt(110), RND.nextInt(110), RND.nextInt(110)));
            for (int s = 0; s < 7; s++) if ((mask & (1 << s)) != 0) g.fillRect(x + seg[s][0], y + seg[s][1], seg[s][2], seg[s][3]);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    private Object sendResetEmailCode(Req q) throws Fail {
        String orgCode = need(q, "orgCode"), name = need(q, "loginName"), uuid = need(q, "uuid"), given = need(q, "verifyCode");
        Code c = captchas.remove(uuid.trim());
        if (c == null || !c.live() || !c.value().equalsIgnoreCase(given.trim())) throw new Fail(BAD_CAPTCHA, "Captcha is wrong or expired");
        JSONObject a = account(orgCode, name, NO_ACCOUNT, "Account not found");
        String email = str(a, "userEmail");
        if (email == null || email.isBlank()) throw new Fail(NO_EMAIL, "No e-mail address is set for this account");
        String code = newEmailCode(name, resetCodes);
        log("reset e-mail code for " + name + ": " + code + " (to " + email + ")");
        return jo("email", email);
    }

    private Object resetBeforeLogin(Req q) throws Fail {
        String orgCode = need(q, "orgCode"), name = need(q, "loginName"), given = need(q, "emailVerifyCode"), pwd = md5Param(q, "newPwd");
        JSONObject a = account(orgCode, name, NO_ACCOUNT, "Account not found");
        Code c = resetCodes.get(name);
        if (c == null || !c.live() || !c.value().equals(given.trim())) throw new Fail(BAD_EMAIL_CODE, "E-mail code is wrong or expired");
        resetCodes.remove(name);
        set(a, "passwordMd5", pwd);
        sessions.values().removeIf(s -> s.account().equals(name));
        log("password of " + name + " reset by e-mail code; sessions revoked");
        return null;
    }

    private Object changePassword(Req q) throws Fail {
        String old = md5Param(q, "orlPassWord"), pwd = md5Param(q, "newPwd");
        JSONObject a = accounts.get(q.session.account());
        if (!old.equals(str(a, "passwordMd5").toLowerCase(Locale.ROOT))) throw new Fail(BAD_OLD_PASSWORD, "Old password is wrong");
        set(a, "passwordMd5", pwd);
        log("password of " + q.session.account() + " changed");
        return null;
    }

    private Object addAdvice(Req q) throws Fail {
        String content = str(q.json, "content");
        if (content == null || content.isBlank()) throw new Fail(BAD_PARAM, "content must not be empty");
        advice.computeIfAbsent(q.session.account(), k -> new ArrayList<>()).add(content);
        log("advice from " + q.session.account() + ": " + content);
        return null;
    }

    private Object updateUserInfo(Req q) throws Fail {
        Object v = q.json.opt("isAutoConnect");
        int n = v == null || v == JSONObject.NULL ? 0 : v instanceof Number ? ((Number) v).intValue() : v instanceof Boolean ? ((Boolean) v ? 1 : 0) : -1;
        if (n != 0 && n != 1) throw new Fail(BAD_PARAM, "isAutoConnect must be 0 or 1");
        set(accounts.get(q.session.account()), "isAutoConnect", n);
        return null;
    }

    private Object uploadUserPic(Req q) throws Fail {
        byte[] file = multipartFile(q.header("Content-Type"), q.raw);
        if (file == null || file.length == 0) throw new Fail(BAD_PARAM, "Expected multipart/form-data with a non-empty part named file");
        String user = q.session.account(), path = "/avatars/" + user + "-" + (++avatarSeq) + ".jpg";
        avatars.put(path, file);
        String url = "http://127.0.0.1:" + port() + path;
        set(accounts.get(user), "userPic", url);
        log("avatar of " + user + ": " + file.length + " bytes at " + url);
        return jo("url", url);
    }

    /** The body of the part named "file" (name may be quoted or not), or null. */
    static byte[] multipartFile(String contentType, byte[] body) {
        Matcher m = contentType == null ? null : Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (m == null || !m.find()) return null;
        byte[] delim = ("\r\n--" + m.group(1).trim()).getBytes(StandardCharsets.ISO_8859_1), b = new byte[body.length + 2];
        b[0] = '\r'; b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        Pattern name = Pattern.compile("(?i)\\bname=\"?file\"?\\s*(;|\\r|\\n|$)");
        for (int pos = indexOf(b, delim, 0); pos >= 0; ) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            int next = indexOf(b, delim, start), headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0) break;
            if (headEnd >= 0 && headEnd < next && name.matcher(new String(b, start, headEnd - start, StandardCharsets.ISO_8859_1)).find())
                return Arrays.copyOfRange(b, headEnd + 4, next);
            pos = next;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** 1001 once the check went through: the app then fetches getUpdate and compares the versions itself. */
    private Object checkUpdate(Req q) throws Fail {
        String latest = str(update, "appVersion"), mine = q.header("appVersion");
        throw new Fail(UPDATE_CHECKED, latest != null && compareVersions(latest, mine) > 0 ? "Version " + latest + " is available" : "Already the latest version");
    }

    private Object getUpdate(Req q) {
        String latest = str(update, "appVersion");
        return set(set(pick(update, UPDATE_KEYS), "id", num(update, "id", 1)),
                "isNew", latest != null && compareVersions(latest, q.header("appVersion")) > 0 ? 1 : 0);
    }

    /** Dotted versions compared numerically part by part; missing parts (and non-numeric ones) count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.trim().split("\\."), y = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(i < x.length ? lead(x[i]) : 0, i < y.length ? lead(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static long lead(String s) {
        int n = 0;
        while (n < s.length() && n < 18 && Character.isDigit(s.charAt(n))) n++;
        return n == 0 ? 0 : Long.parseLong(s.substring(0, n));
    }

    // ---------------------------------------------------------------- helpers

    private JSONObject account(String orgCode, String name, int code, String msg) throws Fail {
        JSONObject a = accounts.get(name.trim());
        if (a == null || !orgCode.trim().equalsIgnoreCase(str(org, "code"))) throw new Fail(code, msg);
        return a;
    }

    private String newEmailCode(String account, Map<String, Code> store) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        store.put(account, new Code(code, System.currentTimeMillis() + EMAIL_TTL_MS));
        lastEmail.put(account, code);
        return code;
    }

    private static String need(Req q, String key) throws Fail {
        String v = str(q.json, key);
        if (v == null || v.isBlank()) throw new Fail(BAD_PARAM, "Missing parameter: " + key);
        return v;
    }

    private static String md5Param(Req q, String key) throws Fail {
        String v = need(q, key).trim();
        if (!v.matches("[0-9a-fA-F]{32}")) throw new Fail(BAD_PARAM, key + " must be an MD5 hex digest");
        return v.toLowerCase(Locale.ROOT);
    }

    /** A new object holding every listed key of src, JSONObject.NULL where absent. */
    private static JSONObject pick(JSONObject src, String[] keys) {
        JSONObject o = new JSONObject();
        for (String k : keys) set(o, k, src == null ? null : src.opt(k));
        return o;
    }

    private static JSONObject obj(JSONObject o, String key) {
        JSONObject v = o == null ? null : o.optJSONObject(key);
        return v != null ? v : new JSONObject();
    }

    /** String value of a key; null when absent or JSON null (unlike optString, which gives "null" on Android). */
    private static String str(JSONObject o, String key) {
        Object v = o == null ? null : o.opt(key);
        if (v == null || v == JSONObject.NULL) return null;
        if (v instanceof Number && ((Number) v).doubleValue() == ((Number) v).longValue()) return Long.toString(((Number) v).longValue());
        return v.toString();
    }

    private static int num(JSONObject o, String key, int def) {
        Object v = o == null ? null : o.opt(key);
        if (v instanceof Number) return ((Number) v).intValue();
        if (v instanceof String) try { return Integer.parseInt(((String) v).trim()); } catch (NumberFormatException ignored) { }
        return def;
    }

    /** Builds an object from key/value pairs (every key written; Java null becomes JSONObject.NULL). */
    private static JSONObject jo(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) set(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject set(JSONObject o, String key, Object v) {
        try { return o.put(key, nz(v)); } catch (JSONException e) { throw new IllegalArgumentException(e); }
    }

    private static Object nz(Object v) { return v == null ? JSONObject.NULL : v; }

    static String md5(String s) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static void log(String msg) { System.out.println("[apiserver] " + msg); System.out.flush(); }
}
