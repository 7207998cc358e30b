/*
 * Collects a temporary car's plate, seat count, brand, driver name and driver phone, and hands
 * them back to the screen that started it instead of opening another page. The seat count arrives
 * from SelectCarActivity1 via onActivityResult. The next button trims and checks the typed fields,
 * wraps them in a CarDriverBean.DataBean and returns it as the serializable extra "cartemp" with
 * RESULT_OK before finishing.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.CarDriverBean;

/**
 * 添加临时车辆
 */
public class AddCarTempActivity extends BaseActivity {

    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.et_chepai)
    EditText et_chepai;
    @BindView(R.id.tv_seat)
    TextView tv_seat;
    @BindView(R.id.et_pinpai)
    EditText et_pinpai;
    @BindView(R.id.et_driver_name)
    EditText et_driver_name;
    @BindView(R.id.et_driver_phone)
    EditText et_driver_phone;
    /**
     * seat is set only by the seat picker's reply, so it stays null until a choice is made; the
     * other strings are reread from the views on each press.
     */
    String chepai, seat, pinpai, driver_name, driver_phone;
    String number;
    /**
     * Built anew on each successful press and passed back to the caller.
     */
    CarDriverBean.DataBean dataBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addcar_temp);
        initTitle(R.string.addcar1);
        initBack();
        ButterKnife.bind(this);
        tv_seat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddCarTempActivity.this, SelectCarActivity1.class);
                // Request code 2 ties the reply to the seat branch of onActivityResult.
                startActivityForResult(intent, 2);
            }
        });


        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chepai = et_chepai.getText().toString().trim();
                pinpai = et_pinpai.getText().toString().trim();
                driver_name = et_driver_name.getText().toString().trim();
                driver_phone = et_driver_phone.getText().toString().trim();
                // Checking stops at the first empty value and shows one toast; input made only of
                // whitespace fails because values are trimmed first.
                if (TextUtils.isEmpty(chepai)) {
                    Toast.makeText(AddCarTempActivity.this, "请填写您的车牌号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The picker returns no seat when no type was chosen.
                if (TextUtils.isEmpty(seat)) {
                    Toast.makeText(AddCarTempActivity.this, "请选择座位数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pinpai)) {
                    Toast.makeText(AddCarTempActivity.this, "请填写品牌", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(driver_name)) {
                    Toast.makeText(AddCarTempActivity.this, "请填写司机姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(driver_phone)) {
                    Toast.makeText(AddCarTempActivity.this, "请填写司机电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                dataBean = new CarDriverBean.DataBean();
                dataBean.setBrand(pinpai);
                dataBean.setSeat_num(seat);
                dataBean.setLicence(chepai);
                dataBean.setDriver_name(driver_name);
                dataBean.setDriver_phone(driver_phone);

                // No target class is set: this Intent only carries the result, and the bean is
                // placed under the cartemp key for the caller once this activity finishes.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("cartemp", dataBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without returned data nothing changes, leaving any earlier seat choice in place.
        if (data == null) {
            return;
        }
        // Request 1 closes this screen; the seat branch is still checked afterwards.
        if (requestCode == 1) {
            finish();
        }

        if (requestCode == 2) {
            // Both extras are kept, but only seat goes into the returned bean; the label turns
            // black once a seat count is shown.
            seat = data.getStringExtra("seat");
            number = data.getStringExtra("number");
            tv_seat.setText(seat + "座");
            tv_seat.setTextColor(Color.BLACK);
        }
    }
}
