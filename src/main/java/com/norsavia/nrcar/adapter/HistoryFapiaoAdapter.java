/*
 * Lists past invoice records in historyfapiao_item rows, one per HistoryFapiaoBean.DataBean. It
 * binds the same order fields as the contract list: a type label and route line from order_form
 * and form_type, the date, the yen amount and both addresses. It adds a status badge driven by the
 * record's type field. Rows are recycled through a ViewHolder kept in the view tag, which here
 * also caches tv_status.
 */
package com.norsavia.nrcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.HistoryFapiaoBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryFapiaoAdapter extends BaseAdapter {

    private LayoutInflater layoutInflator;
    private String call;
    /**
     * The constructor replaces this default with the caller's list. getCount reports zero rows
     * when that list is null.
     */
    private List<HistoryFapiaoBean.DataBean> strList = new ArrayList<>();

    public HistoryFapiaoAdapter(Context conext, List<HistoryFapiaoBean.DataBean> strList) {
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
        // Positions double as ids, so an id is not tied to a particular invoice record.
        return posion;
    }

    //获取position位置的item
    @Override
    public View getView(final int posion, View view, ViewGroup arg2) {

        ViewHolder holder;
        // 创建视图
        if (view == null) {
            holder = new ViewHolder();
            // The new row's TextViews, including the status badge, are looked up once and kept in
            // the holder for reuse.
            view = layoutInflator.inflate(R.layout.historyfapiao_item, null);
            holder.tv_type = view.findViewById(R.id.tv_type);
            holder.tv_date = view.findViewById(R.id.tv_date);
            holder.tv_money = view.findViewById(R.id.tv_money);
            holder.tv_xianlu = view.findViewById(R.id.tv_xianlu);
            holder.tv_address = view.findViewById(R.id.tv_address);
            holder.tv_address1 = view.findViewById(R.id.tv_address1);
            holder.tv_status = view.findViewById(R.id.tv_status);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // TextUtils.isEmpty is true for both null and "", so a record without order_form skips the
        // type mapping instead of calling equals on null.
        if (!TextUtils.isEmpty(strList.get(posion).getOrder_form())) {

            // Codes "1" to "4" give the same four labels as the contract list. An unknown code
            // sets no text.
            if (strList.get(posion).getOrder_form().equals("1")) {
                holder.tv_type.setText("找调度员");
            } else if (strList.get(posion).getOrder_form().equals("2")) {
                holder.tv_type.setText("快速包车");
            } else if (strList.get(posion).getOrder_form().equals("3")) {
                holder.tv_type.setText("线路包车");
            } else if (strList.get(posion).getOrder_form().equals("4")) {
                holder.tv_type.setText("实时报价");
            }
        }
        holder.tv_date.setText(strList.get(posion).getTime());
        holder.tv_money.setText("￥" + strList.get(posion).getTotal_money());
        // The same emptiness guard protects the route-line mapping below, which reads order_form
        // again.
        if (!TextUtils.isEmpty(strList.get(posion).getOrder_form())) {

            if (strList.get(posion).getOrder_form().equals("1")) {
                holder.tv_xianlu.setText("找调度员");
            } else if (strList.get(posion).getOrder_form().equals("2")) {
                // For code "2", form_type "1" means airport pickup/drop-off and "2" a daily
                // charter. Any other form_type, including empty, is shown as a round-trip charter.
                if (strList.get(posion).getForm_type().equals("1")) {
                    holder.tv_xianlu.setText("接送机");
                } else if (strList.get(posion).getForm_type().equals("2")) {
                    holder.tv_xianlu.setText("按日包车");
                } else {
                    holder.tv_xianlu.setText("往返包车");
                }
            } else if (strList.get(posion).getOrder_form().equals("3")) {
                // For code "3" the line is built from the two cities. For example, from_city A and
                // to_city B becomes "A-B包车游".
                holder.tv_xianlu.setText(strList.get(posion).getFrom_city() + "-" + strList.get(posion).getTo_city() + "包车游");
            } else if (strList.get(posion).getOrder_form().equals("4")) {
                holder.tv_xianlu.setText("实时报价");
            }
        }
        holder.tv_address.setText(strList.get(posion).getForm_address());
        holder.tv_address1.setText(strList.get(posion).getTo_address());


        // Only type "0" counts as not yet invoiced. Any other value, for example "1", takes the
        // issued branch.
        if (strList.get(posion).getType().equals("0")) {
            //未开发票
            holder.tv_status.setText("未开具");
            // Colours are opaque ARGB values: pure red text on a very pale red background marks an
            // invoice not yet issued.
            holder.tv_status.setTextColor(0xffff0000);
            holder.tv_status.setBackgroundColor(0xffffebeb);
        } else {
            // Issued invoices get green text on a pale green background. Both branches set text
            // and both colours, so a recycled row never keeps the previous row's badge style.
            holder.tv_status.setText("已开具");
            holder.tv_status.setTextColor(0xff00be3a);
            holder.tv_status.setBackgroundColor(0xffd3fce3);
        }

        return view;
    }

    class ViewHolder {
        private TextView tv_type, tv_date, tv_money, tv_xianlu, tv_address, tv_address1, tv_status;
    }


}
