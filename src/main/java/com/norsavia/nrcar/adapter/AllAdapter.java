/*
 * Binds a list of order records to list rows, choosing each row's type label, status text and
 * colours, price text and visible action buttons from string codes on the record (order_form,
 * status, order_type, offer, pact_type, sign_type). Taps on a row's buttons either start another
 * activity with the order id, or store the row index in pos and call one of the request or dialog
 * methods below. Those methods post to the server with xUtils http, parse the JSON reply with
 * Gson, and on rescode 200 edit the shared list and call notifyDataSetChanged. The list given to
 * the constructor is kept by reference, so edits made here are visible to whoever passed it in.
 */
package com.norsavia.nrcar.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.activity.AddBaojiaActivity;
import com.norsavia.nrcar.activity.BaojiaDetailActivity;
import com.norsavia.nrcar.activity.CarListActivity;
import com.norsavia.nrcar.activity.LookPinlunActicity;
import com.norsavia.nrcar.activity.OrderDetailActivity;
import com.norsavia.nrcar.activity.PaicheActivity;
import com.norsavia.nrcar.activity.ZuchexieyiActivity;
import com.norsavia.nrcar.entity.BaojiaBean;
import com.norsavia.nrcar.entity.OrderAddBean;
import com.norsavia.nrcar.entity.OrderListBean;
import com.norsavia.nrcar.entity.PinlunListBean;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.widget.DefineDialog1;

import java.text.NumberFormat;
import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AllAdapter extends BaseAdapter {
    private Activity activity = null;
    /**
     * Index into models read by orderconfirm, wancheng, pinlunlist, baojialist and chejiaDialog.
     * Callers must set it first; the network callbacks act on the tapped order wherever it is now.
     */
    private int pos = 0;
    /**
     * Formats money with at most two fraction digits and no thousands separator, in the device's
     * default locale. For example, 1234.567 is shown as "1234.57", and 530.5 stays "530.5".
     */
    NumberFormat ddf1;
    private LayoutInflater layoutInflator;
    private ArrayList<OrderListBean.DataBean> models;
    /**
     * Holds the price-breakdown dialog that chejiaDialog showed most recently, so that its close
     * icon can cancel it. Each call to chejiaDialog replaces it.
     */
    Dialog bottomDialog;
    /**
     * Holds the last reply parsed by pinlunlist. It is read only inside that same callback.
     */
    private PinlunListBean pinlunListBean;
    /**
     * Offers from the last successful baojialist reply. baojiaDialog reads the first one when its
     * confirm button is pressed, so the list must be filled before that dialog opens.
     */
    ArrayList<BaojiaBean.DataBean> list = new ArrayList<>();
    /**
     * Caches a row's child views on the row's tag, so a recycled row does not repeat the
     * findViewById calls.
     */
    class ViewHolder {
        TextView tv_type;
        ImageView iv_lv;
        TextView tv_status;
        TextView tv_xianlu,tv_price;
        TextView tv_money,tv_address,tv_address1;
        TextView tv_seat,tv_date,tv_hbh;
        TextView tv_paiche,tv_hetong;
        LinearLayout ll_xiangqing, ll_jiedan,ll_cheliang,ll_paiche ,ll_baojia,ll_wancheng, ll_pinjia, ll_hetong;
        LinearLayout ll_cfd,ll_hbh;
    }

    /**
     * Stores the caller's list directly, without copying it. The formatter is set up once here and
     * reused for every row and dialog.
     */
    public AllAdapter(Activity context, ArrayList<OrderListBean.DataBean> objects) {
        this.activity = context;
        layoutInflator = LayoutInflater.from(context);
        models = objects;
        ddf1 = NumberFormat.getNumberInstance();
        ddf1.setMaximumFractionDigits(2);
        ddf1.setGroupingUsed(false);
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list instead of throwing an exception.
        if (models == null) {
            return 0;
        } else {
            return models.size();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // No bounds check is done here; the list view asks only for positions below getCount.
        return models.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the root layout params from the row XML are not
            // applied. The list view assigns its own params instead.
            convertView = layoutInflator
                    .inflate(R.layout.all_adapter, null);
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.iv_lv = convertView.findViewById(R.id.iv_lv);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.tv_xianlu = convertView.findViewById(R.id.tv_xianlu);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.tv_address = convertView.findViewById(R.id.tv_address);
            holder.tv_address1 = convertView.findViewById(R.id.tv_address1);
            holder.tv_seat = convertView.findViewById(R.id.tv_seat);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_price = convertView.findViewById(R.id.tv_price);
            holder.tv_paiche = convertView.findViewById(R.id.tv_paiche);

            holder.ll_xiangqing = convertView.findViewById(R.id.ll_xiangqing);
            holder.ll_jiedan = convertView.findViewById(R.id.ll_jiedan);
            holder.ll_cheliang = convertView.findViewById(R.id.ll_cheliang);
            holder.ll_paiche = convertView.findViewById(R.id.ll_paiche);
            holder.ll_baojia = convertView.findViewById(R.id.ll_baojia);
            holder.ll_wancheng = convertView.findViewById(R.id.ll_wancheng);
            holder.ll_pinjia = convertView.findViewById(R.id.ll_pinjia);
            holder.ll_hetong = convertView.findViewById(R.id.ll_hetong);
            holder.tv_hetong = convertView.findViewById(R.id.tv_hetong);
            holder.ll_cfd = convertView.findViewById(R.id.ll_cfd);
            holder.ll_hbh = convertView.findViewById(R.id.ll_hbh);
            holder.tv_hbh = convertView.findViewById(R.id.tv_hbh);

            convertView.setTag(holder);
        } else {
            // view已经存在则直接从tag取出
            holder = (ViewHolder) convertView.getTag();
        }
        // Only is_identity "3" shows the icon. Setting GONE in every other case clears it from
        // recycled rows.
        if(models.get(position).getIs_identity().equals("3")){
            holder.iv_lv.setVisibility(View.VISIBLE);
        }else{
            holder.iv_lv.setVisibility(View.GONE);
        }
        // Order form codes 1 to 5 each get a type label. Any other code sets no text at all.
        if(models.get(position).getOrder_form().equals("1")){
            holder.tv_type.setText("找调度员");
        }else if(models.get(position).getOrder_form().equals("2")){
            holder.tv_type.setText("快速包车");
        }else if(models.get(position).getOrder_form().equals("3")){
            holder.tv_type.setText("线路包车");
        }else if(models.get(position).getOrder_form().equals("4")){
            holder.tv_type.setText("实时报价");
        }else if(models.get(position).getOrder_form().equals("5")){
            holder.tv_type.setText("接机送机");
        }

        // Status "0" and status "2" take priority and give a gray label, whatever the order_type
        // is. Only for other status values does order_type pick the label below.
        if(models.get(position).getStatus().equals("0")){
            holder.tv_status.setText("未审核");
            holder.tv_status.setTextColor(0xFF666666);
            holder.tv_status.setBackgroundColor(0xFFEEEEEE);
        }else if(models.get(position).getStatus().equals("2")){
            holder.tv_status.setText("审核不通过");
            holder.tv_status.setTextColor(0xFF666666);
            holder.tv_status.setBackgroundColor(0xFFEEEEEE);
        }else {
            // For types 0 and 1, the quote-driven forms (1, 4 and 5) read "awaiting quote". Forms
            // 2 and 3 read "awaiting confirmation".
            if(models.get(position).getOrder_type().equals("0") || models.get(position).getOrder_type().equals("1")){
                if(models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4") || models.get(position).getOrder_form().equals("5")){
                    holder.tv_status.setText("待报价");
                }else{
                    holder.tv_status.setText("待确认");
                }
                holder.tv_status.setTextColor(0xFFFF0000);
                holder.tv_status.setBackgroundColor(0xFFFFEBEB);
            }else if(models.get(position).getOrder_type().equals("2")){
                if(models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4") || models.get(position).getOrder_form().equals("5")){
                    // For a quote-driven form at type 2, offer 1 means a quote has been sent, so
                    // the label becomes "waiting for quote confirmation". Otherwise it stays
                    // "awaiting quote".
                    if(models.get(position).getOffer()==1){
                        holder.tv_status.setText("等待确认报价");
                    }else{
                        holder.tv_status.setText("待报价");
                    }

                    holder.tv_status.setTextColor(0xFFFF0000);
                    holder.tv_status.setBackgroundColor(0xFFFFEBEB);
                }else{
                    holder.tv_status.setText("已预定");
                    holder.tv_status.setTextColor(0xFFFF0000);
                    holder.tv_status.setBackgroundColor(0xFFFFEBEB);
                }

            }else if(models.get(position).getOrder_type().equals("3")){
                holder.tv_status.setText("确定报价");
                holder.tv_status.setTextColor(0xFFFF0000);
                holder.tv_status.setBackgroundColor(0xFFFFEBEB);
            }else if(models.get(position).getOrder_type().equals("4")){
                holder.tv_status.setText("等待客户支付");
                holder.tv_status.setTextColor(0xFFFF0000);
                holder.tv_status.setBackgroundColor(0xFFFFEBEB);
            }else if(models.get(position).getOrder_type().equals("5")){
                holder.tv_status.setText("等待车队派车");
                holder.tv_status.setTextColor(0xFFFF0000);
                holder.tv_status.setBackgroundColor(0xFFFFEBEB);
            }else if(models.get(position).getOrder_type().equals("6")){
                // Every sign_type and pact_type branch here sets the same "in progress" text, so
                // at type 6 only the shared colours below really vary.
                if(models.get(position).getSign_type().equals("1")){
                    if(models.get(position).getPact_type().equals("0")){
                        holder.tv_status.setText("进行中");
                    }else if(models.get(position).getPact_type().equals("1")){
                        holder.tv_status.setText("进行中");
                    }else{
                        holder.tv_status.setText("进行中");
                    }
                }else if(models.get(position).getSign_type().equals("2")){
                    holder.tv_status.setText("进行中");
                }else{
                    holder.tv_status.setText("进行中");
                }

                holder.tv_status.setTextColor(0xFFFF0000);
                holder.tv_status.setBackgroundColor(0xFFFFEBEB);
            }else if(models.get(position).getOrder_type().equals("7")){
                holder.tv_status.setText("进行中");
                holder.tv_status.setTextColor(0xFFFF0000);
                holder.tv_status.setBackgroundColor(0xFFFFEBEB);
            }else if(models.get(position).getOrder_type().equals("8")){
                holder.tv_status.setText("进行中");
                holder.tv_status.setTextColor(0xFFFF0000);
                holder.tv_status.setBackgroundColor(0xFFFFEBEB);
            }else if(models.get(position).getOrder_type().equals("9")){
                // Type 9 (finished) is the only status in the green scheme. Types 11 and 13 use
                // the same gray scheme as the unreviewed statuses, and the rest use red.
                holder.tv_status.setText("已完成");
                holder.tv_status.setTextColor(0xFF00BE3A);
                holder.tv_status.setBackgroundColor(0xFFD3FCE3);
            }else if(models.get(position).getOrder_type().equals("10")){
                holder.tv_status.setText("已拒接");
                holder.tv_status.setTextColor(0xFFFF0000);
                holder.tv_status.setBackgroundColor(0xFFFFEBEB);
            }else if(models.get(position).getOrder_type().equals("11")){
                holder.tv_status.setText("订单未通过审核");
                holder.tv_status.setTextColor(0xFF666666);
                holder.tv_status.setBackgroundColor(0xFFEEEEEE);
            }else if(models.get(position).getOrder_type().equals("12")){
                holder.tv_status.setText("申请取消订单");
                holder.tv_status.setTextColor(0xFFFF0000);
                holder.tv_status.setBackgroundColor(0xFFFFEBEB);
            }else if(models.get(position).getOrder_type().equals("13")){
                holder.tv_status.setText("已取消");
                holder.tv_status.setTextColor(0xFF666666);
                holder.tv_status.setBackgroundColor(0xFFEEEEEE);
            }
        }
        // The route line depends on the form. Form 3 builds it as from_city-to_city plus a suffix.
        // Form 5 shows pickup for form_type 1 and drop-off for anything else. Form 2 treats any
        // form_type other than 1 or 2 as a round trip.
        if(models.get(position).getOrder_form().equals("1")){
            holder.tv_xianlu.setText("找调度员");
        }else if(models.get(position).getOrder_form().equals("2")){
            if(models.get(position).getForm_type().equals("1")){
                holder.tv_xianlu.setText("接送机");
            }else if(models.get(position).getForm_type().equals("2")){
                holder.tv_xianlu.setText("按日包车");
            }else{
                holder.tv_xianlu.setText("往返包车");
            }
        }else if(models.get(position).getOrder_form().equals("3")){
            holder.tv_xianlu.setText(models.get(position).getFrom_city()+"-"+models.get(position).getTo_city()+"包车游");
        }else if(models.get(position).getOrder_form().equals("4")){
            holder.tv_xianlu.setText("实时报价");
        }else if(models.get(position).getOrder_form().equals("5")){
            if(models.get(position).getForm_type().equals("1")){
                holder.tv_xianlu.setText("接机");
            }else{
                holder.tv_xianlu.setText("送机");
            }
        }

        // Quote-driven forms show "enter quote" (solid button) while offer is 0, and "view quote"
        // (outlined button) after that. Other forms always show "view car price".
        if(models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4") || models.get(position).getOrder_form().equals("5")){
            if(models.get(position).getOffer()==0){
                holder.tv_price.setText("车辆报价");
                holder.tv_price.setTextColor(activity.getResources().getColor(R.color.white));
                holder.ll_baojia.setBackgroundResource(R.mipmap.btn_yellow1);
            }else{
                holder.tv_price.setText("查看报价");
                holder.tv_price.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                holder.ll_baojia.setBackgroundResource(R.drawable.btn_bg_yellow);
            }
            // Below order_type 3 no amount is shown yet, only the placeholder. From type 3 up, the
            // amount is reserve_money plus invoice_money; for example, "500" and "30.5" give
            // 530.5, which is shown as "530.5".
            if(Integer.parseInt(models.get(position).getOrder_type())<3){
                holder.tv_money.setText("--.--");
            }else{
                float price = Float.parseFloat(models.get(position).getReserve_money())+Float.parseFloat(models.get(position).getInvoice_money());
                holder.tv_money.setText(ddf1.format(price)+"");
            }

        }else{
            // Non-quote forms always show the sum, so both money fields must parse as floats at
            // every order_type.
            float price = Float.parseFloat(models.get(position).getReserve_money())+Float.parseFloat(models.get(position).getInvoice_money());
            holder.tv_money.setText(ddf1.format(price)+"");
            holder.tv_price.setText("查看车价");
            holder.tv_price.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            holder.ll_baojia.setBackgroundResource(R.drawable.btn_bg_yellow);
        }


        // A form 5 order with form_type 2 shows the terminal as its destination. Every other order
        // shows to_city-to_address.
        if(models.get(position).getOrder_form().equals("5") && models.get(position).getForm_type().equals("2")){
            holder.tv_address1.setText(models.get(position).getTerminal());
        }else{
            holder.tv_address1.setText(models.get(position).getTo_city()+"-"+models.get(position).getTo_address());
        }
        // Form 5 orders show only the start time. All other forms show the range start至end.
        if(models.get(position).getOrder_form().equals("5")){
            holder.tv_date.setText(models.get(position).getStart_time());
        }else{
            holder.tv_date.setText(models.get(position).getStart_time()+"至"+models.get(position).getEnd_time());
        }
        // A form 5 order with form_type 1 shows the flight number row instead of the departure
        // row. Both rows are set in each branch, so recycled rows switch back correctly.
        if(models.get(position).getOrder_form().equals("5") && models.get(position).getForm_type().equals("1")){
            holder.ll_cfd.setVisibility(View.GONE);
            holder.ll_hbh.setVisibility(View.VISIBLE);
            holder.tv_hbh.setText(models.get(position).getFlight());
        }else{
            holder.ll_cfd.setVisibility(View.VISIBLE);
            holder.ll_hbh.setVisibility(View.GONE);
            holder.tv_address.setText(models.get(position).getFrom_city()+"-"+models.get(position).getFrom_address());
        }

        // The quote or price button shows for order_type 0 to 4.
        if(Integer.parseInt(models.get(position).getOrder_type())<5){
            holder.ll_baojia.setVisibility(View.VISIBLE);
        }else{
            holder.ll_baojia.setVisibility(View.GONE);
        }

        // The confirm button shows for forms 2 and 3 at types 0 and 1, and for the other forms
        // only at type 3, the point where a quote is waiting for confirmation.
        if(models.get(position).getOrder_form().equals("2") || models.get(position).getOrder_form().equals("3")){
            if(models.get(position).getOrder_type().equals("0") || models.get(position).getOrder_type().equals("1")){
                holder.ll_jiedan.setVisibility(View.VISIBLE);
            }else{
                holder.ll_jiedan.setVisibility(View.GONE);
            }
        }else{
            if(models.get(position).getOrder_type().equals("3")){
                holder.ll_jiedan.setVisibility(View.VISIBLE);
            }else{
                holder.ll_jiedan.setVisibility(View.GONE);
            }
        }

        // The dispatch button shows for order_type 4 to 8. The car list button below shows for 6
        // to 9, so at types 6 to 8 both are visible.
        if(Integer.parseInt(models.get(position).getOrder_type())>3 && Integer.parseInt(models.get(position).getOrder_type())<9){
            holder.ll_paiche.setVisibility(View.VISIBLE);
        }else{
            holder.ll_paiche.setVisibility(View.GONE);
        }

        if(Integer.parseInt(models.get(position).getOrder_type())>5 && Integer.parseInt(models.get(position).getOrder_type())<10){
            holder.ll_cheliang.setVisibility(View.VISIBLE);
        }else{
            holder.ll_cheliang.setVisibility(View.GONE);
        }

        // Below type 6 the dispatch button reads "confirm dispatch" in the solid style. From type
        // 6 it reads "reassign vehicle" in the outlined style.
        if(Integer.parseInt(models.get(position).getOrder_type())<6){
            holder.tv_paiche.setText("确认派车");
            holder.tv_paiche.setTextColor(activity.getResources().getColor(R.color.white));
            holder.ll_paiche.setBackgroundResource(R.mipmap.btn_yellow1);
        }else{
            holder.tv_paiche.setText("改派车辆");
            holder.tv_paiche.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            holder.ll_paiche.setBackgroundResource(R.drawable.btn_bg_yellow);
        }

        // Both bounds are exclusive, so the finish button shows only at order_type 8.
        if(Integer.parseInt(models.get(position).getOrder_type())>7 && Integer.parseInt(models.get(position).getOrder_type())<9){
            holder.ll_wancheng.setVisibility(View.VISIBLE);
        }else{
            holder.ll_wancheng.setVisibility(View.GONE);
        }

        // The review button is hidden only when is_appraise is exactly "0". Any other value shows
        // it.
        if(models.get(position).getIs_appraise().equals("0")){
            holder.ll_pinjia.setVisibility(View.GONE);
        }else{
            holder.ll_pinjia.setVisibility(View.VISIBLE);
        }

        // The contract button shows for order_type 5 to 9 inclusive. Its label depends only on
        // pact_type: "2" reads "view contract", and anything else reads "sign contract".
        if(Integer.parseInt(models.get(position).getOrder_type())>=5 && Integer.parseInt(models.get(position).getOrder_type())<=9){
            holder.ll_hetong.setVisibility(View.VISIBLE);
        }else{
            holder.ll_hetong.setVisibility(View.GONE);
        }
        if(models.get(position).getPact_type().equals("2")){
            holder.tv_hetong.setText("查看合同");
            holder.tv_hetong.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            holder.ll_hetong.setBackgroundResource(R.drawable.btn_bg_yellow);
        }else{
            holder.tv_hetong.setText("合同签署");
            holder.tv_hetong.setTextColor(activity.getResources().getColor(R.color.white));
            holder.ll_hetong.setBackgroundResource(R.mipmap.btn_yellow1);
        }



        // Listeners are set again on each bind, so they capture this call's final position rather
        // than one from the row's earlier use.
        holder.ll_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order_id", models.get(position).getId());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });

        holder.ll_baojia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch mirrors the label set above. A quote-driven form with no offer opens
                // the add-quote screen with order_id and flag 0. One with an offer fetches the
                // offers first. Other forms go straight to the price breakdown.
                if(models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4") || models.get(position).getOrder_form().equals("5")){
                    if(models.get(position).getOffer()==0){
                        Intent intent = new Intent(activity, AddBaojiaActivity.class);
                        intent.putExtra("order_id",models.get(position).getId());
                        intent.putExtra("flag",0);
                        activity.startActivity(intent);
                    }else{
                        // pos must be assigned before baojialist or chejiaDialog is called,
                        // because both read the order from pos rather than taking a parameter.
                        pos = position;
                        baojialist();
                    }
                }else{
                    pos = position;
                    chejiaDialog();
                }
            }
        });
        holder.ll_jiedan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                orderconfirm();

            }
        });
        holder.ll_cheliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CarListActivity.class);
                intent.putExtra("order_id",models.get(position).getId());
                activity.startActivity(intent);
            }
        });
        holder.ll_paiche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At type 4 the dispatch button only tells the user to wait for the customer's
                // deposit. Once pact_type is "2", reassigning is refused with a dialog. Otherwise
                // the dispatch screen opens for this order.
                if(models.get(position).getOrder_type().equals("4")){
                    payDialog(activity);
                }else if(models.get(position).getPact_type().equals("2")){
                    gaipaiDialog(activity);
                }else{
                    Intent intent = new Intent(activity, PaicheActivity.class);
                    intent.putExtra("order_id",models.get(position).getId());
                    activity.startActivity(intent);
                }

            }
        });
        holder.ll_wancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                wancheng();
            }
        });
        holder.ll_pinjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                pinlunlist();
            }
        });
        holder.ll_hetong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                // Sign types "1" and "2" both open the agreement screen with total_money as price,
                // and pass the same code as flag. Without a sign type, order_type 5 shows the "ask
                // the fleet to dispatch" dialog, and other types show "wait for the customer to
                // sign". position and pos are equal here, since pos was set from it just above.
                if(models.get(pos).getSign_type().equals("1")){
                    Intent intent = new Intent(activity, ZuchexieyiActivity.class);
                    intent.putExtra("price",models.get(pos).getTotal_money());
                    intent.putExtra("order_id", models.get(pos).getId());
                    intent.putExtra("flag","1");
                    activity.startActivity(intent);
                }else if(models.get(pos).getSign_type().equals("2")){
                    Intent intent = new Intent(activity, ZuchexieyiActivity.class);
                    intent.putExtra("price",models.get(pos).getTotal_money());
                    intent.putExtra("order_id", models.get(pos).getId());
                    intent.putExtra("flag","2");
                    activity.startActivity(intent);
                }else if(models.get(position).getOrder_type().equals("5")){
                    qianshuDialog(activity);
                }else{
                    qianshuDialog1(activity);
                }
            }
        });
        return convertView;
    }

    /**
     * Marks the order at pos as confirmed on the server. The bean is captured before the request,
     * so the reply updates that order even if rows have shifted meanwhile.
     */
    public void orderconfirm(){
        final OrderListBean.DataBean tapped = models.get(pos);
        RequestParams params = new RequestParams("https://api.example/index.php/app/Order/order_confirm");
        params.addBodyParameter("order_id", models.get(pos).getId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                OrderAddBean data = gson.fromJson(""+result, OrderAddBean.class);
                if(data.getRescode() == 200){
                    Toast.makeText(activity,data.getResmsg(),Toast.LENGTH_SHORT).show();
                   // On rescode 200 only the local copy is moved to type 4. After the refresh the
                   // row shows "waiting for customer payment", and its dispatch button opens the
                   // pay reminder. Errors, cancels and other codes leave the row unchanged and
                   // show nothing.
                   tapped.setOrder_type("4");
                   AllAdapter.this.notifyDataSetChanged();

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

    /**
     * Shows a centred price breakdown for the order at pos, with the width set to the full screen
     * width and an 8dp bottom margin. It reads the layout params only after setContentView, which
     * attaches the content view to the dialog.
     */
    private void chejiaDialog() {
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.chejia_dialog, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = activity.getResources().getDisplayMetrics().widthPixels;
        params.bottomMargin = DensityUtil.dip2px(8);
        contentView.setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        TextView tv_all = contentView.findViewById(R.id.tv_all);
        TextView tv_danjia = contentView.findViewById(R.id.tv_danjia);
        TextView tv_fapiao = contentView.findViewById(R.id.tv_fapiao);
        TextView tv_dingjin = contentView.findViewById(R.id.tv_dingjin);
        TextView tv_weikuan = contentView.findViewById(R.id.tv_weikuan);
        TextView tv_money = contentView.findViewById(R.id.tv_money);
        TextView tv_pay = contentView.findViewById(R.id.tv_pay);
        // Only order_type "5" counts as paid here. Every other type, including higher ones, shows
        // the unpaid label in red.
        if (models.get(pos).getOrder_type().equals("5")) {
            tv_pay.setText("（订单已支付）");
            tv_pay.setTextColor(activity.getResources().getColor(R.color.gray_text));
        } else {
            tv_pay.setText("（订单未支付）");
            tv_pay.setTextColor(activity.getResources().getColor(R.color.red));
        }
        // The headline total is reserve_money plus invoice_money, the same sum the row shows.
        float price = Float.parseFloat(models.get(pos).getReserve_money()) + Float.parseFloat(models.get(pos).getInvoice_money());
        tv_all.setText("￥" + ddf1.format(price));
        // The unit price is not passed through ddf1, so Float.toString formats it; "500" therefore
        // shows as "500.0".
        tv_danjia.setText("￥" + Float.parseFloat(models.get(pos).getMoney()));
        tv_fapiao.setText("￥" + ddf1.format(Float.parseFloat(models.get(pos).getInvoice_money())));
        tv_dingjin.setText("￥" + ddf1.format(Float.parseFloat(models.get(pos).getReserve_money())));
        // The balance is total_money minus reserve_money minus invoice_money. For example, 1000 -
        // 200 - 30 gives 770, shown as "770".
        tv_weikuan.setText("￥" + ddf1.format(Float.parseFloat(models.get(pos).getTotal_money()) - Float.parseFloat(models.get(pos).getReserve_money()) - Float.parseFloat(models.get(pos).getInvoice_money())));
        tv_money.setText("￥" + ddf1.format(Float.parseFloat(models.get(pos).getTotal_money())));

        TextView tv_close = contentView.findViewById(R.id.tv_close);
        //改变字体(字体文件放到Assets文件夹下面)
        Typeface iconFont = Typeface.createFromAsset(activity.getAssets(), "iconfont.ttf");
        tv_close.setTypeface(iconFont);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });

    }

    /**
     * Reminds the user that the customer has not yet paid the deposit. Like the other prompt
     * dialogs here, it cannot be dismissed with back or an outside tap, and both buttons only
     * close it.
     */
    public void payDialog(Activity context) {
        DefineDialog1 dialog = new DefineDialog1.Builder(context)
                .setTitle("温馨提示")
                .setMessage("请等待客户支付订金~")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Used from the contract button at order_type 5 when no sign type is set. It tells the user to
     * have the fleet dispatch a car.
     */
    public void qianshuDialog(Activity context) {
        DefineDialog1 dialog = new DefineDialog1.Builder(context)
                .setTitle("温馨提示")
                .setMessage("请车队派车~")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Used from the contract button for order types other than 5 when no sign type is set. It asks
     * the user to wait for the customer to sign.
     */
    public void qianshuDialog1(Activity context) {
        DefineDialog1 dialog = new DefineDialog1.Builder(context)
                .setTitle("温馨提示")
                .setMessage("请耐心等待客户签署合同~")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shown instead of the dispatch screen once pact_type is "2". It tells the user to contact
     * support to reassign a vehicle.
     */
    public void gaipaiDialog(Activity context) {
        DefineDialog1 dialog = new DefineDialog1.Builder(context)
                .setTitle("温馨提示")
                .setMessage("已经签署合同，改派车辆请联系客服")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Fetches the reviews for the order at pos, with type fixed to "2". On rescode 200 it passes
     * the reply's data as a Serializable extra to the review screen. Any other outcome does
     * nothing visible.
     */
    public void pinlunlist() {
        RequestParams params = new RequestParams("https://api.example/index.php/app/Order/look_order_appraise");
        params.addBodyParameter("id", models.get(pos).getId());
        params.addBodyParameter("type", "2");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                pinlunListBean = gson.fromJson(""+result, PinlunListBean.class);
                if(pinlunListBean.getRescode() == 200){
                    Intent intent = new Intent(activity,LookPinlunActicity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("pinlun", pinlunListBean.getData());
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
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

    /**
     * Marks the order captured from pos as finished. On rescode 200 it removes that bean with
     * remove(Object), not by index, so the right entry goes even if positions shifted during the
     * request. The removal edits the caller's list, and the refresh drops the row.
     */
    public void wancheng() {
        final OrderListBean.DataBean tapped = models.get(pos);
        RequestParams params = new RequestParams("https://api.example/index.php/app/Order/order_finish");
        params.addBodyParameter("order_id", models.get(pos).getId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                SuccessData data = gson.fromJson(""+result, SuccessData.class);
                if(data.getRescode() == 200){
                    Toast.makeText(activity,data.getResmsg(),Toast.LENGTH_SHORT).show();
                    models.remove(tapped);
                    AllAdapter.this.notifyDataSetChanged();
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

    /**
     * Tells the user their quote has expired. Confirming reopens the add-quote screen in edit
     * mode: flag 1, with the first offer's id under "id", instead of order_id and flag 0. list is
     * read when the button is pressed, and baojialist calls this only after checking that list is
     * not empty.
     */
    public void baojiaDialog(Activity context) {
        DefineDialog1 dialog = new DefineDialog1.Builder(context)
                .setTitle("温馨提示")
                .setMessage("您的报价已失效，请重新报价~")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(context, AddBaojiaActivity.class);
                        intent.putExtra("id",list.get(0).getId());
                        intent.putExtra("flag",1);
                        context.startActivity(intent);
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    public void baojialist() {
        final OrderListBean.DataBean tapped = models.get(pos);
        RequestParams params = new RequestParams("https://api.example/index.php/app/Order/look_order_offer_b");
        // The user id comes from the stored "userid" preference, and an empty string is sent if it
        // has not been saved.
        params.addBodyParameter("user_id", SpUtils.getInstance(activity).getString("userid", ""));
        params.addBodyParameter("order_id", models.get(pos).getId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Reassigning pos here also sets which order a following chejiaDialog call shows,
                // since that method reads pos.
                pos = models.indexOf(tapped);
                Gson gson = new Gson();
                BaojiaBean baojiaBean = gson.fromJson(""+result, BaojiaBean.class);
                if(baojiaBean.getRescode() == 200){
                    // list is replaced only on rescode 200. Any other reply keeps the offers from
                    // the previous successful call.
                    list.clear();
                    if(baojiaBean.getData().size()!=0) {
                        for (int i = 0; i < baojiaBean.getData().size(); i++) {
                            list.add(baojiaBean.getData().get(i));
                        }
                    }
                    // Below order_type 3, the first offer decides the next step. invalid "1" opens
                    // its detail screen, and any other value asks for a new quote. With no offer
                    // the tap does nothing. From type 3 up, the price breakdown is shown instead.
                    if(Integer.parseInt(models.get(pos).getOrder_type())<3){
                        if(list.isEmpty()){
                            return;
                        }
                        if(list.get(0).getInvalid().equals("1")){
                            Intent intent = new Intent(activity,BaojiaDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", list.get(0));
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        }else{
                            baojiaDialog(activity);
                        }
                    }else{
                        chejiaDialog();
                    }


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
