/*
 * Screen showing a month's income, spending and list of account records. Each time it resumes, it
 * builds a new JizhangPData with the stored user id and the current month string and starts a
 * fetch. The presenter calls back into JizhangShowData, which fills the two totals and installs a
 * fresh adapter. The add button opens AddJizhangActivity, so coming back from it passes through
 * onResume and reloads the data.
 */
package com.norsavia.nrcar.ui.jizhang;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.view.TimePickerView;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.jizhangentity.JizhangEntity;
import com.norsavia.nrcar.ui.jizhang.adapter.JizhangAdapter;
import com.norsavia.nrcar.ui.jizhang.presenter.JizhangPData;
import com.norsavia.nrcar.ui.jizhang.view.JizhangShowData;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.ui.jizhang.updatajizhang.AddJizhangActivity;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;
import com.norsavia.nrcar.widget.MoneyPickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class JizhangActivity extends BaseActivity implements JizhangShowData {


    @BindView(R.id.benyueshouru)
    TextView benyue;
    @BindView(R.id.benyuezhichu)
    TextView zhichu;
    @BindView(R.id.addzhangben)
    Button button;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView refreshHeaderView;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    String date_S = "选择时间";
    TimePickerView pvTime;
    JizhangAdapter jizhangAdapter;
    MoneyPickerDialog moneyPickerDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jizhang_layout);
        ButterKnife.bind(this);

        initTitle(R.string.jiaoyi);
        initBack();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JizhangActivity.this, AddJizhangActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate makes records saved in AddJizhangActivity appear on
        // return. An empty user id is sent when none is stored.
        new JizhangPData(this, SpUtils.getInstance(this).getString("userid", ""), getTime(new Date())).fetchData();
    }

    @Override
    public void JizhangShowData(JizhangEntity jizhangEntity) {
        // Any other rescode leaves the totals and list as they were, with no message to the user.
        if (jizhangEntity.getRescode() == 200) {
            benyue.setText(jizhangEntity.getList().getShouru());
            zhichu.setText(jizhangEntity.getList().getZhichu());
            // Each response gets a new adapter that replaces the previous one instead of updating
            // it.
            jizhangAdapter = new JizhangAdapter(this, jizhangEntity);
            // The adapter calls this listener on every row click without a null check, so one has
            // to be set; this one ignores the click.
            jizhangAdapter.setOnDataClickListener(new JizhangAdapter.OnDataClickListener() {
                @Override
                public void OnDataClick(int position, View view) {
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(jizhangAdapter);
        }
    }

    private String getTime(Date date) {
        // The pattern ends in a space that becomes part of date_s. For month seven it yields the
        // four year digits, then "-07 ".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM ");
        // The zone is fixed, so the month does not follow the device zone. At 23:00 UTC on a
        // month's last day it is already the next day in Shanghai (UTC+8), so the next month is
        // requested.
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(date);
    }
}
