/*
 * Shows a list of fee item strings, one plain TextView per row, each prefixed with a bullet.
 */
package com.norsavia.nrcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 费用包含/不包含项目，每格一项
 */
public class BaojiaFeeAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;

    public BaojiaFeeAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing, unlike the other list adapters here.
        return list == null ? 0 : list.size();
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
        // Builds the TextView in code with no layout file. Casting convertView back works only
        // because this adapter returns nothing but TextViews.
        TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
        textView.setPadding(10, 10, 10, 10);
        // Padding is in raw pixels. An item "A" is shown as "· A".
        textView.setText("· " + list.get(position));
        return textView;
    }
}
