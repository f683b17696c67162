/*
 * Switches the current community from the Hall's popup list, which holds one tag per house of the
 * signed-in resident. Two houses in different communities are claimed, and choosing the second tag
 * must move both the default house and the default community.
 */
package com.example.yyq.houses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.example.yyq.MainActivity;
import com.example.yyq.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

public class SwitchCommunityTest extends HouseTest {
    /** H5: the hall's community list holds my houses; choosing another switches the current community. */
    @Test
    public void switchTheCommunity() throws Exception {
        Store.User me = resident("陈业主");
        claim("1", true);
        String other = claim("2", true);
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.the_hall);
        // After tapping the_hall, fragment index 2 is taken as the Hall.
        View hall = main.getSupportFragmentManager().getFragments().get(2).getView();
        // The first claimed house's community is shown as current at the start.
        waitFor(() -> text(hall, R.id.address_name).equals("幸福家园"));
        hall.findViewById(R.id.address_all_layout).performClick();
        // The popup is the latest one shown after tapping the address layout; tabMode holds its
        // tags.
        ViewGroup tags = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tabMode);
        // Two claimed houses give two tags, the second being 阳光花园.
        waitFor(() -> tags.getChildCount() == 2);
        assertEquals("阳光花园", text(tags.getChildAt(1)));
        tags.getChildAt(1).performClick();
        waitFor(() -> "切换成功".equals(toast()));
        assertEquals(other, me.defaultHouseId);
        assertEquals("2", me.defaultCommunityId);
    }
}
