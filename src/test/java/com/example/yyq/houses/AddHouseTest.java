/*
 * Claims a house through the province, city and district pickers and a scanned contract QR
 * picture, then checks both the screens and the Store tables. Each picker is opened from the
 * Intent its predecessor started, so the steps must run in order. Each test signs in a new
 * resident first. The other two tests skip the pickers by opening the district screen straight
 * from an Intent. One pulls the list to reload it while a row is tapped, and one scans a generated
 * code for a contract the server refuses.
 */
package com.example.yyq.houses;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.yyq.R;
import com.example.yyq.ui.mine.ChangeTown;
import com.example.yyq.ui.mine.ChoiceCity;
import com.example.yyq.ui.mine.ChoiceProvies;
import com.example.yyq.ui.mine.OwnerAct;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import stubserver.Store;

public class AddHouseTest extends HouseTest {
    /** H1: province, city, district, the contract's QR code, the room numbers; the claim waits for audit. */
    @Test
    public void addAHouseByItsContract() throws Exception {
        Store.User me = resident(null);
        grantCamera();
        OwnerAct owner = open(OwnerAct.class, null);
        click(owner, R.id.add_address);
        // started(owner) is the Intent the owner screen launched, so the province picker opens
        // just as the tap started it.
        Activity provinces = open(ChoiceProvies.class, started(owner));
        View list = provinces.findViewById(R.id.recyclerview);
        assertEquals("广东省", text(row(list, 0), R.id.city));
        // The province list holds exactly one entry, so row 0 is the only choice to tap.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount());
        row(list, 0).performClick();
        Activity cities = open(ChoiceCity.class, started(provinces));
        row(cities.findViewById(R.id.recyclerview), 0).performClick();
        Activity town = open(ChangeTown.class, started(cities));
        // Row 2 of the district list is 天河区, the district the claim is made in.
        assertEquals("天河区", text(row(town.findViewById(R.id.recyclerview), 2), R.id.city));
        row(town.findViewById(R.id.recyclerview), 2).performClick();
        // After the scan, a dialog asks for the room numbers; only the apartment, 602, is typed in
        // before join.
        scan(town, "stubs/server/contracts/HT-2020-0003.png");
        ((TextView) dialog(R.id.edit4)).setText("602");
        tapDialog(R.id.join);
        // The district screen finishing marks the claim as sent; the Intent it started then
        // reopens the house list.
        waitFor(town::isFinishing);
        owner = open(OwnerAct.class, started(town));
        View r = row(owner.findViewById(R.id.recyclerview), 0);
        assertEquals("审核中", text(r, R.id.type));
        assertEquals("幸福家园", text(r, R.id.address_family));
        // The last part is the 602 typed in the dialog; the others are not entered by hand.
        assertEquals("2-1-6-602", text(r, R.id.number));
        // The resident is new, so the first house getMyHouse returns is the one just claimed.
        String house = api("api/user/getMyHouse").getAsJsonArray().get(0).getAsJsonObject().get("houseId").getAsString();
        assertEquals("HT-2020-0003", house(house, "contractNo"));
        // isAudit "0" is the state the list shows as 审核中.
        assertEquals("0", house(house, "isAudit"));
        assertEquals("1", member(house, me.id).get("memberType"));
    }

    /** A district tapped while a pull-to-refresh reloads the list is no row of it; the reloaded list is. */
    @Test
    public void aDistrictTappedWhileTheListReloads() throws Exception {
        resident(null);
        Activity town = open(ChangeTown.class, new Intent().putExtra("city", "2237").putExtra("key", "1"));
        // r is taken before the pull, so it is a row of the list as first laid out.
        View list = town.findViewById(R.id.recyclerview), r = row(list, 2);
        // Down at y 10, move to 200 and up at 400 (x 100) drags the list 390 pixels downward, the
        // pull that reloads it.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 400}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
        r.performClick();
        // After the tap on the stale row, row 2 of the laid-out list must still read 天河区.
        assertEquals("天河区", text(row(list, 2), R.id.city));
    }

    @Test
    public void anUnknownContractIsRefused() throws Exception {
        resident(null);
        grantCamera();
        // The server's generateQRCode reply is a URL; its last path segment is the key of the
        // picture's bytes in Store.files.
        String url = api("api/app/generateQRCode?content=HT-1999-0000&width=220&height=220").getAsString();
        File picture = File.createTempFile("contract", ".png");
        Files.write(picture.toPath(), Store.files.get(url.substring(url.lastIndexOf('/') + 1)));
        // These extras also carry the province and city codes, as this run never passes through
        // the pickers.
        Activity town = open(ChangeTown.class, new Intent().putExtra("city", "2237").putExtra("key", "1")
                .putExtra("provinceCode", "440000").putExtra("cityCode", "440100"));
        row(town.findViewById(R.id.recyclerview), 2).performClick();
        scan(town, picture.getPath());
        // The refusal shows only as a toast, polled until it appears.
        waitFor(() -> "无法识别的房屋合同".equals(toast()));
    }
}
