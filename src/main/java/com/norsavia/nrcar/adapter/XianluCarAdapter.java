/*
 * Feeds a list view with vehicles for a route, one row per DataBean, showing seats and model, the
 * price, a deposit worked out as 30% of the price, the team name and the first picture. Rows are
 * inflated once and their views kept in a ViewHolder held in the row's tag, then refilled on every
 * bind.
 */
package com.norsavia.nrcar.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.XianluCarBean;

import java.text.NumberFormat;
import java.util.ArrayList;

public class XianluCarAdapter extends BaseAdapter {


    private Activity activity = null;
    private LayoutInflater layoutInflator;
    private ArrayList<XianluCarBean.DataBean> models;


    public XianluCarAdapter(Activity activity, ArrayList<XianluCarBean.DataBean> models) {
        this.activity = activity;
        layoutInflator = LayoutInflater.from(activity);
        this.models = models;
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // The row layout is inflated without a parent, and the holder is attached as the tag
            // right after the lookups.
            convertView = layoutInflator.inflate(R.layout.xianlucar_adapter, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.tv_dingjin = convertView.findViewById(R.id.tv_dingjin);
            holder.tv_team = convertView.findViewById(R.id.tv_team);
            holder.iv_img = convertView.findViewById(R.id.iv_img);



            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows are filled only for a non-empty list, which is the only case in which the list view
        // asks for one.
        if (models.size() != 0) {
            // The seat count is put in front of "座" and the model, so "7" seats gives "7座"
            // followed by the model name.
            holder.tv_name.setText(models.get(position).getSeat_num()+"座"+models.get(position).getCar_model());
            holder.tv_money.setText("￥"+models.get(position).getMoney());
            // The deposit parses the money as a float, multiplies by 0.3 and prints at most two
            // decimals with no thousands grouping, in the default locale. For "99.9" the float is
            // about 99.9000015, the product is about 29.97000046, and the text reads "预付订金：29.97";
            // for "150" it reads "45".
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setGroupingUsed(false);
            holder.tv_dingjin.setText("预付订金："+numberFormat.format((Float.parseFloat(models.get(position).getMoney()) * 0.3)));
            holder.tv_team.setText(models.get(position).getMotorcade_name());
            // Only the first entry of the image list is shown, appended to the fixed base address.
            ImageLoader.getInstance().displayImage("https://carbooking.example/"+models.get(position).getImage().get(0), holder.iv_img);
        }







        return convertView;
    }

    class ViewHolder {
        ImageView iv_img;
        TextView tv_name;
        TextView tv_money;
        TextView tv_dingjin;
        TextView tv_team;
    }
}
