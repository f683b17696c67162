/*
 * Last step of the house location picker: it lists the areas that getChinaCitys returns for the
 * city area id it was started with, and turns a tap into comma-joined address and code strings.
 * ActionTo packs the province and city names and codes plus key into the intent, initData reads
 * them back and loads the list, and setAdapter wires the taps. When key is "1", a tap leads
 * through the camera permission to a scan page, then verifyHouse with the scanned text, then a
 * dialog whose five inputs go to updateHouseProperty before OwnerAct opens. Any other key stores
 * the strings in Constant and closes the page.
 */
package com.example.yyq.ui.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.CityBean;
import com.example.yyq.R;
import com.example.yyq.config.Constant;
import com.example.yyq.config.SuccessError;
import com.example.yyq.utils.EditTextUtils;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.callback.OnRefreshLoadMore;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zaaach.citypicker.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋认证需填写城镇
 *
 */
public class ChangeTown extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    /**
     * Area id of the chosen city, passed in by ChoiceCity and sent by initList to getChinaCitys.
     */
    private String city;
    private String provinces;
    private List<CityBean.DataBean> list = new ArrayList<>();
    private HttpUtils httpUtils;
    private BaseRecyclerAdapter<CityBean.DataBean> adapter;
    /**
     * Mode flag from the caller: "1" sends a tap on to scanning, and any other value saves the
     * address in Constant and closes.
     */
    private String key;

    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    /**
     * Both strings are set on each tap and read later by getData, so a tap always comes before a
     * scan result uses them.
     */
    private String address;
    private String addressCode;

    private static final int REQUEST_SCAN = 0; // 跳转到扫一扫页面的请求码

    private EditText editText1;
    private EditText editText2;
    private EditText editText3;
    private EditText editText4;
    private EditText editText5;
    private EditText editText6;

    /**
     * Row whose choice marker convert shows; it starts at 0, so the first row shows the marker
     * before any tap.
     */
    int pos; // 点击事件  刷新数据需要用到

    /**
     * Each extra is stored under the same key that initData reads; a value left out comes back
     * from getStringExtra as null.
     */
    public static void ActionTo(Context context, String provinces, String city, String provinceName,
                                String cityName, String provinceCode, String cityCode, String key) {
        Intent intent = new Intent(context, ChangeTown.class);
        intent.putExtra("city", city);
        intent.putExtra("provinces", provinces);

        intent.putExtra("provinceName", provinceName);
        intent.putExtra("provinceCode", provinceCode);

        intent.putExtra("cityName", cityName);
        intent.putExtra("cityCode", cityCode);

        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_choice_city;
    }

    @Override
    protected void initView() {
        title.setText("请选择房屋所在的区县");
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        // The extras must be read before initList runs, because the request needs city.
        httpUtils = new HttpUtils(context);
        city = getIntent().getStringExtra("city");
        provinces = getIntent().getStringExtra("provinces");
        provinceName = getIntent().getStringExtra("provinceName");
        provinceCode = getIntent().getStringExtra("provinceCode");
        cityName = getIntent().getStringExtra("cityName");
        cityCode = getIntent().getStringExtra("cityCode");

        key = getIntent().getStringExtra("key");
        initList();
    }

    private void initList() {
        // Empties the list and refreshes the view before the request, so the old areas disappear
        // while it is pending.
        list.clear();
        recyclerview.notifyDataSetChanged();
        httpUtils.getChinaCitys(city, new SuccessError<CityBean>() {
            @Override
            public void success(CityBean bean) {
                if (page_index == 1) {
                    list.clear();
                }
                if (DataUtil.isListNo(bean.getData())) {
                    recyclerview.setNoMore();
                    return;
                }
                // Together with the page 1 branch above, this clears the list on every page, so
                // non-empty data replaces the rows instead of appending; empty data on a later
                // page leaves the current rows and only marks that there are no more.
                if (page_index != 1) {
                    list.clear();
                }
                list.addAll(bean.getData());
                recyclerview.notifyDataSetChanged();
            }
            @Override
            public void error() {
                recyclerview.showError();
            }
        });
    }

    @Override
    protected void setAdapter() {
        // Binds each area name and shows the choice marker only on row pos, so a redraw after pos
        // changes moves the marker.
        adapter = new BaseRecyclerAdapter<CityBean.DataBean>(context, list, R.layout.item_choice_city) {
            @Override
            public void convert(BaseRecyclerHolder holder, CityBean.DataBean dataBean, int i) {
                holder.setText(R.id.city, dataBean.getAreaname());
                if (i != pos) {
                    holder.setVisible(R.id.choice, View.INVISIBLE);
                } else {
                    holder.setVisible(R.id.choice, View.VISIBLE);
                }
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
        // Both callbacks only change the inherited page_index and call initList again.
        recyclerview.setOnRefreshLoadMore(new OnRefreshLoadMore() {
            @Override
            public void LoadMore() {
                page_index += 1;
                initList();
            }

            @Override
            public void Refresh() {
                page_index = 1;
                initList();
            }
        });
        adapter.setOnItemClickListener((view, itemView, position) -> {
            // The marker is shown on the tapped row at once; pos then keeps it there and hides it
            // on every other row when the list redraws.
            ImageView choice = itemView.findViewById(R.id.choice);
            choice.setVisibility(View.VISIBLE);
            pos = position; // 刷新当前状态

            adapter.notifyDataSetChanged(); // 刷新数剧

            // key 为 "1" 时跳转至扫一扫, 否则保存地址并关闭本页面
            address = provinceName + "," + cityName + "," + list.get(position).getAreaname();
            // With provinceName A, cityName B and tapped area C, address above becomes A,B,C;
            // addressCode joins the three codes in the same order.
            addressCode = provinceCode + "," + cityCode + "," + list.get(position).getAreacode();

            // The scan branch keeps the page open because getData still needs address and
            // addressCode; the other branch puts the same strings into Constant and closes.
            if (key.equals("1")) {
                getRuntimeRight();
            } else {
                Constant.address = provinceName + "," + cityName + "," + list.get(position).getAreaname();
                Constant.addressCode = provinceCode + "," + cityCode + "," + list.get(position).getAreacode();
                finish();
            }

        });
        adapter.notifyDataSetChanged();
    }

    // 动态获取权限
    private void getRuntimeRight() {
        // Request code 1 must match the case in onRequestPermissionsResult; if the permission is
        // already granted, the scan page opens directly.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            // 已经拥有摄像头权限, 进入扫码界面
            jumpScanPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty grantResults array counts as a denial, so no scan starts.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 请求成功, 进入扫码界面
                    jumpScanPage();
                } else {
                    // On denial, 拒绝 is passed to tosat and the page stays on the area list.
                    tosat("拒绝");
                }
                break;
        }
    }

    // 跳转至扫码界面
    private void jumpScanPage() {
        // CaptureActivity returns the scanned text under the extra codedContent, which
        // onActivityResult reads.
        Intent intent = new Intent(context, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_SCAN); // 扫码  返回
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理扫码结果
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            // A cancelled scan or another request code never reaches this read, so data is only
            // used for a successful scan.
            String codedContent = data.getStringExtra("codedContent");
            // 开始验证, 我为该房屋的XXX
            getData(codedContent);
        }
    }

    // codeContent扫码内容
    private void getData(String codedContent) {
        // Sends the address strings saved at tap time together with the scanned text; the callback
        // passes the returned record id to dialog, which needs it for updateHouseProperty.
        httpUtils.verifyHouse(address, addressCode, codedContent, verifyHouse -> dialog(verifyHouse.getData().getId()));

    }

    // 填写房屋信息
    protected void dialog(String id) {
        View view = View.inflate(context, R.layout.link_room_number, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // This local title is the dialog's own header and hides the page's title field inside this
        // method.
        TextView title = view.findViewById(R.id.title);
        title.setText("填写信息");
        TextView join = view.findViewById(R.id.join);
        ImageView overlook = view.findViewById(R.id.overlook);

        join.setText("确定");

        builder.setView(view);
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        // An empty BitmapDrawable replaces the window's default background, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 80% of the screen height in landscape and of the screen width in portrait,
        // with the division done first: 1080 px gives 1080/10*8 = 864, and 1085 also gives 864.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = (ScreenUtil.getScreenHeight(getApplicationContext()) / 10) * 8;
        } else {
            params.width = (ScreenUtil.getScreenWidth(getApplicationContext()) / 10) * 8;
        }
        window.setAttributes(params);

        overlook.setOnClickListener(view1 -> {
            dialog.dismiss();
        });

        join.setOnClickListener(view1 -> {
            // The inputs are looked up and given setEditTextInputSpace only when the confirm
            // button is tapped, just before their text is read.
            editText1 = view.findViewById(R.id.edit1);
            EditTextUtils.setEditTextInputSpace(editText1);
            editText2 = view.findViewById(R.id.edit2);
            EditTextUtils.setEditTextInputSpace(editText2);
            editText3 = view.findViewById(R.id.edit3);
            EditTextUtils.setEditTextInputSpace(editText3);
            editText4 = view.findViewById(R.id.edit4);
            EditTextUtils.setEditTextInputSpace(editText4);
            editText5 = view.findViewById(R.id.edit_1);
            EditTextUtils.setEditTextInputSpace(editText5);

            // The id from verifyHouse goes first, then the five inputs in field order; on success
            // the dialog is closed before OwnerAct opens and this page finishes.
            httpUtils.updateHouseProperty(id,
                    editText1.getText().toString(),
                    editText2.getText().toString(),
                    editText3.getText().toString(),
                    editText4.getText().toString(),
                    editText5.getText().toString(),
                    () -> {
                        dialog.dismiss();
                        intentTo(OwnerAct.class);
                        finish();
                    }
            );
        });
    }

    /**
     * Only calls the base onResume; unlike the two earlier pickers, this page does not call
     * initData again.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
