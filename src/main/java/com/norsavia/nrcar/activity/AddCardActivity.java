/*
 * Shows the user's bank cards in a pull-to-refresh list, lets a row be deleted from its swipe
 * menu, and opens AddMyCardActivity to add a card. cardlist() posts the stored user id to the list
 * endpoint and parses the reply with Gson into BillBean. It then replaces the contents of strList
 * and binds a new adapter over it. Refresh, load-more and every onResume all call it. delete()
 * posts one card id and, on rescode 200, calls cardlist() again, so after each change the rows on
 * screen come from the server.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.BillBean;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.refreshdata.LoadMoreFooterView;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;
import com.norsavia.nrcar.widget.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 银行卡列表
 */
public class AddCardActivity extends BaseActivity {
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.add_address)
    Button add_address;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    /**
     * Title-bar text view found by id in onCreate rather than bound; here it is only styled and
     * labelled, with no click handler attached.
     */
    TextView edit;
    int from = 0;

    /**
     * Backing list shared with the adapter: cardlist() clears and refills it in place, and both
     * the row binder and the delete handler read from it by position.
     */
    private List<BillBean.DataBean> strList = new ArrayList<>();
    /**
     * Replaced by a new adapter on every successful list load.
     */
    CommonAdapter commonAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardlist_layout);
        // Must follow setContentView so the annotated views exist; each required lookup fails if
        // its id is absent from cardlist_layout.
        ButterKnife.bind(this);
        initTitle(R.string.bankcard);
        initBack();
        edit = findViewById(R.id.img_set);
        edit.setTextColor(Color.WHITE);
        edit.setTextSize(16);
        edit.setText("编辑");
        from = getIntent().getIntExtra("from", 0);
        // Pull gestures and the add button are wired only when a user id is stored; without one,
        // onResume still runs cardlist() and posts an empty user_id.
        if (!TextUtils.isEmpty(SpUtils.getInstance(this).getString("userid", ""))){
            swip();
            add_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AddCardActivity.this, AddMyCardActivity.class);
                    startActivity(intent);
                }
            });
        }
    }
    /**
     * Hooks both gestures to cardlist(); no page is passed, so load-more fetches and replaces the
     * whole list exactly as refresh does.
     */
    public void swip() {

        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                cardlist();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                cardlist();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after AddMyCardActivity finishes, so a
        // newly added card appears without a manual pull.
        cardlist();
    }
    public void cardlist(){
        RequestParams requestParams = new RequestParams("https://carapp.example/index.php/app/Bill/motorcade_bank_list");
        requestParams.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Stops whichever indicator started this request before the rescode is checked, so
                // a non-200 reply still ends the gesture.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                Gson gson = new Gson();
                BillBean billBean = gson.fromJson("" + s, BillBean.class);
                if (billBean.getRescode()==200) {
                    // Clearing happens only on rescode 200, so any other rescode leaves the
                    // previous rows on screen.
                    strList.clear();
                    if (billBean.getData().size()!=0) {
                        for (int i = 0; i < billBean.getData().size(); i++) {
                            strList.add(billBean.getData().get(i));
                        }
                    }
                    // A fresh adapter is built over the same strList each time instead of reusing
                    // commonAdapter.
                    commonAdapter = new CommonAdapter<BillBean.DataBean>(AddCardActivity.this, strList, R.layout.item_card_swipe) {

                        @Override
                        public void convert(final ViewHolder holder, final BillBean.DataBean billBean, final int position) {
                            if (strList.size()!=0) {
                                // Type "1" marks a personal card and any other value a company
                                // card, matching the 1/2 codes AddMyCardActivity sends; e.g.
                                // bank_user "A" with type "2" shows "A（公司）".
                                if (strList.get(position).getType().equals("1")) {
                                    holder.setText(R.id.tv_name, strList.get(position).getBank_user() + "（个人）");
                                } else {
                                    holder.setText(R.id.tv_name, strList.get(position).getBank_user() + "（公司）");
                                }
                                holder.setText(R.id.tv_cardnum, strList.get(position).getBank_num());
                                holder.setText(R.id.tv_type, strList.get(position).getBank_type());
                                holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                                // The cast requires the root of item_card_swipe to be a
                                // SwipeMenuLayout; the menu closes before the id at this position
                                // is sent to delete().
                                holder.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ((SwipeMenuLayout) holder.getConvertView()).quickClose();
                                        delete(strList.get(position).getId());
                                        // Redraws at once with unchanged data; the row disappears
                                        // only after delete() succeeds and cardlist() refills
                                        // strList.
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        }

                    };
                    swipeTarget.setAdapter(commonAdapter);
                    commonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // On a network error both indicators stop and the current rows stay as they were.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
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
     * Posts one card id for removal; rescode 200 reloads the list and confirms, while any other
     * rescode shows the server's resmsg. Network errors do nothing, so the list is unchanged.
     */
    public void delete(String id){
        RequestParams requestParams = new RequestParams("https://carapp.example/index.php/app/Bill/motorcade_bank_del");
        requestParams.addBodyParameter("id", id);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                Gson gson = new Gson();
                SuccessData successData = gson.fromJson("" + s, SuccessData.class);
                if (successData.getRescode() == 200) {
                    cardlist();
                    Toast.makeText(AddCardActivity.this,"删除成功",Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(AddCardActivity.this,successData.getResmsg(),Toast.LENGTH_LONG).show();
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
