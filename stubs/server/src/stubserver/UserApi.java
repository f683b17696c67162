// Stand-in backend (stubserver): area "user and app" — SMS codes, logins, profile and account security,
// app info, version, service account, posters, share link, QR images, invites.
package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubserver.Store.User;

import static stubserver.Store.or;

public class UserApi {
    private static final int PAGE = 10;

    static void register() throws IOException {
        Map<String, Object> version = Store.object("version");
        String apk = String.valueOf(version.get("file"));
        version.put("updateUrl", Store.putFile(apk, apk(String.valueOf(version.get("appNo")))));

        StubServer.route("api/user/sendSmsCode", req -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("smsCode", Store.issueSms(phone(req.need("cellPhone"))));
            return d;
        });
        StubServer.route("api/user/loginBySms", req -> {
            String phone = phone(req.need("cellPhone"));
            code(phone, req.need("code"));
            User u = Store.userByPhone(phone);
            if (u == null) {
                u = new User();
                u.cellPhone = phone;
                Store.add(u);
            }
            return login(u);
        });
        StubServer.route("api/user/loginByAccountAndPassword", req -> {
            String account = req.need("accountNo").trim();
            for (User u : Store.users.values()) {
                if ((account.equals(u.cellPhone) || account.equals(u.no))
                        && u.password != null && u.password.equals(req.need("password"))) return login(u);
            }
            throw new Fail("账号或密码错误");
        });
        StubServer.route("api/user/getUserInfo", req -> {
            User me = req.me();
            String id = req.param("userId");
            if (id == null || id.isEmpty() || id.equals(me.id)) return info(me, null);
            User other = Store.user(id);
            if (other == null) throw new Fail("用户不存在");
            return info(other, me);
        });
        StubServer.route("api/user/updateHomeOwnerInfo", req -> {
            User me = req.me();
            me.nickName = or(req.param("nickName"), me.nickName);
            me.sex = or(req.param("sex"), me.sex);
            me.zodiac = or(req.param("zodiac"), me.zodiac);
            me.state = or(req.param("state"), me.state);
            me.industry = or(req.param("industry"), me.industry);
            return null;
        });
        StubServer.route("api/user/modifyHeadPortrait", req -> {
            User me = req.me();
            Upload up = req.files.get("headPortrait");
            if (up == null || up.bytes.length == 0) throw new Fail("请选择头像图片");
            me.headUrl = Store.saveUpload(up);
            return me.headUrl;
        });
        StubServer.route("api/user/modifyPasswordByCellPhone", req -> {
            String phone = phone(req.need("cellPhone"));
            User u = Store.userByPhone(phone);
            if (u == null) throw new Fail("该手机号未注册");
            code(phone, req.need("code"));
            u.password = password(req.need("newPassword"));
            return null;
        });
        StubServer.route("api/user/modifyPasswordByOldPassword", req -> {
            User me = req.me();
            if (me.password == null || !me.password.equals(req.need("oldPassword"))) throw new Fail("原密码错误");
            me.password = password(req.need("newPassword"));
            return null;
        });
        StubServer.route("api/user/modifyPasswordByIdentityCard", req -> {
            String card = req.need("identityCard").trim();
            User u = req.user;
            if (u == null) for (User x : Store.users.values()) if (card.equalsIgnoreCase(String.valueOf(x.identityCard))) u = x;
            if (u == null || u.identityCard == null || !u.identityCard.equalsIgnoreCase(card)
                    || !req.need("realName").trim().equals(u.realName)) throw new Fail("姓名或身份证号不正确");
            u.password = password(req.need("newPassword"));
            return null;
        });
        StubServer.route("api/user/realNameVerify", req -> {
            User me = req.me();
            String card = req.need("idcard").trim().toUpperCase();
            String name = req.need("realName").trim();
            if (!card.matches("\\d{17}[\\dX]|\\d{15}")) throw new Fail("身份证号格式不正确");
            if (name.isEmpty()) throw new Fail("请输入真实姓名");
            if (!req.need("cellPhone").equals(me.cellPhone)) throw new Fail("手机号与当前账号不符");
            for (User x : Store.users.values()) {
                if (x != me && card.equals(x.identityCard)) throw new Fail("该身份证号已被认证");
            }
            code(me.cellPhone, req.need("code"));
            me.identityCard = card;
            me.realName = name;
            if (card.length() == 18) {
                me.birthday = card.substring(6, 10) + "-" + card.substring(10, 12) + "-" + card.substring(12, 14);
            }
            return null;
        });
        StubServer.route("api/user/modifyCellPhone", req -> {
            User me = req.me();
            String phone = phone(req.need("cellPhone"));
            User owner = Store.userByPhone(phone);
            if (owner != null && owner != me) throw new Fail("该手机号已被注册");
            // Both codes are checked before either is used up, so a mistyped one can be typed again.
            if (!req.need("oldCellPhoneCode").equals(Store.smsInbox(me.cellPhone))) throw new Fail("原手机号验证码错误");
            if (!req.need("code").equals(Store.smsInbox(phone))) throw new Fail("新手机号验证码错误");
            Store.checkSms(me.cellPhone, req.need("oldCellPhoneCode"));
            Store.checkSms(phone, req.need("code"));
            me.cellPhone = phone;
            return null;
        });
        StubServer.route("api/user/userInfoUrl", req -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("qrcodeEncode", "1");
            d.put("url", Store.baseUrl() + "share/userInfo?userId=" + req.me().id);
            return d;
        });
        StubServer.route("api/user/getUserInfoByKey", req -> {
            User me = req.me();
            String key = req.need("key").trim();
            for (User u : Store.users.values()) {
                if (key.equals(u.cellPhone) || key.equals(u.no)) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("id", u.id);
                    d.put("nickName", u.nickName);
                    d.put("headUrl", u.headUrl);
                    d.put("no", u.no);
                    d.put("sex", u.sex);
                    d.put("zodiac", u.zodiac);
                    d.put("industry", u.industry);
                    d.put("friend", Store.isFriend.test(me, u) ? "1" : "0");
                    return d;
                }
            }
            return null;
        });
        StubServer.route("api/user/getZodiacs", req -> Store.table("zodiacs"));
        StubServer.route("api/user/getIndustry", req -> Store.rows("industries", "parentId", or(req.param("parentId"), "0")));
        StubServer.route("api/user/getUserInvites", req -> {
            String id = req.param("userId");
            if (id == null || id.isEmpty()) id = req.me().id;
            int page = Math.max(1, Integer.parseInt(req.param("pageNumber") == null ? "1" : req.param("pageNumber")));
            List<Map<String, Object>> all = new ArrayList<>();
            for (User u : Store.users.values()) {
                if (!id.equals(u.inviterId)) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("inviteUserId", u.id);
                r.put("inviteUserNickName", u.nickName);
                r.put("inviteUserHeadUrl", u.headUrl);
                r.put("inviteUserCellPhone", u.cellPhone);
                r.put("inviteUserState", "1".equals(u.accountType) ? "3" : u.identityCard != null ? "2" : "1");
                r.put("isFriend", Store.isFriend.test(Store.user(id), u) ? "1" : "0");
                r.put("inviteTime", u.createTime);
                all.add(r);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("total", all.size());
            d.put("pageNumber", page);
            d.put("rows", all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE)));
            return d;
        });

        StubServer.route("api/app/getAppInfo", req -> Store.object("appInfo"));
        StubServer.route("api/app/getLastVersion", req -> Store.object("version"));
        StubServer.route("api/app/getService", req -> {
            User s = Store.user(String.valueOf(Store.object("service").get("userId")));
            if (s == null) throw new Fail("暂无客服");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", s.id);
            d.put("nickName", s.nickName);
            d.put("headUrl", s.headUrl);
            return d;
        });
        StubServer.route("api/committee/openUser", req -> Store.data.getOrDefault("openUsers", new ArrayList<>()));
        StubServer.route("api/app/generateQRCode", req -> {
            String content = req.need("content");
            int size = Math.max(220, Math.min(1000, number(req.param("width"), 220)));
            String logo = req.param("imgUrl");
            String name = "qr-" + UUID.nameUUIDFromBytes((content + "|" + size + "|" + logo)
                    .getBytes(StandardCharsets.UTF_8)) + ".png";
            BufferedImage img = qr(content, size);
            byte[] logoBytes = logo != null && logo.startsWith(Store.baseUrl() + "files/")
                    ? Store.files.get(logo.substring((Store.baseUrl() + "files/").length())) : null;
            BufferedImage head = logoBytes == null ? null : ImageIO.read(new ByteArrayInputStream(logoBytes));
            if (head != null) {
                Graphics2D g = img.createGraphics();
                int s = size / 5, at = (size - s) / 2;
                g.setColor(Color.WHITE);
                g.fillRect(at - 3, at - 3, s + 6, s + 6);
                g.drawImage(head, at, at, s, s, null);
                g.dispose();
            }
            return Store.putFile(name, Store.png(img));
        });
        StubServer.route("api/app/appPosters", req -> Store.table("posters"));
        StubServer.route("api/app/mergeAppPoster", req -> {
            String id = req.need("posterId");
            Map<String, Object> poster = Store.row("posters", "id", id);
            if (poster == null) throw new Fail("海报不存在");
            String text = req.need("qrcodeText");
            BufferedImage img = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.decode(String.valueOf(poster.get("color"))));
            g.fillRect(0, 0, 360, 640);
            g.setColor(Color.WHITE);
            g.fillRoundRect(70, 380, 220, 220, 16, 16);
            g.drawImage(qr(text, 200), 80, 390, null);
            g.dispose();
            return Store.putFile("poster-" + id + "-" + UUID.nameUUIDFromBytes(text.getBytes(StandardCharsets.UTF_8)) + ".png",
                    Store.png(img));
        });
        StubServer.route("api/app/getShareLink", req -> {
            User u = Store.user(req.need("shareUserId"));
            if (u == null) throw new Fail("用户不存在");
            return Store.baseUrl() + "share/download?shareUserId=" + u.id;
        });
    }

    /** The getUserInfo DataBean of u; viewer is null when u asks about himself. */
    static Map<String, Object> info(User u, User viewer) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", u.id);
        d.put("accountType", u.accountType);
        d.put("accountTypeDesc", u.accountTypeDesc);
        d.put("defaultCommunityId", u.defaultCommunityId);
        d.put("defaultHouseId", u.defaultHouseId);
        d.put("identityCard", u.identityCard);
        d.put("realName", u.realName);
        d.put("cellPhone", u.cellPhone);
        d.put("nickName", u.nickName);
        d.put("headUrl", u.headUrl);
        d.put("no", u.no);
        d.put("sex", u.sex);
        d.put("zodiac", u.zodiac);
        d.put("industry", u.industry);
        d.put("birthday", u.birthday);
        if (viewer == null) d.put("ryToken", u.ryToken);
        d.put("friend", viewer != null && Store.isFriend.test(viewer, u) ? "1" : "0");
        return d;
    }

    private static Map<String, Object> login(User u) {
        if (u.token == null) u.token = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", u.id);
        d.put("token", u.token);
        return d;
    }

    private static String phone(String phone) {
        if (!phone.trim().matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return phone.trim();
    }

    private static void code(String phone, String code) {
        if (!Store.checkSms(phone, code.trim())) throw new Fail("验证码错误");
    }

    private static String password(String p) {
        if (p.length() < 6) throw new Fail("密码长度不能少于6位");
        return p;
    }

    private static int number(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    /** A QR code of the content, size x size pixels, black on white. */
    static BufferedImage qr(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        return img;
    }

    /** The small package served at the version's updateUrl. */
    private static byte[] apk(String appNo) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("app " + appNo + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
