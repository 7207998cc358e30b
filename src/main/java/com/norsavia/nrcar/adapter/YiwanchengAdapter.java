/*
 * Feeds a list view with orders, one row per DataBean, turning the order_form, status, order_type
 * and form_type codes into labels and colours and showing money, addresses, times and an optional
 * review link. Each row has three tap areas: details and car list start an activity with the order
 * id, while the review area records the row in pos and calls pinlunlist. pinlunlist posts that
 * order's id through xUtils and, on a reply with rescode 200, opens the review screen with the
 * parsed data. pos and pinlunListBean are shared fields written by the click and the request
 * callback, and are not tied to any single row.
 */
package com.norsavia.nrcar.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.activity.CarListActivity;
import com.norsavia.nrcar.activity.LookPinlunActicity;
import com.norsavia.nrcar.activity.OrderDetailActivity;
import com.norsavia.nrcar.entity.OrderListBean;
import com.norsavia.nrcar.entity.PinlunListBean;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class YiwanchengAdapter extends BaseAdapter {


    private Activity activity = null;
    private LayoutInflater layoutInflator;
    private ArrayList<OrderListBean.DataBean> models;


    public YiwanchengAdapter(Activity activity, ArrayList<OrderListBean.DataBean> models) {
        this.activity = activity;
        layoutInflator = LayoutInflater.from(activity);
        this.models = models;
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflator.inflate(R.layout.yiwancheng_adapter, null);
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.tv_xianlu = convertView.findViewById(R.id.tv_xianlu);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.tv_address = convertView.findViewById(R.id.tv_address);
            holder.tv_address1 = convertView.findViewById(R.id.tv_address1);
            holder.tv_seat = convertView.findViewById(R.id.tv_seat);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.ll_xiangqing = convertView.findViewById(R.id.ll_xiangqing);
            holder.ll_cheliang = convertView.findViewById(R.id.ll_cheliang);
            holder.ll_pinjia = convertView.findViewById(R.id.ll_pinjia);

            // The holder goes into the row's tag so a recycled row can skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the codes "1" to "4" set the type label; any other value leaves the text a recycled
        // row already had.
        if (models.get(position).getOrder_form().equals("1")) {
            holder.tv_type.setText("找调度员");
        }else if (models.get(position).getOrder_form().equals("2")) {
            holder.tv_type.setText("快速包车");
        }else if (models.get(position).getOrder_form().equals("3")) {
            holder.tv_type.setText("线路包车");
        } else if (models.get(position).getOrder_form().equals("4")) {
            holder.tv_type.setText("实时报价");
        }

        // status takes precedence over order_type: "0" and "2" give grey labels whatever the
        // order_type is, and only other statuses reach the order_type checks. For status "1",
        // order_type "2" and order_form "3" the label reads "已预定" in red on light red.
        if (models.get(position).getStatus().equals("0")) {
            holder.tv_status.setText("未审核");
            holder.tv_status.setTextColor(Color.parseColor("#666666"));
            holder.tv_status.setBackgroundColor(Color.parseColor("#EEEEEE"));
        }else if (models.get(position).getStatus().equals("2")) {
            holder.tv_status.setText("审核不通过");
            holder.tv_status.setTextColor(Color.parseColor("#666666"));
            holder.tv_status.setBackgroundColor(Color.parseColor("#EEEEEE"));
        }else if (models.get(position).getOrder_type().equals("0")||models.get(position).getOrder_type().equals("1")) {
            if (models.get(position).getOrder_form().equals("1")||models.get(position).getOrder_form().equals("4")){
                holder.tv_status.setText("待报价");
                holder.tv_status.setTextColor(Color.parseColor("#FF0000"));
                holder.tv_status.setBackgroundColor(Color.parseColor("#FFEBEB"));
            }else {
                holder.tv_status.setText("待确认");
                holder.tv_status.setTextColor(Color.parseColor("#FF0000"));
                holder.tv_status.setBackgroundColor(Color.parseColor("#FFEBEB"));
            }
        } else if (models.get(position).getOrder_type().equals("2")) {
            if (models.get(position).getOrder_form().equals("1")||models.get(position).getOrder_form().equals("4")){
                holder.tv_status.setText("已报价");
                holder.tv_status.setTextColor(Color.parseColor("#FF0000"));
                holder.tv_status.setBackgroundColor(Color.parseColor("#FFEBEB"));
            }else {
                holder.tv_status.setText("已预定");
                holder.tv_status.setTextColor(Color.parseColor("#FF0000"));
                holder.tv_status.setBackgroundColor(Color.parseColor("#FFEBEB"));
            }
        } else if (models.get(position).getOrder_type().equals("3")) {
            holder.tv_status.setText("确定报价");
            holder.tv_status.setTextColor(Color.parseColor("#FF0000"));
            holder.tv_status.setBackgroundColor(Color.parseColor("#FFEBEB"));
        } else if (models.get(position).getOrder_type().equals("4")) {
            holder.tv_status.setText("等待客户支付");
            holder.tv_status.setTextColor(Color.parseColor("#FF0000"));
            holder.tv_status.setBackgroundColor(Color.parseColor("#FFEBEB"));
        } else if (models.get(position).getOrder_type().equals("5")) {
            holder.tv_status.setText("等待签署合同");
            holder.tv_status.setTextColor(Color.parseColor("#FF0000"));
            holder.tv_status.setBackgroundColor(Color.parseColor("#FFEBEB"));
        } else if (models.get(position).getOrder_type().equals("6")) {
            holder.tv_status.setText("等待车队派车");
            holder.tv_status.setTextColor(Color.parseColor("#FF0000"));
            holder.tv_status.setBackgroundColor(Color.parseColor("#FFEBEB"));
        } else if (models.get(position).getOrder_type().equals("7")) {
            holder.tv_status.setText("安排车辆成功");
            holder.tv_status.setTextColor(Color.parseColor("#FF0000"));
            holder.tv_status.setBackgroundColor(Color.parseColor("#FFEBEB"));
        } else if (models.get(position).getOrder_type().equals("8")) {
            holder.tv_status.setText("用户确认车辆");
            holder.tv_status.setTextColor(Color.parseColor("#FF0000"));
            holder.tv_status.setBackgroundColor(Color.parseColor("#FFEBEB"));
        } else if (models.get(position).getOrder_type().equals("9")) {
            holder.tv_status.setText("进行中");
            holder.tv_status.setTextColor(Color.parseColor("#FF0000"));
            holder.tv_status.setBackgroundColor(Color.parseColor("#FFEBEB"));
        } else if (models.get(position).getOrder_type().equals("10")) {
            // "10" is the only code drawn in green on light green; "12" and "14" use the same grey
            // as the status codes above, and the remaining codes are red.
            holder.tv_status.setText("已完成");
            holder.tv_status.setTextColor(Color.parseColor("#00BE3A"));
            holder.tv_status.setBackgroundColor(Color.parseColor("#D3FCE3"));
        } else if (models.get(position).getOrder_type().equals("11")) {
            holder.tv_status.setText("订单拒绝服务");
            holder.tv_status.setTextColor(Color.parseColor("#FF0000"));
            holder.tv_status.setBackgroundColor(Color.parseColor("#FFEBEB"));
        } else if (models.get(position).getOrder_type().equals("12")) {
            holder.tv_status.setText("订单未通过审核");
            holder.tv_status.setTextColor(Color.parseColor("#666666"));
            holder.tv_status.setBackgroundColor(Color.parseColor("#EEEEEE"));
        } else if (models.get(position).getOrder_type().equals("13")) {
            holder.tv_status.setText("申请取消订单");
            holder.tv_status.setTextColor(Color.parseColor("#FF0000"));
            holder.tv_status.setBackgroundColor(Color.parseColor("#FFEBEB"));
        } else if (models.get(position).getOrder_type().equals("14")) {
            holder.tv_status.setText("已取消");
            holder.tv_status.setTextColor(Color.parseColor("#666666"));
            // An order_type matching none of these leaves the text and colours that a recycled row
            // already had.
            holder.tv_status.setBackgroundColor(Color.parseColor("#EEEEEE"));
        }


        // The route label also splits on order_form; for form "2" it splits again on form_type,
        // where any value other than "1" or "2" falls through to "往返包车". Form "3" builds its label
        // from the from and to cities.
        if (models.get(position).getOrder_form().equals("1")) {
            holder.tv_xianlu.setText("找调度员");
        } else if (models.get(position).getOrder_form().equals("2")) {
            if (models.get(position).getForm_type().equals("1")) {
                holder.tv_xianlu.setText("接送机");
            } else if (models.get(position).getForm_type().equals("2")) {
                holder.tv_xianlu.setText("按日包车");
            } else {
                holder.tv_xianlu.setText("往返包车");
            }

        } else if (models.get(position).getOrder_form().equals("3")) {
            holder.tv_xianlu.setText(models.get(position).getFrom_city() + "-" + models.get(position).getTo_city() + "包车游");
        } else if (models.get(position).getOrder_form().equals("4")) {
            holder.tv_xianlu.setText("实时报价");
        }

        // Forms "1" and "4" show a placeholder in place of a price, matching their quote-based
        // status labels above.
        if (models.get(position).getOrder_form().equals("1")||models.get(position).getOrder_form().equals("4")) {
            holder.tv_money.setText("--.--");
        } else {
            holder.tv_money.setText(models.get(position).getMoney());
        }

        holder.tv_address.setText(models.get(position).getFrom_address());
        holder.tv_address1.setText(models.get(position).getTo_address());
        // The start and end times are joined with "-" exactly as stored.
        holder.tv_date.setText(models.get(position).getStart_time() + "-" + models.get(position).getEnd_time());

        // The review link is hidden only for "0"; any other value shows it, and visibility is set
        // both ways so a recycled row does not keep a stale state.
        if (models.get(position).getIs_appraise().equals("0")) {
            holder.ll_pinjia.setVisibility(View.GONE);
        } else {
            holder.ll_pinjia.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind, so a recycled row opens the order it now shows and
        // not the one it showed before.
        holder.ll_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // The order id goes into a Bundle under "order_id", while the car-list intent
                // below adds it directly under the same key.
                bundle.putSerializable("order_id", models.get(position).getId());

                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
        holder.ll_cheliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CarListActivity.class);
                intent.putExtra("order_id", models.get(position).getId());
                activity.startActivity(intent);
            }
        });

        holder.ll_pinjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pos must be set before pinlunlist runs, because pinlunlist reads the row from
                // pos when it builds the request.
                pos = position;
                pinlunlist();
            }
        });


        return convertView;
    }

    /**
     * Row chosen by the latest review tap; it starts at 0 and changes with each tap.
     */
    private int pos = 0;

    /**
     * Posts the order id of the row at pos together with type "2", and returns at once. The xUtils
     * callback later parses the reply and starts LookPinlunActicity only when rescode is 200; for
     * any other code nothing happens.
     */
    public void pinlunlist() {

        RequestParams params = new RequestParams("https://carbooking.example/index.php/app/Order/look_order_appraise");

        params.addBodyParameter("id", models.get(pos).getId());
        params.addBodyParameter("type", "2");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The reply is parsed with Gson into the shared field before rescode is checked.
                pinlunListBean = gson.fromJson("" + result, PinlunListBean.class);
                if (pinlunListBean.getRescode() == 200) {


                    Intent intent = new Intent(activity, LookPinlunActicity.class);
                    Bundle bundle = new Bundle();
                    // The parsed data is passed as a Serializable under the key "pinlun".
                    bundle.putSerializable("pinlun", pinlunListBean.getData());
                    intent.putExtras(bundle);
                    activity.startActivity(intent);

                }
            }

            // Errors and cancellation are ignored, so a failed request opens nothing and shows
            // nothing to the user.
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
     * Holds the latest parsed review reply; it is written only in the success callback of
     * pinlunlist.
     */
    private PinlunListBean pinlunListBean;

    /**
     * Child views for one order row, filled once when the row is inflated and kept in its tag.
     */
    class ViewHolder {
        TextView tv_type;
        TextView tv_status;
        TextView tv_xianlu;
        TextView tv_money;
        TextView tv_address;
        TextView tv_address1;
        TextView tv_seat;
        TextView tv_date;
        LinearLayout ll_xiangqing;
        LinearLayout ll_cheliang;
        LinearLayout ll_pinjia;
    }
}
