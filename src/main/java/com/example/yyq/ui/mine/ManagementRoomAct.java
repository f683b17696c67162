/*
 * Shows and edits one house's settings. The launching intent supplies the house id, community id,
 * check-in flag and a type code, and HttpUtils callbacks fill the bound views. For type "1" the
 * screen shows the check-in switch and the family and tenant sections. It builds an address string
 * from the property numbers and splits the house's member list into two lists by member type.
 * Types "2" and "3" hide those parts. slide1 sends check-in changes, slide2 makes this house the
 * default and then locks itself, and onResume runs initData again so each return refetches
 * everything.
 */
package com.example.yyq.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.GetMyFamilyMemberBean;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.view.SlideButton;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.callback.OnRefreshLoadMore;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ManagementRoomAct extends BaseAty {
    @BindView(R.id.slide_1)
    SlideButton slide1;
    @BindView(R.id.slide_2)
    SlideButton slide2;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.framily_linear)
    LinearLayout framily_linear;
    @BindView(R.id.tenant_linear)
    LinearLayout tenant_linear;
    @BindView(R.id.linear0)
    LinearLayout linear0;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.linear333)
    LinearLayout linear333;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.adrress)
    TextView adrress;
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.num2)
    TextView num2;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recyclerview_framily)
    XRecyclerView recyclerview_framily;
    @BindView(R.id.recyclerview_tenant)
    XRecyclerView recyclerview_tenant;
    /**
     * Address parts filled by getMess: each is either "" or the server value, prefixed with "-"
     * when an earlier part is non-empty.
     */
    String ridgepole;
    String unit;
    String floor;
    String apartment;
    /**
     * The adapters wrap list1 and list2 directly, so getList1/getList2 change these lists in place
     * and then notify the recycler views.
     */
    private BaseRecyclerAdapter<GetMyFamilyMemberBean.DataBean> adapter1, adapter2;
    private List<GetMyFamilyMemberBean.DataBean> list1 = new ArrayList<>();
    private List<GetMyFamilyMemberBean.DataBean> list2 = new ArrayList<>();
    private HttpUtils httpUtils;
    /**
     * Read back in initData from the extras of the same names that ActionTo puts on the intent.
     */
    private String houseId, communityId;
    private String isCheck;
    private String type;

    /**
     * Starts the screen with four string extras; type picks the layout mode in initData ("1" full,
     * "2" and "3" reduced), and isCheck "1" starts slide1 switched on.
     */
    public static void ActionTo(Context context, String houseId, String communityId, String isCheck, String type) {
        Intent intent = new Intent(context, ManagementRoomAct.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("communityId", communityId);
        intent.putExtra("isCheck", isCheck);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        title.setText("房屋管理");
        slide1.setBigCircleModel(Color.parseColor("#bebfc1"), Color.parseColor("#48b0f7"),
                Color.parseColor("#ffffff"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
        slide2.setBigCircleModel(Color.parseColor("#bebfc1"), Color.parseColor("#48b0f7"),
                Color.parseColor("#ffffff"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        houseId = getIntent().getStringExtra("houseId");
        communityId = getIntent().getStringExtra("communityId");
        isCheck = getIntent().getStringExtra("isCheck");
        type = getIntent().getStringExtra("type");
        // slide2 is changed only when both communityId and the user's default community id are
        // non-empty; if the default house id equals houseId the switch is shown on and made
        // unclickable, so this screen cannot switch the default away.
        httpUtils.getInfo("", APP.Authorization, info -> {
            if (!TextUtils.isEmpty(communityId) && !TextUtils.isEmpty(info.getData().getDefaultCommunityId())) {
                if (info.getData().getDefaultHouseId().equals(houseId)) {
                    slide2.setChecked(true);
                    slide2.setClickable(false);
                } else {
                    slide2.setChecked(false);
                }
            }
        });
        // Any type other than "1", "2" or "3" leaves the views as the layout defines them and
        // starts no property or member request.
        switch (type) {
            case "1":
                // Set VISIBLE again on every run because getList1/getList2 may have hidden the
                // family or tenant section on an earlier run with no members.
                linear1.setVisibility(View.VISIBLE);
                framily_linear.setVisibility(View.VISIBLE);
                tenant_linear.setVisibility(View.VISIBLE);
                // Any isCheck value other than the string "1" counts as not checked in.
                if (isCheck.equals("1")) {
                    slide1.setChecked(true);
                } else {
                    slide1.setChecked(false);
                }
                getMess(houseId);
                getList1();
                getList2();
                break;
            case "2":
                // Types "2" and "3" hide exactly the same views, leaving neither member list nor
                // the address rows reachable.
                linear0.setVisibility(View.GONE);
                linear333.setVisibility(View.GONE);
                linear1.setVisibility(View.GONE);
                linear.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                linear.setVisibility(View.GONE);
                framily_linear.setVisibility(View.GONE);
                tenant_linear.setVisibility(View.GONE);
                break;
            case "3":
                linear0.setVisibility(View.GONE);
                linear333.setVisibility(View.GONE);
                linear1.setVisibility(View.GONE);
                linear.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                linear.setVisibility(View.GONE);
                framily_linear.setVisibility(View.GONE);
                tenant_linear.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Joins the four property numbers with "-", skipping null or empty parts, and shows the result
     * in adrress. For example ridgepole 3, unit null, floor 5, apartment 2 gives "3" + "" + "-5" +
     * "-2" = "3-5-2".
     */
    private void getMess(String houseId) {
        httpUtils.getHouseProperty(houseId, property -> {
            // num1 keeps its previous text when the property number is null, while num2 is always
            // overwritten.
            if (property.getData().getPropertyNo() != null) {
                num1.setText(property.getData().getPropertyNo());
            }
            num2.setText(property.getData().getContractNo());

            if (property.getData().getRidgepoleNo() != null) {
                // ridgepole is never null after this, so the isEmpty calls below cannot hit null.
                ridgepole = String.valueOf(property.getData().getRidgepoleNo());
            } else {
                ridgepole = "";
            }
            if (property.getData().getUnitNo() != null) {
                // String.valueOf of a non-null value, so the length test only rejects a value that
                // prints as an empty string.
                if (String.valueOf(property.getData().getUnitNo()).length() != 0) {
                    if (!ridgepole.isEmpty()) {
                        // The dash goes before the unit only when ridgepole produced text; with
                        // ridgepole "" and unit 1 the unit becomes "1".
                        unit = "-" + property.getData().getUnitNo();
                    } else {
                        unit = String.valueOf(property.getData().getUnitNo());
                    }
                } else {
                    unit = "";
                }
            } else {
                unit = "";
            }
            if (property.getData().getFloorNo() != null) {
                if (String.valueOf(property.getData().getFloorNo()).length() != 0) {
                    // Floor is unprefixed only when both ridgepole and unit are empty; for
                    // ridgepole "", unit "", floor 7 this gives "7".
                    if (ridgepole.isEmpty() && unit.isEmpty()) {
                        floor = String.valueOf(property.getData().getFloorNo());
                    } else {
                        floor = "-" + property.getData().getFloorNo();
                    }
                } else {
                    floor = "";
                }
            } else {
                floor = "";
            }
            if (property.getData().getApartmentNo() != null) {
                if (String.valueOf(property.getData().getApartmentNo()).length() != 0) {
                    // Same rule one step further: the apartment needs a dash if any of ridgepole,
                    // unit or floor produced text.
                    if (ridgepole.isEmpty() && unit.isEmpty() && floor.isEmpty()) {
                        apartment = String.valueOf(property.getData().getApartmentNo());
                    } else {
                        apartment = "-" + property.getData().getApartmentNo();
                    }
                } else {
                    apartment = "";
                }
            } else {
                apartment = "";
            }
            // Because each part already carries its own separator, plain concatenation yields no
            // leading or doubled dashes, e.g. "" + "2" + "-4" + "" = "2-4".
            String address = ridgepole + unit + floor + apartment;
            adrress.setText(address);
        });
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> finish());

        // Stores the new state in this activity's intent before sending it, so the initData rerun
        // in onResume reads the current state instead of the launch value. The toast appears only
        // from the success callback.
        slide1.setOnCheckedListener(isChecked -> {
            getIntent().putExtra("isCheck", isChecked ? "1" : "0");
            if (isChecked) {
                httpUtils.updateHouseCheckInInfo(houseId, "1", () -> {
                    tosat("入住成功!");
                });
            } else {
                httpUtils.updateHouseCheckInInfo(houseId, "0", () -> {
                    tosat("取消入住!");
                });
            }
        });
        // Both rows open their screens with this house's id only.
        linear0.setOnClickListener(view -> {
            ALLAddressAct.actionTo(context, houseId);
        });
        linear.setOnClickListener(view -> {
            TheRoomNumberAct.actionTo(context, houseId);
        });
        // Only a switch to on sends a request; switching off does nothing here. The switch is set
        // on and locked at once, before the request's callback runs.
        slide2.setOnCheckedListener(isChecked -> {
            if (isChecked) {
                httpUtils.updateDefaultHouse(houseId, communityId, () -> {
                    tosat("修改成功！");
                });
                slide2.setChecked(true);
                slide2.setClickable(false);
            }
        });
    }

    /**
     * 获取家人列表
     */
    private void getList1() {
        // Fetches all members of the house and keeps those with memberType "2" for the family
        // list. The list is cleared on every response whatever page_index holds, so each call
        // replaces the list rather than appending a page. If none match, the family section is
        // hidden until the next initData shows it again.
        httpUtils.getMyFamilyMember(houseId, bean -> {
            if (page_index == 1) {
                list1.clear();
            }
            if (page_index != 1) {
                list1.clear();
            }
            for (int i = 0; i < bean.getData().size(); i++) {
                if (bean.getData().get(i).getMemberType().equals("2")) {
                    list1.add(bean.getData().get(i));
                }
            }
            // An empty result hides the whole section rather than showing an empty list.
            if (list1.size()==0){
                framily_linear.setVisibility(View.GONE);
            }
            recyclerview_framily.notifyDataSetChanged();
        });
    }

    /**
     * Same member request as getList1, but keeps memberType "1" entries for the tenant list and
     * hides the tenant section when there are none.
     */
    private void getList2() {
        httpUtils.getMyFamilyMember(houseId, bean -> {
            if (page_index == 1) {
                list2.clear();
            }
            if (page_index != 1) {
                list2.clear();
            }
            for (int i = 0; i < bean.getData().size(); i++) {
                if (bean.getData().get(i).getMemberType().equals("1")) {
                    list2.add(bean.getData().get(i));
                }
            }
            if (list2.size()==0){
                tenant_linear.setVisibility(View.GONE);
            }
            recyclerview_tenant.notifyDataSetChanged();
        });
    }

    @Override
    protected void setAdapter() {
        // Rows show the real name, falling back to the nickname when it is null. The delete button
        // removes the member on the server and drops the row at its bound position only after the
        // success callback.
        adapter1 = new BaseRecyclerAdapter<GetMyFamilyMemberBean.DataBean>(context, list1, R.layout.item_manage_room) {
            @Override
            public void convert(BaseRecyclerHolder holder, GetMyFamilyMemberBean.DataBean bean, int position) {
                if (bean.getRealName() != null) {
                    holder.setText(R.id.name, bean.getRealName());
                } else {
                    holder.setText(R.id.name, bean.getNickName());
                }
                holder.setOnClick(R.id.delete_name, view -> {
                    httpUtils.deleteHouseMember(bean.getCommunityId(), bean.getHousePropertyId(), bean.getMemberId(), () -> {
                        tosat("删除成功！");
                        adapter1.delete(position);
                    });
                });
            }
        };
        recyclerview_framily.setLayoutManager(new LinearLayoutManager(context));
        recyclerview_framily.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerview_framily.setAdapter(adapter1);
        // page_index is an inherited field shared by both recycler views' handlers; refresh resets
        // it to 1 and load-more increments it, and either way getList1 rebuilds the whole family
        // list.
        recyclerview_framily.setOnRefreshLoadMore(new OnRefreshLoadMore() {
            @Override
            public void LoadMore() {
                page_index++;
                getList1();
            }

            @Override
            public void Refresh() {
                page_index = 1;
                getList1();
            }
        });
        adapter1.notifyDataSetChanged();

        // Mirrors adapter1 for tenants, deleting through adapter2.
        adapter2 = new BaseRecyclerAdapter<GetMyFamilyMemberBean.DataBean>(context, list2, R.layout.item_manage_room) {
            @Override
            public void convert(BaseRecyclerHolder holder, GetMyFamilyMemberBean.DataBean bean, int position) {
                if (bean.getRealName() != null) {
                    holder.setText(R.id.name, bean.getRealName());
                } else {
                    holder.setText(R.id.name, bean.getNickName());
                }
                holder.setOnClick(R.id.delete_name, view -> {
                    httpUtils.deleteHouseMember(bean.getCommunityId(), bean.getHousePropertyId(), bean.getMemberId(), () -> {
                        tosat("删除成功！");
                        adapter2.delete(position);
                    });
                });
            }
        };
        recyclerview_tenant.setLayoutManager(new LinearLayoutManager(context));
        recyclerview_tenant.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerview_tenant.setAdapter(adapter2);
        // Same refresh and load-more handling as the family list, using the same page_index.
        recyclerview_tenant.setOnRefreshLoadMore(new OnRefreshLoadMore() {
            @Override
            public void LoadMore() {
                page_index++;
                getList2();
            }

            @Override
            public void Refresh() {
                page_index = 1;
                getList2();
            }
        });
        adapter2.notifyDataSetChanged();
    }

    /**
     * Rerunning initData creates a new HttpUtils, rereads the intent extras (including the isCheck
     * stored by slide1) and refetches user info, property and members.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_mage_room;
    }
}
