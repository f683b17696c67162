/*
 * Lists the signed-in user's houses and lets them act on each one according to its review status.
 * initData makes an HttpUtils and fetches houses through initList, which refills the shared list
 * that the adapter built in setAdapter displays. onResume repeats both steps, so every return to
 * the screen refetches and rebinds. Rows in status "2" open room management on tap and invite
 * screens from their buttons. A long press on any row not in status "0" opens an exit popup that
 * removes the membership and, when other houses remain, makes the first of them the default.
 */
package com.example.yyq.ui.mine;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yyq.Bean.AddAddressBean;
import com.example.yyq.R;
import com.example.yyq.dialog.ExitFramilyPop;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.ToastUtil;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.callback.OnRefreshLoadMore;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;
import com.zaaach.citypicker.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class OwnerAct extends BaseAty
{


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    private BaseRecyclerAdapter<AddAddressBean.DataBean> adapter;

    /**
     * Backing list shared with the adapter: initList clears and refills this same instance, so the
     * adapter keeps one reference, and the item click handlers index into it by position.
     */
    private List<AddAddressBean.DataBean> list = new ArrayList<>();

    private HttpUtils httpUtils;

    /**
     * Assigned only when the dialog's confirm button is tapped; they read the inputs of the most
     * recently inflated dialog view.
     */
    private EditText editText1;
    private EditText editText2;
    private EditText editText3;
    private EditText editText4;
    private EditText editText5;
    /**
     * Size of the last getMyHouse response, 0 before the first one arrives; setpop reads it to
     * decide whether a house remains after leaving.
     */
    private int houseCount=0;


    @Override
    protected int setLayoutId()
    {
        return R.layout.act_owner;
    }


    protected void dialog(String houseId)
    {
        View view = View.inflate(context, R.layout.link_room_number, null);


        TextView title = view.findViewById(R.id.title);

        /**
         * 找到所有的控件
         */
        title.setText("填写信息");
        TextView join = view.findViewById(R.id.join);
        ImageView overlook = view.findViewById(R.id.overlook);
        join.setText("确定");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();

        /**
         * 设置圆角
         */

        window.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams attributes = window.getAttributes();
        /**
         * 这里用来设置Dialog的宽度
         * getScreenWidth(getApplicationContext())  方法用于获取屏幕的宽度
         */
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            // The dialog is 80% wide, and in landscape the screen height is used instead of the
            // width. Division comes first, so a 1080 px side gives 1080 / 10 * 8 = 864, and 1085
            // px also gives 864.
            attributes.width = (ScreenUtil.getScreenHeight(getApplicationContext()) / 10) * 8;
        } else
        {
            attributes.width = (ScreenUtil.getScreenWidth(getApplicationContext()) / 10) * 8;
        }
        window.setAttributes(attributes);

        //关闭弹窗
        overlook.setOnClickListener((view1) -> dialog.dismiss());

        //确定提交
        join.setOnClickListener((view1) ->
        {

            // Views are looked up on each confirm tap and every field's text is sent, empty if
            // left blank; the completion callback does nothing, so the dialog stays open after
            // submitting.
            editText1 = view.findViewById(R.id.edit1);
            editText2 = view.findViewById(R.id.edit2);
            editText3 = view.findViewById(R.id.edit3);
            editText4 = view.findViewById(R.id.edit4);
            editText5 = view.findViewById(R.id.edit_1);


            httpUtils.updateHouseProperty(houseId,
                    editText1.getText().toString(),
                    editText2.getText().toString(),
                    editText3.getText().toString(),
                    editText4.getText().toString(),
                    editText5.getText().toString(),
                    () -> {

                    });

        });
    }


    @Override
    protected void initView()
    {
        title.setText("业主认证");

    }


    @Override
    protected void initData()
    {
        httpUtils = new HttpUtils(context);
        initList();
    }

    private void initList() {
        // page_index is not passed to the request; the response handler reads it only to pick a
        // clearing branch, and both branches clear, so each response replaces the whole list.
        httpUtils.getMyHouse(APP.id, bean -> {



            // houseCount is taken before the empty check, and size() here needs bean.data to be
            // non-null.
            houseCount=bean.data.size();
            if (page_index == 1) {
                list.clear();
            }
            if (page_index != 1) {
                list.clear();
            }
            // An empty response marks the list as having no more items and adds nothing.
            if (DataUtil.isListNo(bean.data)) {
                recyclerview.setNoMore();
            } else {
                list.addAll(bean.data);
                recyclerview.notifyDataSetChanged();
            }

        });
    }

    @Override

    protected void setAdapter()
    {
        adapter = new BaseRecyclerAdapter<AddAddressBean.DataBean>(context, list, R.layout.item_add_address)
        {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(BaseRecyclerHolder holder, AddAddressBean.DataBean bean, int position)
            {
                // Rows set visibility and listeners only in some branches (an owner row in status
                // "2" never sets gone_linear, for instance), so turning off recycling keeps a
                // reused holder from showing another row's state.
                holder.setIsRecyclable(false);
                Log.e(TAG, "convert: "+bean.isAudit );
                // isAudit must be non-null, since a switch on a null String throws
                // NullPointerException. Status "0" and an empty string both show the "审核中" label,
                // "1" shows "不通过", "2" shows set_up, and any other value hides all three areas.
                switch (bean.isAudit) {
                    case "0":
                        holder.setVisible(R.id.set_up, View.GONE)
                                .setVisible(R.id.type, View.VISIBLE)
                                .setText(R.id.type, "审核中")
                                .setVisible(R.id.gone_linear,View.GONE);
                        break;
                    case "1":
                        holder.setVisible(R.id.set_up, View.GONE)
                                .setVisible(R.id.type, View.VISIBLE)
                                .setText(R.id.type, "不通过")
                                .setVisible(R.id.gone_linear,View.GONE);
                        break;
                    case "2":
                        holder.setVisible(R.id.set_up, View.VISIBLE)
                                .setVisible(R.id.type, View.GONE);
                        // accountTypeDesc must be non-null here. Only "业主" gets the two invite
                        // buttons, which differ in their labels and in the "1" or "2" passed to
                        // InviteCodeAct; other types hide gone_linear.
                        if (bean.accountTypeDesc.equals("业主")){
                            holder.setText(R.id.invite_framily,"邀请家人");
                            holder.setText(R.id.ivite_tenant,"邀请租客");
                            holder.setOnClick(R.id.invite_framily, view -> {
                                if (bean.isAudit.equals("2")){
                                    // NoFastClickUtils rejects a tap that follows the previous one
                                    // too closely and shows a toast instead of opening the screen.
                                    if (NoFastClickUtils.isFastClick()) {
                                        ToastUtil.toast("点击间隔太短！");
                                    } else {
                                        InviteCodeAct.ActionTo(context, "邀请家人",
                                                "家人认证邀请",
                                                bean.thumbnail,
                                                bean.communityId,
                                                bean.houseId, "1", bean.houseAddress);
                                    }
                                }
                            });
                            holder.setOnClick(R.id.ivite_tenant, view -> {
                                if (bean.isAudit.equals("2")){
                                    if (NoFastClickUtils.isFastClick()) {
                                        ToastUtil.toast("点击间隔太短！");
                                    } else {
                                        InviteCodeAct.ActionTo(context, "邀请租客",
                                                "租客认证邀请",
                                                bean.thumbnail,
                                                bean.communityId,
                                                bean.houseId, "2", bean.houseAddress);
                                    }
                                }
                            });

                        }else {
                            holder.setVisible(R.id.gone_linear,View.GONE);
                        }
                        break;
                default:
                    if (bean.isAudit.length() == 0) {
                        holder.setVisible(R.id.set_up, View.GONE)
                                .setVisible(R.id.type, View.VISIBLE)
                                .setText(R.id.type, "审核中").setVisible(R.id.gone_linear,View.GONE);
                    } else {
                        holder.setVisible(R.id.set_up, View.GONE)
                                .setVisible(R.id.type, View.GONE)
                                .setVisible(R.id.gone_linear,View.GONE);
                    }
                    break;
                }
                    // A null thumbnail leaves address_img untouched.
                    if (bean.thumbnail!=null){
                        holder.setImageResource(R.id.address_img, bean.thumbnail);
                    }
                    String louzhuang = "";
                    String danyuan = "";
                    String jihao = "";
                    String fangjian = "";
                    String number="";
                    // Joins the four house-number parts with "-", putting a dash before a part
                    // only when some earlier part is non-empty; null and empty parts add nothing.
                    // For ridgepoleNo "3", unitNo "2", floorNo "" and apartmentNo "501" the result
                    // is "3-2-501"; for ridgepoleNo null, unitNo "", floorNo "5" and apartmentNo
                    // "02" it is "5-02".
                    if (bean.ridgepoleNo != null) {
                        louzhuang = bean.ridgepoleNo;
                    }
                    if (bean.unitNo != null) {
                        if (bean.unitNo.length() == 0) {
                            danyuan = bean.unitNo;
                        } else {
                            if (!louzhuang.isEmpty()){
                                danyuan="-"+ bean.unitNo;
                            }else {
                                danyuan=bean.unitNo;
                            }
                        }

                    }
                    if (bean.floorNo != null) {
                        if(bean.floorNo.length() == 0){
                            jihao = bean.floorNo;
                        }else {
                            if (louzhuang.isEmpty()&&danyuan.isEmpty()){
                                jihao = bean.floorNo;
                            }else {
                                jihao="-"+ bean.floorNo;
                            }

                        }

                    }
                    if (bean.apartmentNo != null) {

                        if (bean.apartmentNo.length() == 0){
                            fangjian = bean.apartmentNo;
                        }else {
                            if (louzhuang.isEmpty()&&danyuan.isEmpty()&&jihao.isEmpty()){
                                fangjian = bean.apartmentNo;
                            }else {
                                fangjian="-"+ bean.apartmentNo;
                            }
                        }

                    }
                    number = louzhuang + danyuan + jihao + fangjian;
                    holder.setText(R.id.address_family, bean.communityName).
                            setText(R.id.number, number).
                            setText(R.id.address, bean.communityRegion).
                            setText(R.id.address_number,bean.houseAddress

                            );
            }
        };
        // Each call builds a new adapter and listener set on the same recycler view, because
        // onResume calls this again.
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);


        //接口回调
        recyclerview.setOnRefreshLoadMore(new OnRefreshLoadMore()
        {


            @Override
            public void LoadMore()
            {
                // page_index only decides which clearing branch initList takes; the same full list
                // is requested either way.
                page_index++;
                initList();
            }


            @Override
            public void Refresh()
            {
                page_index = 1;
                initList();
            }
        });

        adapter.setOnItemClickListener((holder, parent, position) ->
        {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                // Only rows in status "2" open ManagementRoomAct; taps on other rows do nothing
                // beyond the fast-click check.
                if (list.get(position).isAudit.equals("2")) {
                    ManagementRoomAct.ActionTo(context, list.get(position).houseId, list.get(position).communityId, list.get(position).isCheck, list.get(position).accountType);
                }
            }

        });

        adapter.setOnItemLongClickListener((holder, parent, position) -> {
            // Any status other than "0" opens the exit popup, including "1", "2", an empty string
            // and unknown values; the handler returns true in every case.
            if(!list.get(position).isAudit.equals("0")){
                setpop(list.get(position).houseAddress,list.get(position).communityId,list.get(position).houseId);
            }

            return true;
        });
        adapter.notifyDataSetChanged();
    }

    private void setSwitch(String id, String houseID) {
        // updateDefaultHouse receives houseID first and id second, the reverse of this method's
        // parameters; setpop passes a community id as id and a house id as houseID.
        Log.e(TAG, "setSwitch: " + id);
        Log.e(TAG, "setSwitch: " + houseID);
        httpUtils.updateDefaultHouse(houseID, id, () -> {
        });
    }


    @OnClick({R.id.back, R.id.add_address})
    public void onViewClicked(View view)
    {

        switch (view.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.add_address:
                // After a tap that passes the fast-click check, the choice screen opens and this
                // activity finishes rather than staying underneath.
                if (NoFastClickUtils.isFastClick()) {
                    ToastUtil.toast("点击间隔太短！");
                } else {
                    ChoiceProvies.ActionTo(context, "", "", 0, "", "1");
                    finish();
                }
                break;

            default:
                break;
        }
    }


    @SuppressLint("RestrictedApi")
    private void setpop(String address,String communityId,String houseId){
        // The popup text is "您将退出" followed by the house address; onUp only closes it, while
        // onDown sends the removal.
        ExitFramilyPop pop=new ExitFramilyPop(context);
        pop.setInfos("您将退出"+address).setTitle("退出房屋").setOnClick(new ExitFramilyPop.LeftOrRight() {
            @Override
            public void onUp() {
                pop.exit();
            }

            @Override
            public void onDown() {
                httpUtils.deleteHouseMember(communityId,houseId,"",()->{
                    // houseCount is the count from before leaving, so more than 1 means a house
                    // remains. The first house of a fresh fetch becomes the default; get(0) throws
                    // if that fetch is empty.
                    if (houseCount>1){
                        tosat("退出成功,已自动切换房产!");
                        httpUtils.getMyHouse(APP.id, bean -> {
                            setSwitch(bean.data.get(0).communityId, bean.data.get(0).houseId);
                            // finish runs right after setSwitch starts its request, without
                            // waiting for updateDefaultHouse to answer.
                            finish();
                        });
                    }else{
                        tosat("退出成功!");
                        finish();
                    }

                });
                // The popup closes as soon as the request is sent, without waiting for the
                // callback.
                pop.exit();
            }
        }).show();
    }

    @Override
    protected void onResume()
    {
        // Every resume makes a new HttpUtils, refetches houses and rebuilds the adapter, so
        // changes made on screens opened from here show when the user comes back.
        super.onResume();
        initData();
        setAdapter();
    }

}
