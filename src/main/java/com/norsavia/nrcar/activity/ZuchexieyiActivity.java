/*
 * Shows the rental agreement for the "order_id" extra and lets the fleet sign it. post(url) serves
 * two roles: with AppUrl.ORDERDETAIL it fills the R.string.zuchexieyi template from the order
 * detail, and with SIGN or STAMP it submits the signature, shows the reply and reloads the detail.
 * The "flag" extra picks the signing endpoint. Once the detail reports pact_type "2", the button
 * reads 合同已签署 and is disabled.
 */
package com.norsavia.nrcar.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.OrderDetailBean;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.http.AppUrl;
import com.norsavia.nrcar.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 租车协议：订单（order_id）的协议内容，客户已发起签署后由车队签署。
 * flag（客户的 sign_type）为 "1" 电子签名（Contract/sign_c），"2" 盖章（Contract/stamp）。
 */
public class ZuchexieyiActivity extends BaseActivity {
    private String order_id;
    private String flag;
    private TextView tv_content, tv_sign;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zuchexieyi_layout);
        initTitle(R.string.title_zuchexieyi);
        initBack();
        order_id = getIntent().getStringExtra("order_id");
        flag = getIntent().getStringExtra("flag");
        tv_content = findViewById(R.id.tv_content);
        tv_sign = findViewById(R.id.tv_sign);
        // Any flag other than "1", including a missing one, is treated as stamping; comparing from
        // the literal side keeps a null flag from throwing.
        tv_sign.setText("1".equals(flag) ? "签署合同" : "盖章签署");
        tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                post("1".equals(flag) ? AppUrl.SIGN : AppUrl.STAMP);
            }
        });
        // The first load fills the text; the button stays enabled until a detail reply reports
        // pact_type "2".
        post(AppUrl.ORDERDETAIL);
    }

    /** 加载协议内容（ORDERDETAIL），或签署后重新加载 */
    private void post(final String url) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("order_id", order_id);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The branch is chosen by comparing the url string, so any url other than
                // ORDERDETAIL is handled as a signing reply.
                if (!url.equals(AppUrl.ORDERDETAIL)) {
                    SuccessData data = new Gson().fromJson(result, SuccessData.class);
                    Toast.makeText(ZuchexieyiActivity.this, data.getResmsg(), Toast.LENGTH_SHORT).show();
                    // The detail is reloaded whatever the signing rescode, so the button state
                    // follows the server's pact_type.
                    post(AppUrl.ORDERDETAIL);
                    return;
                }
                OrderDetailBean bean = new Gson().fromJson(result, OrderDetailBean.class);
                if (bean.getRescode() == 200) {
                    OrderDetailBean.DataBean d = bean.getData();
                    // Fills eleven template arguments. The price comes from the "price" extra, not
                    // from the detail. Each city is joined directly to its address with no
                    // separator.
                    tv_content.setText(getString(R.string.zuchexieyi, d.getOrder_sun(), d.getLinkman_name(), d.getLinkman_phone(),
                            d.getMotorcade_name(), d.getStart_time(), d.getEnd_time(), d.getFrom_city() + d.getFrom_address(),
                            d.getTo_city() + d.getTo_address(), d.getSeat_num(), d.getCar_num(), getIntent().getStringExtra("price")));
                    // Only "2" locks the button; any other value leaves it enabled for signing.
                    if ("2".equals(d.getPact_type())) {
                        tv_sign.setText("合同已签署");
                        tv_sign.setEnabled(false);
                    }
                }
            }

            // Load and signing failures are silent, so the text and button keep their previous
            // state.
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
