/*
 * Fills the wallet income list, one row per customer order, using the item_money layout that
 * MymoneyAdapter also uses. Each row shows the order number, the amount with a plus sign, the time
 * and a settled or unsettled label. The list is passed in by the caller and read on every getView,
 * so it must not be null.
 */
package com.norsavia.nrcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.KehuOrderBean;

import java.util.ArrayList;

/**
 * 我的钱包：每行一笔客户订单收入
 */
public class MoneylistAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<KehuOrderBean.DataBean> list;

    public MoneylistAdapter(Context context, ArrayList<KehuOrderBean.DataBean> list) {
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
        // The amount is shown as given with "+" in front, so "120" becomes "+120". A status of "1"
        // shows 已结算 and any other value shows 未结算. A null status throws, because equals is called
        // on it.
        KehuOrderBean.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item)).setText("订单号：" + bean.getOrder_sn());
        ((TextView) convertView.findViewById(R.id.tv_money)).setText("+" + bean.getMoney());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getTime());
        ((TextView) convertView.findViewById(R.id.tv_status)).setText(bean.getStatus().equals("1") ? "已结算" : "未结算");
        return convertView;
    }
}
