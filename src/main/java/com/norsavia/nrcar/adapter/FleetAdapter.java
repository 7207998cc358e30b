/*
 * Shows vehicles from FleetEntity.DataBean entries in fleetlist_item1 rows. Each row has a title
 * built from seats and brand, the plate, seat count, brand, the first vehicle picture, and a check
 * glyph for the bean's select flag. The ll_img area gets the caller's MyClickListener and the row
 * position in its tag, so a tap reports which row was hit. The row's own tag keeps the ViewHolder
 * for recycling, and the selection flags are only read.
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
import com.norsavia.nrcar.entity.FleetEntity;

import java.util.ArrayList;
import java.util.List;

public class FleetAdapter extends BaseAdapter {

    private List<FleetEntity.DataBean> strList = new ArrayList<FleetEntity.DataBean>();
    Context conext;
    private LayoutInflater layoutInflator;
    private MyClickListener mListener;
    public  FleetAdapter(Context conext , List<FleetEntity.DataBean> strList,MyClickListener mListener) {
         layoutInflator = LayoutInflater.from(conext);
         this.conext = conext;
         this.strList = strList;
         this.mListener = mListener;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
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
            convertView = layoutInflator.inflate(R.layout.fleetlist_item1, null);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_chepai = convertView.findViewById(R.id.tv_chepai);
            holder.tv_seat = convertView.findViewById(R.id.tv_seat);
            holder.tv_pinpai = convertView.findViewById(R.id.tv_pinpai);
            holder.iv_img = convertView.findViewById(R.id.iv_img);
            holder.iv_check = convertView.findViewById(R.id.iv_check);
            holder.ll_img = convertView.findViewById(R.id.ll_img);

            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener and position are set on each bind because recycled rows change position.
        holder.ll_img.setOnClickListener(mListener);
        holder.ll_img.setTag(position);

        // The bracket count is seat_num minus one; for example, seat_num "5" gives 4. A seat_num
        // that is not a plain integer makes Integer.parseInt throw NumberFormatException.
        holder.tv_title.setText(strList.get(position).getSeat_num()+"座"+strList.get(position).getBrand()+
                "(可座乘客"+(Integer.parseInt(strList.get(position).getSeat_num())-1)+"人)");
        holder.tv_chepai.setText(strList.get(position).getLicence());
        holder.tv_seat.setText(strList.get(position).getSeat_num());
        holder.tv_pinpai.setText(strList.get(position).getBrand());

        // getImg() is expected to be a non-null, non-empty list, and its first path is joined to
        // the fixed base URL.
        ImageLoader.getInstance().displayImage("https://bus-app.example/" +  strList.get(position).getImg().get(0)
                 , holder.iv_img);
        // The check glyph text uses the iconfont.ttf typeface and is coloured colorPrimary when
        // selected and gray_text otherwise.
        Typeface typeface = Typeface.createFromAsset(conext.getAssets(), "iconfont.ttf");
        holder.iv_check.setTypeface(typeface);
        if (strList.get(position).isSelect()) {
            holder.iv_check.setText(R.string.select);
            holder.iv_check.setTextColor(conext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.iv_check.setText(R.string.noselect);
            holder.iv_check.setTextColor(conext.getResources().getColor(R.color.gray_text));
        }


        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
        TextView tv_chepai;
        TextView tv_seat;
        TextView tv_pinpai;
        ImageView iv_img;
        TextView iv_check;
        LinearLayout ll_img;
    }

    public static abstract class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The position comes from the tag set in getView; a tag that is not an Integer fails
            // the cast.
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
