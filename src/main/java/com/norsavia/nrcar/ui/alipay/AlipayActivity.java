/*
 * Payment screen for one order. onCreate reads ordernumber and price from the intent and the user
 * id from SpUtils. If a coupon picked on the coupon page is waiting in CouponAdapter1.id, it
 * applies that coupon; otherwise it loads the coupon counts. Tapping the available-coupons text
 * stores the order in statics, hands the price to CouponActivity and closes this screen. The pay
 * button posts the order with the chosen pay type, and the screen closes only after a successful
 * reply.
 */
package com.norsavia.nrcar.ui.alipay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.CouponEntity;
import com.norsavia.nrcar.entity.KeyCouponentity;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.ui.alipay.keyongcoupon.presenter.keyPData;
import com.norsavia.nrcar.ui.alipay.keyongcoupon.view.KeyShowData;
import com.norsavia.nrcar.ui.coupon.CouponActivity;
import com.norsavia.nrcar.ui.coupon.adapter.CouponAdapter1;
import com.norsavia.nrcar.ui.coupon.presenter.CouponPData;
import com.norsavia.nrcar.ui.coupon.view.CouponShowData;
import com.norsavia.nrcar.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 支付页：订单金额、可用优惠券、支付方式。选优惠券时打开 CouponActivity，选中的优惠券
 * （CouponAdapter1.id）回到这里后用 app_coupon_post 抵扣。支付由收款服务完成。
 */
public class AlipayActivity extends BaseActivity implements KeyShowData, CouponShowData {
    /** 打开优惠券页前记下的订单号和金额，选好优惠券后带回本页 */
    public static String ordernumberali = "", priceali = "";
    @BindView(R.id.alipay_money)
    TextView alipay_money;
    @BindView(R.id.alipay_zfb)
    RadioButton zfb;
    @BindView(R.id.alipay_wx)
    RadioButton wx;
    @BindView(R.id.alipay_)
    Button button;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.wukeyong)
    TextView wukeyong;
    @BindView(R.id.keyong)
    TextView keyong;
    /**
     * price holds a decimal string. After a coupon is applied it becomes the discounted amount,
     * and pay sends whatever it holds at that moment.
     */
    String ordernumber, price, userid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alipay_layout);
        ButterKnife.bind(this);
        initTitle(R.string.alipay);
        initBack();
        ordernumber = getIntent().getStringExtra("ordernumber");
        // price must be a numeric string, because the coupon click and KeyShowData both parse it
        // with Double.parseDouble.
        price = getIntent().getStringExtra("price");
        userid = SpUtils.getInstance(this).getString("userid", "");
        alipay_money.setText(price);
        // An empty CouponAdapter1.id means no coupon is waiting, so only the counts are fetched;
        // otherwise the waiting coupon is applied to this order.
        if (CouponAdapter1.id.isEmpty()) {
            new CouponPData(this, userid).fetchData();
        } else {
            new keyPData(this, userid, ordernumber, CouponAdapter1.id).fetchData();
            // Cleared straight away so a later visit to this screen does not apply the same coupon
            // again. KeyShowData reads only CouponAdapter1.price1, not the id.
            CouponAdapter1.id = "";
        }
        keyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ordernumberali = ordernumber;
                priceali = price;
                // CouponActivity receives the price as a double, for example "88.5" becomes 88.5.
                CouponActivity.price = Double.parseDouble(price);
                startActivity(new Intent(AlipayActivity.this, CouponActivity.class));
                // This screen is finished rather than kept behind the coupon page; ordernumberali
                // and priceali carry the order across the switch.
                finish();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    @Override
    public void CouponShowData(CouponEntity couponEntity) {
        // Only rescode 200 updates anything.
        if (couponEntity.getRescode() == 200) {
            // The three list sizes are stored in CouponActivity's static counters.
            CouponActivity.COUPONSIZE1 = couponEntity.getList().getWeishiyong().size();
            CouponActivity.COUPONSIZE2 = couponEntity.getList().getYiguoqi().size();
            CouponActivity.COUPONSIZE3 = couponEntity.getList().getYishiyong().size();
            // COUPONSIZE1 decides which text shows: one or more makes the tappable keyong visible,
            // and zero shows wukeyong instead.
            keyong.setVisibility(CouponActivity.COUPONSIZE1 > 0 ? View.VISIBLE : View.GONE);
            wukeyong.setVisibility(CouponActivity.COUPONSIZE1 > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void KeyShowData(KeyCouponentity mdata) {
        // The server message is shown whatever the code.
        Toast.makeText(this, mdata.getResmsg(), Toast.LENGTH_SHORT).show();
        if (mdata.getRescode() == 200) {
            // Subtracts the discount from the current price. For example, "100" with price1 20.0
            // gives "80.0"; String.valueOf on a double always keeps a decimal part.
            price = String.valueOf(Double.parseDouble(price) - CouponAdapter1.price1);
            alipay_money.setText(price);
            keyong.setText("已抵扣" + CouponAdapter1.price1 + "元");
            // Disabling keyong stops another trip to the coupon page once a discount has been
            // applied.
            keyong.setEnabled(false);
        }
    }

    /**
     * 向收款服务发起支付，支付完成才关闭本页
     */
    private void pay() {
        RequestParams params = new RequestParams("https://bus-service.example/wx/index.php?a=app_pay");
        params.addBodyParameter("username", userid);
        params.addBodyParameter("ordernumber", ordernumber);
        params.addBodyParameter("price", price);
        // paytype is "1" when zfb is checked and "2" otherwise, which includes the case where
        // neither button is checked.
        params.addBodyParameter("paytype", zfb.isChecked() ? "1" : "2");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply is read as SuccessData. Only rescode 200 closes the page; the error,
                // cancel and finish callbacks leave it open and show nothing.
                SuccessData successData = new Gson().fromJson(result, SuccessData.class);
                Toast.makeText(AlipayActivity.this, successData.getResmsg(), Toast.LENGTH_SHORT).show();
                if (successData.getRescode() == 200) {
                    finish();
                }
            }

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
