/*
 * RecyclerView adapter that shows each entry of the entity's list in an addresslist_item_layout
 * row, with its name, phone, address and address details. The row count and every bind read
 * addressListEntity.getList() directly, so that list must be non-null before the RecyclerView asks
 * for items.
 */
package com.norsavia.nrcar.ui.addressList.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.AddressListEntity;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressListViewHolder> {
    int postion1;
    Context conext;

    AddressListEntity  addressListEntity;
    /**
     * Keeps the entity itself; later changes to its list show up on the next bind or count.
     */
    public AddressListAdapter(Context conext, AddressListEntity addressListEntity) {
        this.conext = conext;
        this.addressListEntity=addressListEntity;
    }


    public interface OnDataClickListener{
        void OnDataClick(int postions, View view, String msg);
        void OnDataClick1(int postions,View view); }


    private OnDataClickListener onDataClickListener;
    public void setOnDataClickListener(OnDataClickListener onDataClickListener) {
        this.onDataClickListener = onDataClickListener;
    }


    /**
     * Inflates with attachToRoot false, since the RecyclerView attaches the row view itself.
     */
    @Override
    public AddressListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(conext).inflate(R.layout.addresslist_item_layout, parent, false);
        return new AddressListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressListViewHolder holder, final int postion) {
        // Each bind looks the entry up again by position in the entity's current list.
        holder.tv_name.setText(addressListEntity.getList().get(postion).getName());
        holder.tv_phone.setText(addressListEntity.getList().get(postion).getTel());
        holder.tv_address.setText(addressListEntity.getList().get(postion).getAddress());
        holder.tv_addressDetail.setText(addressListEntity.getList().get(postion).getAddress_details());

    }
    public void  post() {
    }

    @Override
    public int getItemCount() {
        // Reads the list's size on every call, so it follows any change to the list.
        return addressListEntity.getList().size();
    }




    /**
     * Looks up the row's views once per inflated row, so each bind only sets text.
     */
    public class AddressListViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_phone,tv_address,tv_addressDetail;
        LinearLayout ll_layout;

        public AddressListViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_address=itemView.findViewById(R.id.tv_address);
            tv_addressDetail=itemView.findViewById(R.id.tv_addressDetail);
            ll_layout = itemView.findViewById(R.id.ll_layout);
        }
    }

}
