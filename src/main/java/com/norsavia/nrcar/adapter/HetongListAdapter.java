/*
 * Fills a list of contract orders, one hetonglist_item row for each HeTongListEntity.DataBean
 * record. getView reuses a recycled row's ViewHolder, or inflates a new row and caches its six
 * TextViews. It then maps the order_form code to a type label and builds a route line from
 * order_form and form_type. Date, yen-prefixed amount and both addresses are copied straight from
 * the record.
 */
package com.norsavia.nrcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.HeTongListEntity;

import java.util.ArrayList;
import java.util.List;

public class HetongListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflator;
    private String call;
    /**
     * The constructor replaces this empty list with the caller's list. The adapter holds that same
     * list, so the caller's later edits show up once the view refreshes. getCount treats a null
     * list as zero rows.
     */
    private List<HeTongListEntity.DataBean> strList = new ArrayList<>();

    public HetongListAdapter(Context conext, List<HeTongListEntity.DataBean> strList) {
        layoutInflator = LayoutInflater.from(conext);
        this.conext = conext;
        this.strList = strList;
    }

    Context conext;

    //获取数据总数
    @Override
    public int getCount() {
        if (strList == null) {
            return 0;
        }
        return strList.size();
    }

    @Override
    public Object getItem(int posion) {
        return strList.get(posion);
    }

    @Override
    public long getItemId(int posion) {
        // Ids are only positions, so the same record gets a different id if rows before it are
        // added or removed.
        return posion;
    }

    //获取position位置的item
    @Override
    public View getView(final int posion, View view, ViewGroup arg2) {

        ViewHolder holder;
        // 创建视图
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflator.inflate(R.layout.hetonglist_item, null);
            holder.tv_type = view.findViewById(R.id.tv_type);
            holder.tv_date = view.findViewById(R.id.tv_date);
            holder.tv_money = view.findViewById(R.id.tv_money);
            holder.tv_xianlu = view.findViewById(R.id.tv_xianlu);
            holder.tv_address = view.findViewById(R.id.tv_address);
            holder.tv_address1 = view.findViewById(R.id.tv_address1);
            view.setTag(holder);
        } else {
            // The tag set at inflation time gives back the cached TextViews without searching the
            // row again.
            holder = (ViewHolder) view.getTag();
        }

        // Codes "1" to "4" select the type label: find a dispatcher, quick charter, route charter
        // or real-time quote. Any other code sets no text here.
        if (strList.get(posion).getOrder_form().equals("1")) {
            holder.tv_type.setText("找调度员");
        } else if (strList.get(posion).getOrder_form().equals("2")) {
            holder.tv_type.setText("快速包车");
        } else if (strList.get(posion).getOrder_form().equals("3")) {
            holder.tv_type.setText("线路包车");
        } else if (strList.get(posion).getOrder_form().equals("4")) {
            holder.tv_type.setText("实时报价");
        }
        holder.tv_date.setText(strList.get(posion).getTime());
        // For example, a total_money of "300" is shown as ￥300.
        holder.tv_money.setText("￥" + strList.get(posion).getTotal_money());
        // The route line reuses order_form. "1" and "4" repeat their type label, while "2" and "3"
        // look at further fields.
        if (strList.get(posion).getOrder_form().equals("1")) {
            holder.tv_xianlu.setText("找调度员");
        } else if (strList.get(posion).getOrder_form().equals("2")) {
            // Within a quick charter, form_type "1" is airport pickup/drop-off and "2" is a daily
            // charter. Every other value, including empty, falls to round-trip charter.
            if (strList.get(posion).getForm_type().equals("1")) {
                holder.tv_xianlu.setText("接送机");
            } else if (strList.get(posion).getForm_type().equals("2")) {
                holder.tv_xianlu.setText("按日包车");
            } else {
                holder.tv_xianlu.setText("往返包车");
            }
        } else if (strList.get(posion).getOrder_form().equals("3")) {
            // Joins the two cities with a dash and a "charter tour" suffix. For example, from_city
            // A and to_city B gives "A-B包车游".
            holder.tv_xianlu.setText(strList.get(posion).getFrom_city() + "-" + strList.get(posion).getTo_city() + "包车游");
        } else if (strList.get(posion).getOrder_form().equals("4")) {
            holder.tv_xianlu.setText("实时报价");
        }
        holder.tv_address.setText(strList.get(posion).getForm_address());
        holder.tv_address1.setText(strList.get(posion).getTo_address());


        return view;
    }

    class ViewHolder {
        private TextView tv_type, tv_date, tv_money, tv_xianlu, tv_address, tv_address1;
    }


}
