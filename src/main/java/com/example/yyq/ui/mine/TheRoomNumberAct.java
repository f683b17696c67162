/*
 * Edits one house's property number on the reused name-edit layout. initView fetches the house
 * record by houseId and keeps it in property. Saving sends all five parts back through
 * updateHouseProperty: four unchanged from that record plus the typed number. The screen then
 * closes.
 */
package com.example.yyq.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yyq.Bean.GetHouseProperty;
import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;

/**
 * 产权号: edits the house's property number and keeps building, unit, floor and apartment as
 * they are (ALLAddressAct edits those four and keeps this one).
 */
public class TheRoomNumberAct extends BaseAty {
    private EditText edit;
    private HttpUtils httpUtils;
    private String houseId;
    /**
     * Stays null until getHouseProperty answers; the save button does nothing before then, because
     * the other four parts are not yet known.
     */
    private GetHouseProperty.DataBean property;

    public static void actionTo(Context context, String houseId) {
        Intent intent = new Intent(context, TheRoomNumberAct.class);
        intent.putExtra("houseId", houseId);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_name_change;
    }

    @Override
    protected void initView() {
        edit = findViewById(R.id.edit);
        edit.setHint("请输入产权号");
        ((TextView) findViewById(R.id.title)).setText("产权号");
        ((TextView) findViewById(R.id.button)).setText("保存");
        houseId = getIntent().getStringExtra("houseId");
        httpUtils = new HttpUtils(context);
        // The edit box starts with the stored property number, so a save without edits sends the
        // same number again.
        httpUtils.getHouseProperty(houseId, bean -> {
            property = bean.getData();
            edit.setText(property.getPropertyNo());
        });
    }

    @Override
    protected void setListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.button).setOnClickListener(v -> {
            if (property == null) {
                return;
            }
            if (TextUtils.isEmpty(edit.getText().toString())) {
                tosat("请输入产权号");
                return;
            }
            // The arguments are building, unit, floor and apartment from the fetched record, then
            // the typed number; finish runs only after the update succeeds.
            httpUtils.updateHouseProperty(houseId, property.getRidgepoleNo(), property.getUnitNo(),
                    property.getFloorNo(), property.getApartmentNo(), edit.getText().toString(), () -> {
                        tosat("修改成功！");
                        finish();
                    });
        });
    }
}
