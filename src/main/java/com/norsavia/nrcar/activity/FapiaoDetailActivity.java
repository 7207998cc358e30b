/*
 * Shows one invoice record passed in through the launching intent and lets the user confirm
 * issuing it. onCreate reads the DataBean extra and fills either the personal title row or the
 * enterprise block. It also fills either the pickup contact details or the mailing details, and
 * decides whether the confirm button appears. A tap on the detail row toggles an extra section.
 * The confirm button sends the bean's id to the server through confirm, which closes the screen
 * when the reply code is 200.
 */
package com.norsavia.nrcar.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.HistoryFapiaoBean;
import com.norsavia.nrcar.entity.SuccessData;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FapiaoDetailActivity extends BaseActivity {

    @BindView(R.id.tv_taitou)
    TextView tv_taitou;
    @BindView(R.id.tv_shuihao)
    TextView tv_shuihao;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_detail_arrow)
    TextView tv_detail_arrow;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;

    @BindView(R.id.tv_teamname)
    TextView tv_teamname;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.tv_linkman_name)
    TextView tv_linkman_name;
    @BindView(R.id.tv_linkman_phone)
    TextView tv_linkman_phone;

    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_taitou)
    LinearLayout ll_taitou;
    @BindView(R.id.et_taitou)
    TextView et_taitou;
    @BindView(R.id.et_note)
    TextView et_note;
    @BindView(R.id.tv_kpf)
    TextView tv_kpf;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.ll_xq)
    LinearLayout ll_xq;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Invoice record from the intent extra "bean". onCreate and confirm both read it, so it must
     * be present before either runs.
     */
    HistoryFapiaoBean.DataBean bean;
    int flag = 0;
    int flag1 = 0;
    /**
     * Expand state of ll_xq, read and flipped by the detail-row listener: 0 means hidden, 1 means
     * shown.
     */
    int flag2 = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fapiao_detail);
        initTitle(R.string.order1);
        initBack();
        // Binding comes after setContentView so the annotated fields resolve against this layout;
        // every step below dereferences them.
        ButterKnife.bind(this);

        // getStatus, getPost and getType are compared below by calling equals on the bean's
        // values, so each must be non-null.
        bean = (HistoryFapiaoBean.DataBean) getIntent().getSerializableExtra("bean");

        // The arrow glyph is drawn from the iconfont asset, so its text renders as intended only
        // with this typeface.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        tv_detail_arrow.setTypeface(iconfont);

        if (bean.getStatus().equals("1")) {//1  个人/非企业单位, otherwise 企业单位
            tv_type.setText("个人/非企业单位");
            ll_taitou.setVisibility(View.VISIBLE);
            ll_3.setVisibility(View.GONE);
            // For this type only the title is shown, in the et_taitou row, while the enterprise
            // block ll_3 stays hidden.
            et_taitou.setText(bean.getTitle());
        } else {
            tv_type.setText("企业单位");
            ll_taitou.setVisibility(View.GONE);
            ll_3.setVisibility(View.VISIBLE);
            // Enterprise invoices show title, tax number, address and phone, and bank account in
            // the ll_3 block instead of the single title row.
            tv_taitou.setText(bean.getTitle());
            tv_shuihao.setText(bean.getTax_number());
            tv_phone.setText(bean.getCompany_address_phone());
            tv_account.setText(bean.getCompany_bank_num());
        }
        // The amount is prefixed with a yuan sign. The issuing fleet name appears here and, for
        // pickup, again in tv_teamname.
        tv_money.setText("￥" + bean.getMoney());
        et_note.setText(bean.getRemark());
        tv_kpf.setText(bean.getMotorcade_name());

        // Post "1" means pickup (自取): the mailing block ll_2 is hidden and the fleet's name,
        // address, contact and phone are shown. Any other value means mail (邮寄): ll_1 is hidden
        // and the recipient's name, phone and address are shown.
        if (bean.getPost().equals("1")) {
            tv_type1.setText("自取");
            ll_2.setVisibility(View.GONE);
            tv_teamname.setText(bean.getMotorcade_name());
            tv_company_address.setText(bean.getMotorcade_address());
            tv_linkman_name.setText(bean.getMotorcade_linkman());
            tv_linkman_phone.setText(bean.getMotorcade_phone());
        } else {
            tv_type1.setText("邮寄");
            ll_1.setVisibility(View.GONE);
            tv_name.setText(bean.getLinkman());
            tv_call.setText(bean.getPhone());
            tv_address.setText(bean.getAddress());
        }
        // the confirm button is only offered for type "0"
        if (bean.getType().equals("0")) {
            btn_confirm.setVisibility(View.VISIBLE);
        } else {
            btn_confirm.setVisibility(View.GONE);
        }
        // Each tap flips flag2 and the visibility of ll_xq together. Starting from flag2 = 0, the
        // first tap shows the section and the second hides it again.
        ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag2 == 0) {
                    ll_xq.setVisibility(View.VISIBLE);
                    flag2 = 1;
                } else {
                    ll_xq.setVisibility(View.GONE);
                    flag2 = 0;
                }
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirm();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public void confirm() {
        // Only the invoice id is sent in the POST body.
        RequestParams params = new RequestParams("https://api.example/index.php/app/Invoice/invoice_issue");
        params.addBodyParameter("id", bean.getId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                Gson gson = new Gson();
                // The raw string reply is parsed into SuccessData. A rescode of 200 counts as
                // success; anything else shows the server's resmsg.
                SuccessData data = gson.fromJson("" + result, SuccessData.class);

                if (data.getRescode() == 200) {
                    Toast.makeText(FapiaoDetailActivity.this, "确认成功", Toast.LENGTH_LONG).show();
                    // Finishing returns to the previous screen once the invoice is confirmed.
                    finish();
                } else {
                    Toast.makeText(FapiaoDetailActivity.this, data.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            // Errors, cancellation and completion have empty handlers, so a failed request leaves
            // the screen unchanged with no message.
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
