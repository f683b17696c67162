/*
 * Manages the current user's friend groups: it lists them, adds one through a dialog, deletes rows
 * and renames a group as its name is edited. getList fetches the groups for APP.RongyunId, keeps
 * those whose name lacks a fixed label, and runs again after a group is created. Each row binds a
 * delete button and an editable name. Edits are debounced with one Timer shared by all rows, so an
 * edit in any row cancels a rename still pending from another. The editText field holds the
 * dialog's input so the back button can hide its keyboard.
 */
package com.example.yyq.ui.friends.grouping;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.GetFriendGroupList;
import com.example.yyq.R;
import com.example.yyq.config.SuccessError;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.EditTextUtils;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;
import com.zaaach.citypicker.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ManagementGroupingAct extends BaseAty {


    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.add_grouping)
    LinearLayout add_grouping;
    private HttpUtils httpUtils;
    private List<GetFriendGroupList.DataBean> list = new ArrayList<>();

    private BaseRecyclerAdapter<GetFriendGroupList.DataBean> adapter;


    @Override
    protected int setLayoutId() {
        return R.layout.act_management_grouping;
    }

    @Override
    protected void initView() {
        title.setText("我的分组");
    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        getList();
    }

    private void getList() {
        httpUtils.getFriendGroupList(APP.RongyunId, new SuccessError<GetFriendGroupList>() {
            @Override
            public void success(GetFriendGroupList mData) {
                // The list is cleared only on page one; on other pages new rows are appended to
                // what is already there.
                if (page_index == 1) {
                    list.clear();
                }
                if (DataUtil.isListNo(mData.data)) {
                    recyclerview.setNoMore();
                } else {
                    for (int i = 0; i < mData.data.size(); i++) {
                        // Groups whose name contains this label are left out, so they cannot be
                        // renamed or deleted here. Example: three groups, one carrying the label,
                        // give two rows.
                        if (!mData.data.get(i).groupName.contains("未分组")) {
                            list.add(mData.data.get(i));
                        }
                    }
                    recyclerview.notifyDataSetChanged();
                }
            }

            @Override
            public void error() {
            }
        });
    }

    @Override
    protected void setListener() {
        back.setOnClickListener((v) -> {
            // editText is assigned only once the dialog's confirm button has been tapped; before
            // that the field holds null.
            DataUtil.HideKeyboard(editText);
            finish();
        });
        add_grouping.setOnClickListener((v) -> {
            setPop();
        });

    }

    EditText editText;

    private void setPop() {
        // Builds and shows the add-group dialog from a custom layout; its close icon and cancel
        // text both dismiss it without a request.
        View inflate = View.inflate(context, R.layout.link_grouping, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        TextView textView = inflate.findViewById(R.id.title);
        textView.setText("添加分组");
        TextView join = inflate.findViewById(R.id.join);
        ImageView overlook = inflate.findViewById(R.id.overlook);
        TextView deselect = inflate.findViewById(R.id.deselect);

        builder.setView(inflate);
        AlertDialog alertDialog = builder.show();

        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        //修改窗口宽高
        WindowManager.LayoutParams params = window.getAttributes();
        //横竖屏判断
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The dialog takes eight tenths of the screen height in landscape and of the screen
            // width in portrait, dividing first. Example: 1080 gives 1080/10*8 = 864, and 1085
            // also gives 864 because /10 truncates before the multiply.
            params.width = ScreenUtil.getScreenHeight(getApplicationContext()) / 10 * 8;
        } else {
            params.width = ScreenUtil.getScreenWidth(getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(params);
        overlook.setOnClickListener((v) -> {
            alertDialog.dismiss();
        });
        deselect.setOnClickListener((v) -> {
            alertDialog.dismiss();
        });
        // The input view is looked up and set up only on tap, and its text is sent to
        // createFriendGroup; on success the dialog closes and the list reloads.
        join.setOnClickListener((v) -> {
            editText = inflate.findViewById(R.id.edit_1);
            EditTextUtils.setEditTextInputSpace(editText);
            httpUtils.createFriendGroup(editText.getText().toString(), () -> {
                alertDialog.dismiss();
                getList();
            });
        });

    }


    /**
     * One debounce timer serves all rows; a cancelled java.util.Timer cannot schedule again, so
     * each edit replaces it with a new one.
     */
    Timer timer = new Timer();
    /**
     * Delay in milliseconds between the last edit and the rename request.
     */
    private final long DELAY = 1000;

    @Override
    protected void setAdapter() {
        adapter = new BaseRecyclerAdapter<GetFriendGroupList.DataBean>(context, list, R.layout.item_management_grouping) {
            @Override
            public void convert(BaseRecyclerHolder holder, GetFriendGroupList.DataBean item, int position) {
                holder.setText(R.id.grouping_name2,item.groupName);
                // The delete goes to the server first, and the row is removed from the adapter
                // only in the success callback, at the position captured when the row was bound.
                holder.setOnClick(R.id.delete, (v) -> {
                    httpUtils.deleteFriendGroup(item.id, () -> {
                        adapter.delete(position);
                    });
                });
                EditText editText = holder.itemView.findViewById(R.id.grouping_name2);
                // The tag carries the bound item, so the delayed task reads the group id from the
                // tag at the moment it runs.
                editText.setTag(item);
                Editable editable = editText.getText();
                // Puts the cursor at the end of the bound name.
                Selection.setSelection(editable, editable.length());
                // A new watcher is added every time convert runs for this holder; each renames the
                // row's current group (the tag), and only while the user edits (focus).
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override

                    public void afterTextChanged(Editable s) {
                        // Empty text is never sent. Each non-empty edit cancels the request still
                        // waiting and schedules one about one second later.
                        if (s.length()>=1 && editText.hasFocus()){
                            /**
                             * 利用Timer延时定时器，用户输入之后延时DELAY毫秒再进行网络请求。
                             */
                            timer.cancel();
                            timer = new Timer();
                            // The task runs on the Timer's own thread after DELAY and sends the
                            // row's current text with the tag's id. Example: typing three letters
                            // within one second sends one request holding all three.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    //网络请求
                                    httpUtils.updateFriendGroup(((GetFriendGroupList.DataBean) editText.getTag()).id, editText.getText().toString(), () -> {

                                    });
                                }
                            }, DELAY);
                        }
                    }

                });
            }
        };
        // The divider and layout manager are set before the adapter is attached.
        recyclerview.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
