package com.norsavia.nrcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsavia.nrcar.entity.BaojiaInfoBean;

import java.util.List;

/**
 * Placeholder until adapter/BaojiaInfoAdapter.java (orders area, issue 5) joins the build; removed
 * then. Same constructor and MyClickListener; each row is the name, tagged with its position.
 */
public class BaojiaInfoAdapter extends BaseAdapter {
    private final Context context;
    private final List<BaojiaInfoBean> strList;
    private final MyClickListener mListener;

    public BaojiaInfoAdapter(Context context, List<BaojiaInfoBean> strList, MyClickListener mListener) {
        this.context = context;
        this.strList = strList;
        this.mListener = mListener;
    }

    @Override
    public int getCount() {
        return strList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = new TextView(context);
        view.setText(strList.get(position).getName() + (strList.get(position).isSelect() ? " ✓" : ""));
        view.setTag(position);
        view.setOnClickListener(mListener);
        return view;
    }

    public static abstract class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
