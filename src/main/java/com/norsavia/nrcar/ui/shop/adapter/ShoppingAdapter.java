/*
 * Adapts the get用品() list of a ShopEntity to a RecyclerView, using shop_item_layout for every row.
 * A row is inflated and its views are cached in shoppingViewHolder. onBindViewHolder then sets the
 * image, title and both price texts for the row's position, and getItemCount takes its count from
 * the same list. Tapping a row reports its position and view to the OnDataClickListener passed to
 * setOnDataClickListener.
 */
package com.norsavia.nrcar.ui.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.shopentity.ShopEntity;

public class ShoppingAdapter extends RecyclerView.Adapter<ShoppingAdapter.shoppingViewHolder> {
    private Context context;
    private OnDataClickListener onDataClickListener;
    ShopEntity shopEntities;
    Gson gson;

    public ShoppingAdapter(Context context, ShopEntity shopEntities) {
        this.context = context;
        this.shopEntities = shopEntities;
        gson = new Gson();
    }

    public interface OnDataClickListener {
        /**
         * Receives the position captured at bind time and the tapped row's root view.
         */
        void OnDataClick(int postion, View v);
    }

    public void setOnDataClickListener(OnDataClickListener onDataClickListener) {
        this.onDataClickListener = onDataClickListener;
    }

    @Override
    public shoppingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.shop_item_layout, parent, false);
        return new ShoppingAdapter.shoppingViewHolder(root);
    }

    @Override
    public void onBindViewHolder(shoppingViewHolder holder, final int position) {
        // The path is the fixed base address plus element 1 of the entry's top_images, which
        // assumes at least two images per entry. Caching is disabled in memory and on disk, so
        // scrolling a row back into view downloads the image again.
        Glide.with(context).load("https://shop.example/index.php/app/" + shopEntities.getList().get用品().get(position).getTop_images().get(1)).
                placeholder(R.mipmap.default_logo).
                centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).
                into(holder.shopimg);
        holder.shop_title.setText(shopEntities.getList().get用品().get(position).getTitle());
        holder.shoprbm.setText(shopEntities.getList().get用品().get(position).getRmb());
        holder.shopnrb.setText(shopEntities.getList().get用品().get(position).getNrb());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly here, so setOnDataClickListener must be called
                // before rows can be tapped.
                onDataClickListener.OnDataClick(position, holder.itemView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shopEntities.getList().get用品().size();
    }

    public class shoppingViewHolder extends RecyclerView.ViewHolder {
        ImageView shopimg;
        TextView shop_title;
        TextView shoprbm;
        TextView shopnrb;

        /**
         * Resolves the row's four views once, at inflation, and keeps them for every later bind of
         * this row.
         */
        public shoppingViewHolder(View itemView) {
            super(itemView);
            shopimg = itemView.findViewById(R.id.shopimg);
            shop_title = itemView.findViewById(R.id.shop_title);
            shoprbm = itemView.findViewById(R.id.shop_rmb);
            shopnrb = itemView.findViewById(R.id.shop_nmb);
        }
    }
}
