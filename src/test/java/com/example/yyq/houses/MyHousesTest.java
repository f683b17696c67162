/*
 * Gives one resident three claimed houses, two in her name and one in another's, then checks the
 * list and leaving the default one. Leaving must move the default to the other approved house and
 * its community.
 */
package com.example.yyq.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.example.yyq.R;
import com.example.yyq.ui.mine.OwnerAct;

import org.junit.Test;

import stubserver.Store;

public class MyHousesTest extends HouseTest {
    /** H2: my houses with their audit state; leaving the default house makes another approved one the default. */
    @Test
    public void myHousesAndLeavingTheDefaultOne() throws Exception {
        Store.User me = resident("钱七");
        String first = claim("1", true), second = claim("2", true);
        // A contract naming someone else ends as 不通过 in row 2.
        claim("1", false);
        OwnerAct owner = open(OwnerAct.class, null);
        View list = owner.findViewById(R.id.recyclerview);
        // set_up shows on row 0, the first claimed and default house.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.set_up).getVisibility());
        assertEquals("幸福家园", text(row(list, 0), R.id.address_family));
        assertEquals("阳光花园", text(row(list, 1), R.id.address_family));
        assertEquals("不通过", text(row(list, 2), R.id.type));
        // A long press then confirm leaves the house; the screen finishes once the switch is done.
        row(list, 0).performLongClick();
        tapDialog(R.id.confirm);
        waitFor(owner::isFinishing);
        assertEquals("退出成功,已自动切换房产!", toast());
        assertNull(member(first, me.id));
        assertEquals(second, me.defaultHouseId);
        // "2" is the community of the second claimed house.
        assertEquals("2", me.defaultCommunityId);
    }
}
