/*
 * Shows each coupon of a CouponEntity's yiguoqi list in a coupon_item row. Each row gets the
 * yiguoqi background and black date, amount and rmb text, and its shiyong button is hidden. A
 * click on that button is passed to the OnDataClickListener together with the bound position. A
 * listener is expected to be set through setOnDataClickListener before any click reaches it. The
 * item count and binding read the same list, so it should change only together with a notify call.
 */
package com.norsavia.nrcar.ui.coupon.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.CouponEntity;

public class CouponAdapter2 extends RecyclerView.Adapter<CouponAdapter2.CouponViewHolder> {
    Context conext;
    int postion1;
    private OnDataClickListener onDataClickListener;
    CouponEntity couponEntity;

    public CouponAdapter2(Context conext,CouponEntity couponEntity) {
        this.conext = conext;
        this.couponEntity = couponEntity;
    }
    public void setOnDataClickListener(OnDataClickListener onDataClickListener) {
        this.onDataClickListener = onDataClickListener;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(conext).inflate(R.layout.coupon_item,
                parent, false);
        return new CouponViewHolder(item);
    }

    @Override
    public void onBindViewHolder(final CouponViewHolder holder, final int position) {

        // Set on every bind, because recycled holders arrive with whatever the last row used.
        holder.youhuiquan_beijing.setBackgroundResource(R.mipmap.yiguoqi);

        holder.title.setText(couponEntity.getList().getYiguoqi().get(position).getTitle());
        holder.cotent.setText(couponEntity.getList().getYiguoqi().get(position).getContent());
        holder.time.setText("有效期至："+ couponEntity.getList().getYiguoqi().get(position).getDate());
        // ContextCompat resolves the color resource to an int through the adapter's context.
        holder.time.setTextColor(ContextCompat.getColor(conext, R.color.black));

        holder.miame.setText( couponEntity.getList().getYiguoqi().get(position).getPrice());
        holder.miame.setTextColor(ContextCompat.getColor(conext, R.color.black));
        holder.rmb.setTextColor(ContextCompat.getColor(conext, R.color.black));
        // INVISIBLE hides the button but keeps its space, so row layout matches the other coupon
        // lists.
        holder.shiyong.setVisibility(View.INVISIBLE);
        holder.shiyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the row is bound; if items move without a rebind, the
                // listener receives the old index.
                onDataClickListener.OnDataClick(position,holder.shiyong);
            }
        });


    }



    @Override
    public int getItemCount() {
        // One row per yiguoqi entry; the position passed to onBindViewHolder indexes this list.
        return couponEntity.getList().getYiguoqi().size();
    }

    public void post() {
    }

    /**
     * Holds the row's views, including the rmb label that only these lists recolor.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {
        TextView title,cotent,time,miame,shiyong,rmb;
        LinearLayout youhuiquan_beijing;
        public CouponViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.youhuiquan_title);
            cotent=itemView.findViewById(R.id.youhuiquan_cotent);
            time=itemView.findViewById(R.id.youhuiquan_time);
            miame=itemView.findViewById(R.id.youhuiquan_miane);
            shiyong=itemView.findViewById(R.id.youhuiquan_shiyong);
            youhuiquan_beijing=itemView.findViewById(R.id.youhuiquan_beijing);
            rmb=itemView.findViewById(R.id.youhuiquan_rmb);
        }
    }
    /**
     * Receives the row position and the shiyong view that was clicked.
     */
    public interface OnDataClickListener {

        void OnDataClick(int position, View view);
    }
}
