/*
 * RecyclerView adapter over the record list nested in one JizhangEntity, read as
 * getList().getList(). Each row shows the time, the type joined with the amount, the profit and
 * the remark. Row clicks go to the registered OnDataClickListener with the position and row view.
 * The entity is held by reference, and every call reads the list from it again.
 */
package com.norsavia.nrcar.ui.jizhang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.jizhangentity.JizhangEntity;

public class JizhangAdapter extends RecyclerView.Adapter<JizhangAdapter.JizhangViewHolder> {
    Context conext;
    JizhangEntity jizhangEntity;
    private OnDataClickListener onDataClickListener;

    public JizhangAdapter(Context context, JizhangEntity jizhangEntity) {
        this.conext = context;
        this.jizhangEntity = jizhangEntity;
    }

    public void setOnDataClickListener(
            OnDataClickListener onDataClickListener) {
        this.onDataClickListener = onDataClickListener;
    }


    @Override
    public JizhangViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(conext).inflate(R.layout.jizhang_layout_item, parent, false);
        return new JizhangViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final JizhangViewHolder holder, final int position) {

        holder.time.setText(jizhangEntity.getList().getList().get(position).getTime());
        // The type text is placed directly before the money text, so type "+" and money "50"
        // display as "+50".
        holder.shouru.setText(jizhangEntity.getList().getList().get(position).getType() + jizhangEntity.getList().getList().get(position).getMoney());
        // The view held as zhichu shows the record's profit value.
        holder.zhichu.setText(jizhangEntity.getList().getList().get(position).getProfit());
        holder.beizhu.setText(jizhangEntity.getList().getList().get(position).getRemark());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener must be set before any row is clicked, since it is called without a
                // null check. The position passed is the one captured when the row was bound.
                onDataClickListener.OnDataClick(position, holder.itemView);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count is taken from the nested list on each call, so it always matches what
        // onBindViewHolder indexes.
        return jizhangEntity.getList().getList().size();
    }

    public class JizhangViewHolder extends RecyclerView.ViewHolder {
        TextView time, shouru, zhichu, beizhu;

        public JizhangViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.jizhang_time);
            shouru = itemView.findViewById(R.id.jizhang_shouru);
            zhichu = itemView.findViewById(R.id.jizhang_zhichu);
            beizhu = itemView.findViewById(R.id.jizhang_beizhu);
        }
    }

    public interface OnDataClickListener {
        void OnDataClick(int position, View view);
    }
}
