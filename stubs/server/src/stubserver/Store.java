// Stand-in backend (stubserver): the shared in-memory data, seeded from seed.json: users, SMS codes, stored files, seed tables.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiPredicate;

public class Store {
    /** Every handler runs holding this lock; a handler that must wait uses LOCK.wait(ms). */
    public static final Object LOCK = new Object();

    public static class User {
        public String id, cellPhone, password, nickName, headUrl, no, sex, zodiac, industry, state, birthday,
                realName, identityCard, accountType, accountTypeDesc, defaultCommunityId, defaultHouseId,
                token, ryToken, inviterId, createTime;
    }

    public static final Map<String, User> users = new LinkedHashMap<>();
    /** Everything else in seed.json by its top-level key: arrays as mutable lists, objects as mutable maps. */
    public static final Map<String, Object> data = new LinkedHashMap<>();
    public static final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Whether a is a friend of b. */
    public static final BiPredicate<User, User> isFriend = (a, b) -> a != null && b != null && FriendApi.isFriend(a.id, b.id);

    private static final Map<String, String> sms = new LinkedHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastId;
    private static String base;

    static void load(String seedPath, String baseUrl) throws IOException {
        base = baseUrl;
        users.clear();
        data.clear();
        files.clear();
        sms.clear();
        lastId = 0;
        putFile("avatar.png", png(avatar()));
        JsonObject seed;
        try (Reader r = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("users")) {
                for (JsonElement u : e.getValue().getAsJsonArray()) add(new Gson().fromJson(u, User.class));
            } else {
                data.put(e.getKey(), plain(e.getValue()));
            }
        }
        for (Object t : data.values()) {
            if (!(t instanceof List)) continue;
            for (Object row : (List<?>) t) {
                if (row instanceof Map) lastId = Math.max(lastId, number(((Map<?, ?>) row).get("id")));
            }
        }
    }

    /** Adds a user, filling what a new account needs. */
    public static User add(User u) {
        if (u.id == null) u.id = nextId();
        lastId = Math.max(lastId, number(u.id));
        if (u.no == null) u.no = String.valueOf(10000000 + number(u.id));
        if (u.nickName == null) u.nickName = "用户" + u.cellPhone.substring(u.cellPhone.length() - 4);
        if (u.headUrl == null) u.headUrl = defaultAvatar();
        if (u.sex == null) u.sex = "0";
        if (u.accountType == null) u.accountType = "0";
        if (u.accountTypeDesc == null) u.accountTypeDesc = "普通用户";
        if (u.ryToken == null) u.ryToken = "ry" + UUID.randomUUID().toString().replace("-", "");
        if (u.createTime == null) u.createTime = now();
        users.put(u.id, u);
        return u;
    }

    public static User user(String id) {
        return id == null ? null : users.get(id);
    }

    public static User userByToken(String token) {
        for (User u : users.values()) if (token != null && token.equals(u.token)) return u;
        return null;
    }

    public static User userByRyToken(String ryToken) {
        for (User u : users.values()) if (ryToken != null && ryToken.equals(u.ryToken)) return u;
        return null;
    }

    public static User userByPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.cellPhone)) return u;
        return null;
    }

    public static synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    /** Issues a new 6-digit code for the phone and returns it. */
    public static String issueSms(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        sms.put(phone, code);
        return code;
    }

    /** The code last sent to the phone and not yet used: what the phone's SMS inbox shows. */
    public static String smsInbox(String phone) {
        return sms.get(phone);
    }

    /** True when the code is the one last issued to the phone; it is then used up. */
    public static boolean checkSms(String phone, String code) {
        if (phone == null || code == null || !code.equals(sms.get(phone))) return false;
        sms.remove(phone);
        return true;
    }

    public static String saveUpload(Upload up) {
        String name = up.fileName == null ? "file" : up.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        return putFile(nextId() + "_" + name, up.bytes);
    }

    /** Stores bytes under a name and returns the URL that serves them. */
    public static String putFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return base + "files/" + name;
    }

    public static String baseUrl() {
        return base;
    }

    public static String defaultAvatar() {
        return base + "files/avatar.png";
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> object(String name) {
        return (Map<String, Object>) data.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** The rows of the table whose fields, as text, are the given values: rows(table, key, value, key, value...). */
    public static List<Map<String, Object>> rows(String table, String... keyValues) {
        List<Map<String, Object>> out = new ArrayList<>();
        next:
        for (Map<String, Object> r : table(table)) {
            for (int i = 0; i < keyValues.length; i += 2) {
                if (keyValues[i + 1] == null || !keyValues[i + 1].equals(str(r.get(keyValues[i])))) continue next;
            }
            out.add(r);
        }
        return out;
    }

    /** The first of those rows, or null. */
    public static Map<String, Object> row(String table, String... keyValues) {
        List<Map<String, Object>> out = rows(table, keyValues);
        return out.isEmpty() ? null : out.get(0);
    }

    /** The community's residents (members of its houses), each once. */
    public static List<String> residents(String communityId) {
        Set<String> out = new LinkedHashSet<>();
        for (Map<String, Object> m : table("houseMembers")) {
            Map<String, Object> h = row("houses", "id", str(m.get("houseId")));
            if (h != null && communityId.equals(str(h.get("communityId"))) && user(str(m.get("userId"))) != null) out.add(str(m.get("userId")));
        }
        return new ArrayList<>(out);
    }

    public static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    /** The value, or dflt when it is null or empty. */
    public static String or(String value, String dflt) {
        return value == null || value.isEmpty() ? dflt : value;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BufferedImage avatar() {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xB0C4DE));
        g.fillOval(0, 0, 96, 96);
        g.setColor(Color.WHITE);
        g.fillOval(30, 16, 36, 36);
        g.fillOval(16, 58, 64, 50);
        g.dispose();
        return img;
    }

    private static long number(Object id) {
        try {
            return id == null ? 0 : Long.parseLong(String.valueOf(id));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** JSON tree to plain mutable Java: maps, lists, String, Boolean, Long or Double. */
    private static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) m.put(f.getKey(), plain(f.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement f : e.getAsJsonArray()) l.add(plain(f));
            return l;
        }
        if (e.isJsonNull()) return null;
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        if (e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        }
        return e.getAsString();
    }
}
