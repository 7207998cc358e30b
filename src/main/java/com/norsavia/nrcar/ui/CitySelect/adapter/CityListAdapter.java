/*
 * Feeds a list view whose row 0 is the located city and whose other rows come from two
 * index-aligned lists of cities and group letters. setData fills both lists, updateLocateState
 * redraws row 0, and a row shows its letter header only when it starts a new group.
 */
package com.norsavia.nrcar.ui.CitySelect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.ui.CitySelect.bean.City;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表：第 0 行是定位城市，然后是热门城市，再按拼音首字母分组的全部城市
 */
public class CityListAdapter extends BaseAdapter {
    private final Context context;
    private final List<City> cities = new ArrayList<>();
    private final List<String> letters = new ArrayList<>();
    private OnCityClickListener listener;
    /**
     * Starts at 111, so row 0 reads as locating until updateLocateState is called.
     */
    private int locateState = 111;
    private String locatedCity;

    public CityListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<City> allCities) {
        cities.clear();
        letters.clear();
        // Hot cities are copied in first under the 热门 group, so each hot city appears again in its
        // letter group below.
        for (City city : allCities) {
            if (city.isHot()) {
                cities.add(city);
                letters.add("热门");
            }
        }
        for (City city : allCities) {
            cities.add(city);
            // Headers group only consecutive equal letters, so allCities should arrive sorted by
            // pinyin; a null or empty pinyin throws here.
            letters.add(city.getPinyin().substring(0, 1).toUpperCase());
        }
        notifyDataSetChanged();
    }

    /**
     * 字母所在的第一行；定位与没有城市的字母返回 0
     */
    public int getLetterPosition(String letter) {
        int index = letters.indexOf(letter);
        // Adds 1 for the located-city row. For letters [热门, A, B], "A" gives index 1 and row 2,
        // and an unknown letter gives row 0.
        return index < 0 ? 0 : index + 1;
    }

    /**
     * 111 定位中，666 定位失败，888 定位成功
     */
    public void updateLocateState(int state, String city) {
        locateState = state;
        locatedCity = city;
        notifyDataSetChanged();
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return cities.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? locatedCity : cities.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cp_item_city, parent, false);
        }
        TextView tvLetter = convertView.findViewById(R.id.tv_letter);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        final String letter = position == 0 ? "定位城市" : letters.get(position - 1);
        // For row 3 with letters [热门, 热门, A], letters.get(1) is 热门, which differs from A, so the
        // header shows; rows 0 and 1 always show theirs.
        boolean first = position <= 1 || !letter.equals(letters.get(position - 2));
        tvLetter.setText(letter);
        tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        if (position == 0) {
            tvName.setText(locateState == 888 ? locatedCity : locateState == 666 ? "定位失败，点击重试" : "正在定位…");
        } else {
            tvName.setText(cities.get(position - 1).getName());
        }
        // The listener is set again on every bind, so a recycled view always reports its current
        // position.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // Clicking row 0 while still locating (111) does nothing.
                if (position > 0) {
                    listener.onCityClick(cities.get(position - 1).getName());
                } else if (locateState == 888) {
                    listener.onCityClick(locatedCity);
                } else if (locateState == 666) {
                    listener.onLocateClick();
                }
            }
        });
        return convertView;
    }

    public interface OnCityClickListener {
        void onCityClick(String name);

        void onLocateClick();
    }
}
