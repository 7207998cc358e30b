/*
 * Lists vehicles from CarDriverBean.DataBean entries in fleetlist_item2 rows. Each row has a
 * title, plate, seats, brand and first picture, followed by either a driver panel or the
 * ll_peisiji panel. A bean whose driver name is null or empty gets ll_peisiji, which carries the
 * caller's MyClickListener and the row position in its tag. A bean with a driver name gets
 * rl_siji, filled with the driver's photo and details. Images load from a fixed base URL through
 * the Universal Image Loader singleton, and rows recycle through a ViewHolder in the row tag.
 */
package com.norsavia.nrcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.CarDriverBean;

import java.util.ArrayList;
import java.util.List;

public class FleetAdapter2 extends BaseAdapter {

    private List<CarDriverBean.DataBean> strList = new ArrayList<CarDriverBean.DataBean>();
    Context conext;
    private LayoutInflater layoutInflator;
    private MyClickListener mListener;
    public  FleetAdapter2(Context conext , List<CarDriverBean.DataBean> strList,MyClickListener mListener) {
         layoutInflator = LayoutInflater.from(conext);
         this.conext = conext;
         this.strList = strList;
         this.mListener = mListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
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
            convertView = layoutInflator.inflate(R.layout.fleetlist_item2, null);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_chepai = convertView.findViewById(R.id.tv_chepai);
            holder.tv_seat = convertView.findViewById(R.id.tv_seat);
            holder.tv_pinpai = convertView.findViewById(R.id.tv_pinpai);
            holder.iv_img = convertView.findViewById(R.id.iv_img);
            holder.iv_img1 = convertView.findViewById(R.id.iv_img1);
            holder.ll_peisiji = convertView.findViewById(R.id.ll_peisiji);
            holder.rl_siji = convertView.findViewById(R.id.rl_siji);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_jialing = convertView.findViewById(R.id.tv_jialing);
            holder.tv_phone = convertView.findViewById(R.id.tv_phone);
            holder.tv_wx = convertView.findViewById(R.id.tv_wx);

            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is bound on every row, but a GONE view takes no clicks, so only rows with
        // an empty driver name respond. The tag keeps the current position after recycling.
        holder.ll_peisiji.setOnClickListener(mListener);
        holder.ll_peisiji.setTag(position);

        // seat_num "7" yields 6 in the brackets. A non-integer seat_num makes Integer.parseInt
        // throw NumberFormatException.
        holder.tv_title.setText(strList.get(position).getSeat_num()+"座"+strList.get(position).getBrand()+
                "(可座乘客"+(Integer.parseInt(strList.get(position).getSeat_num())-1)+"人)");
        holder.tv_chepai.setText(strList.get(position).getLicence());
        holder.tv_seat.setText(strList.get(position).getSeat_num());
        holder.tv_pinpai.setText(strList.get(position).getBrand());

        // Only the first picture path is used, so a non-null list needs at least one entry.
        if(strList.get(position).getImg()!=null){
            ImageLoader.getInstance().displayImage("https://bus-app.example/" +   strList.get(position).getImg().get(0), holder.iv_img);
        }else{
            // An empty uri stops the recycled row's pending load and clears its old picture.
            ImageLoader.getInstance().displayImage(null, holder.iv_img);
        }
        // TextUtils.isEmpty is true for both null and "", so both count as having no driver. Both
        // panels' visibility is set on each path because a recycled row may come from the other
        // case.
        if(TextUtils.isEmpty(strList.get(position).getDriver_name())){
            holder.rl_siji.setVisibility(View.GONE);
            holder.ll_peisiji.setVisibility(View.VISIBLE);
        }else{
            holder.rl_siji.setVisibility(View.VISIBLE);
            holder.ll_peisiji.setVisibility(View.GONE);
            // The driver photo gets the same null handling as the vehicle picture.
            if(strList.get(position).getDriver_photo()!=null){
                ImageLoader.getInstance().displayImage("https://bus-app.example/" + strList.get(position).getDriver_photo(), holder.iv_img1);
            }else{
                ImageLoader.getInstance().displayImage(null, holder.iv_img1);
            }
            // The driver text is written only on this path. On the empty-name path these views
            // keep older values, but they sit inside the hidden rl_siji.
            holder.tv_name.setText(strList.get(position).getDriver_name());
            holder.tv_jialing.setText(strList.get(position).getDriver_driving_age());
            holder.tv_phone.setText(strList.get(position).getDriver_phone());
            holder.tv_wx.setText(strList.get(position).getDriver_weixin());
        }








        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
        TextView tv_chepai;
        TextView tv_seat;
        TextView tv_pinpai;
        ImageView iv_img;
        LinearLayout ll_peisiji;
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
            // Reads back the position set on ll_peisiji; a view whose tag is not an Integer fails
            // the cast.
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
