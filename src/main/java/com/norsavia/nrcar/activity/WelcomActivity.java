/*
 * Runs a three-page swipeable guide of full-screen images, ending with a button that leaves the
 * guide. initViewPager builds one ImageView per image resource and hands the list to
 * GuidePageAdapter. The activity listens to page changes itself, and onPageSelected shows the
 * button only on the last page. A click on the button checks the stored "userid": an empty value
 * goes to LoginActivity and any other value goes to MainActivity, and the guide is finished either
 * way.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.ui.adapter.GuidePageAdapter;
import com.norsavia.nrcar.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager vp;
    private List<View> viewList;
    /**
     * Pages are shown in this array's order, so index 0 is the first page; its length also decides
     * which page is the last.
     */
    private int[] imageIdArray;
    @BindView(R.id.liji)
    Button button;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcomeactivity);
        ButterKnife.bind(this);
        //初始化控件
        initViewPager();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An absent key falls back to "", which TextUtils.isEmpty treats the same as an
                // empty value, so both go to login.
                String userid = SpUtils.getInstance(WelcomActivity.this).getString("userid","");
                if (TextUtils.isEmpty(userid)) {
                    Intent intent = new Intent(WelcomActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    Intent intent = new Intent(WelcomActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });
    }

    /**
     * 初始化viewpager控件
     */
    private void initViewPager() {
        vp = findViewById(R.id.guide_vp);
        //装载要显示的图片
        imageIdArray = new int[]{R.mipmap.sijiyingdaoye3,R.mipmap.sijiyingdaoye2,R.mipmap.sijiyingdaoye1};

        viewList = new ArrayList<View>();

        // Each image fills the whole pager page; the image is set as the background, so it
        // stretches to the view's size.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);

        for (int imageId : imageIdArray) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(mParams);
            imageView.setBackgroundResource(imageId);
            viewList.add(imageView);

        }
        //装载到vp当中
        vp.setAdapter(new GuidePageAdapter(viewList));
        // The activity itself receives page events, which drive the button's visibility.
        vp.setOnPageChangeListener(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With three images the button shows only at position 2. The first page never triggers
        // this method, so the button's visibility there comes from the layout.
        if (position == imageIdArray.length - 1) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
