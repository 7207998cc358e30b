/*
 * Form for adding a bank card as personal (type "1") or company (type "2") and posting it to the
 * server. Tapping an option row sets cardtype and toggles which inputs show: the cardholder name
 * for personal, the opening bank and unit for company. When the card number reaches 16, 17 or 19
 * digits, a Luhn check runs; if it passes, tv_cardtype gets the bank name and card type from
 * BankInfoBean. The add button validates the fields for the chosen type and re-runs the check. It
 * calls addcard() only if that check passes; addcard() sends tv_cardtype's text as bank_type and
 * closes the screen on rescode 200.
 */
package com.norsavia.nrcar.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.BankInfoBean;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AddMyCardActivity extends BaseActivity {
    @BindView(R.id.tv_cardnum)
    EditText et_cardnum;
    @BindView(R.id.tv_cardtype)
    TextView tv_cardtype;
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_khh)
    EditText et_khh;
    @BindView(R.id.et_khdw)
    EditText et_khdw;
    @BindView(R.id.cb_gr)
    CheckBox cb_gr;
    @BindView(R.id.cb_gs)
    CheckBox cb_gs;
    @BindView(R.id.ll_gr)
    LinearLayout ll_gr;
    @BindView(R.id.ll_gs)
    LinearLayout ll_gs;
    @BindView(R.id.ll_ckr)
    LinearLayout ll_ckr;  //持卡人
    @BindView(R.id.ll_khh)
    LinearLayout ll_khh;
    @BindView(R.id.ll_khdw)
    LinearLayout ll_khdw;

    String cardtype; //1 个人 2公司
    String cardnum;
    /**
     * Rebuilt from the current number on each passing check; only its bank name and card type text
     * are used.
     */
    private BankInfoBean bankinfobean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addmycard_layout);
        initTitle(R.string.addmycard);
        initBack();
        ButterKnife.bind(this);
        // Defaults to personal, so the initial visibility and checkbox states set below must match
        // cardtype "1".
        cardtype = "1";
        ll_ckr.setVisibility(View.VISIBLE);
        ll_khdw.setVisibility(View.GONE);
        cb_gr.setChecked(true);
        cb_gs.setChecked(false);
        // Each row click sets both checkboxes together, so exactly one is checked and it agrees
        // with cardtype.
        ll_gr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_gr.setChecked(true);
                cb_gs.setChecked(false);
                cardtype = "1";
                ll_khh.setVisibility(View.GONE);
                ll_ckr.setVisibility(View.VISIBLE);
                ll_khdw.setVisibility(View.GONE);
            }
        });
        ll_gs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_gr.setChecked(false);
                cb_gs.setChecked(true);
                cardtype = "2";
                ll_khh.setVisibility(View.VISIBLE);
                ll_ckr.setVisibility(View.GONE);
                ll_khdw.setVisibility(View.VISIBLE);
            }
        });
        et_cardnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checks only when the length reaches 16, 17 or 19; at any other length, including
                // 15 and 18, the number waits for the add button.
                if (editable.length() == 19 || editable.length() == 17 || editable.length() == 16) {
                    cardnum = et_cardnum.getText().toString().trim();
                    if (cardnum != null && checkBankCard(cardnum)) {
                        bankinfobean = new BankInfoBean(cardnum);
                        tv_cardtype.setText(bankinfobean.getBankName() + bankinfobean.getCardType());
                    } else {
                        Toast.makeText(AddMyCardActivity.this, "卡号 " + cardnum + " 不合法,请重新输入", Toast.LENGTH_LONG).show();

                    }
                }
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: number present, then the required fields for the chosen
                // type, then the Luhn check; the first failure toasts and stops.
                if (TextUtils.isEmpty(et_cardnum.getText().toString().trim())) {
                    Toast.makeText(AddMyCardActivity.this, "请输入银行卡号", Toast.LENGTH_LONG).show();
                } else {
                    if (cardtype.equals("1")) {
                        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                            Toast.makeText(AddMyCardActivity.this, "请输入持卡人姓名", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(et_khh.getText().toString().trim())) {
                            Toast.makeText(AddMyCardActivity.this, "请输入开户行", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (TextUtils.isEmpty(et_khdw.getText().toString().trim())) {
                            Toast.makeText(AddMyCardActivity.this, "请输入开户单位", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    cardnum = et_cardnum.getText().toString().trim();
                    if (cardnum != null && checkBankCard(cardnum)) {
                        bankinfobean = new BankInfoBean(cardnum);
                        // Refreshed here because addcard() reads tv_cardtype as bank_type, so a
                        // number that never reached a watched length still gets a bank label.
                        tv_cardtype.setText(bankinfobean.getBankName() + bankinfobean.getCardType());
                        addcard();
                    } else {
                        Toast.makeText(AddMyCardActivity.this, "卡号 " + cardnum + " 不合法,请重新输入", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Posts the card; the fields depend on cardtype. Type 1 sends the cardholder name as
     * bank_user, and type 2 sends the unit as bank_user plus the opening bank as bank_name.
     */
    private void addcard() {
        RequestParams requestParams = new RequestParams("https://carapp.example/index.php/app/Bill/motorcade_bank_add");
        requestParams.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        requestParams.addBodyParameter("bank_num", et_cardnum.getText().toString().trim());
        requestParams.addBodyParameter("type", cardtype);
        requestParams.addBodyParameter("bank_type", tv_cardtype.getText().toString().trim());
        if (cardtype.equals("1")) {
            requestParams.addBodyParameter("bank_user", et_name.getText().toString().trim());
        } else {
            requestParams.addBodyParameter("bank_user", et_khdw.getText().toString().trim());
            requestParams.addBodyParameter("bank_name", et_khh.getText().toString().trim());
        }

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                SuccessData successData = gson.fromJson("" + s, SuccessData.class);
                // The server's message is shown for every reply; only rescode 200 closes the
                // screen, after which AddCardActivity reloads its list in onResume.
                Toast.makeText(AddMyCardActivity.this, successData.getResmsg(), Toast.LENGTH_SHORT).show();
                if (successData.getRescode() == 200) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Accepts 15 to 19 characters and compares the last one with the check digit computed from the
     * rest. For example, a 16-digit number passes only if its 16th digit equals
     * getBankCardCheckCode of the first 15. A non-digit prefix yields 'N' and rejects the number.
     */
    public static boolean checkBankCard(String cardId) {
        boolean isValid = false;
        if (cardId.length() < 15 || cardId.length() > 19) {
            return false;
        } else {
            char bit = getBankCardCheckCode(cardId.substring(0, cardId.length() - 1));
            if (bit == 'N') {
                return false;
            }
            isValid = cardId.charAt(cardId.length() - 1) == bit;

        }
        return isValid;
    }

    /**
     * Computes the Luhn check digit for the digits given. Walking from the rightmost digit, every
     * other digit starting with that one is doubled and a two-digit result becomes its digit sum.
     * The check digit is whatever brings the total to a multiple of 10. For "12": 2 doubles to 4,
     * plus 1 gives 5, so the result is '5'. A doubled 7 is 14 and counts as 1+4=5.
     */
    public static char getBankCardCheckCode(String nonCheckCodeCardId) {
        if (nonCheckCodeCardId == null
                || nonCheckCodeCardId.trim().length() == 0
                || !nonCheckCodeCardId.matches("\\d+")) {
            // 如果传的不是数字返回N
            return 'N';
        }
        char[] chs = nonCheckCodeCardId.trim().toCharArray();
        int luhmSum = 0;
        // j counts positions from the right, so even j marks the doubled digits whatever the
        // length.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // A sum already divisible by 10 needs '0'; otherwise, e.g., a sum of 37 gives 10-7=3,
        // returned as '3'.
        return (luhmSum % 10 == 0) ? '0'
                : (char) ((10 - luhmSum % 10) + '0');
    }

}
