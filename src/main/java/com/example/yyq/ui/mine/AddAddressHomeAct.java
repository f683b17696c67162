/*
 * First step of adding an address: shows the chosen province, city and county, and on the next
 * button opens a QR scanner. The page is re-entered through ActionTo after each region choice, and
 * type says which level text1 and text2 describe; initData folds these into the name fields and
 * the three labels. Tapping the province or city label opens ChoiceProvies for that level and
 * closes this page, so the choice comes back as a new instance. The next button checks camera
 * permission and asks for it if needed, then starts the scanner, whose result arrives in
 * onActivityResult.
 */
package com.example.yyq.ui.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.yzq.zxinglibrary.android.CaptureActivity;

/**
 * 添加新地址
 */
public class AddAddressHomeAct extends BaseAty {

    /**
     * Request code for the scanner; onActivityResult acts only on results carrying this code.
     */
    private static final int REQUEST_SCAN = 0;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.provinces)
    TextView provinces;
    @BindView(R.id.city)
    TextView city;

    @BindView(R.id.county)
    TextView county;

    private int type;
    private String provinceName,cityName;

    private String text1;
    private int text2;
    private String text3;
    private String provincing;
    private String cities;
    private String address;
    private HttpUtils httpUtils;
    private int text4;


    public static void ActionTo(Context context, String text1,
                                int text2,String text3,int text4,
                                int type,String status,String status2)
    {
        Intent intent = new Intent(context, AddAddressHomeAct.class);
        intent.putExtra("text1",text1);
        intent.putExtra("text2",text2);
        intent.putExtra("text3",text3);
        intent.putExtra("text4",text4);
        intent.putExtra("type",type);
        intent.putExtra("provinceName",status);
        intent.putExtra("cityName",status2);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        title.setText("选择地区");
        button.setText("下一步");
    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        text1 = getIntent().getStringExtra("text1");
        text2 = getIntent().getIntExtra("text2",0);
        text3 = getIntent().getStringExtra("text3");
        type = getIntent().getIntExtra("type",1);
        provinceName = getIntent().getStringExtra("provinceName");
        cityName = getIntent().getStringExtra("cityName");
        // With type 1, text1 becomes the province name and text2 its number. With type 2, they
        // become the city name and number, and the province name comes from the provinceName
        // extra. With type 3, both names come from extras and text3 fills the county. Example:
        // type 2 with text1 "B", text2 7 and provinceName "A" gives cities "7" and the labels A
        // and B.
        switch (type) {
            case 1:
                provincing = String.valueOf(text2);
                provinceName = text1;
                provinces.setText(provinceName);
                break;
            case 2:
                cities = String.valueOf(text2);
                cityName = text1;
                provinces.setText(provinceName);
                city.setText(cityName);
                break;
            case 3:
                provinces.setText(provinceName);
                city.setText(cityName);
                county.setText(text3);
                break;
        }
        // The address joins the three label texts with commas for every type, so the example above
        // with an empty county label gives "A,B,".
        address = provinces.getText().toString()+","+ city.getText().toString() +","+ county.getText().toString();
        Log.e(TAG, "address: "+ address );
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> {
            finish();
        });
        provinces.setOnClickListener(view -> {
            type = 1;
            ChoiceProvies.ActionTo(context,"","",type,"","1");
            finish();
        });
        city.setOnClickListener(view -> {
            Log.e(TAG, "setListener: " + provincing);
            type = 2;
            ChoiceProvies.ActionTo(context,provincing,"",type,provinceName,"1");
            finish();
        });
        county.setOnClickListener(view -> {
            Log.e(TAG, "setListener: "+ provincing +"cities: "+ cities  );
            finish();
        });
        button.setOnClickListener(v -> {
            getRuntimeRight();
        });
    }

    private void getRuntimeRight() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the one onRequestPermissionsResult matches: if permission is
            // granted there, the scanner opens; otherwise only a refusal toast is shown.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},1);
        }else {
            jumpScanPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 1:
                if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    jumpScanPage();
                }else {
                    tosat("拒绝");
                }
                break;
            default:
        }
    }

    private void jumpScanPage(){
        Intent intent=new Intent(context, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_SCAN);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==REQUEST_SCAN && resultCode==RESULT_OK){
            // The scanned text is read from the "codedContent" extra of the scanner's result
            // intent.
            String contractId = data.getStringExtra("codedContent");
            tosat("扫描成功!合同审核中...");
            getData(contractId);
        }
    }

    private void getData(String contractId) {}

    @Override
    protected int setLayoutId() {
        return R.layout.act_add_address_home;
    }
}
