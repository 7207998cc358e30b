/*
 * Fills the withdrawal record list, one row per withdrawal, using the same item_money layout as
 * MoneylistAdapter. Each row shows the bank type and card number, the amount with a minus sign,
 * the time and a status label.
 */
package com.norsavia.nrcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.TixianRecordBean;

import java.util.List;

/**
 * 提现记录：每行一次提现
 */
public class MymoneyAdapter extends BaseAdapter {
    private final Context context;
    private final List<TixianRecordBean.DataBean> list;

    public MymoneyAdapter(Context context, List<TixianRecordBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_money, parent, false);
        }
        // The card shows as bank type, a space, then the number. "200" shows as "-200". Status "1"
        // shows 已到账 and any other value shows 审核中. A null status throws.
        TixianRecordBean.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item)).setText(bean.getBank_type() + " " + bean.getBank_num());
        ((TextView) convertView.findViewById(R.id.tv_money)).setText("-" + bean.getMoney());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getTime());
        ((TextView) convertView.findViewById(R.id.tv_status)).setText(bean.getStatus().equals("1") ? "已到账" : "审核中");
        return convertView;
    }
}
