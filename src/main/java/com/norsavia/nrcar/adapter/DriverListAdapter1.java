/*
 * Lists drivers from DriverListEntity.DataBean entries in driverlist_item_layout1 rows. Each row
 * has a photo, name, age, phone, weixin value and a check glyph that follows the bean's select
 * flag. The whole ll_all area carries the caller's MyClickListener and the row position in its
 * tag, so a tap reports the index. The row's own tag holds the ViewHolder used for recycling. The
 * select flags are never changed here; the caller toggles them and refreshes.
 */
package com.norsavia.nrcar.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.DriverListEntity;

import java.util.ArrayList;
import java.util.List;

public class DriverListAdapter1 extends BaseAdapter {

    private List<DriverListEntity.DataBean> strList = new ArrayList<DriverListEntity.DataBean>();
    Context conext;
    private LayoutInflater layoutInflator;
    private MyClickListener mListener;
    public DriverListAdapter1(Context conext, List<DriverListEntity.DataBean> strList, MyClickListener mListener) {
         layoutInflator = LayoutInflater.from(conext);
         this.conext = conext;
         this.strList = strList;
         this.mListener = mListener;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return strList == null ? 0 : strList.size();
    }

    @Override
    public Object getItem(int position) {
        return strList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflator.inflate(R.layout.driverlist_item_layout1, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_age = convertView.findViewById(R.id.tv_age);
            holder.tv_phone = convertView.findViewById(R.id.tv_phone);
            holder.tv_wx = convertView.findViewById(R.id.tv_wx);
            holder.iv_img = convertView.findViewById(R.id.iv_img);
            holder.iv_check = convertView.findViewById(R.id.iv_check);
            holder.ll_all = convertView.findViewById(R.id.ll_all);
            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener and tag are set again on every bind because a recycled row may now show
        // another position.
        holder.ll_all.setOnClickListener(mListener);
        holder.ll_all.setTag(position);

        // The photo path is appended to a fixed base URL and loaded into iv_img by the Universal
        // Image Loader singleton.
        ImageLoader.getInstance().displayImage("https://bus-app.example/" + strList.get(position).getPhoto(), holder.iv_img);
        // The check mark is text drawn in the iconfont.ttf asset typeface. colorPrimary marks a
        // selected driver and gray_text an unselected one.
        Typeface typeface = Typeface.createFromAsset(conext.getAssets(), "iconfont.ttf");
        holder.iv_check.setTypeface(typeface);
        if (strList.get(position).isSelect()) {
            holder.iv_check.setText(R.string.select);
            holder.iv_check.setTextColor(conext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.iv_check.setText(R.string.noselect);
            holder.iv_check.setTextColor(conext.getResources().getColor(R.color.gray_text));
        }
        // Every text field is rewritten on each bind, so nothing from a recycled row's earlier
        // driver remains.
        holder.tv_name.setText(strList.get(position).getName());
        holder.tv_age.setText(strList.get(position).getDriver_age());
        holder.tv_phone.setText(strList.get(position).getPhone());
        holder.tv_wx.setText(strList.get(position).getWeixin());
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_age;
        TextView tv_phone;
        TextView tv_wx;
        ImageView iv_img;
        LinearLayout ll_all;
        TextView iv_check;
    }

    public static abstract class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Unboxes the Integer position set in getView; a view whose tag is not an Integer
            // fails here.
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
