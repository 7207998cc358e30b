/*
 * Binds a list of order records to list rows and handles the actions each row offers. getView sets
 * each row's labels from the order's form, status and numeric order_type, and shows or hides the
 * action buttons from the same fields. Taps open detail, car-list or dispatch screens, show notice
 * dialogs or a fare breakdown, or POST confirm and finish requests through xUtils. The shared pos
 * field must be set to the tapped row before chejiaDialog, orderconfirm or wancheng run, because
 * each reads models.get(pos) when it is called. A 200 reply to confirm moves the order to type 4
 * in place, and a 200 reply to finish removes it; both then redraw the list.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.activity.CarListActivity;
import com.norsavia.nrcar.activity.OrderDetailActivity;
import com.norsavia.nrcar.activity.PaicheActivity;
import com.norsavia.nrcar.entity.OrderAddBean;
import com.norsavia.nrcar.entity.OrderListBean;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.widget.DefineDialog1;

import java.text.NumberFormat;
import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class JingxingzhongAdapter extends BaseAdapter {

    /**
     * Used for inflating rows and dialogs, starting activities and showing toasts, so it must stay
     * valid for as long as the list and its callbacks can run.
     */
    private Activity activity = null;
    /**
     * Row index of the last row whose quote, confirm or finish button was tapped. The network
     * callbacks act on the order tapped, not on whatever row this points at when the reply arrives.
     */
    private int pos = 0;
    private LayoutInflater layoutInflator;
    private ArrayList<OrderListBean.DataBean> models;
    /**
     * Holds the most recent fare dialog so its close button can cancel it; each chejiaDialog call
     * replaces it with a new dialog.
     */
    Dialog bottomDialog;
    /**
     * Locale number format capped at two fraction digits, used for the fare amounts; in a locale
     * that groups thousands, 1234.567 is shown as 1,234.57.
     */
    NumberFormat ddf1;


    public JingxingzhongAdapter(Activity activity, ArrayList<OrderListBean.DataBean> models) {
        this.activity = activity;
        layoutInflator = LayoutInflater.from(activity);
        // The caller's list is kept by reference, so the row removed in wancheng also disappears
        // from the caller's list.
        this.models = models;
        ddf1 = NumberFormat.getNumberInstance();
        ddf1.setMaximumFractionDigits(2);
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list rather than failing.
        if (models == null)
            return 0;
        return models.size();
    }

    @Override
    public Object getItem(int i) {
        return models.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row index, so it changes for every row below one that wancheng removes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        // Rows are recycled, so every field and visibility below must be set on both branches; a
        // branch that set only VISIBLE would leave a recycled row showing a button from its
        // previous order.
        if (view == null) {
            vh = new ViewHolder();
            view = layoutInflator.inflate(R.layout.jingxingzhong_adapter, null);
            vh.tv_type = view.findViewById(R.id.tv_type);
            vh.tv_status = view.findViewById(R.id.tv_status);
            vh.tv_xianlu = view.findViewById(R.id.tv_xianlu);
            vh.tv_money = view.findViewById(R.id.tv_money);
            vh.tv_address = view.findViewById(R.id.tv_address);
            vh.tv_address1 = view.findViewById(R.id.tv_address1);
            vh.tv_seat = view.findViewById(R.id.tv_seat);
            vh.tv_date = view.findViewById(R.id.tv_date);
            vh.ll_xiangqing = view.findViewById(R.id.ll_xiangqing);
            vh.ll_baojia = view.findViewById(R.id.ll_baojia);
            vh.ll_jiedan = view.findViewById(R.id.ll_jiedan);
            vh.ll_cheliang = view.findViewById(R.id.ll_cheliang);
            vh.ll_paiche = view.findViewById(R.id.ll_paiche);
            vh.tv_paiche = view.findViewById(R.id.tv_paiche);
            vh.ll_wancheng = view.findViewById(R.id.ll_wancheng);
            view.setTag(vh);

        } else {
            vh = (ViewHolder) view.getTag();
        }
        //订单类型（1找调度员2快速3包车4实时报价）
        if (models.get(position).getOrder_form().equals("1")) {
            vh.tv_type.setText("找调度员");
        } else if (models.get(position).getOrder_form().equals("2")) {
            vh.tv_type.setText("快速包车");
        } else if (models.get(position).getOrder_form().equals("3")) {
            vh.tv_type.setText("线路包车");
        } else if (models.get(position).getOrder_form().equals("4")) {
            vh.tv_type.setText("实时报价");
        }
        //订单状态（0、1待确认/待报价2已预定/已报价3确定报价4等待客户支付5等待签署合同6等待车队派车7进行中8进行中9进行中10已完成11订单拒绝服务12订单未通过审核13申请取消订单14已取消）
        if (models.get(position).getStatus().equals("0")) {
            vh.tv_status.setText("未审核");
            vh.tv_status.setTextColor(0xff666666);
            vh.tv_status.setBackgroundColor(0xffeeeeee);
        } else if (models.get(position).getStatus().equals("2")) {
            vh.tv_status.setText("审核不通过");
            vh.tv_status.setTextColor(0xff666666);
            vh.tv_status.setBackgroundColor(0xffeeeeee);
        } else if (models.get(position).getOrder_type().equals("0") || models.get(position).getOrder_type().equals("1")) {
            if (models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4")) {
                vh.tv_status.setText("待报价");
                vh.tv_status.setTextColor(0xffff0000);
                vh.tv_status.setBackgroundColor(0xffffebeb);
            } else {
                vh.tv_status.setText("待确认");
                vh.tv_status.setTextColor(0xffff0000);
                vh.tv_status.setBackgroundColor(0xffffebeb);
            }
        } else if (models.get(position).getOrder_type().equals("2")) {
            if (models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4")) {
                vh.tv_status.setText("已报价");
                vh.tv_status.setTextColor(0xffff0000);
                vh.tv_status.setBackgroundColor(0xffffebeb);
            } else {
                vh.tv_status.setText("已预定");
                vh.tv_status.setTextColor(0xffff0000);
                vh.tv_status.setBackgroundColor(0xffffebeb);
            }
        } else if (models.get(position).getOrder_type().equals("3")) {
            vh.tv_status.setText("确定报价");
            vh.tv_status.setTextColor(0xffff0000);
            vh.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("4")) {
            vh.tv_status.setText("等待客户支付");
            vh.tv_status.setTextColor(0xffff0000);
            vh.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("5")) {
            vh.tv_status.setText("等待签署合同");
            vh.tv_status.setTextColor(0xffff0000);
            vh.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("6")) {
            vh.tv_status.setText("等待车队派车");
            vh.tv_status.setTextColor(0xffff0000);
            vh.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("7")) {
            vh.tv_status.setText("进行中");
            vh.tv_status.setTextColor(0xffff0000);
            vh.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("8")) {
            vh.tv_status.setText("进行中");
            vh.tv_status.setTextColor(0xffff0000);
            vh.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("9")) {
            vh.tv_status.setText("进行中");
            vh.tv_status.setTextColor(0xffff0000);
            vh.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("10")) {
            vh.tv_status.setText("已完成");
            vh.tv_status.setTextColor(0xff00be3a);
            vh.tv_status.setBackgroundColor(0xffd3fce3);
        } else if (models.get(position).getOrder_type().equals("11")) {
            vh.tv_status.setText("订单拒绝服务");
            vh.tv_status.setTextColor(0xffff0000);
            vh.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("12")) {
            vh.tv_status.setText("订单未通过审核");
            vh.tv_status.setTextColor(0xff666666);
            vh.tv_status.setBackgroundColor(0xffeeeeee);
        } else if (models.get(position).getOrder_type().equals("13")) {
            vh.tv_status.setText("申请取消订单");
            vh.tv_status.setTextColor(0xffff0000);
            vh.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("14")) {
            vh.tv_status.setText("已取消");
            vh.tv_status.setTextColor(0xff666666);
            vh.tv_status.setBackgroundColor(0xffeeeeee);
        }

        // The route line uses fixed text for most forms; form 3 joins the two cities with a dash
        // before its suffix.
        if (models.get(position).getOrder_form().equals("1")) {
            vh.tv_xianlu.setText("找调度员");
        } else if (models.get(position).getOrder_form().equals("2")) {
            // Any form_type other than "1" or "2" falls to the round-trip label.
            if (models.get(position).getForm_type().equals("1")) {
                vh.tv_xianlu.setText("接送机");
            } else if (models.get(position).getForm_type().equals("2")) {
                vh.tv_xianlu.setText("按日包车");
            } else {
                vh.tv_xianlu.setText("往返包车");
            }

        } else if (models.get(position).getOrder_form().equals("3")) {
            vh.tv_xianlu.setText(models.get(position).getFrom_city() + "-" + models.get(position).getTo_city() + "包车游");
        } else if (models.get(position).getOrder_form().equals("4")) {
            vh.tv_xianlu.setText("实时报价");
        }
        // Quote-based orders hide the price until a quote is fixed: order_type "2" shows "--.--",
        // while "3" and above show the money field. Like the other parseInt calls below, this
        // throws NumberFormatException if order_type is not numeric.
        if (models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4")) {
            if (Integer.parseInt(models.get(position).getOrder_type())< 3) {
                vh.tv_money.setText("--.--");
            } else {
                vh.tv_money.setText(models.get(position).getMoney());
            }

        } else {
            vh.tv_money.setText(models.get(position).getMoney());
        }
        vh.tv_address.setText(models.get(position).getFrom_address());
        vh.tv_address1.setText(models.get(position).getTo_address());
        vh.tv_date.setText(models.get(position).getStart_time() + "-" + models.get(position).getEnd_time());
        // The car-list button is shown for order_type 7 through 10 inclusive.
        if (Integer.parseInt(models.get(position).getOrder_type()) > 6 && Integer.parseInt(models.get(position).getOrder_type()) < 11) {
            vh.ll_cheliang.setVisibility(View.VISIBLE);
        } else {
            vh.ll_cheliang.setVisibility(View.GONE);
        }

        // Only quote-based forms get the quote-detail button, and the confirm button appears only
        // while such an order is at type 3.
        if (models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4")) {
            vh.ll_baojia.setVisibility(View.VISIBLE);
            if (models.get(position).getOrder_type().equals("3")) {
                vh.ll_jiedan.setVisibility(View.VISIBLE);
            } else {
                vh.ll_jiedan.setVisibility(View.GONE);
            }
        } else {
            vh.ll_baojia.setVisibility(View.GONE);
            vh.ll_jiedan.setVisibility(View.GONE);
        }
        // The dispatch button is shown for types 4 through 9; with the label rule below, types 4
        // to 6 read "confirm dispatch" and 7 to 9 read "reassign vehicle".
        if (Integer.parseInt(models.get(position).getOrder_type()) > 3 && Integer.parseInt(models.get(position).getOrder_type()) < 10) {
            vh.ll_paiche.setVisibility(View.VISIBLE);
        } else {
            vh.ll_paiche.setVisibility(View.GONE);
        }
        if (Integer.parseInt(models.get(position).getOrder_type()) < 7) {
            vh.tv_paiche.setText("确认派车");
        } else {
            vh.tv_paiche.setText("改派车辆");
        }
        // The finish button is shown only for types 7, 8 and 9.
        if (Integer.parseInt(models.get(position).getOrder_type()) > 6 && Integer.parseInt(models.get(position).getOrder_type()) < 10) {
            vh.ll_wancheng.setVisibility(View.VISIBLE);
        } else {
            vh.ll_wancheng.setVisibility(View.GONE);
        }
        // The listeners are rebuilt on every bind so that they capture this call's position, not
        // the position the recycled view had before.
        vh.ll_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // The id goes in as a Serializable extra under "order_id"; the car-list and
                // dispatch screens receive the same key through putExtra.
                bundle.putSerializable("order_id", models.get(position).getId());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
        vh.ll_baojia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pos is set before the call because chejiaDialog reads the order through
                // models.get(pos) rather than taking a parameter.
                pos = position;
                chejiaDialog();
            }
        });
        vh.ll_jiedan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pos is set first; orderconfirm copies the order at pos before it sends its
                // request.
                pos = position;
                orderconfirm();
            }
        });
        vh.ll_cheliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CarListActivity.class);
                intent.putExtra("order_id", models.get(position).getId());
                activity.startActivity(intent);
            }
        });
        vh.ll_paiche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same button behaves by stage: type 4 only shows a wait-for-payment notice,
                // type 5 a wait-for-contract notice, and types 6 to 9 open the dispatch screen.
                if (models.get(position).getOrder_type().equals("4")) {
                    payDialog(activity);
                } else if (models.get(position).getOrder_type().equals("5")) {
                    qianshuDialog(activity);
                } else {
                    Intent intent = new Intent(activity, PaicheActivity.class);
                    intent.putExtra("order_id", models.get(position).getId());
                    activity.startActivity(intent);
                }
            }
        });
        vh.ll_wancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pos is set first; wancheng copies the order at pos before its request, so the
                // reply acts on this row.
                pos = position;
                wancheng();
            }
        });
        return view;
    }

    /**
     * Caches the view lookups for one inflated row so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tv_type, tv_status, tv_xianlu, tv_money, tv_address, tv_address1, tv_seat, tv_date, tv_paiche;
        LinearLayout ll_xiangqing, ll_baojia, ll_jiedan, ll_cheliang, ll_paiche, ll_wancheng;
    }

    /**
     * Both buttons only dismiss the dialog. setCancelable(false) below means that back and outside
     * taps do not close it, so the user has to press a button.
     */
    public void payDialog(Activity context) {
        DefineDialog1 dialog = new DefineDialog1.Builder(context).setTitle("温馨提示")
                .setMessage("请等待客户支付订金~")
                .setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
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
     * Same notice pattern as payDialog, with the contract-signing message; it is also
     * non-cancelable and both buttons only dismiss.
     */
    public void qianshuDialog(Activity context) {
        DefineDialog1 dialog = new DefineDialog1.Builder(context).setTitle("温馨提示")
                .setMessage("请等待客户签署合同~")
                .setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }
    //完成订单
    public void wancheng() {
        // The order object is captured now because pos can change before the reply arrives;
        // removal later goes by this object, not by index.
        final OrderListBean.DataBean tapped = models.get(pos);
        RequestParams params = new RequestParams("https://carhire.example/index.php/app/Order/order_finish");
        // The server is sent only the order id as a form body field.
        params.addBodyParameter("order_id", models.get(pos).getId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply is parsed into SuccessData, and only its rescode and message are used.
                SuccessData successData = new Gson().fromJson("" + result, SuccessData.class);
                if (successData.getRescode() == 200) {
                    Toast.makeText(activity, successData.getResmsg(), Toast.LENGTH_SHORT).show();
                    // A finished order leaves this list, so the tapped row is removed. Only
                    // rescode 200 changes anything; other codes, errors and cancellations leave
                    // the list as it was.
                    models.remove(tapped);
                    notifyDataSetChanged();
                }
            }

            // Network failures show no message to the user.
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

    //报价明细
    private void chejiaDialog() {
        // Builds a centered fare-breakdown dialog from the order at pos. Its fields are filled
        // right after it is shown, which still updates the visible views.
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.chejia_dialog, null);
        bottomDialog.setContentView(contentView);
        // The layout params are read after setContentView, because a view inflated with a null
        // parent has none until it is added to the dialog.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // The content is stretched to the full screen width, with an 8dp bottom margin converted
        // to pixels.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.bottomMargin = DensityUtil.dip2px(8);
        contentView.setLayoutParams(layoutParams);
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
        // Only order_type "5" is labelled as paid; every other type, including later ones, is
        // labelled as unpaid.
        if(models.get(pos).getOrder_type().equals("5")){
            tv_pay.setText("（订单已支付）");
            tv_pay.setTextColor(activity.getResources().getColor(R.color.gray_text));
        }else {
            tv_pay.setText("（订单未支付）");
            tv_pay.setTextColor(activity.getResources().getColor(R.color.red));
        }
        // The first total is the deposit plus the invoice fee, e.g. reserve 300 and invoice 18
        // show ￥318; ddf1 rounds away float noise to at most two decimals.
        tv_all.setText("￥" +
                ddf1.format((Float.parseFloat(models.get(pos).getReserve_money()) + Float.parseFloat(models.get(pos).getInvoice_money()))));
        // The unit price is not passed through ddf1, so Float's own text is shown, e.g. money
        // "500" appears as ￥500.0.
        tv_danjia.setText("￥" + Float.parseFloat(models.get(pos).getMoney()));
        tv_fapiao.setText("￥" + ddf1.format(Float.parseFloat(models.get(pos).getInvoice_money())));
        tv_dingjin.setText("￥" + ddf1.format(Float.parseFloat(models.get(pos).getReserve_money())));
        // The balance is the total minus the deposit and the invoice fee, e.g. total 1000, reserve
        // 300 and invoice 18 give ￥682.
        tv_weikuan.setText("￥" +
                ddf1.format((Float.parseFloat(models.get(pos).getTotal_money()) -
                        Float.parseFloat(models.get(pos).getReserve_money()) - Float.parseFloat(models.get(pos).getInvoice_money()))));
        tv_money.setText("￥" + ddf1.format(Float.parseFloat(models.get(pos).getTotal_money())));
        TextView tv_close = contentView.findViewById(R.id.tv_close);
        // The close control takes its glyph from a font asset loaded on each open.
        tv_close.setTypeface(Typeface.createFromAsset(activity.getAssets(), "iconfont.ttf"));
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel closes the dialog held in bottomDialog, which is this one unless another
                // fare dialog was opened since.
                bottomDialog.cancel();
            }
        });
    }

    /**
     * Confirms the quoted order at pos with the server and, on success, advances it locally
     * without reloading the list.
     */
    public void orderconfirm() {
        // Captured before the request so that the reply updates the order that was tapped even if
        // pos changes meanwhile.
        final OrderListBean.DataBean tapped = models.get(pos);
        RequestParams params = new RequestParams("https://carhire.example/index.php/app/Order/order_confirm");
        params.addBodyParameter("order_id", models.get(pos).getId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only the rescode and the message of OrderAddBean are used here.
                OrderAddBean bean = new Gson().fromJson("" + result, OrderAddBean.class);
                if (bean.getRescode() == 200) {
                    Toast.makeText(activity, bean.getResmsg(), Toast.LENGTH_SHORT).show();
                    // Setting type "4" redraws the row as awaiting customer payment: the confirm
                    // button hides, since it appears only at type 3, and the dispatch button
                    // appears. Other codes, errors and cancellations leave the row unchanged.
                    tapped.setOrder_type("4");
                    notifyDataSetChanged();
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
