/*
 * Collects a company's contact, bank, address, business-scope and credit-code details plus one
 * shop photo, and posts them to AppUrl.QYZL. When the "from" extra is 1, load() first fetches the
 * earlier submission from AppUrl.SHIMINGINFO and fills every field, so the user edits instead of
 * retyping. The address picker, the photo picker and YunyinAreaActivity write their picks into the
 * shared fields province, city, area, shop_img and operation. check() validates those fields and
 * submit() sends them. On a 200 reply it stores type "1" and status "0" in SpUtils and closes.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.RenZhengCompanyBean;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.http.AppUrl;
import com.norsavia.nrcar.utils.BitmapandBase64;
import com.norsavia.nrcar.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;

/**
 * 企业资料认证表单。from 0：新填写；from 1：审核未通过后修改，先载入已提交的资料。
 * 提交到 User/motorcade_real，之后等待审核。
 */
public class QiyeziliaoActivity extends BaseActivity {
    /**
     * Both pickers report back through onActivityResult, so these two codes must differ for it to
     * tell the results apart.
     */
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_AREA = 0;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.tv_person)
    EditText tv_person;
    @BindView(R.id.tv_phone)
    EditText tv_phone;
    @BindView(R.id.tv_email)
    EditText tv_email;
    @BindView(R.id.tv_card)
    EditText tv_card;
    @BindView(R.id.tv_khh)
    EditText tv_khh;
    @BindView(R.id.tv_khdw)
    EditText tv_khdw;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_code)
    EditText tv_code;
    @BindView(R.id.ll_fanwei)
    LinearLayout ll_fanwei;
    @BindView(R.id.tv_fanwei)
    TextView tv_fanwei;
    /**
     * 0 for a new form, which is also the value when the extra is missing; 1 to edit an earlier
     * submission.
     */
    int from;
    /**
     * These start as empty strings so check() sees an unpicked address as missing; the pickers or
     * load() overwrite them.
     */
    String province = "", city = "", area = "", operation = "", shop_img = "";
    /**
     * Set by picking a photo, or by load() when the stored record has a non-empty shop_img path;
     * check() refuses to submit while it is false.
     */
    boolean hasImg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qiyeziliao_layout);
        ButterKnife.bind(this);
        initTitle(R.string.qiyeziliao);
        initBack();
        from = getIntent().getIntExtra("from", 0);
        // load() is asynchronous, so the fields fill in only when the reply arrives, and its
        // setText calls overwrite anything typed before then.
        if (from == 1) {
            load();
        }
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at 山西省/太原市/杏花岭区 every time, not at the current selection.
                CityPicker cityPicker = new CityPicker.Builder(QiyeziliaoActivity.this).title("地址选择")
                        .province("山西省").city("太原市").district("杏花岭区").build();
                cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String... citySelected) {
                        // citySelected holds province, city and district in that order and is
                        // shown joined by "-", e.g. "山西省-太原市-杏花岭区".
                        province = citySelected[0];
                        city = citySelected[1];
                        area = citySelected[2];
                        tv_address.setText(province + "-" + city + "-" + area);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                cityPicker.show();
            }
        });
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPickerIntent intent = new PhotoPickerIntent(QiyeziliaoActivity.this);
                // Single selection with the camera allowed, so onActivityResult reads only entry 0
                // of the returned list.
                intent.setSelectModel(SelectModel.SINGLE);
                intent.setShowCarema(true);
                startActivityForResult(intent, REQUEST_PHOTO);
            }
        });
        ll_fanwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QiyeziliaoActivity.this, YunyinAreaActivity.class);
                // The current operation goes out under key "operation", and the new value is read
                // back under the same key in onActivityResult.
                intent.putExtra("operation", operation);
                startActivityForResult(intent, REQUEST_AREA);
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is shown only after check() passes; submit() dismisses it in
                // onFinished.
                if (check()) {
                    dialog.setMessage("提交中").show();
                    submit();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here before data is read, so the previous values stay.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_AREA) {
            operation = data.getStringExtra("operation");
            tv_fanwei.setText(operation);
        } else if (requestCode == REQUEST_PHOTO) {
            // The photo picker returns its paths under "select_result"; only the first is used.
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            Bitmap bitmap = BitmapandBase64.photo(list.get(0));
            iv_img.setImageBitmap(bitmap);
            // The decoded bitmap, not the file, is sent as a Base64 string; in edit mode shop_img
            // stays empty until a new photo is picked.
            shop_img = BitmapandBase64.bitmapToBase64(bitmap);
            hasImg = true;
        }
    }

    /**
     * Walks the table in order and stops at the first blank entry, showing its message; e.g. a
     * filled name and a blank phone yields only "请输入联系电话". Then it checks the phone format, then
     * the photo. Email, card number and credit code are only checked for being non-empty.
     */
    private boolean check() {
        String[][] fields = {{tv_person.getText().toString(), "请输入联系人"}, {tv_phone.getText().toString(), "请输入联系电话"},
                {tv_email.getText().toString(), "请输入邮箱"}, {tv_card.getText().toString(), "请输入银行卡号"},
                {tv_khh.getText().toString(), "请输入开户行"}, {tv_khdw.getText().toString(), "请输入开户单位"},
                {province, "请选择公司地址"}, {et_address.getText().toString(), "请输入详细地址"},
                {tv_code.getText().toString(), "请输入统一社会信用代码"}};
        for (String[] field : fields) {
            // Trimming makes whitespace-only input count as empty; province stands for the whole
            // address, because the picker sets all three parts together.
            if (TextUtils.isEmpty(field[0].trim())) {
                Toast.makeText(this, field[1], Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // This runs only after every field is non-empty, so a blank phone shows "请输入联系电话" and not
        // this message.
        if (!isChinaPhoneLegal(tv_phone.getText().toString().trim())) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!hasImg) {
            Toast.makeText(this, "请上传门店照片", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void submit() {
        // Sends each field trimmed, under the key the server expects; user_id comes from SpUtils
        // "userid", and is empty if none is stored.
        RequestParams params = new RequestParams(AppUrl.QYZL);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        params.addBodyParameter("linkman", tv_person.getText().toString().trim());
        params.addBodyParameter("phone", tv_phone.getText().toString().trim());
        params.addBodyParameter("email", tv_email.getText().toString().trim());
        params.addBodyParameter("bank_sn", tv_card.getText().toString().trim());
        params.addBodyParameter("bank_name", tv_khh.getText().toString().trim());
        params.addBodyParameter("bank_user", tv_khdw.getText().toString().trim());
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("area", area);
        params.addBodyParameter("address", et_address.getText().toString().trim());
        params.addBodyParameter("business_sun", tv_code.getText().toString().trim());
        params.addBodyParameter("operation", operation);
        // Sent only after a new photo is picked; an edit that keeps the stored image omits
        // shop_img entirely.
        if (!TextUtils.isEmpty(shop_img)) {
            params.addBodyParameter("shop_img", shop_img);
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData successData = new Gson().fromJson(result, SuccessData.class);
                // The server message is shown whatever the rescode.
                Toast.makeText(QiyeziliaoActivity.this, successData.getResmsg(), Toast.LENGTH_SHORT).show();
                // Any other code keeps the form open with its input for another try.
                if (successData.getRescode() == 200) {
                    // 已填写、待审核，首页按这两项决定去向
                    SpUtils.getInstance(QiyeziliaoActivity.this).putString("type", "1");
                    SpUtils.getInstance(QiyeziliaoActivity.this).putString("status", "0");
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(QiyeziliaoActivity.this, "提交失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Dismissing here closes the dialog after success, error and cancel alike.
                dialog.dismiss();
            }
        });
    }

    /**
     * 修改时载入已提交的资料
     */
    private void load() {
        // Same user_id source as submit(), so it reads back the record that submit() wrote.
        RequestParams params = new RequestParams(AppUrl.SHIMINGINFO);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RenZhengCompanyBean bean = new Gson().fromJson(result, RenZhengCompanyBean.class);
                // On a non-200 reply the form stays blank apart from the toast.
                if (bean.getRescode() != 200) {
                    Toast.makeText(QiyeziliaoActivity.this, bean.getResmsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                RenZhengCompanyBean.DataBean data = bean.getData();
                tv_person.setText(data.getLinkman());
                tv_phone.setText(data.getPhone());
                tv_email.setText(data.getEmail());
                tv_card.setText(data.getBank_sn());
                tv_khh.setText(data.getBank_name());
                tv_khdw.setText(data.getBank_user());
                province = data.getProvince();
                city = data.getCity();
                area = data.getArea();
                // Shown in the same "province-city-area" form the picker produces.
                tv_address.setText(province + "-" + city + "-" + area);
                et_address.setText(data.getAddress());
                tv_code.setText(data.getBusiness_sun());
                operation = data.getOperation();
                tv_fanwei.setText(operation);
                // A stored path lets the edit pass check() without a new photo, while shop_img
                // itself stays empty.
                hasImg = !TextUtils.isEmpty(data.getShop_img());
                // The stored path is relative and is prefixed with AppUrl.URL_PIC to form the
                // image address.
                ImageLoader.getInstance().displayImage(AppUrl.URL_PIC + data.getShop_img(), iv_img);
            }

            // Network failures are silent, so the form simply stays empty.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
