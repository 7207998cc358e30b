/*
 * Shows the user's wallet figures and starts a withdrawal. Each onResume calls money(), which
 * posts the stored user id to the tally_box endpoint, parses the reply into tixianMoney and, on
 * rescode 200, writes three figures into the text views. The withdraw button refuses an empty or
 * zero amount, one under 100 or one above the withdrawable figure, and otherwise opens a
 * BankDialog. That upper-limit check reads tixianMoney, so it only acts once a reply has been
 * parsed.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.adapter.MymoneyAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.TixianMoney;
import com.norsavia.nrcar.utils.CashierInputFilter;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.widget.BankDialog;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyMoneyActivity extends BaseActivity{
	@BindView(R.id.tv_yue)
	TextView tv_yue;
	@BindView(R.id.tv_all)
	TextView tv_all;
	@BindView(R.id.tv_tixian)
	TextView tv_tixian;
	@BindView(R.id.ll_mycard)
	LinearLayout ll_mycard;
	@BindView(R.id.my_tixian)
	Button tixian;
	@BindView(R.id.et_money)
	EditText et_money;
	@BindView(R.id.ll_txjl)
	LinearLayout ll_txjl;
	@BindView(R.id.ll_money)
	LinearLayout ll_money;
	MymoneyAdapter mymoneyAdapter;
	/**
	 * Last parsed tally_box reply, replaced on every successful request whatever its rescode; null
	 * until the first one arrives.
	 */
	TixianMoney tixianMoney;
	String bank="";
	String name="";
	String card="";
	String price="";
	String cash="请输入";
	BankDialog bankDialog;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mymoney_layout1);
		// Must follow setContentView, because the binding looks the views up in the inflated
		// layout, and every listener set below goes through those fields.
		ButterKnife.bind(this);

		initTitle(R.string.tixian);
		initBack();
		et_money.setFilters(new InputFilter []{new CashierInputFilter()});
		// Together with the filter this brings up a number keypad that also offers a decimal
		// point; setFilters replaces any filters the layout declared.
		et_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		//添加银行卡
		ll_mycard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(MyMoneyActivity.this, AddCardActivity.class);
				startActivity(intent);
			}
		});
		//我的钱包
		ll_money.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(MyMoneyActivity.this, MoneyListActivity.class);
				startActivity(intent);
			}
		});
		//提现
		tixian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read at tap time; a string such as "150.5" is then checked as a double against
				// 100 and against the withdrawable figure.
				price = et_money.getText().toString();
				// Only these exact spellings, a lone point among them, count as zero here. Another
				// form such as "0.000" passes this check and is then refused by the below-100 check.
				if (price.equals("0") || price.equals("") || price.equals(".") || price.equals("0.0") || price.equals("0.00")){
					Toast.makeText(MyMoneyActivity.this,"金额不能为0或者为空",Toast.LENGTH_LONG).show();
				}else {
					// The amount is compared as a double, so 99.99 is refused and 100 passes. The
					// filter lets through only digits and one point.
					if (Double.parseDouble(price)<100){
						Toast.makeText(MyMoneyActivity.this,"提现金额不能小于100",Toast.LENGTH_LONG).show();
					}else {
						// The upper limit is getMoney() from the latest tally_box response, not
						// getBalance(); until a reply with figures arrives the tap does nothing.
						if (tixianMoney == null || tixianMoney.getData() == null) {
							return;
						}
						if (Double.parseDouble(price)>Double.parseDouble(tixianMoney.getData().getMoney())){
							Toast.makeText(MyMoneyActivity.this,"提现金额不能大于"+tixianMoney.getData().getMoney(),Toast.LENGTH_LONG).show();
						}else {
							bankDialog = new BankDialog(MyMoneyActivity.this);
							// The user id comes from SpUtils under "userid", empty if never
							// stored; the amount goes on as the typed text, not as a parsed
							// number.
							bankDialog.setData(SpUtils.getInstance(MyMoneyActivity.this).getString("userid",""),price);
							bankDialog.show();
						}
					}
				}

			}
		});
		//提现记录
		ll_txjl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(MyMoneyActivity.this, TixianListActivity.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * Fetches the wallet figures for the stored user id, sent as a form body parameter; the reply
	 * both fills the text views and feeds the withdraw limit check.
	 */
	private void money() {
		RequestParams params = new RequestParams("https://api.example/index.php/app/Bill/tally_box");
		params.addBodyParameter("user_id", SpUtils.getInstance(MyMoneyActivity.this).getString("userid",""));
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				tixianMoney = gson.fromJson(""+result, TixianMoney.class);
				// Only rescode 200 updates the views; any other code shows the server's resmsg,
				// yet tixianMoney already holds this reply for the limit check.
				if (tixianMoney.getRescode()==200){
					// Concatenating with "" turns each value into text whatever its type; a null
					// value would show as the word null.
					tv_yue.setText(""+tixianMoney.getData().getBalance());
					tv_tixian.setText(""+tixianMoney.getData().getMoney());
					tv_all.setText(""+tixianMoney.getData().getTotle());
				}else {
					Toast.makeText(MyMoneyActivity.this,tixianMoney.getResmsg(),Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing here rather than in onCreate updates the figures after returning from the
		// card, wallet or record screens, one request per resume.
		money();
	}
}
