/*
 * Shows the order screen as four tabs, 全部/待确认/进行中/已完成, each backed by its own fragment. A
 * FragmentPagerAdapter serves fragments and titles by the same index from two parallel arrays. The
 * TabLayout is wired to the ViewPager, so tabs and pages follow each other.
 */
package com.norsavia.nrcar.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.fragment.AllFragment;
import com.norsavia.nrcar.fragment.DaiquerenFragment;
import com.norsavia.nrcar.fragment.JinxingzhongFragment;
import com.norsavia.nrcar.fragment.YiwanchengFragment;

/**
 * 我的订单：全部、待确认、进行中、已完成四个标签页
 */
public class TripActivity extends BaseActivity {
    /**
     * Parallel to fragments: both arrays need equal length and matching order, since getCount uses
     * fragments.length while getPageTitle indexes titles.
     */
    private final String[] titles = {"全部", "待确认", "进行中", "已完成"};
    /**
     * Created once with the activity; getItem always returns the same instance for a position.
     */
    private final Fragment[] fragments = {new AllFragment(), new DaiquerenFragment(), new JinxingzhongFragment(), new YiwanchengFragment()};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_layout);
        initTitle(R.string.trip);
        initBack();
        ViewPager viewPager = findViewById(R.id.pager_trip);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_trip)).setupWithViewPager(viewPager);
    }
}
