/*
 * Tests invitations to a house: an owner shows an invitation QR code, which is saved as a picture,
 * and a second user scans it from the main screen. resident signs in each user it makes, so
 * creation order decides who is signed in, and later steps switch users with signIn.
 */
package com.example.yyq.houses;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.example.yyq.MainActivity;
import com.example.yyq.R;
import com.example.yyq.ui.mine.InviteCodeAct;
import com.example.yyq.ui.mine.OwnerAct;
import com.example.yyq.ui.mine.RealNameAct;

import org.junit.Test;

import stubserver.Store;

public class InviteTest extends HouseTest {
    /** H4: the owner shows a family invitation; the invited user scans it, verifies his real name first, then joins. */
    @Test
    public void inviteAFamilyMember() throws Exception {
        // guest is made first and me last, so me is the signed-in user who claims the house and
        // opens its invitation.
        Store.User guest = resident(null), me = resident("郑业主");
        String house = claim("1", true);
        OwnerAct owner = open(OwnerAct.class, null);
        // The new owner has one house, so row 0 carries the family invitation button.
        row(owner.findViewById(R.id.recyclerview), 0).findViewById(R.id.invite_framily).performClick();
        InviteCodeAct code = open(InviteCodeAct.class, started(owner));
        // The QR view is rendered to a picture file so both later scans read the same code.
        String picture = png(code.findViewById(R.id.QR_code));

        signIn(guest);
        grantCamera();
        MainActivity main = open(MainActivity.class, null);
        android.view.View msg = main.getSupportFragmentManager().getFragments().get(0).getView();
        msg.findViewById(R.id.img).performClick();
        scan(main, picture);
        // The guest has no real name yet, so the 尚未认证 dialog appears and its ok button leads to
        // RealNameAct.
        waitFor(() -> text(shown(R.id.auth_title)).equals("尚未认证"));
        tapDialog(R.id.ok);
        next(main, RealNameAct.class);

        // The name is set directly in Store under its lock, so the guest counts as verified
        // without filling RealNameAct.
        synchronized (Store.LOCK) {
            guest.realName = "冯家人";
            guest.identityCard = "110101199909099999";
        }
        msg.findViewById(R.id.img).performClick();
        scan(main, picture);
        // Scanning the same picture again, now verified, brings the invitation dialog instead.
        waitFor(() -> text(shown(R.id.auth_title)).equals("邀请加入"));
        assertEquals("幸福家园1-201的业主邀请您加入成为家人", text(dialog(R.id.pop_con)));
        tapDialog(R.id.confirm);
        waitFor(() -> "加入成功!".equals(toast()));
        assertEquals("2", member(house, guest.id).get("memberType"));
        // Joining also makes the invited house the guest's default.
        assertEquals(house, guest.defaultHouseId);
    }

    @Test
    public void onlyAnApprovedHouseInvites() throws Exception {
        resident(null);
        String house = claim("1", true);
        // InviteCodeAct opens straight from type, houseId and communityId extras, and the test
        // expects only the refusal toast.
        open(InviteCodeAct.class, new Intent().putExtra("type", "1").putExtra("houseId", house).putExtra("communityId", "1"));
        waitFor(() -> "房屋审核通过后才能邀请".equals(toast()));
    }
}
