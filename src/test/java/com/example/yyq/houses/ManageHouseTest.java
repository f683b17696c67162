/*
 * Drives the house management screen for an owner with two houses, one family member and one
 * tenant. me is made last, so it is the signed-in owner who claims; join makes each invitation as
 * the owner and accepts it as the invited user. The screen is built through an ActivityController,
 * kept so it can be paused and resumed after the address and property screens save their edits.
 */
package com.example.yyq.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.example.yyq.R;
import com.example.yyq.ui.mine.ALLAddressAct;
import com.example.yyq.ui.mine.ManagementRoomAct;
import com.example.yyq.ui.mine.OwnerAct;
import com.example.yyq.ui.mine.TheRoomNumberAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

public class ManageHouseTest extends HouseTest {
    /** H3: address and numbers, the check-in and default switches, members, room and property numbers. */
    @Test
    public void manageAHouse() throws Exception {
        Store.User family = resident("孙家人"), tenant = resident("周租客"), me = resident("吴业主");
        // A first house in community 1 puts the managed house in row 1 of the list.
        claim("1", true);
        String house = claim("2", true);
        join(house, family, "2");
        join(house, tenant, "3");
        OwnerAct owner = open(OwnerAct.class, null);
        row(owner.findViewById(R.id.recyclerview), 1).performClick();
        ActivityController<ManagementRoomAct> screen = Robolectric.buildActivity(ManagementRoomAct.class, started(owner)).setup();
        ManagementRoomAct room = screen.get();
        // 7-1-2-201 joins building, unit, floor and apartment as claim writes them.
        waitFor(() -> text(room, R.id.adrress).equals("7-1-2-201"));
        assertEquals(house(house, "contractNo"), text(room, R.id.num2));
        // claim makes the property number "P-" plus the contract number.
        assertEquals("P-" + house(house, "contractNo"), text(room, R.id.num1));
        // No toast has shown yet, so each toast awaited below comes from the switch tapped before
        // it.
        assertNull(toast());
        // slide_1 toggles check-in: this first tap sets isCheck "1", the last tap at the end sets
        // it back to "0".
        click(room, R.id.slide_1);
        waitFor(() -> "入住成功!".equals(toast()));
        assertEquals("1", house(house, "isCheck"));
        click(room, R.id.slide_2);
        waitFor(() -> "修改成功！".equals(toast()));
        assertEquals(house, me.defaultHouseId);
        assertEquals("周租客", text(row(room.findViewById(R.id.recyclerview_tenant), 0), R.id.name));
        View kin = row(room.findViewById(R.id.recyclerview_framily), 0);
        assertEquals("孙家人", text(kin, R.id.name));
        // Deleting the family member removes its member row and clears its default house.
        kin.findViewById(R.id.delete_name).performClick();
        waitFor(() -> "删除成功！".equals(toast()));
        assertNull(member(house, family.id));
        assertNull(family.defaultHouseId);

        click(room, R.id.linear0);
        ALLAddressAct all = open(ALLAddressAct.class, started(room));
        waitFor(() -> text(all, R.id.edit4).equals("201"));
        type(all, R.id.edit4, "202");
        click(all, R.id.button);
        waitFor(all::isFinishing);
        assertEquals("202", house(house, "apartmentNo"));
        click(room, R.id.linear);
        TheRoomNumberAct number = open(TheRoomNumberAct.class, started(room));
        waitFor(() -> text(number, R.id.edit).startsWith("P-"));
        type(number, R.id.edit, "粤(2024)深圳市不动产权第0000999号");
        click(number, R.id.button);
        waitFor(number::isFinishing);
        // Pausing and resuming is what the test relies on for the screen to show the edited
        // apartment and property number.
        screen.pause().resume();
        waitFor(() -> text(room, R.id.adrress).equals("7-1-2-202") && text(room, R.id.num1).endsWith("999号"));
        click(room, R.id.slide_1);
        waitFor(() -> "取消入住!".equals(toast()));
        assertEquals("0", house(house, "isCheck"));
    }
}
