/*
 * Feeds a RecyclerView from one XianlubaocheEntity, whose getData list gives both the row count
 * and each row's content. Each bind writes a title of seats and model with a passenger count one
 * below the seat count, a from-to round-trip line, a day count worked out from the start and end
 * times, and the price. The entity is read on every call, so it and its data list must be set and
 * non-null for as long as the adapter is attached.
 */
package com.norsavia.nrcar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.XianlubaocheEntity;
import com.norsavia.nrcar.utils.DateUtils;

import java.text.ParseException;

public class XianlubaocheAdapter extends RecyclerView.Adapter<XianlubaocheAdapter.XianluViewHolder> {

    Context conext;
    XianlubaocheEntity xianlubaocheEntity;

    public XianlubaocheAdapter(Context conext, XianlubaocheEntity xianlubaocheEntity) {
        this.conext = conext;
        this.xianlubaocheEntity = xianlubaocheEntity;
    }

    /**
     * A caller registers this through setOnDataClickListener; a later call replaces the earlier
     * listener.
     */
    private OnDataClickListener onDataClickListener;// 声明自定义的接口

    // 定义方法并传给外面的使用者
    public void setOnDataClickListener(OnDataClickListener onDataClickListener) {
        this.onDataClickListener = onDataClickListener;
    }

    //定义一个OnDataClickListener接口
    public interface OnDataClickListener {
        void OnDataClick(int pos, View view);
    }

    @Override
    public XianluViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the parent's layout params without
        // attaching it, because RecyclerView attaches holder views itself.
        View view = LayoutInflater.from(conext).inflate(R.layout.xianlulist_item, parent, false);
        return new XianluViewHolder(view);
    }

    int postion1;

    @Override
    public void onBindViewHolder(XianluViewHolder holder, int postion) {
        postion1 = postion;
        // The seat number must parse as an int; the title appends the seat number, the model, then
        // one less than the seat number, so "7" gives "(可座乘客6人)".
        holder.tv_title.setText(xianlubaocheEntity.getData().get(postion).getSeat_num() + xianlubaocheEntity.getData().get(postion).getCar_model() + "(可座乘客" +
                (Integer.parseInt(xianlubaocheEntity.getData().get(postion).getSeat_num()) - 1) + "人)");
        holder.tv_address.setText(xianlubaocheEntity.getData().get(postion).getFrom_city() + "到"
                + xianlubaocheEntity.getData().get(postion).getTo_city() + "往返");
        String stratm = null;
        // Both times go through DateUtils.dateToStamp1 and must parse as ints. When a
        // ParseException is thrown only the date text is skipped, so a recycled holder keeps the
        // day count of the row it showed before.
        try {
            stratm = DateUtils.dateToStamp1(xianlubaocheEntity.getData().get(postion).getStart_time());
            String endtime = DateUtils.dateToStamp1(xianlubaocheEntity.getData().get(postion).getEnd_time());
            // 结束时间时间戳 - 开始时间时间戳 = 相差秒数   /60秒    /60分钟  /24小时 =天数
            int dayNums = (Integer.parseInt(endtime) - Integer.parseInt(stratm)) / 60 / 60 / 24;
            // Integer division drops partial days, and one is added so both end dates count: the
            // same day gives 0 and shows "1天", and a 172800 s span gives 2 and shows "3天".
            holder.tv_date.setText((dayNums + 1) + "天");

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The money is shown exactly as stored, with no currency sign or formatting.
        holder.tv_price.setText(xianlubaocheEntity.getData().get(postion).getMoney());
    }


    @Override
    public int getItemCount() {
        return xianlubaocheEntity.getData().size();
    }

    /**
     * The child views are looked up once, when RecyclerView creates the holder, and reused on
     * every later bind.
     */
    public class XianluViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_img;
        TextView tv_title;
        TextView tv_address;
        TextView tv_date;
        TextView tv_price;

        public XianluViewHolder(View view) {
            super(view);

            iv_img = view.findViewById(R.id.iv_img);
            tv_title = view.findViewById(R.id.tv_title);
            tv_address = view.findViewById(R.id.tv_address);
            tv_date = view.findViewById(R.id.tv_date);
            tv_price = view.findViewById(R.id.tv_price);


        }
    }
}
