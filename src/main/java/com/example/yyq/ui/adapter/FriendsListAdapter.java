package com.example.yyq.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.yyq.Bean.MyFriendListBean;
import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Collections;
import java.util.List;

/**
 * Friend list of FriendsFragment (item_friends_list). The list is kept in A–Z order of the shown
 * name's first letter (the pinyin initial for a Chinese character, '#' for anything else, last),
 * so that the SideBar can jump to a letter through getPositionForSection.
 */
public class FriendsListAdapter extends BaseRecyclerAdapter<MyFriendListBean.DataBean> {

    public FriendsListAdapter(Context context, List<MyFriendListBean.DataBean> list) {
        super(context, list, R.layout.item_friends_list);
        // The fragment fills this same list and then notifies: sort it in place before the rows
        // are bound, so its list.get(position) and the side index see the shown order.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                Collections.sort(list, (a, b) -> sortKey(a) - sortKey(b));
            }
        });
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MyFriendListBean.DataBean item, int position) {
        char letter = letterOf(item);
        // The letter heads the first row of each section only.
        boolean first = position == 0 || letterOf(list.get(position - 1)) != letter;
        holder.setVisible(R.id.letter, first ? View.VISIBLE : View.GONE)
                .setText(R.id.letter, String.valueOf(letter))
                .setText(R.id.name, item.getShowName())
                .setImageResource(R.id.head, item.getHeadUrl());
    }

    /**
     * First position whose letter is sectionChar, or -1 when no friend's name starts with it.
     */
    public int getPositionForSection(int sectionChar) {
        for (int i = 0; i < list.size(); i++) {
            if (letterOf(list.get(i)) == sectionChar) {
                return i;
            }
        }
        return -1;
    }

    private static int sortKey(MyFriendListBean.DataBean item) {
        char letter = letterOf(item);
        return letter == '#' ? 'Z' + 1 : letter;
    }

    private static char letterOf(MyFriendListBean.DataBean item) {
        String name = item.getShowName() == null ? "" : item.getShowName().trim();
        if (name.isEmpty()) {
            return '#';
        }
        char c = name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0 && !pinyin[0].isEmpty()) {
            c = pinyin[0].charAt(0);
        }
        c = Character.toUpperCase(c);
        return c >= 'A' && c <= 'Z' ? c : '#';
    }
}
