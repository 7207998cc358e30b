/*
 * Fills the same fleet_item rows from a FleetEntity, one row per element of getList(), using a
 * view holder that caches its views. It works like EmptyCarAdapter, except that binding does not
 * write the booking-status label and a click reaches OnDataClickListener only if one has been set.
 * The activity builds a fresh instance from each response, so the FleetEntity passed in decides
 * every row and the count.
 */
package com.norsavia.nrcar.ui.emptycar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.fleet.FleetEntity;

public class yfEmptyCarAdapter extends RecyclerView.Adapter<yfEmptyCarAdapter.plannebusViewHolder> {
    private Context context;
    private FleetEntity fleetEntity;

    /**
     * Can be called at any time; rows read the field when they are clicked, not when they are
     * bound.
     */
    public void setOnDataClickListener(yfEmptyCarAdapter.OnDataClickListener onDataClickListener) {
        this.onDataClickListener = onDataClickListener;
    }

    private OnDataClickListener onDataClickListener;

    public yfEmptyCarAdapter(Context context, FleetEntity fleetEntity) {
        this.context=context;
        this.fleetEntity=fleetEntity;
    }

    @Override
    public yfEmptyCarAdapter.plannebusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new yfEmptyCarAdapter.plannebusViewHolder(View.inflate(context, R.layout.fleet_item,null));
    }

    @Override
    public void onBindViewHolder(yfEmptyCarAdapter.plannebusViewHolder holder, final int position) {
        // The image path is the fixed base address plus the element's getTpzs(), loaded
        // asynchronously by ImageLoader.
        ImageLoader.getInstance().displayImage("https://fleet-images.example/index.php/app/wx/"+fleetEntity.getList().get(position).getTpzs(), holder.palnnebusItemImg);
        holder.palnnebusItemName.setText(fleetEntity.getList().get(position).getSjname());
        holder.palnnebusItemPhone.setText(fleetEntity.getList().get(position).getSjphone());
        // Type and getCph() are joined by one space, so "45" and "X1" become "45 X1".
        holder.palnnebusItemBus.setText(fleetEntity.getList().get(position).getType()+" "+fleetEntity.getList().get(position).getCph());
        holder.palnnebusItemMuney.setText(fleetEntity.getList().get(position).getFeature());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // no listener may have been set
                if (onDataClickListener != null) {
                    onDataClickListener.OnDataClick(position,holder.itemView);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list size; an empty list gives zero rows, and a null list fails
        // here.
        return fleetEntity.getList().size();
    }

    public class plannebusViewHolder extends RecyclerView.ViewHolder {
        ImageView palnnebusItemImg;
        TextView palnnebusItemName,palnnebusItemPhone,palnnebusItemBus,palnnebusItemMuney,kepai;

        /**
         * The views are looked up once when the holder is created, so repeated binds reuse them
         * instead of searching the row again.
         */
        public plannebusViewHolder(View itemView) {
            super(itemView);
            palnnebusItemImg = itemView.findViewById(R.id.palnnebus_item_img);
            palnnebusItemName = itemView.findViewById(R.id.palnnebus_item_name);
            palnnebusItemPhone = itemView.findViewById(R.id.palnnebus_item_phone);
            palnnebusItemBus = itemView.findViewById(R.id.palnnebus_item_bus);
            palnnebusItemMuney = itemView.findViewById(R.id.palnnebus_item_muney);
            kepai=itemView.findViewById(R.id.kepai_fleet);
        }

    }

    public interface OnDataClickListener {
        void OnDataClick(int position, View view);

    }

}
