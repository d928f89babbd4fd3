/*
 * StubServer: a small working replacement of the app's municipal backend (the JSON API under
 * "Api/" and the picture folder "Admin/images/"), for local runs and tests. It is NOT the real
 * server: everything lives in memory and is lost on stop, no mail and no push message is sent
 * (the reset mail is printed to stdout), media files go to a temp folder deleted on stop.
 *
 * Run:  java -cp gson.jar:DIR stubserver.StubServer PORT [seed.json]
 * then point TelnoraApp.baseUrl at http://127.0.0.1:PORT/ . Requests are taken on any path that
 * has an "/Api/" or "/Admin/images/" segment (repeated slashes tolerated).
 *
 * Endpoints (after Api/): GET login/{email}/{password}/{token}, GET register/{email}/{password}/
 * {fullname}/{mobile}/{commune}/{token}&adress={address}, GET logout/{id}, GET getalertavis/{userid},
 * GET getalert/{userid}, POST (JSON) readavisalert, getnotification, updatenotification, addalert,
 * getprofile, updateprofile, POST (form) services.php?resetpasswd and services.php?profile_upload.
 * Plus GET Admin/images/{name}. Anything else is 404.
 *
 * Seed JSON (file given to main, or seed(json)); every list is optional, nothing is seeded by
 * default. Ids are assigned by the server, users getting "1", "2", ... in the order listed on a
 * fresh server, which is what "userid" refers to; "image" is a file name under Admin/images/.
 *   {"users":     [{"email","password","fullname","phone","adress","com1"}],
 *    "notices":   [{"userid","deptname","type","title","description","image","date","isread"}],
 *    "questions": [{"userid","title","description"}]}
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";
    /** Prefix up to the first "/Api/" or "/Admin/images/" segment; group 2 is what follows it. */
    private static final Pattern ROUTE = Pattern.compile("^.*?/+(Api|Admin/+images)/+(.*)$", Pattern.DOTALL);
    /** The app glues the address to the register path with a literal "&adress="; maybe encoded. */
    private static final Pattern ADRESS = Pattern.compile("(?:&|%26)adress(?:=|%3D)", Pattern.CASE_INSENSITIVE);
    private static final List<String> GETS = Arrays.asList("login", "register", "logout", "getalertavis", "getalert");
    private static final List<String> POSTS = Arrays.asList("readavisalert", "getnotification",
            "updatenotification", "addalert", "getprofile", "updateprofile", "services.php");

    private static final class User {
        String id, email, password, fullname, phone, adress, com1, com2 = "", com3 = "", com4 = "", com5 = "";
        String image = "", token;
    }

    /** Notice, Question and Alert fields are named after their JSON keys (Gson fills them; null shows as ""). */
    private static final class Notice {
        String id, userid, deptname, type, title, description, image, date, isread;
    }

    private static final class Question {
        String id, userid, title, description, answer;
    }

    private static final class Alert {
        String userid, lat, lng, mediatype, media, description, title, date, address, status = "1";
    }

    private static final class State {
        final Map<String, User> users = new LinkedHashMap<>();
        final List<Notice> notices = new ArrayList<>();
        final List<Question> questions = new ArrayList<>();
        final List<Alert> alerts = new ArrayList<>();
        int userSeq, noticeSeq, questionSeq, fileSeq;
    }

    private final State state = new State();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Path mediaDir;

    private StubServer(int port) throws IOException {
        mediaDir = Files.createTempDirectory("stubserver-media");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: stubserver.StubServer PORT [seed.json]");
            System.exit(2);
        }
        StubServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : null);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("StubServer listening on http://127.0.0.1:" + server.port() + "/ (use it as TelnoraApp.baseUrl)");
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port, see port()), seeded from the file if given. */
    public static StubServer start(int port, String seedFileOrNull) throws IOException {
        StubServer server = new StubServer(port);
        if (seedFileOrNull != null) {
            server.seed(new String(Files.readAllBytes(Paths.get(seedFileOrNull)), StandardCharsets.UTF_8));
        }
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        File[] files = mediaDir.toFile().listFiles();
        for (File f : files == null ? new File[0] : files) f.delete();
        mediaDir.toFile().delete();
    }

    /** Loads back-office data in the seed file format; throws IllegalArgumentException on bad data. */
    public void seed(String json) {
        JsonObject root = GSON.fromJson(json, JsonObject.class);
        synchronized (state) {
            for (JsonObject o : list(root, "users")) {
                String email = str(o, "email").trim();
                if (email.isEmpty() || userByEmail(email) != null) throw new IllegalArgumentException("seed: missing or duplicate email '" + email + "'");
                addUser(email, str(o, "password"), str(o, "fullname"), str(o, "phone"), str(o, "adress"), str(o, "com1"));
            }
            for (JsonObject o : list(root, "notices")) {
                Notice n = GSON.fromJson(o, Notice.class);
                n.userid = knownUser(str(o, "userid"));
                n.id = String.valueOf(++state.noticeSeq);
                n.isread = "1".equals(str(o, "isread")) ? "1" : "0";
                state.notices.add(n);
            }
            for (JsonObject o : list(root, "questions")) {
                Question q = GSON.fromJson(o, Question.class);
                q.userid = knownUser(str(o, "userid"));
                q.id = String.valueOf(++state.questionSeq);
                q.answer = null;
                state.questions.add(q);
            }
        }
    }

    /** The push token kept for that user (from its last login or its registration), null if none. */
    public String tokenOf(String userId) {
        synchronized (state) {
            User u = state.users.get(userId);
            return u == null ? null : u.token;
        }
    }

    /** The answers recorded for that user's questions, in order, null where none yet. */
    public List<String> answersOf(String userId) {
        synchronized (state) {
            List<String> answers = new ArrayList<>();
            for (Question q : state.questions) if (q.userid.equals(userId)) answers.add(q.answer);
            return answers;
        }
    }

    // ---- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            // "GET //Admin/images/x" parses as a URI with authority "Admin": put it back in the path.
            URI uri = ex.getRequestURI();
            String authority = uri.getScheme() == null && uri.getRawAuthority() != null ? "//" + uri.getRawAuthority() : "";
            Matcher m = ROUTE.matcher(authority + uri.getRawPath());
            if (!m.matches()) {
                send(ex, 404, TEXT, "not found");
            } else if (m.group(1).equals("Api")) {
                api(ex, m.group(2), ex.getRequestURI().getRawQuery());
            } else if (!ex.getRequestMethod().equals("GET")) {
                send(ex, 405, TEXT, "method not allowed");
            } else {
                image(ex, dec(m.group(2)));
            }
        } catch (IllegalArgumentException | JsonParseException e) {
            send(ex, 400, TEXT, "bad request: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, TEXT, "internal error: " + e);
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String rest, String query) throws IOException {
        int slash = rest.indexOf('/');
        String name = dec(slash < 0 ? rest : rest.substring(0, slash));
        String arg = slash < 0 ? "" : rest.substring(slash + 1);
        String method = GETS.contains(name) ? "GET" : POSTS.contains(name) ? "POST" : null;
        if (method == null || !method.equals(ex.getRequestMethod())) {
            send(ex, method == null ? 404 : 405, TEXT, method == null ? "not found" : "method not allowed");
            return;
        }
        // A '?' typed into a value carried in a GET path starts the query: glue it back.
        if (method.equals("GET") && query != null) arg += "?" + query;
        String body = readBody(ex);
        JsonObject in = method.equals("POST") && !name.equals("services.php") ? json(body) : null;
        Object reply;
        synchronized (state) {
            switch (name) {
                case "login": reply = login(arg); break;
                case "register": reply = register(arg); break;
                case "logout": reply = logout(dec(arg)); break;
                case "getalertavis": reply = notices(dec(arg)); break;
                case "getalert": reply = alerts(dec(arg)); break;
                case "readavisalert": reply = readNotice(in); break;
                case "getnotification": reply = questions(in); break;
                case "updatenotification": reply = answer(in); break;
                case "addalert": reply = addAlert(in); break;
                case "getprofile": reply = profile(in); break;
                case "updateprofile": reply = updateProfile(in); break;
                default: reply = services(query == null ? "" : query.split("[&=]")[0], form(body)); break;
            }
        }
        if (reply == null) send(ex, 404, TEXT, "not found");
        else if (reply instanceof JsonElement) send(ex, 200, JSON, GSON.toJson((JsonElement) reply));
        else send(ex, 200, TEXT, reply.toString());
    }

    private void image(HttpExchange ex, String name) throws IOException {
        byte[] bytes = null;
        if (!name.isEmpty() && !name.startsWith(".") && !name.contains("/") && !name.contains("\\")) {
            synchronized (state) {
                Path f = mediaDir.resolve(name);
                if (Files.isRegularFile(f)) bytes = Files.readAllBytes(f);
            }
        }
        if (bytes == null) send(ex, 404, TEXT, "not found");
        else send(ex, 200, contentType(name), bytes);
    }

    // ---- endpoints; api() calls them holding the state lock

    private JsonObject login(String arg) {
        String[] p = arg.split("/", -1);
        if (p.length < 3) return obj("success", "false");
        String email = dec(p[0]).trim(), token = dec(p[p.length - 1]);
        String password = dec(String.join("/", Arrays.copyOfRange(p, 1, p.length - 1)));
        User u = userByEmail(email);
        if (u == null || !u.password.equals(password)) return obj("success", "false");
        u.token = token.isEmpty() ? null : token;
        JsonArray data = new JsonArray();
        data.add(obj("id", u.id, "fullname", u.fullname, "image", u.image));
        return obj("success", "true", "data", data);
    }

    private JsonObject register(String arg) {
        String[] halves = ADRESS.split(arg, 2);
        String[] p = halves[0].split("/", -1);
        if (halves.length < 2 || p.length != 6) return obj("success", false, "message", "Malformed registration request");
        String email = dec(p[0]).trim();
        if (email.isEmpty()) return obj("success", false, "message", "An email is required");
        if (userByEmail(email) != null) return obj("success", false, "message", "This email is already registered");
        User u = addUser(email, dec(p[1]), dec(p[2]), dec(p[3]), dec(halves[1]), dec(p[4]));
        String token = dec(p[5]);
        u.token = token.isEmpty() ? null : token;
        return obj("success", true, "message", "Registration successful", "data", obj("id", u.id,
                "fullname", u.fullname, "image", u.image, "adress", u.adress, "phone", u.phone, "email", u.email, "com1", u.com1));
    }

    private JsonObject logout(String id) {
        User u = state.users.get(id);
        if (u == null) return obj("success", "false");
        u.token = null;
        return obj("success", "true");
    }

    private JsonObject notices(String userid) {
        JsonArray data = new JsonArray();
        for (Notice n : state.notices) {
            if (n.userid.equals(userid)) data.add(obj("id", n.id, "date", n.date, "deptname", n.deptname,
                    "description", n.description, "image", n.image, "isread", n.isread, "title", n.title, "type", n.type));
        }
        return obj("success", "true", "data", data);
    }

    private JsonObject alerts(String userid) {
        JsonArray data = new JsonArray();
        for (Alert a : state.alerts) {
            if (a.userid.equals(userid)) data.add(obj("date", a.date, "status", a.status, "title", a.title,
                    "description", a.description, "address", a.address, "media", a.media, "mediatype", a.mediatype, "lat", a.lat, "lng", a.lng));
        }
        return obj("success", "true", "data", data);
    }

    private JsonObject readNotice(JsonObject in) {
        for (Notice n : state.notices) {
            if (n.id.equals(str(in, "id")) && n.userid.equals(str(in, "userid"))) {
                n.isread = "1";
                return obj("success", true);
            }
        }
        return obj("success", false);
    }

    private JsonObject questions(JsonObject in) {
        JsonArray data = new JsonArray();
        for (Question q : state.questions) {
            if (q.answer == null && q.userid.equals(str(in, "userid"))) data.add(obj("id", q.id, "title", q.title, "description", q.description));
        }
        return obj("success", "true", "data", data);
    }

    private JsonObject answer(JsonObject in) {
        for (Question q : state.questions) {
            if (q.id.equals(str(in, "id"))) {
                q.answer = str(in, "answer");
                return obj("success", "true");
            }
        }
        return obj("success", "false");
    }

    private JsonObject addAlert(JsonObject in) throws IOException {
        if (!state.users.containsKey(str(in, "userid"))) return obj("success", false);
        Alert a = GSON.fromJson(in, Alert.class);
        a.status = "1";
        String ext = "image".equals(a.mediatype) ? ".jpg" : "audio".equals(a.mediatype) ? ".m4a" : ".bin";
        a.media = saveBase64("alert_", ext, str(in, "media"));
        state.alerts.add(a);
        return obj("success", true);
    }

    private JsonObject profile(JsonObject in) {
        User u = state.users.get(str(in, "userid"));
        if (u == null) return obj("success", "false");
        JsonArray data = new JsonArray();
        data.add(obj("fullname", u.fullname, "email", u.email, "phone", u.phone, "password", u.password,
                "adress", u.adress, "com1", u.com1, "com2", u.com2, "com3", u.com3, "com4", u.com4, "com5", u.com5));
        return obj("success", "true", "data", data);
    }

    /** Keys absent from the request keep their value; an empty "mail" keeps the email. */
    private JsonObject updateProfile(JsonObject in) {
        User u = state.users.get(str(in, "userid"));
        String mail = str(in, "mail").trim();
        User owner = mail.isEmpty() ? null : userByEmail(mail);
        if (u == null || (owner != null && owner != u)) return obj("success", "false");
        if (!mail.isEmpty()) u.email = mail;
        u.phone = opt(in, "phone", u.phone);
        u.password = opt(in, "password", u.password);
        u.adress = opt(in, "address", u.adress);
        u.com1 = opt(in, "com1", u.com1);
        u.com2 = opt(in, "com2", u.com2);
        u.com3 = opt(in, "com3", u.com3);
        u.com4 = opt(in, "com4", u.com4);
        u.com5 = opt(in, "com5", u.com5);
        return obj("success", "true");
    }

    /** services.php?resetpasswd answers "1"/"0"; services.php?profile_upload answers JSON; else null (404). */
    private Object services(String action, Map<String, String> form) throws IOException {
        if (action.equals("resetpasswd")) {
            User u = userByEmail(form.getOrDefault("email", "").trim());
            if (u == null) return "0";
            // The server makes the code: one the client chose would be known to whoever asked.
            String code = String.format("%04d", new java.security.SecureRandom().nextInt(10000));
            u.password = code;
            System.out.println("[mail] to " + u.email + " | subject: Password reset | body: Your new password is " + code);
            return "1";
        }
        if (action.equals("profile_upload")) {
            User u = state.users.get(form.getOrDefault("id", ""));
            if (u == null) return obj("success", 0, "message", "Unknown user");
            String name = saveBase64("profile_" + u.id + "_", ".jpg", form.getOrDefault("image", ""));
            if (name.isEmpty()) return obj("success", 0, "message", "No image received");
            u.image = name;
            return obj("success", 1, "image", name, "message", "Profile picture updated");
        }
        return null;
    }

    // ---- state helpers (callers hold the lock)

    private User addUser(String email, String password, String fullname, String phone, String adress, String com1) {
        User u = new User();
        u.id = String.valueOf(++state.userSeq);
        u.email = email;
        u.password = password;
        u.fullname = fullname;
        u.phone = phone;
        u.adress = adress;
        u.com1 = com1;
        state.users.put(u.id, u);
        return u;
    }

    private User userByEmail(String email) {
        for (User u : state.users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private String knownUser(String id) {
        if (!state.users.containsKey(id)) throw new IllegalArgumentException("seed: unknown userid '" + id + "'");
        return id;
    }

    /** Decodes base64 (a "data:...;base64," head and line breaks allowed) into a new file; "" if empty. */
    private String saveBase64(String prefix, String ext, String data) throws IOException {
        byte[] bytes = Base64.getMimeDecoder().decode(data.replaceFirst("^data:[^,]*,", ""));
        if (bytes.length == 0) return "";
        String name = prefix + (++state.fileSeq) + ext;
        Files.write(mediaDir.resolve(name), bytes);
        return name;
    }

    // ---- small utilities

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object v = keyValues[i + 1];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else o.addProperty(key, v == null ? "" : v.toString());
        }
        return o;
    }

    private static List<JsonObject> list(JsonObject root, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (root != null && root.has(key) && root.get(key).isJsonArray()) {
            for (JsonElement e : root.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        return opt(o, key, "");
    }

    private static String opt(JsonObject o, String key, String fallback) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return fallback;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject json(String body) {
        JsonObject o = body.trim().isEmpty() ? null : GSON.fromJson(body, JsonObject.class);
        return o == null ? new JsonObject() : o;
    }

    /** Percent-decodes one path segment; '+' stays '+'. */
    private static String dec(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** application/x-www-form-urlencoded body ('+' means space here). */
    private static Map<String, String> form(String body) throws UnsupportedEncodingException {
        Map<String, String> out = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".m4a") || n.endsWith(".mp4")) return "audio/mp4";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".3gp")) return "audio/3gpp";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }
}
