/*
 * Shows one row per CarTypeBean with its type text, painting the row background colorPrimary when
 * the bean is selected and the divider colour otherwise. Rows are recycled through a ViewHolder
 * stored in the row tag. The selection is only read here, so the caller changes the flags and
 * refreshes.
 */
package com.norsavia.nrcar.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.CarTypeBean;

import java.util.ArrayList;

public class CarTypeAdapter extends BaseAdapter {

    private ArrayList<CarTypeBean> models;
 
    private Activity activity = null;
    private LayoutInflater layoutInflator;
    public  CarTypeAdapter(Activity a, ArrayList<CarTypeBean> models) {
      activity = a;
      layoutInflator = LayoutInflater.from(activity);
      this.models = models;
    }
    
    @Override
    public int getCount() {
        // A null list gives an empty list view.
        return models == null ? 0 : models.size();
    }
    
    @Override
    public Object getItem(int position) {
        return models.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids do not follow an item when the list changes.
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflator.inflate(R.layout.cartype_adapter, null);
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.rl_bg = convertView.findViewById(R.id.rl_bg);
            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background, so a recycled row never keeps the previous row's
        // highlight.
        if(models.get(position).isSelect()){
            holder.rl_bg.setBackgroundResource(R.color.colorPrimary);
        }else{
            holder.rl_bg.setBackgroundResource(R.color.divider);
        }
        holder.tv_type.setText(models.get(position).getType());
        return convertView;
    }
    
    class ViewHolder {
        TextView tv_type;
        RelativeLayout rl_bg;
    }
}
