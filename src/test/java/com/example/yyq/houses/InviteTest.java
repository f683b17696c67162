package com.example.yyq.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.example.yyq.MainActivity;
import com.example.yyq.R;
import com.example.yyq.ui.mine.InviteCodeAct;
import com.example.yyq.ui.mine.OwnerAct;
import com.example.yyq.ui.mine.RealNameAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Store;

public class InviteTest extends HouseTest {
    /** H4: the owner shows a family invitation; the invited user scans it, verifies his real name first, then joins. */
    @Test
    public void inviteAFamilyMember() throws Exception {
        Store.User guest = signIn(null), me = signIn("郑业主");
        String house = claim("1", true);
        OwnerAct owner = open(OwnerAct.class, null);
        row(owner.findViewById(R.id.recyclerview), 0).findViewById(R.id.invite_framily).performClick();
        InviteCodeAct code = open(InviteCodeAct.class, started(owner));
        ImageView qr = code.findViewById(R.id.QR_code);
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        File picture = File.createTempFile("invite", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            ((BitmapDrawable) qr.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        use(guest);
        grantCamera();
        MainActivity main = open(MainActivity.class, null);
        android.view.View msg = main.getSupportFragmentManager().getFragments().get(0).getView();
        msg.findViewById(R.id.img).performClick();
        scan(main, picture.getPath());
        waitFor(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.auth_title).equals("尚未认证"));
        tapDialog(R.id.ok);
        assertNotNull(started(main, RealNameAct.class));

        synchronized (Store.LOCK) {
            guest.realName = "冯家人";
            guest.identityCard = "110101199909099999";
        }
        msg.findViewById(R.id.img).performClick();
        scan(main, picture.getPath());
        waitFor(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.auth_title).equals("邀请加入"));
        Dialog pop = ShadowDialog.getLatestDialog();
        assertEquals("幸福家园1-201的业主邀请您加入成为家人", text(pop.getWindow().getDecorView(), R.id.pop_con));
        tapDialog(R.id.confirm);
        waitFor(() -> "加入成功!".equals(toast()));
        assertEquals("2", member(house, guest.id).get("memberType"));
        assertEquals(house, guest.defaultHouseId);
    }

    @Test
    public void onlyAnApprovedHouseInvites() throws Exception {
        signIn(null);
        String house = claim("1", true);
        open(InviteCodeAct.class, new Intent().putExtra("type", "1").putExtra("houseId", house).putExtra("communityId", "1"));
        waitFor(() -> "房屋审核通过后才能邀请".equals(toast()));
    }
}
