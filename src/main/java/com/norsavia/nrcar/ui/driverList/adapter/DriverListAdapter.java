/*
 * Shows one RecyclerView row per driver record in the entity's data list. onCreateViewHolder
 * inflates the row layout, and DriverViewHolder looks up its views once. onBindViewHolder then
 * fills the four text fields from the record at that position. Both binding and getItemCount read
 * the entity given to the constructor, so it and its data list must be non-null before the
 * RecyclerView asks for rows.
 */
package com.norsavia.nrcar.ui.driverList.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.DriverListEntity;

public class DriverListAdapter extends RecyclerView.Adapter<DriverListAdapter.DriverViewHolder> {
    Context conext;
    int postion1;
    DriverListEntity driverListEntity;
    private OnDataClickListener onDataClickListener;

    public DriverListAdapter(Context conext, DriverListEntity driverListEntity) {
        this.conext = conext;
        this.driverListEntity = driverListEntity;
    }

    public void setOnDataClickListener(OnDataClickListener onDataClickListener) {
        this.onDataClickListener = onDataClickListener;
    }

    @Override
    public DriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(conext).inflate(R.layout.driverlist_item_layout, parent, false);
        return new DriverViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final DriverViewHolder holder, final int position) {
        // Each call reads the record at position again from the shared list. Position ranges from
        // 0 to getItemCount() minus 1, so it always indexes a valid entry of that list.
        holder.tv_name.setText(driverListEntity.getData().get(position).getName());
        holder.tv_phone.setText(driverListEntity.getData().get(position).getPhone());
        holder.tv_weixin.setText(driverListEntity.getData().get(position).getWeixin());
        holder.tv_driving_age.setText(driverListEntity.getData().get(position).getDriver_age());

    }


    @Override
    public int getItemCount() {
        // The row count is the live size of the data list. An empty list shows no rows, and a null
        // list throws here.
        return driverListEntity.getData().size();
    }

    public void post() {
    }

    public class DriverViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_phone;
        TextView tv_weixin;
        TextView tv_driving_age;
        ImageView iv_img;
        public DriverViewHolder(View view) {
            super(view);
            // The views are found once per holder, so rebinding a recycled row only sets text and
            // does not search the view tree again.
            tv_name = view.findViewById(R.id.tv_name);
            tv_phone = view.findViewById(R.id.tv_phone);
            tv_driving_age = view.findViewById(R.id.tv_driving_age);
            tv_weixin = view.findViewById(R.id.tv_weixin);
            iv_img = view.findViewById(R.id.iv_img);
        }
    }

    //设置Item和ItemChild的点击事件的接口
    public interface OnDataClickListener {
        void OnDataClick(int position, View view, String str);

        void OnDataClick1(int position, View view);
    }

}
