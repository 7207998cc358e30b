/*
 * Collects a vehicle's plate, seat count, brand, licensing date, features, insurer and policy
 * number, prefilled from a FleetEntity.DataBean extra when one is passed. The seat count comes
 * back from SelectCarActivity1 through onActivityResult and the date from a wheel picker in
 * showDateTime; both land in fields that the next-button handler reads. That handler checks every
 * value in a fixed order and, once all are non-empty, forwards them as string extras to
 * AddCarConfirmActivity and closes this screen.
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.FleetEntity;

import java.util.Calendar;
import java.util.Date;

import org.apache.http.impl.cookie.DateUtils;

public class AddCarNextActivity extends BaseActivity {

    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.et_chepai)
    EditText et_chepai;
    @BindView(R.id.tv_seat)
    TextView tv_seat;
    @BindView(R.id.et_pinpai)
    EditText et_pinpai;
    @BindView(R.id.et_time)
    TextView et_time;
    @BindView(R.id.et_tese)
    EditText et_tese;
    @BindView(R.id.et_bxgs)
    EditText et_bxgs;
    @BindView(R.id.et_bdh)
    EditText et_bdh;
    /**
     * Last date chosen in the picker; it stays null until the first selection, and each later
     * opening of the picker starts from it.
     */
    private Calendar selectDate;
    /**
     * Working copies of the form values; all except seat are reread from the views on each press
     * of next, while seat is set only by the prefill or by the seat picker's reply.
     */
    String chepai, seat, pinpai, time, tese, bxgs, bdh;
    String number;

    /**
     * Record being edited, or null when adding a new car; whether it is present decides if an id
     * extra is forwarded.
     */
    FleetEntity.DataBean fleetEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addcar_next);
        initTitle(R.string.addcar);
        initBack();
        ButterKnife.bind(this);
        fleetEntity = (FleetEntity.DataBean) getIntent().getSerializableExtra("fleetEntity");
        if (fleetEntity != null) {
            et_chepai.setText(fleetEntity.getLicence());
            tv_seat.setText(fleetEntity.getSeat_num() + "座");
            et_pinpai.setText(fleetEntity.getBrand());
            et_time.setText(fleetEntity.getLicense_time());
            et_tese.setText(fleetEntity.getFeatures());
            et_bxgs.setText(fleetEntity.getInsurance_company());
            et_bdh.setText(fleetEntity.getInsurance());
            // seat has to be set here as well, because the seat check reads this field rather than
            // the label text, which carries an extra 座 suffix.
            seat = fleetEntity.getSeat_num();
        }
        tv_seat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddCarNextActivity.this, SelectCarActivity1.class);
                // Request code 2 routes the picker's reply to the seat branch of onActivityResult.
                startActivityForResult(intent, 2);
            }
        });
        et_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateTime();
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read and trimmed on each press, so input made only of whitespace
                // counts as empty.
                chepai = et_chepai.getText().toString().trim();
                pinpai = et_pinpai.getText().toString().trim();
                time = et_time.getText().toString().trim();
                tese = et_tese.getText().toString().trim();
                bxgs = et_bxgs.getText().toString().trim();
                bdh = et_bdh.getText().toString().trim();
                // Checks run top to bottom and stop at the first empty value with a toast naming
                // it, so only one problem is reported per press.
                if (TextUtils.isEmpty(chepai)) {
                    Toast.makeText(AddCarNextActivity.this, "请填写您的车牌号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The picker returns no seat when no type was chosen.
                if (TextUtils.isEmpty(seat)) {
                    Toast.makeText(AddCarNextActivity.this, "请选择座位数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pinpai)) {
                    Toast.makeText(AddCarNextActivity.this, "请填写品牌", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    Toast.makeText(AddCarNextActivity.this, "请选择上牌时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tese)) {
                    Toast.makeText(AddCarNextActivity.this, "请填写特色服务", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(bxgs)) {
                    Toast.makeText(AddCarNextActivity.this, "请填写保险公司", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(bdh)) {
                    Toast.makeText(AddCarNextActivity.this, "请填写保单号", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(AddCarNextActivity.this, AddCarConfirmActivity.class);
                intent.putExtra("chepai", chepai);
                intent.putExtra("seat", seat);
                intent.putExtra("pinpai", pinpai);
                intent.putExtra("time", time);
                intent.putExtra("tese", tese);
                intent.putExtra("bxgs", bxgs);
                intent.putExtra("bdh", bdh);
                // The id extra is added only when a record was passed in; a new car is forwarded
                // without it.
                if (fleetEntity != null) {
                    intent.putExtra("id", fleetEntity.getId());
                }
                startActivity(intent);
                // Finishing removes this form from the back stack, so leaving the confirm screen
                // does not return here.
                finish();
            }
        });


    }

    /**
     * Builds a new picker on every call; the selection callback stores both the Calendar and the
     * text formatted as yyyy-MM-dd, a four-digit year then a two-digit month and day joined by
     * hyphens.
     */
    private void showDateTime() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                selectDate = calendar;
                time = DateUtils.formatDate(date, "yyyy-MM-dd");
                et_time.setText(time);
            }
        }).build();
        pvTime.setDate(selectDate);// 如果不设置的话，默认是系统时间
        pvTime.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply without an Intent leaves every field unchanged, so an earlier seat choice
        // survives.
        if (data == null) {
            return;
        }
        // A reply to request 1 closes this screen; the seat branch below is still checked
        // afterwards.
        if (requestCode == 1) {
            finish();
        }

        if (requestCode == 2) {
            // Only seat is checked by the next button, and number is kept beside it; the label
            // turns black once a value has been picked.
            seat = data.getStringExtra("seat");
            number = data.getStringExtra("number");
            tv_seat.setText(seat + "座");
            tv_seat.setTextColor(Color.BLACK);
        }
    }

}
