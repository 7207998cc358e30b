package com.norsavia.nrcar.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norsavia.nrcar.entity.CarTypeBean;

import java.util.ArrayList;

/**
 * Placeholder until issue 3 lands (CarTypeAdapter); removed then.
 */
public class CarTypeAdapter extends BaseAdapter {
    public CarTypeAdapter(Activity a, ArrayList<CarTypeBean> models) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
