// Stand-in for RongCloud IMKit 2.x: the user's conversations, newest first, built in code: avatar,
// title, last message and unread count. Only the types named as query parameters of the URI given
// to setUri are listed (all when none is named); a tap opens the conversation via startConversation.
package io.rong.imkit.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Locale;
import java.util.Set;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends ImListFragment<ConversationListFragment.Item> {
    /** One conversation as the stand-in server lists it. */
    static class Item {
        String type;
        String targetId;
        String title;
        String lastText;
        int unread;

        Conversation.ConversationType conversationType() {
            return Conversation.ConversationType.valueOf(type.toUpperCase(Locale.ROOT));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Item item = items.get(position);
            RongIM.getInstance().startConversation(getActivity(), item.conversationType(), item.targetId, title(item));
        });
        return list;
    }

    @Override
    void load() {
        RongIM.request("conversations", d -> RongIM.gson().fromJson(d, Item[].class),
                new RongIMClient.ResultCallback<Item[]>() {
                    @Override
                    public void onSuccess(Item[] result) {
                        if (getView() == null) return;
                        Set<String> shown = uri != null ? uri.getQueryParameterNames() : null;
                        items.clear();
                        for (Item item : result) {
                            if (shown == null || shown.isEmpty() || shown.contains(item.type)) items.add(item);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    /** The group's or user's name as the app gave it, else the server's title. */
    private String title(Item item) {
        String name = null;
        if (item.conversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().findGroup(item.targetId);
            if (group != null) name = group.getName();
        } else {
            UserInfo user = RongIM.getInstance().findUserInfo(item.targetId);
            if (user != null) name = user.getName();
        }
        return name != null ? name : item.title != null ? item.title : item.targetId;
    }

    private Uri portrait(Item item) {
        if (item.conversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().findGroup(item.targetId);
            return group != null ? group.getPortraitUri() : null;
        }
        UserInfo user = RongIM.getInstance().findUserInfo(item.targetId);
        return user != null ? user.getPortraitUri() : null;
    }

    private static class Row {
        ImageView avatar;
        TextView title;
        TextView last;
        TextView unread;
    }

    @Override
    View row(Item item, View view, ViewGroup parent) {
        Row row;
        if (view == null) {
            row = new Row();
            LinearLayout line = new LinearLayout(parent.getContext());
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setPadding(dp(12), dp(8), dp(12), dp(8));
            row.avatar = new ImageView(parent.getContext());
            row.avatar.setBackgroundColor(Color.LTGRAY);
            line.addView(row.avatar, dp(48), dp(48));
            LinearLayout column = new LinearLayout(parent.getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(dp(10), 0, dp(10), 0);
            row.title = new TextView(parent.getContext());
            row.title.setTextSize(16);
            row.title.setTextColor(Color.BLACK);
            row.title.setSingleLine();
            row.last = new TextView(parent.getContext());
            row.last.setTextSize(13);
            row.last.setTextColor(Color.GRAY);
            row.last.setSingleLine();
            row.last.setEllipsize(TextUtils.TruncateAt.END);
            column.addView(row.title);
            column.addView(row.last);
            line.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.unread = new TextView(parent.getContext());
            row.unread.setTextSize(12);
            row.unread.setTextColor(Color.WHITE);
            row.unread.setBackgroundColor(Color.RED);
            row.unread.setPadding(dp(5), 0, dp(5), 0);
            line.addView(row.unread);
            view = line;
            view.setTag(row);
        } else {
            row = (Row) view.getTag();
        }
        row.title.setText(title(item));
        row.last.setText(item.lastText);
        row.unread.setVisibility(item.unread > 0 ? View.VISIBLE : View.GONE);
        row.unread.setText(item.unread > 99 ? "99+" : String.valueOf(item.unread));
        Uri portrait = portrait(item);
        if (portrait != null) Glide.with(this).load(portrait).into(row.avatar);
        else Glide.with(this).clear(row.avatar);
        return view;
    }
}
