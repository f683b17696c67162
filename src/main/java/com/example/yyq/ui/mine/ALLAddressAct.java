/*
 * Shows a house's four address parts in editable fields and saves the edited values back. The
 * caller starts the screen through actionTo with a house id. initData reads that id, creates the
 * HTTP helper and requests the current property; the response callback fills the four fields and
 * keeps the property number in text. Pressing the save button sends the four field contents plus
 * that kept number, then calls tosat with a success message and finishes.
 */
package com.example.yyq.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;

/**
 * 完整房号填写
 */
public class ALLAddressAct extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.edit3)
    EditText edit3;
    @BindView(R.id.edit4)
    EditText edit4;

    private HttpUtils httpUtils;
    /**
     * Id read from the launching intent; both the load and the save use it, so both calls target
     * the same house.
     */
    private String houseId;
    /**
     * Property number from the last load, kept only so that save can send it back unchanged; it
     * stays null until the load callback runs, and a missing number becomes an empty string.
     */
    private String text;

    public static void actionTo(Context context, String houseId){
        Intent intent = new Intent(context,ALLAddressAct.class);
        intent.putExtra("houseId",houseId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        title.setText("完整房号");
        button.setText("保存");

    }

    @Override
    protected void initData() {
        houseId = getIntent().getStringExtra("houseId");
        httpUtils = new HttpUtils(context);
        getMsg(houseId);
    }

    private void getMsg(String id) {
        httpUtils.getHouseProperty(id, property -> {
            if (property.getData().getPropertyNo() != null){
                // String.valueOf turns whatever type the number has into text, e.g. 305 becomes
                // "305".
                text = String.valueOf(property.getData().getPropertyNo());
            }else{
                text = "";
            }
            edit1.setText(property.getData().getRidgepoleNo());
            // setSelection puts the cursor after the last character, e.g. at 2 for "12"; the null
            // check stops length() from throwing when that part is absent.
            if (property.getData().getRidgepoleNo() != null){
                edit1.setSelection(property.getData().getRidgepoleNo().length());
            }
            edit2.setText(property.getData().getUnitNo());
            if (property.getData().getUnitNo() != null){
                edit2.setSelection(property.getData().getUnitNo().length());
            }
            edit3.setText(property.getData().getFloorNo());
            if (property.getData().getFloorNo() != null){
                edit3.setSelection(property.getData().getFloorNo().length());
            }
            edit4.setText(property.getData().getApartmentNo());
            if (property.getData().getApartmentNo() != null){
                edit4.setSelection(property.getData().getApartmentNo().length());
            }
        });
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> finish());
        button.setOnClickListener(v -> setTexting());
    }

    private void setTexting() {

        // The four values are read when the button is clicked, so typing that was never saved is
        // included; they are sent in the order edit1 to edit4, followed by the kept number.
        httpUtils.updateHouseProperty(houseId,
                edit1.getText().toString(),
                edit2.getText().toString(),
                edit3.getText().toString(),
                edit4.getText().toString(),
                text, () -> {
                    tosat("修改成功！");
                    finish();
                });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_all_address;
    }
}
