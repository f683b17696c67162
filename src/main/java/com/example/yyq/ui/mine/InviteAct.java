/*
 * Shows the current user's invite list in a paged XRecyclerView and lets the user send a friend
 * request to an invitee who is not yet a friend. initData creates the HTTP helper and dialog, then
 * fires two independent requests. One stores the first friend group's id and name; the other loads
 * a page of invites into the shared list that the adapter from setAdapter reads. The refresh and
 * load-more callbacks change the inherited page_index and call getList again.
 */
package com.example.yyq.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.GetFriendGroupList;
import com.example.yyq.Bean.GetUserInvites;
import com.example.yyq.R;
import com.example.yyq.config.SuccessError;
import com.example.yyq.dialog.GetMsgDialog;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.adapter.MyInviteAdapter;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.callback.OnRefreshLoadMore;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InviteAct extends BaseAty {
	HttpUtils httpUtils;
	String groupId;
	String groupName;
	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.img)
	 ImageView img;
	@BindView(R.id.title)
	 TextView title;
	@BindView(R.id.button)
	 TextView button;
	@BindView(R.id.recyclerview)
	 XRecyclerView recyclerview;
	
	/**
	 * Backing list shared with MyInviteAdapter; getList changes it in place and then notifies the
	 * view, so it must stay the same list object.
	 */
	List<GetUserInvites.DataBean.RowsBean> list = new ArrayList<>();
	private MyInviteAdapter adapter;
	GetMsgDialog dialog;
	
	@Override
	protected int setLayoutId() {
		return R.layout.act_invite;
	}
	
	@Override
	protected void initData() {
		httpUtils = new HttpUtils(context);
		dialog = new GetMsgDialog(context);
		getGroupId();
		getList();
	}
	
	
	/**
	 * Only the first group in the reply is kept. groupId and groupName stay null until this reply
	 * arrives, and a friend request sends whatever they hold when it is made.
	 */
	private void getGroupId() {
		httpUtils.getFriendGroupList(APP.RongyunId, new SuccessError<GetFriendGroupList>() {
			@Override
			public void success(GetFriendGroupList list) {
				groupId = list.data.get(0).id;
				groupName = list.data.get(0).groupName;
			}
			
			@Override
			public void error() {
			
			}
		});
	}
	
	/**
	 * Page 1 clears old rows, so a refresh (page_index set to 1) replaces the list while later
	 * pages append. An empty rows list calls setNoMore and leaves the existing rows as they are.
	 */
	private void getList() {
		httpUtils.getUserInvites(APP.RongyunId, String.valueOf(page_index), (GetUserInvites invites) -> {
			if (page_index == 1) {
				list.clear();
			}
			if (DataUtil.isListNo(invites.getData().getRows())) {
				recyclerview.setNoMore();
			} else {
				list.addAll(invites.getData().getRows());
				recyclerview.notifyDataSetChanged();
			}
		});
	}
	
	@Override
	protected void initView() {
		title.setText("邀请好友");
		button.setVisibility(View.GONE);
	}
	
	@Override
	protected void setListener() {
		back.setOnClickListener(view -> finish());
	}
	
	@Override
	protected void setAdapter() {
		adapter = new MyInviteAdapter(context, list);
		recyclerview.setLayoutManager(new LinearLayoutManager(context));
		recyclerview.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
		recyclerview.setOnRefreshLoadMore(new OnRefreshLoadMore() {
			@Override
			public void LoadMore() {
				page_index++;
				getList();
			}
			
			@Override
			public void Refresh() {
				page_index = 1;
				getList();
			}
		});
		recyclerview.setAdapter(adapter);
		adapter.setOnItemClickListener((view, itemView, position) -> {
			// Only rows whose isFriend value is "0" open the confirm dialog; a tap on any other
			// row does nothing.
			if (list.get(position).getIsFriend().equals("0")) {
				dialog.setTitle("添加好友").setInfos("是否添加" + list.get(position).getInviteUserNickName()).setTrue("确定").setOnClick(new GetMsgDialog.LeftOrRight() {
					@Override
					public void onUp() {
						dialog.exit();
					}
					
					@Override
					public void onDown() {
						// The request goes to the tapped row's invite user id, filed under the
						// group read in getGroupId; the dialog closes only inside the success
						// callback.
						httpUtils.sendFriendRequest(APP.RongyunId, list.get(position).getInviteUserId(), "", "1", groupId, groupName, "", "", "", () -> {
							tosat("已发送好友请求...");
							dialog.exit();
						});
					}
				}).show();
			}
		});
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
