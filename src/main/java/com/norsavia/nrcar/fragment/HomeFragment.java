/*
 * Drives the home screen: it inflates the layout, binds its views and wires each shortcut tile to
 * open another activity, with three tiles routed by the stored "type" and "status" preference
 * values. Each onResume posts two requests, one for banner image paths and one for headline
 * titles. Their callbacks fill the Banner and switch between two ViewFlippers, one holding
 * placeholder pages and one holding fetched titles. The qingdan animation and the banner autoplay
 * follow the lifecycle: they start in onResume and onStart and stop in onPause and onStop.
 * onDestroyView unbinds the views, setting the bound fields to null, and the network callbacks
 * check for that before touching any view.
 */
package com.norsavia.nrcar.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.activity.DaiquerenActivity;
import com.norsavia.nrcar.activity.HetongListActivity;
import com.norsavia.nrcar.activity.HistoryFapiaoListActivity;
import com.norsavia.nrcar.activity.MyMoneyActivity;
import com.norsavia.nrcar.activity.QiyeziliaoActivity;
import com.norsavia.nrcar.activity.RenzhengInfoActivity;
import com.norsavia.nrcar.activity.TripActivity;
import com.norsavia.nrcar.activity.XianLuBaoCheActivity;
import com.norsavia.nrcar.base.BaseFragment;
import com.norsavia.nrcar.entity.LunboBean;
import com.norsavia.nrcar.entity.ToutiaoData;
import com.norsavia.nrcar.ui.driverList.DriverListActivity;
import com.norsavia.nrcar.ui.emptyCarList.EmptyCarListActivity;
import com.norsavia.nrcar.ui.message_push.Message_PushActivity;
import com.norsavia.nrcar.ui.nrbbusnews.NrbbusNews;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.widget.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HomeFragment extends BaseFragment {


    @BindView(R.id.ll_nrtt)
    LinearLayout ll_nrtt;
    /**
     * Shows fetched titles, two per child page; hidden until news() receives a non-empty title
     * list.
     */
    @BindView(R.id.filpper)
    ViewFlipper filpper;
    /**
     * Holds placeholder pages; visible from onCreateView until news() receives titles, and shown
     * again whenever a reply has no titles.
     */
    @BindView(R.id.filpper_empty)
    ViewFlipper filpper_empty;
    @BindView(R.id.starjiedan2)
    LinearLayout qingdan;
    @BindView(R.id.viewpager)
    Banner banner;
    @BindView(R.id.ll_siji)
    LinearLayout ll_siji;
    @BindView(R.id.ll_xlbc)
    LinearLayout ll_xlbc;
    @BindView(R.id.ll_fbcj)
    LinearLayout ll_fbcj;

    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.ll_fbzc)
    LinearLayout ll_fbzc;
    @BindView(R.id.ll_kfp)
    LinearLayout ll_kfp;
    @BindView(R.id.ll_jizhang)
    LinearLayout ll_jizhang;
    @BindView(R.id.ll_htgl)
    LinearLayout ll_htgl;
    @BindView(R.id.iv_msg)
    ImageView iv_msg;
    /**
     * Kept from onCreateView so onDestroyView can release the bindings; the binder throws if
     * unbind is called a second time.
     */
    Unbinder unbinder;
    /**
     * news() replaces this with an array sized to the reply, one title per element, and builds the
     * flipper pages from it.
     */
    private String[] items = new String[10];
    /**
     * Loaded once in onCreateView, then restarted on qingdan in onResume and after a configuration
     * change.
     */
    Animation animation;

    /**
     * Full image addresses for the banner, built in lunbo() by prefixing the server host to each
     * returned path; cleared before each rebuild so repeated resumes do not pile up duplicates.
     */
    List<String> mylist = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_home, null);
        unbinder = ButterKnife.bind(this, view);
        // Start with the placeholder flipper shown and the title flipper hidden; news() switches
        // them once titles arrive.
        filpper_empty.setVisibility(View.VISIBLE);
        filpper.setVisibility(View.GONE);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.running_gear);
        qingdan.startAnimation(animation);


        // Two placeholder pages, each with both text views set to the same placeholder string, so
        // the empty flipper has two children from the start.
        for (int i = 0; i < 2; i++) {

            View inflate = getLayoutInflater().inflate(R.layout.flipper_layout, null);
            TextView tv_title1 = inflate
                    .findViewById(R.id.textview1);
            TextView tv_title2 = inflate
                    .findViewById(R.id.textview2);

            tv_title1.setText("暂无通知");
            tv_title2.setText("暂无通知");

            filpper_empty.addView(inflate);


        }


        qingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), DaiquerenActivity.class);
                startActivity(intent);
            }
        });
        ll_nrtt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), NrbbusNews.class);
                startActivity(intent);
            }
        });
        ll_siji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing shared with ll_xlbc and ll_fbcj. Stored "type" "1" with "status" "1"
                // opens the tile's own screen. "type" "1" with any other status opens
                // RenzhengInfoActivity. "type" "0", a missing value or any other value opens
                // QiyeziliaoActivity with from=0. Example: type "1" with status "0" goes to
                // RenzhengInfoActivity.
                if (SpUtils.getInstance(getActivity()).getString("type", "").equals("0")) {
                    Intent intent = new Intent(getActivity(), QiyeziliaoActivity.class);
                    intent.putExtra("from", 0);
                    startActivity(intent);
                } else if (SpUtils.getInstance(getActivity()).getString("type", "").equals("1")) {
                    if (SpUtils.getInstance(getActivity()).getString("status", "").equals("1")) {
                        Intent intent = new Intent(getActivity(), DriverListActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), RenzhengInfoActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), QiyeziliaoActivity.class);
                    intent.putExtra("from", 0);
                    startActivity(intent);
                }

            }
        });
        ll_xlbc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SpUtils.getInstance(getActivity()).getString("type", "").equals("0")) {
                    Intent intent = new Intent(getActivity(), QiyeziliaoActivity.class);
                    intent.putExtra("from", 0);
                    startActivity(intent);
                } else if (SpUtils.getInstance(getActivity()).getString("type", "").equals("1")) {
                    if (SpUtils.getInstance(getActivity()).getString("status", "").equals("1")) {
                        Intent intent = new Intent(getActivity(), XianLuBaoCheActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), RenzhengInfoActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), QiyeziliaoActivity.class);
                    intent.putExtra("from", 0);
                    startActivity(intent);
                }

            }
        });
        ll_fbcj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (SpUtils.getInstance(getActivity()).getString("type", "").equals("0")) {
                    Intent intent = new Intent(getActivity(), QiyeziliaoActivity.class);
                    intent.putExtra("from", 0);
                    startActivity(intent);
                } else if (SpUtils.getInstance(getActivity()).getString("type", "").equals("1")) {
                    if (SpUtils.getInstance(getActivity()).getString("status", "").equals("1")) {
                        Intent intent = new Intent(getActivity(), EmptyCarListActivity.class);
                        startActivity(intent);
                    } else {

                        Intent intent = new Intent(getActivity(), RenzhengInfoActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), QiyeziliaoActivity.class);
                    intent.putExtra("from", 0);
                    startActivity(intent);
                }

            }
        });
        ll_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TripActivity.class);
                startActivity(intent);
            }
        });
        ll_fbzc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only shows a toast; no screen is opened from this tile.
                Toast.makeText(getActivity(), "功能升级中。。。", Toast.LENGTH_SHORT).show();
            }
        });
        ll_kfp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HistoryFapiaoListActivity.class);
                startActivity(intent);
            }
        });
        ll_jizhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MyMoneyActivity.class);
                startActivity(intent);
            }
        });
        ll_htgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HetongListActivity.class);
                startActivity(intent);
            }
        });
        iv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Message_PushActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field; the callbacks in lunbo() and news() rely on this to detect a
        // reply that arrives after the view is gone.
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the animation and refetches both banner images and titles, so
        // returning from another activity shows the server's current data.
        qingdan.startAnimation(animation);
        lunbo();
        news();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the restart in onResume so the animation only runs while the fragment is
        // resumed.
        qingdan.clearAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Autoplay runs only between onStart and onStop.
        banner.stopAutoPlay();
    }

    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Restarts only an animation that had already begun, so a configuration change never
        // starts one that onResume has not.
        if (animation != null && qingdan != null && animation.hasStarted()) {
            qingdan.clearAnimation();
            qingdan.startAnimation(animation);
        }
    }


    /**
     * Posts type=2 to the banner endpoint. On rescode 200 it rebuilds mylist and reconfigures the
     * banner; any other rescode shows the server's resmsg in a toast. Errors and cancellation
     * leave the banner as it was.
     */
    public void lunbo() {
        RequestParams params = new RequestParams("https://bus-api.example/index.php/app/Banner/banner_list");
        params.addBodyParameter("type", "2");


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The view is gone (onDestroyView unbound it) when the reply comes after it.
                if (banner == null) {
                    return;
                }
                LunboBean lunboBean = new Gson().fromJson("" + s, LunboBean.class);
                if (lunboBean.getRescode() == 200) {

                    //放图片地址的集合
                    mylist.clear();
                    for (int i = 0; i < lunboBean.getData().size(); i++) {
                        // Each returned path is appended directly after the host prefix, so the
                        // paths must be relative to it.
                        mylist.add("https://bus-api.example/" + lunboBean.getData().get(i));
                    }

                    //设置图片加载器
                    banner.setImageLoader(new GlideImageLoader());
                    //设置图片网址或地址的集合
                    banner.setImages(mylist);
                    //设置轮播的动画效果
                    banner.setBannerAnimation(Transformer.DepthPage);
                    //设置轮播间隔时间
                    banner.setDelayTime(3000);
                    //设置指示器的位置
                    banner.setIndicatorGravity(6);
                    //方法一定要最后执行，初始化完成。
                    banner.start();

                } else {
                    Toast.makeText(getActivity(), lunboBean.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Posts to the headline endpoint with no parameters and rebuilds one of the two flippers from
     * the returned titles. A non-200 rescode shows resmsg in a toast, and errors are ignored.
     */
    public void news() {

        RequestParams params = new RequestParams("https://bus-api.example/index.php/app/News/news_title");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The view is gone (onDestroyView unbound it) when the reply comes after it.
                if (filpper == null) {
                    return;
                }
                ToutiaoData toutiaoData = new Gson().fromJson("" + s, ToutiaoData.class);
                if (toutiaoData.getRescode() == 200) {

                    // Sized exactly to the reply, so items.length below is the title count.
                    items = new String[toutiaoData.getData().size()];
                    for (int i = 0; i < toutiaoData.getData().size(); i++) {

                        items[i] = toutiaoData.getData().get(i).getTitle();

                    }


                    // Zero titles: go back to the placeholder flipper, rebuilding its two pages
                    // after removeAllViews so they do not accumulate across resumes.
                    if (items.length <= 0) {
                        filpper_empty.setVisibility(View.VISIBLE);
                        filpper.setVisibility(View.GONE);
                        filpper_empty.removeAllViews();
                        for (int i = 0; i < 2; i++) {

                            View inflate = getLayoutInflater().inflate(R.layout.flipper_layout, null);
                            TextView tv_title1 = inflate
                                    .findViewById(R.id.textview1);
                            TextView tv_title2 = inflate
                                    .findViewById(R.id.textview2);

                            tv_title1.setText("暂无通知");
                            tv_title2.setText("暂无通知");

                            filpper_empty.addView(inflate);


                        }

                    } else {
                        filpper_empty.setVisibility(View.GONE);
                        filpper.setVisibility(View.VISIBLE);
                        // Cleared first because news() runs on every resume and would otherwise
                        // append a second set of pages.
                        filpper.removeAllViews();
                        // two titles per flipper page
                        for (int i = 0; i < items.length; i++) {

                            View inflate = getLayoutInflater().inflate(R.layout.flipper_layout, null);
                            TextView tv_title1 = inflate
                                    .findViewById(R.id.textview1);
                            TextView tv_title2 = inflate
                                    .findViewById(R.id.textview2);

                            tv_title1.setText(items[i]);
                            // Guards the second slot when the count is odd. With 5 titles the
                            // pages hold (0,1), (2,3) and (4, nothing), and the last page's second
                            // text view keeps the layout's own text.
                            if ((i + 1) < items.length) {
                                tv_title2.setText(items[i + 1]);
                            }


                            filpper.addView(inflate);

                            // This extra increment plus the loop's own step moves i by 2, so each
                            // pass consumes one pair of titles.
                            i++;


                        }
                    }


                } else {
                    Toast.makeText(getActivity(), toutiaoData.getResmsg(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
