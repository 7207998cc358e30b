/*
 * Shows each coupon of a CouponEntity's yishiyong list in a coupon_item row, with the yishiyong
 * background and black date, amount and rmb text. Every row hides its shiyong button but still
 * attaches a click handler. That handler forwards the row position and the button to the
 * OnDataClickListener given through setOnDataClickListener. The listener must be in place before a
 * click arrives. Row count and binding both read getYishiyong(), so the entity and the display
 * stay in step only while that list is unchanged or the adapter is notified.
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

public class CouponAdapter3 extends RecyclerView.Adapter<CouponAdapter3.CouponViewHolder> {
    Context conext;
    int postion1;
    private OnDataClickListener onDataClickListener;
    CouponEntity couponEntity;

    public CouponAdapter3(Context conext,CouponEntity couponEntity) {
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

        // Applied on each bind so a recycled row never shows another list's background.
        holder.youhuiquan_beijing.setBackgroundResource(R.mipmap.yishiyong);
        holder.title.setText(couponEntity.getList().getYishiyong().get(position).getTitle());
        holder.cotent.setText(couponEntity.getList().getYishiyong().get(position).getContent());
        holder.time.setText("有效期至："+ couponEntity.getList().getYishiyong().get(position).getDate());
        holder.time.setTextColor(ContextCompat.getColor(conext, R.color.black));
        // Colors are set on each bind, so a reused holder always shows the black amount and rmb
        // text.
        holder.miame.setTextColor(ContextCompat.getColor(conext, R.color.black));
        holder.rmb.setTextColor(ContextCompat.getColor(conext, R.color.black));
        holder.miame.setText( couponEntity.getList().getYishiyong().get(position).getPrice());
        // The hidden button still occupies its slot, keeping rows the same height as in the other
        // lists.
        holder.shiyong.setVisibility(View.INVISIBLE);
        holder.shiyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position is the one from this bind, not a live adapter position.
                onDataClickListener.OnDataClick(position,holder.shiyong);
            }
        });

    }



    @Override
    public int getItemCount() {
        // The size of getYishiyong() bounds every position passed to onBindViewHolder.
        return couponEntity.getList().getYishiyong().size();
    }

    public void post() {
    }

    /**
     * Looks up each view once per inflated row; the ids are shared with the other coupon adapters
     * through coupon_item.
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
     * Callback receiving the bound position and the clicked shiyong view.
     */
    public interface OnDataClickListener {

        void OnDataClick(int position, View view);
    }
}
