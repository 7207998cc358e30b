/*
 * Form for a new delivery address. Tapping the area field opens a CityPicker and writes the chosen
 * levels into that field, joined with dashes. The save button checks the inputs in order. Only
 * when all checks pass does it build a PAddAddress with the stored username and call addAddress.
 * The presenter answers through OnAddAddressShow, which shows the server message and closes the
 * screen on rescode 200.
 */
package com.norsavia.nrcar.ui.addressList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lljjcoder.citypickerview.widget.CityPicker;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.ui.addressList.presenter.PAddAddress;
import com.norsavia.nrcar.ui.addressList.view.IAddAddressShow;
import com.norsavia.nrcar.utils.SpUtils;

/**
 * 添加收货地址：收货人、手机号、所在地区（省市区选择）、详细地址
 */
public class AddAddressActivity extends BaseActivity implements IAddAddressShow {
    private EditText et_name, et_phone, et_detail;
    private TextView tv_area;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addaddress_layout);
        initTitle(R.string.addaddress);
        initBack();
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_detail = findViewById(R.id.et_detail);
        tv_area = findViewById(R.id.tv_area);
        tv_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on every tap, so each opening starts with the builder's
                // defaults.
                CityPicker cityPicker = new CityPicker.Builder(AddAddressActivity.this).title("所在地区").build();
                cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String... citySelected) {
                        // Reads the first three selected values; for example province, city and
                        // district "A", "B", "C" become "A-B-C".
                        tv_area.setText(citySelected[0] + "-" + citySelected[1] + "-" + citySelected[2]);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                cityPicker.show();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                // The area is not trimmed because only the picker writes it, and it stays empty
                // until a choice is made.
                String area = tv_area.getText().toString();
                String detail = et_detail.getText().toString().trim();
                // Only the first failing check shows a message. The order is name, then phone,
                // then area and detail together.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(AddAddressActivity.this, "请填写收货人", Toast.LENGTH_SHORT).show();
                } else if (!isChinaPhoneLegal(phone)) {
                    Toast.makeText(AddAddressActivity.this, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(area) || TextUtils.isEmpty(detail)) {
                    Toast.makeText(AddAddressActivity.this, "请填写完整地址", Toast.LENGTH_SHORT).show();
                } else {
                    // The username comes from SpUtils with an empty default, so without a stored
                    // value the request still goes out with an empty username.
                    new PAddAddress(AddAddressActivity.this, SpUtils.getInstance(AddAddressActivity.this).getString("username", ""),
                            name, phone, area, detail).addAddress();
                }
            }
        });
    }

    @Override
    public void OnAddAddressShow(SuccessData successData) {
        Toast.makeText(this, successData.getResmsg(), Toast.LENGTH_SHORT).show();
        // Any other code leaves the form open with its inputs, so the user can correct them and
        // save again.
        if (successData.getRescode() == 200) {
            finish();
        }
    }
}
