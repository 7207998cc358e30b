/*
 * Shows a list of reviews; each row has the reviewer name, score, content and date. onCreate
 * builds the adapter over a shared list and passes the "pinlun" extra to show. show replaces the
 * list contents and toggles the no-data view, and subclasses call it again once they load data.
 */
package com.norsavia.nrcar.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.PinlunListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单评价：显示传入的评价（"pinlun"）
 */
public class LookPinlunActicity extends BaseActivity {
    private final List<PinlunListBean.DataBean> list = new ArrayList<>();
    private CommonAdapter<PinlunListBean.DataBean> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_layout);
        initTitle(R.string.title_pinlun);
        initBack();
        adapter = new CommonAdapter<PinlunListBean.DataBean>(this, list, R.layout.pinlun_item) {
            @Override
            public void convert(ViewHolder holder, PinlunListBean.DataBean item, int position) {
                holder.setText(R.id.tv_name, item.getUser_name());
                holder.setText(R.id.tv_star, "评分：" + item.getStar());
                holder.setText(R.id.tv_content, item.getContent());
                holder.setText(R.id.tv_date, item.getAdd_time());
            }
        };
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        // Unchecked cast of the extra. When the extra is absent, show receives null and returns,
        // leaving the list empty and the no-data view at its layout default.
        show((List<PinlunListBean.DataBean>) getIntent().getSerializableExtra("pinlun"));
    }

    /** 显示评价；null 表示尚未加载 */
    protected void show(List<PinlunListBean.DataBean> data) {
        if (data == null) {
            return;
        }
        // Clear then addAll keeps the same list object the adapter holds, so the adapter sees the
        // new rows. An empty data list makes the no-data view visible.
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
        findViewById(R.id.tv_nodata).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
