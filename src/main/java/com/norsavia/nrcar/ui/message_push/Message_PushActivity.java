/*
 * Shows the signed-in user's messages in a pull-to-refresh ListView and lets the user delete them,
 * one at a time by swiping or several at once in an edit mode. PMessage fetches or deletes on the
 * server and reports back through OnMessageShow or OnMessageError. Each successful list response
 * rebuilds strList and boolList, two parallel lists where index i holds a message and its
 * selection flag, then installs a new adapter over them. Both delete paths remove the row locally
 * right after sending the request, which keeps the two lists the same length. The title-bar button
 * toggles visflag, and the adapter reads visflag to show or hide row checkboxes.
 */
package com.norsavia.nrcar.ui.message_push;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.MessageEntity;
import com.norsavia.nrcar.ui.message_push.adapter.Message_pushAdapter;
import com.norsavia.nrcar.ui.message_push.presenter.PMessage;
import com.norsavia.nrcar.ui.message_push.view.MessageShow;
import com.norsavia.nrcar.widget.SwipeMenuLayout;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.refreshdata.LoadMoreFooterView;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

public class Message_PushActivity extends BaseActivity implements MessageShow {

    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    Message_pushAdapter message_pushAdapter;
    TextView edit;

    /**
     * Rows shown by the adapter; index i matches index i of boolList.
     */
    private List<MessageEntity.DataBean> strList = new ArrayList<>();
    /**
     * Selection flag per row. Every list load resets each flag to false, and row taps toggle a
     * flag only while in edit mode.
     */
    private List<Boolean> boolList = new ArrayList<>();
    CommonAdapter commonAdapter;
    /**
     * True while in edit mode, where rows show checkboxes and taps select them. The second press
     * of the title button deletes the selected rows and clears this flag.
     */
    boolean visflag = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_push_layout);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .init();
        initTitle(R.string.messagelist);
        initBack();


        edit = findViewById(R.id.img_set);
        // Opaque white in ARGB; the text size is in sp.
        edit.setTextColor(0xffffffff);
        edit.setTextSize(16);
        edit.setText("编辑");

        // Without a stored user id nothing is fetched and the refresh listeners are never set, so
        // no adapter is created and the edit button returns early.
        if (!TextUtils.isEmpty(SpUtils.getInstance(this).getString("userid", ""))) {
            swip();
            new PMessage(this, SpUtils.getInstance(this).getString("userid", "")).fetchMessages();
        }

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 列表尚未加载时没有适配器
                if (commonAdapter == null) {
                    return;
                }

                // The first press enters edit mode, and notifyDataSetChanged rebinds every row so
                // convert shows the checkboxes.
                if (edit.getText().equals("编辑")) {
                    edit.setText("删除");
                    visflag = true;
                    commonAdapter.notifyDataSetChanged();


                } else {
                    if (boolList.size() > 0 && visflag) {
                        // The index advances only when nothing is removed, because a removal
                        // shifts the next row into slot i. Example: flags [true, true, false]
                        // remove at 0, remove at 0 again, then see false and move to 1, leaving
                        // one row.
                        for (int i = 0; i < boolList.size(); ) {
                            if (boolList.get(i)) {
                                // One delete request is sent per selected row, and the row is
                                // removed locally at once without waiting for a reply.
                                new PMessage(Message_PushActivity.this, SpUtils.getInstance(Message_PushActivity.this).getString("userid", ""), strList.get(i).getId()).deleteMessage();
                                boolList.remove(i);
                                strList.remove(i);
                            } else {
                                i++;
                            }
                        }
                    }
                    edit.setText("编辑");
                    visflag = false;
                    commonAdapter.notifyDataSetChanged();
                }

            }
        });
    }


    public void swip() {

        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);

        //设置刷新完成延时
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);


        //设置进入页面自动刷新
        swipeToLoadLayout.setRefreshing(true);

        //设置刷新事件监听器
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh reloads the whole list.
                new PMessage(Message_PushActivity.this, SpUtils.getInstance(Message_PushActivity.this).getString("userid", "")).fetchMessages();

            }
        });

        //尝试加载
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more requests the same full list, and OnMessageShow clears before
                // refilling, so rows are replaced rather than appended.
                new PMessage(Message_PushActivity.this, SpUtils.getInstance(Message_PushActivity.this).getString("userid", "")).fetchMessages();

            }
        });
    }


    @Override
    public void OnMessageShow(MessageEntity messageEntity) {
        // Both indicators stop for any response. A non-200 code otherwise changes nothing on
        // screen.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (messageEntity.getRescode() == 200) {

            if (messageEntity.getData() != null) {
                swipeToLoadLayout.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
                edit.setVisibility(View.VISIBLE);
                // Clearing both lists and refilling boolList with false drops any earlier
                // selection. visflag and the button text keep their current mode across the
                // reload.
                strList.clear();
                boolList.clear();
                for (int i = 0; i < messageEntity.getData().size(); i++) {
                    strList.add(messageEntity.getData().get(i));
                    boolList.add(false);
                }

                // A new adapter is created for each response; the edit button checks for null
                // because no adapter exists before the first successful load. It shows strList, so
                // rows removed from strList leave the adapter count too.
                commonAdapter = new CommonAdapter<MessageEntity.DataBean>(this, strList, R.layout.item_message_swipe) {
                    @Override
                    public void convert(final ViewHolder holder, MessageEntity.DataBean item, final int position) {
                        //通过Viewholder设置数据
                        holder.setText(R.id.message_title, strList.get(position).getTitle());
                        holder.setText(R.id.message_time, strList.get(position).getAdd_time());
                        holder.setText(R.id.message_cotent_, strList.get(position).getContent());
                        // Checkbox state and visibility are read from boolList and visflag on
                        // every bind, so a notify after changing either one updates all visible
                        // rows.
                        holder.setChecked(R.id.checkBox, boolList.get(position));

                        if (visflag) {
                            holder.setVisible(R.id.checkBox, true);
                        } else {
                            holder.setVisible(R.id.checkBox, false);
                        }

                        //监听点击事件
                        holder.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((SwipeMenuLayout) holder.getConvertView()).quickClose();
                                // Swipe delete removes the row from both parallel lists (strList is
                                // the adapter's data) so they stay the same length.
                                new PMessage(Message_PushActivity.this, SpUtils.getInstance(Message_PushActivity.this).getString("userid", ""), strList.get(position).getId()).deleteMessage();
                                // position comes from this bind. The notifyDataSetChanged that
                                // follows rebinds the rows, so later clicks use the updated
                                // positions.
                                boolList.remove(position);
                                strList.remove(position);
                                notifyDataSetChanged();
                            }
                        });

                        holder.setOnClickListener(R.id.ll_layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //选择条目操作
                                if (visflag) {

                                    // A tap flips the flag and the checkbox directly, without a
                                    // rebind. Outside edit mode, taps do nothing.
                                    if (!boolList.get(position)) {
                                        boolList.set(position, true);
                                        holder.setChecked(R.id.checkBox, true);
                                    } else {
                                        boolList.set(position, false);
                                        holder.setChecked(R.id.checkBox, false);
                                    }
                                }
                            }
                        });
                    }
                };
                //设置适配器
                swipeTarget.setAdapter(commonAdapter);

            } else {
                // A 200 response with null data shows the no-data view and hides the edit button.
                swipeToLoadLayout.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
                edit.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void OnMessageShow() {
        // Refresh without new data; there is no adapter yet when no list has arrived.
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnMessageError() {
        // Stops both indicators so a failed refresh or load-more does not keep spinning, then
        // shows a network-error toast.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        Toast.makeText(this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
