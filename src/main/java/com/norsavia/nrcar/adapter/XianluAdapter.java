/*
 * Feeds a list view with route entries, one row per DataBean, showing a from-to label, the
 * departure city, a picture loaded through Universal Image Loader or a default logo, and either a
 * price or a no-quote text. A new row inflates its layout once and keeps its child views in a
 * ViewHolder stored as the row's tag, so recycled rows skip the lookups. Every bind sets each
 * shown field again, because a recycled row still carries the values of the route it showed
 * before.
 */
package com.norsavia.nrcar.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.SelectXianluBean;

import java.util.ArrayList;

public class XianluAdapter extends BaseAdapter {


    private Activity activity = null;
    private LayoutInflater layoutInflator;
    /**
     * The caller's list is kept as given, so changes to it show only after notifyDataSetChanged.
     */
    private ArrayList<SelectXianluBean.DataBean> models;


    public XianluAdapter(Activity activity, ArrayList<SelectXianluBean.DataBean> models) {
        this.activity = activity;
        layoutInflator = LayoutInflater.from(activity);
        this.models = models;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view draws nothing instead of failing.
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a brand-new row is inflated and searched for its views; a recycled row gets the
        // same holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflator.inflate(R.layout.xianlu_adapter, null);
            holder.tv_address = convertView.findViewById(R.id.tv_address);
            holder.tv_city = convertView.findViewById(R.id.tv_city);
            holder.iv_img = convertView.findViewById(R.id.iv_img);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.tv_qi = convertView.findViewById(R.id.tv_qi);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rows are filled only when the list has entries; for an empty list getCount is zero and
        // this is not reached.
        if (models.size() != 0) {
            holder.tv_address.setText(models.get(position).getFrom_city() + "-" + models.get(position).getTo_city());
            holder.tv_city.setText(models.get(position).getFrom_city()+"出发");
            if (TextUtils.isEmpty(models.get(position).getImage())) {
                // A recycled row drops the picture (and a pending load) of the route it showed.
                ImageLoader.getInstance().cancelDisplayTask(holder.iv_img);
                holder.iv_img.setImageDrawable(null);
                holder.iv_img.setBackgroundResource(R.mipmap.default_logo);
            } else {
                // The stored image value is a path appended to a fixed base address, and the
                // loader binds the result to this row's ImageView.
                ImageLoader.getInstance().displayImage("https://carbooking.example/"+models.get(position).getImage(), holder.iv_img);
            }
            // Both branches set the visibility of tv_qi, since a recycled row keeps whatever the
            // last route left; an empty money shows "暂无报价" with tv_qi hidden, while "120" shows
            // "￥120" with tv_qi shown.
            if (TextUtils.isEmpty(models.get(position).getMoney())) {
                holder.tv_money.setText("暂无报价");
                holder.tv_qi.setVisibility(View.GONE);
            } else {
                holder.tv_money.setText("￥"+models.get(position).getMoney());
                holder.tv_qi.setVisibility(View.VISIBLE);
            }

        }


        return convertView;
    }

    class ViewHolder {
        TextView tv_address;
        TextView tv_city;
        TextView tv_qi;
        TextView tv_money;
        ImageView iv_img;
    }
}
