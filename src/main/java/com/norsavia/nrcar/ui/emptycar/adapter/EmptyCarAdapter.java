/*
 * Shows the entries of a FleetEntity as RecyclerView rows, one row per element of
 * fleetEntity.getList(). onCreateViewHolder inflates fleet_item, and plannebusViewHolder looks up
 * its image and text views once per row. onBindViewHolder then fills those views from the list
 * element at the given position and sends row clicks to the OnDataClickListener. The adapter keeps
 * the FleetEntity it was built with and reads the list on every call, so the count and the rows
 * follow whatever that list holds when RecyclerView asks.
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

public class EmptyCarAdapter extends RecyclerView.Adapter<EmptyCarAdapter.plannebusViewHolder> {
    private Context context;
    private FleetEntity fleetEntity;

    public void setOnDataClickListener(EmptyCarAdapter.OnDataClickListener onDataClickListener) {
        this.onDataClickListener = onDataClickListener;
    }

    private OnDataClickListener onDataClickListener;

    public EmptyCarAdapter(Context context, FleetEntity fleetEntity) {
        this.context=context;
        this.fleetEntity=fleetEntity;
    }

    @Override
    public EmptyCarAdapter.plannebusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new EmptyCarAdapter.plannebusViewHolder(View.inflate(context, R.layout.fleet_item,null));
    }

    @Override
    public void onBindViewHolder(EmptyCarAdapter.plannebusViewHolder holder, final int position) {
        // The image path is the fixed base address followed by the element's getTpzs(), and
        // ImageLoader loads it into the row's image view asynchronously.
        ImageLoader.getInstance().displayImage("https://fleet-images.example/index.php/app/wx/"+fleetEntity.getList().get(position).getTpzs(), holder.palnnebusItemImg);
        holder.palnnebusItemName.setText(fleetEntity.getList().get(position).getSjname());
        holder.palnnebusItemPhone.setText(fleetEntity.getList().get(position).getSjphone());
        // Type and getCph() are joined by one space, so "45" and "X1" show as "45 X1".
        holder.palnnebusItemBus.setText(fleetEntity.getList().get(position).getType()+" "+fleetEntity.getList().get(position).getCph());
        holder.palnnebusItemMuney.setText(fleetEntity.getList().get(position).getFeature());
        // Only the exact status string "1" selects the first label and any other value selects the
        // second; getStatus() must not be null, since equals is called on it.
        if (fleetEntity.getList().get(position).getStatus().equals("1")){
            holder.kepai.setText("已预定 辆");
        }else {
            holder.kepai.setText("未预定");
        }
        // setOnDataClickListener must have been called before a row is clicked, because the
        // listener is used here without a check; the position passed is the one captured when this
        // row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDataClickListener.OnDataClick(position,holder.itemView);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so fleetEntity and its list must be non-null before the
        // adapter is attached.
        return fleetEntity.getList().size();
    }

    public class plannebusViewHolder extends RecyclerView.ViewHolder {
        ImageView palnnebusItemImg;
        TextView palnnebusItemName,palnnebusItemPhone,palnnebusItemBus,palnnebusItemMuney,kepai;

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
