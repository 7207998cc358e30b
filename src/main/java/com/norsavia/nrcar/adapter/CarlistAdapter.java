/*
 * Fills carlist_item rows from CarDriverBean.DataBean entries. Each row shows a vehicle (title,
 * plate, seats, brand, first picture) together with its driver's photo, name, driving age, phone
 * and weixin value. Images load through the Universal Image Loader singleton from a fixed base URL
 * plus the bean's relative path. Rows are recycled via a ViewHolder kept in the row tag. The
 * nested MyClickListener turns a click into the Integer position stored in the clicked view's tag.
 */
package com.norsavia.nrcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.CarDriverBean;

import java.util.ArrayList;
import java.util.List;

public class CarlistAdapter extends BaseAdapter {

    private List<CarDriverBean.DataBean> strList = new ArrayList<CarDriverBean.DataBean>();
    Context conext;
    private LayoutInflater layoutInflator;
    private MyClickListener mListener;
    public  CarlistAdapter(Context conext , List<CarDriverBean.DataBean> strList,MyClickListener mListener) {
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
            convertView = layoutInflator.inflate(R.layout.carlist_item, null);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_chepai = convertView.findViewById(R.id.tv_chepai);
            holder.tv_seat = convertView.findViewById(R.id.tv_seat);
            holder.tv_pinpai = convertView.findViewById(R.id.tv_pinpai);
            holder.iv_img = convertView.findViewById(R.id.iv_img);
            holder.iv_img1 = convertView.findViewById(R.id.iv_img1);
            holder.rl_siji = convertView.findViewById(R.id.rl_siji);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_jialing = convertView.findViewById(R.id.tv_jialing);
            holder.tv_phone = convertView.findViewById(R.id.tv_phone);
            holder.tv_wx = convertView.findViewById(R.id.tv_wx);
            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The title is the seat count, the seat mark, the brand, then a bracketed count equal to
        // seat_num minus one; for example, seat_num "7" shows 6. seat_num must parse as an int,
        // otherwise Integer.parseInt throws NumberFormatException.
        holder.tv_title.setText(strList.get(position).getSeat_num()+"座"+strList.get(position).getBrand()+
                "(可座乘客"+(Integer.parseInt(strList.get(position).getSeat_num())-1)+"人)");
        holder.tv_chepai.setText(strList.get(position).getLicence());
        holder.tv_seat.setText(strList.get(position).getSeat_num());
        holder.tv_pinpai.setText(strList.get(position).getBrand());
        // Only the first image path is shown, so a non-null list must hold at least one entry.
        if(strList.get(position).getImg()!=null){
            ImageLoader.getInstance().displayImage("https://bus-app.example/" +   strList.get(position).getImg().get(0)
                    , holder.iv_img);
        }else{
            // An empty uri stops the recycled row's pending load and clears its old picture.
            ImageLoader.getInstance().displayImage(null, holder.iv_img);
        }

        // The driver photo uses the same base URL, and a null path takes the same clearing branch
        // as the vehicle picture.
        if(strList.get(position).getDriver_photo()!=null){
            ImageLoader.getInstance().displayImage("https://bus-app.example/" +
                    strList.get(position).getDriver_photo(), holder.iv_img1);
        }else{
            ImageLoader.getInstance().displayImage(null, holder.iv_img1);
        }
        // The driver fields are set on every bind so that a recycled row shows this row's driver.
        holder.tv_name.setText(strList.get(position).getDriver_name());
        holder.tv_jialing.setText(strList.get(position).getDriver_driving_age());
        holder.tv_phone.setText(strList.get(position).getDriver_phone());
        holder.tv_wx.setText(strList.get(position).getDriver_weixin());


        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
        TextView tv_chepai;
        TextView tv_seat;
        TextView tv_pinpai;
        ImageView iv_img;
        RelativeLayout rl_siji;
        ImageView iv_img1;
        TextView tv_name;
        TextView tv_jialing;
        TextView tv_phone;
        TextView tv_wx;
    }

    public static abstract class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag is read as the row position; a view without an Integer tag fails the cast or
            // the unboxing.
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
