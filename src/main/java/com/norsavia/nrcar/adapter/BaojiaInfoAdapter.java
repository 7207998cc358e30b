/*
 * Binds BaojiaInfoBean items to baojiainfo_item rows, each showing a name, an icon picked from
 * that name, and a check glyph that follows the bean's select flag. getView recycles rows through
 * a ViewHolder kept in the row's tag. It also stamps the clickable ll_img area with the row
 * position, so the caller's MyClickListener can turn a click back into an index. The adapter only
 * reads the select flags, so the caller must change the beans and refresh the list.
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

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.BaojiaInfoBean;

import java.util.ArrayList;
import java.util.List;

public class BaojiaInfoAdapter extends BaseAdapter {

    /**
     * The constructor replaces this list with the caller's list by reference, so later edits to
     * that list appear on the next refresh.
     */
    private List<BaojiaInfoBean> strList = new ArrayList<BaojiaInfoBean>();
    Context conext;
    private LayoutInflater layoutInflator;
    private MyClickListener mListener;
    public  BaojiaInfoAdapter(Context conext , List<BaojiaInfoBean> strList,MyClickListener mListener) {
         layoutInflator = LayoutInflater.from(conext);
         this.conext = conext;
         this.strList = strList;
         this.mListener = mListener;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of failing.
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
            convertView = layoutInflator.inflate(R.layout.baojiainfo_item, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.iv_img = convertView.findViewById(R.id.iv_img);
            holder.iv_check = convertView.findViewById(R.id.iv_check);
            holder.ll_img = convertView.findViewById(R.id.ll_img);
            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener and position tag are set on every bind because a recycled row may now stand
        // for another position. The position lives on ll_img's tag, and the holder lives on the
        // row's own tag, so the two never collide.
        holder.ll_img.setOnClickListener(mListener);
        holder.ll_img.setTag(position);
        holder.tv_name.setText(strList.get(position).getName());
        // The icon comes from an exact match against seven fixed names. getName() must be non-null
        // because equals is called on it. A name outside the seven leaves whatever background the
        // recycled row already had.
        if(strList.get(position).getName().equals("专属司机费")){
            holder.iv_img.setBackgroundResource(R.mipmap.zssjf);
        }else if(strList.get(position).getName().equals("车辆使用费")){
            holder.iv_img.setBackgroundResource(R.mipmap.clsyf);
        }else if(strList.get(position).getName().equals("油费")){
            holder.iv_img.setBackgroundResource(R.mipmap.yf);
        }else if(strList.get(position).getName().equals("司机工作餐")){
            holder.iv_img.setBackgroundResource(R.mipmap.sjgzc);
        }else if(strList.get(position).getName().equals("停车费")){
            holder.iv_img.setBackgroundResource(R.mipmap.tcf);
        }else if(strList.get(position).getName().equals("路桥费")){
            holder.iv_img.setBackgroundResource(R.mipmap.lqf);
        }else if(strList.get(position).getName().equals("司机住宿费")){
            holder.iv_img.setBackgroundResource(R.mipmap.drxc);
        }


        // The select and noselect strings are drawn in the iconfont.ttf asset typeface. Their
        // colour shows the state: colorPrimary when selected, gray_text otherwise.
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
        TextView tv_name;
        ImageView iv_img;
        TextView iv_check;
        LinearLayout ll_img;

    }

    public static abstract class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag is the Integer position set in getView; a view without an Integer tag fails
            // the cast or the unboxing.
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
