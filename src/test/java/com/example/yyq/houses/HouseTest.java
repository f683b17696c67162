package com.example.yyq.houses;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.example.yyq.AppTest;
import com.example.yyq.ui.APP;
import com.google.gson.JsonElement;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Store;

/** Houses and family: users, contracts and claims made for each test; the camera. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class HouseTest extends AppTest {
    /** A new user signed in on the app, with a verified real name when one is given. */
    static Store.User resident(String realName) {
        Store.User u = user(null);
        if (realName != null) {
            u.realName = realName;
            u.identityCard = String.format("11010119800101%04d", Long.parseLong(u.id) % 10000);
        }
        return signIn(u);
    }

    /** The signed-in user claims a new contract of the community, naming him as owner or not. */
    static String claim(String communityId, boolean his) throws Exception {
        Map<String, Object> c = new LinkedHashMap<>();
        String regionCode = null;
        synchronized (Store.LOCK) {
            Store.User me = Store.user(APP.id);
            c.put("contractNo", "T-" + Store.nextId());
            c.put("communityId", communityId);
            c.put("ownerName", his ? me.realName : "某人");
            c.put("identityCard", his ? me.identityCard : "110101197001010000");
            c.put("ridgepoleNo", "7");
            c.put("unitNo", "1");
            c.put("floorNo", "2");
            c.put("apartmentNo", "201");
            c.put("propertyNo", "P-" + c.get("contractNo"));
            Store.table("houseContracts").add(c);
            for (Map<String, Object> m : Store.table("communities")) {
                if (communityId.equals(m.get("id"))) regionCode = (String) m.get("regionCode");
            }
        }
        String id = api("api/user/verifyHouse?region=&regionCode=" + regionCode + "&houseContractUrl=" + c.get("contractNo"))
                .getAsJsonObject().get("id").getAsString();
        api("api/user/getMyHouse");
        return id;
    }

    /** A request to the stand-in server as the signed-in user: the reply's data. */
    static JsonElement api(String path) throws Exception {
        return data(Store.userByToken(APP.Authorization), path);
    }

    /** The row of a house member (user id) in the house, or null. */
    static Map<String, Object> member(String houseId, String userId) {
        synchronized (Store.LOCK) {
            for (Map<String, Object> m : Store.table("houseMembers")) {
                if (houseId.equals(m.get("houseId")) && userId.equals(m.get("userId"))) return m;
            }
            return null;
        }
    }

    static Object house(String houseId, String key) {
        synchronized (Store.LOCK) {
            for (Map<String, Object> h : Store.table("houses")) if (houseId.equals(h.get("id"))) return h.get(key);
            return null;
        }
    }

    static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The owner (signed in) invites u to the house ("2" family, "3" tenant) and u accepts. */
    static void join(String houseId, Store.User u, String type) throws Exception {
        Store.User owner = Store.user(APP.id);
        String apply = api("api/user/createInvite" + (type.equals("2") ? "Family" : "Tenant") + "Request?communityId=&houseId=" + houseId)
                .getAsJsonObject().get("applyForId").getAsString();
        signIn(u);
        api("api/user/replyInviteRequest?invitedUserId=&replyState=1&applyForId=" + apply);
        signIn(owner);
    }
}
