/*
 * Shows each coupon of a CouponEntity's weishiyong list in a coupon_item row, reading title,
 * content, date and price by row position. When CouponActivity.price is nonzero each row gets a
 * shiyong button. A tap parses the coupon's price into the static price1 and stores its id in the
 * static id, then compares price1 with CouponActivity.price. If CouponActivity.price is the larger
 * or equal value, it opens AlipayActivity and finishes the host; otherwise it shows a toast. The
 * statics keep the last tapped coupon after the host activity closes. Rows and item count read the
 * same list, so the entity must not change behind the adapter.
 */
package com.norsavia.nrcar.ui.coupon.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.CouponEntity;
import com.norsavia.nrcar.ui.alipay.AlipayActivity;
import com.norsavia.nrcar.ui.coupon.CouponActivity;

public class CouponAdapter1 extends RecyclerView.Adapter<CouponAdapter1.CouponViewHolder> {
    Context conext;
    int index = 0;
    /**
     * Price of the last tapped coupon, shared through the class; 0 until a tap.
     */
    public static double price1;
    private OnDataClickListener onDataClickListener;
    CouponEntity couponEntity;
    /**
     * Id of the last tapped coupon; empty until a tap.
     */
    public static String id = "";

    public CouponAdapter1(Context conext,CouponEntity couponEntity) {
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

        holder.youhuiquan_beijing.setBackgroundResource(R.mipmap.weishiyong);

        holder.title.setText(couponEntity.getList().getWeishiyong().get(position).getTitle());
        holder.cotent.setText(couponEntity.getList().getWeishiyong().get(position).getContent());
        holder.time.setText("有效期至："+ couponEntity.getList().getWeishiyong().get(position).getDate());
        holder.miame.setText( couponEntity.getList().getWeishiyong().get(position).getPrice());
        // Both branches set visibility, so a recycled holder never keeps the previous row's state.
        if(CouponActivity.price!=0){
            holder.shiyong.setVisibility(View.VISIBLE);
            holder.shiyong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // parseDouble throws NumberFormatException on a non-numeric price. price1 and
                    // id are stored before the check, so a rejected coupon still stays in them.
                    price1=Double.parseDouble(couponEntity.getList().getWeishiyong().get(position).getPrice());
                    id=couponEntity.getList().getWeishiyong().get(position).getId();
                    Log.d("优惠",price1+"");
                    // With CouponActivity.price 100, a coupon of 20 opens payment and a coupon of
                    // 150 shows the toast; equal values pass.
                    if (CouponActivity.price>=price1) {
                        Intent intent = new Intent(conext,AlipayActivity.class);
                        // These extras come from AlipayActivity's own static fields, not from the
                        // coupon, which reaches later code only through price1 and id.
                        intent.putExtra("ordernumber",AlipayActivity.ordernumberali);
                        intent.putExtra("price",AlipayActivity.priceali);
                        conext.startActivity(intent);
                        Activity activity=null;
                        // Only an Activity context can be finished; any other context just starts
                        // the new screen.
                        if(Activity.class.isInstance(conext)){
                            activity=(Activity)conext;
                            activity.finish();
                        }
                        //不可用
                    } else {
                        Toast.makeText(conext,"该优惠券不可使用！",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else{
            holder.shiyong.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public int getItemCount() {
        // One row per weishiyong entry; onBindViewHolder indexes the same list with the position.
        return couponEntity.getList().getWeishiyong().size();
    }

    public void post() {
    }

    /**
     * Caches the row's views once per inflated item so binding avoids repeated lookups.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {
        TextView title,cotent,time,miame,shiyong;
        LinearLayout youhuiquan_beijing;
        public CouponViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.youhuiquan_title);
            cotent=itemView.findViewById(R.id.youhuiquan_cotent);
            time=itemView.findViewById(R.id.youhuiquan_time);
            miame=itemView.findViewById(R.id.youhuiquan_miane);
            shiyong=itemView.findViewById(R.id.youhuiquan_shiyong);
            youhuiquan_beijing=itemView.findViewById(R.id.youhuiquan_beijing);

        }
    }

    public interface OnDataClickListener {

        void OnDataClick(int position, View view);
    }
}
