/*
 * RecyclerView adapter that lists the history entries of one QidadaojiluEntity, inflating
 * mingxi_item rows and filling their two text views with each entry's content and time. The count
 * and every row are read directly from the entity's getList().getCowbi_history() list, so that
 * list must be non-null whenever the RecyclerView asks for items.
 */
package com.norsavia.nrcar.ui.qiandao.mingxi;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.qiandao.QidadaojiluEntity;

public class MingXiAdapter extends RecyclerView.Adapter<MingXiAdapter.MingXiViewHolder> {
    private Context context;
    private QidadaojiluEntity qidadaojiluEntity;
    private OnDataClickListener onDataClickListener;

    public void setOnDataClickListener(OnDataClickListener onDataClickListener) {
        this.onDataClickListener = onDataClickListener;
    }

    public interface OnDataClickListener {
        void OnDataClick(int cid, View view);
    }

    /**
     * The entity is kept as given and nothing here replaces it, so showing new data needs a new
     * adapter.
     */
    public MingXiAdapter(Context context, QidadaojiluEntity qidadaojiluEntity) {
        this.context = context;
        this.qidadaojiluEntity = qidadaojiluEntity;
    }

    @Override
    public MingXiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mingxi_item, parent, false);
        return new MingXiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MingXiViewHolder holder, int position) {
        // position indexes the history list directly; for position 2 the third entry's content and
        // time are shown.
        holder.mingxi_content.setText(qidadaojiluEntity.getList().getCowbi_history().get(position).getContent());
        holder.mingxi_time.setText( qidadaojiluEntity.getList().getCowbi_history().get(position).getTime());
    }

    @Override
    public int getItemCount() {
        return qidadaojiluEntity.getList().getCowbi_history().size();
    }

    /**
     * Holds the two TextViews looked up once per inflated row, so binding a recycled row does not
     * search the view tree again.
     */
    public class MingXiViewHolder extends RecyclerView.ViewHolder {
        TextView mingxi_content,mingxi_time;
        public MingXiViewHolder(View itemView) {
            super(itemView);
             mingxi_content=itemView.findViewById(R.id.mingxi_content);
             mingxi_time=itemView.findViewById(R.id.mingxi_time);

        }

    }

}
