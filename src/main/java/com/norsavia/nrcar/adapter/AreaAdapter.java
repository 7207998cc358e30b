/*
 * Backs a list of operating-area cells with a list of CheckBean that the caller also holds. Each
 * row shows the city name and a delete checkbox, which is visible only while the bean's visibility
 * flag is set. A tick is written straight back into that bean, so the caller finds the cities to
 * delete by scanning its own list rather than asking the views.
 */
package com.norsavia.nrcar.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.CheckBean;

import java.util.List;

/**
 * 运营地区格子：城市名；删除模式下带勾选框，勾上的城市会被删除
 */
public class AreaAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<CheckBean> list;

    public AreaAdapter(Activity activity, List<CheckBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.area_item, parent, false);
        }
        final CheckBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        CheckBox cb = convertView.findViewById(R.id.cb_delete);
        // Row views are recycled, so a reused checkbox may still hold a listener bound to the bean
        // it showed before. The old listener is cleared, the state and visibility for this
        // position are applied, and then a listener capturing this row's bean is attached.
        cb.setOnClickListener(null);
        cb.setChecked(bean.isCheck());
        cb.setVisibility(bean.isIsvisibility() ? View.VISIBLE : View.GONE);
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs after the click has toggled the box, so the bean takes the state the user
                // now sees.
                bean.setCheck(((CheckBox) v).isChecked());
            }
        });
        return convertView;
    }
}
