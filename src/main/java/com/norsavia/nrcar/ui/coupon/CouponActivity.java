/*
 * Shows the user's coupons in three swipeable tabs: unused, expired and used, each backed by its
 * own fragment. Tab titles carry counts read from the static COUPONSIZE fields, so these must be
 * set before the activity is created. The adapter reads fragments and labList by the same
 * position, so both lists must stay in matching order.
 */
package com.norsavia.nrcar.ui.coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> labList;
    private SimpleFragmentPagerAdapter pagerAdapter;
    public static double price;
    /**
     * Counts for the three tab titles, in tab order. They are read once in initDatas, so later
     * changes do not update the labels.
     */
    public static int COUPONSIZE1, COUPONSIZE2, COUPONSIZE3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_layout);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .init();
        initTitle(R.string.coupon);
        initBack();
        viewPager = findViewById(R.id.pager_coupon);
        tabLayout = findViewById(R.id.sliding_tabs_coupon);
        // initDatas uses viewPager and tabLayout, so it must run after the two lookups above.
        initDatas();
    }

    private void initDatas() {

        labList=new ArrayList<String>();
        // For example, with COUPONSIZE1 at 3 this title reads 未使用(3).
        labList.add("未使用("+COUPONSIZE1+")");
        labList.add("已过期("+COUPONSIZE2+")");
        labList.add("已使用("+COUPONSIZE3+")");

        fragments.add(new Coupononefragment());
        fragments.add(new Coupontwofragment());
        fragments.add(new Couponthreefragment());
        viewPager.setAdapter(new CouponActivity.SimpleFragmentPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager makes one tab per page and takes each tab's text from getPageTitle,
        // which is why labList is filled first.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

        public SimpleFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {
           return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return labList.get(position);
        }
    }

}
