/*
 * Lets the user tick which of the fixed fee names a quote includes, then returns the choice to the
 * caller. Each name gets a BaojiaInfoBean whose select flag the click listener toggles. On
 * confirm, the names are split into two comma-separated strings and returned with RESULT_OK.
 * AddBaojiaActivity also reads NAMES, so both screens offer the same fees in the same order.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.adapter.BaojiaInfoAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.BaojiaInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价费用项目：勾选包含的费用，确定后返回 include（已选）和 exclusive（未选），以逗号分隔
 */
public class BaojiaInfoListActivity extends BaseActivity {
    static final String[] NAMES = {"专属司机费", "车辆使用费", "油费", "司机工作餐", "停车费", "路桥费", "司机住宿费"};
    private final List<BaojiaInfoBean> list = new ArrayList<>();
    private BaojiaInfoAdapter adapter;

    /**
     * Created in a field initialiser, but it reads adapter only when a click fires, and by then
     * onCreate has set it.
     */
    BaojiaInfoAdapter.MyClickListener mListener = new BaojiaInfoAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            list.get(position).setSelect(!list.get(position).isSelect());
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baojiainfo_list);
        initTitle(R.string.baojiainfo);
        initBack();
        for (String name : NAMES) {
            list.add(new BaojiaInfoBean(name));
        }
        adapter = new BaojiaInfoAdapter(this, list, mListener);
        ((ListView) findViewById(R.id.lv)).setAdapter(adapter);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder include = new StringBuilder();
                StringBuilder exclusive = new StringBuilder();
                for (BaojiaInfoBean bean : list) {
                    StringBuilder to = bean.isSelect() ? include : exclusive;
                    // The comma is written only before the second and later names in each builder.
                    // Selecting the first and third names gives include as those two joined by one
                    // comma, with no leading or trailing separator. Selecting none gives an empty
                    // include string.
                    to.append(to.length() == 0 ? "" : ",").append(bean.getName());
                }
                Intent intent = new Intent();
                intent.putExtra("include", include.toString());
                intent.putExtra("exclusive", exclusive.toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
