/*
 * Withdrawal dialog whose flow is setData first, then the user's tap on btn_tixian. setData keeps
 * the user id and amount in fields and posts BILLLIST to fetch the user's cards, filling the list
 * rows and the cards list from the reply. tixian reads the checked row, takes the card at the same
 * index and posts TIXIAN with the user id, the amount and that card's id.
 */
package com.norsavia.nrcar.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.BillBean;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.http.AppUrl;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现对话框：列出已添加的银行卡，选一张后把 setData 给的金额提现到这张卡
 */
public class BankDialog extends Dialog {
    private final ListView lv_bank;
    private final TextView tv_money;
    /**
     * Filled in the same order as the list rows, so a row's position is also the index of its card
     * here.
     */
    private final List<BillBean.DataBean> cards = new ArrayList<>();
    private String userid;
    private String price;

    public BankDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_bank);
        lv_bank = findViewById(R.id.lv_bank);
        tv_money = findViewById(R.id.tv_money);
        findViewById(R.id.btn_tixian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tixian();
            }
        });
    }

    /**
     * Must run before the user can withdraw, since tixian sends the userid and price stored here.
     */
    public void setData(String userid, String price) {
        this.userid = userid;
        this.price = price;
        tv_money.setText("提现金额：" + price + "元");
        RequestParams params = new RequestParams(AppUrl.BILLLIST);
        params.addBodyParameter("user_id", userid);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BillBean billBean = new Gson().fromJson(result, BillBean.class);
                // Only a rescode of 200 fills the list; any other code leaves cards empty and
                // falls through to the check below.
                if (billBean.getRescode() == 200) {
                    List<String> names = new ArrayList<>();
                    for (BillBean.DataBean card : billBean.getData()) {
                        cards.add(card);
                        names.add(card.getBank_type() + " " + card.getBank_num());
                    }
                    lv_bank.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
                }
                // No cards, whether from an empty list or a non-200 reply, closes the dialog with
                // a prompt to add a card first.
                if (cards.isEmpty()) {
                    Toast.makeText(getContext(), "请先添加银行卡", Toast.LENGTH_LONG).show();
                    dismiss();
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

    private void tixian() {
        int position = lv_bank.getCheckedItemPosition();
        // getCheckedItemPosition gives -1 when no row is checked, and this range check turns that
        // into a prompt instead of an index error.
        if (position < 0 || position >= cards.size()) {
            Toast.makeText(getContext(), "请选择银行卡", Toast.LENGTH_LONG).show();
            return;
        }
        RequestParams params = new RequestParams(AppUrl.TIXIAN);
        params.addBodyParameter("user_id", userid);
        // The amount goes out exactly as the string passed to setData.
        params.addBodyParameter("money", price);
        params.addBodyParameter("bank_id", cards.get(position).getId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData successData = new Gson().fromJson(result, SuccessData.class);
                // The server's message is shown whether or not the withdrawal succeeded; only
                // rescode 200 closes the dialog, so on any other code it stays open for another
                // try.
                Toast.makeText(getContext(), successData.getResmsg(), Toast.LENGTH_LONG).show();
                if (successData.getRescode() == 200) {
                    dismiss();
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
