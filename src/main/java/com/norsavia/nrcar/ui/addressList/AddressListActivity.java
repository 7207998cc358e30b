/*
 * Loads the user's addresses through PAddressList when the screen resumes or is pulled to refresh,
 * and gets the result back in OnAddressListShow. That callback rebuilds the two parallel lists and
 * a new list adapter. A text button in the title bar turns a selection mode on and off through
 * visflag. While the mode is on, tapping a row flips its entry in boolList, and the next tap on
 * the button sends one delete request per checked row and drops those rows locally. Each row also
 * has a swipe-out delete button that removes that single row the same way.
 */
package com.norsavia.nrcar.ui.addressList;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.AddressListEntity;
import com.norsavia.nrcar.ui.addressList.adapter.AddressListAdapter;
import com.norsavia.nrcar.ui.addressList.presenter.PAddressList;
import com.norsavia.nrcar.ui.addressList.view.AddressListShow;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.widget.SwipeMenuLayout;
import com.norsavia.nrcar.utils.refreshdata.LoadMoreFooterView;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that shows the address list delivered to OnAddressListShow. It deletes rows locally and
 * on the server. strList and boolList are parallel lists.
 */
public class AddressListActivity extends BaseActivity implements AddressListShow {
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.add_address)
    Button add_address;
    AddressListAdapter addressListAdapter;
    /**
     * Title-bar TextView looked up by id in onCreate rather than bound; its text is the mode flag
     * read by its own click handler.
     */
    TextView edit;
    CheckBox checkBox;
    /**
     * Stays null until the first response with a non-null list, and is replaced on every such
     * response after that.
     */
    CommonAdapter commonAdapter;
    /**
     * Index i of boolList is the checked state of row i here, so every add and remove touches both
     * lists at the same index.
     */
    private List<AddressListEntity.ListBean> strList = new ArrayList<>();
    private List<Boolean> boolList = new ArrayList<>();
    /**
     * True while selection mode is on; convert reads it to show the checkboxes, and row taps
     * toggle only while it is set.
     */
    boolean visflag = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addresslist_layout);
        ButterKnife.bind(this);

        initTitle(R.string.addressList);
        initBack();
        // Must run after setContentView, because findViewById searches the layout that call
        // installed.
        edit = findViewById(R.id.img_set);
        edit.setTextColor(Color.WHITE);
        edit.setTextSize(16);
        edit.setText("编辑");
        // Shows the refresh header at once; the first fetch comes from onResume, which runs right
        // after onCreate.
        swip();
        add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddressListActivity.this, AddAddressActivity.class);
                startActivity(intent);
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title button's text doubles as the mode. "编辑" means browse mode, and a tap
                // switches to edit mode. Any other text means edit mode, and a tap deletes the
                // checked rows and returns to browse mode. Before the list arrives a tap does
                // nothing.
                if (commonAdapter == null) {
                    return;
                }
                if (edit.getText().equals("编辑")) {
                    edit.setText("删除");
                    visflag = true;
                    commonAdapter.notifyDataSetChanged();
                } else {
                    if (boolList.size() > 0 && visflag) {
                        // The index moves on only when a row is kept, because removing row i
                        // shifts the next row into i. Example: checks [true,false,true] remove row
                        // 0, giving [false,true]; then i moves to 1 and removes that row, leaving
                        // [false] after two delete requests.
                        for (int i = 0; i < boolList.size(); ) {
                            if (boolList.get(i)) {
                                // One request per checked row, built from an empty username and
                                // the row's id; local removal does not wait for the server's
                                // reply.
                                new PAddressList(AddressListActivity.this, "", strList.get(i).getId()).deleteAddress();
                                boolList.remove(i);
                                strList.remove(i);
                            } else {
                                i++;
                            }
                        }
                    }
                    // Runs even when no row was checked, so a second tap always returns to browse
                    // mode.
                    edit.setText("编辑");
                    visflag = false;
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //下拉刷新，上拉加载
    public void swip() {
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        // Delay in milliseconds before the header hides after refreshing is set to false.
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);  // 刷新完成延迟
        swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reads the stored "username" value, falling back to "" when none is saved.
                new PAddressList(AddressListActivity.this, SpUtils.getInstance(AddressListActivity.this).getString("username", "")).fetchAddressList();
            }
        });
        // The load-more gesture starts no request here; OnAddressListShow still clears the loading
        // state.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });
    }


    /**
     * Stops both indicators first, so they stop for every response code. A code other than 200
     * only shows a toast and leaves the current rows and adapter as they were. A null list hides
     * the list and the edit button and shows the no-data view.
     */
    @Override
    public void OnAddressListShow(AddressListEntity addressListEntity) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (addressListEntity.getRescode() == 200) {
            if (addressListEntity.getList() != null) {
                swipeToLoadLayout.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
                edit.setVisibility(View.VISIBLE);
                // Both lists are refilled together, with every row unchecked. visflag is not
                // reset, so a refresh during selection mode keeps the checkboxes visible but
                // clears their checks.
                strList.clear();
                boolList.clear();
                for (int i = 0; i < addressListEntity.getList().size(); i++) {
                    strList.add(addressListEntity.getList().get(i));
                    boolList.add(false);
                }
                commonAdapter = new CommonAdapter<AddressListEntity.ListBean>(AddressListActivity.this, strList, R.layout.item_address_swipe) {

                    @Override
                    public void convert(final ViewHolder holder, AddressListEntity.ListBean ListBean, final int position) {
                        // Rows read strList and boolList by position rather than the ListBean
                        // argument, so they reflect any removals made in place.
                        if (strList.size() == 0) {

                        } else {
                            holder.setText(R.id.tv_name, strList.get(position).getName());
                            holder.setText(R.id.tv_phone, strList.get(position).getTel());
                            holder.setText(R.id.tv_address, strList.get(position).getAddress());
                            holder.setText(R.id.tv_addressDetail, strList.get(position).getAddress_details());
                            // Set on every bind because row views are reused, so an old check must
                            // not carry over to another row.
                            holder.setChecked(R.id.checkBox, boolList.get(position));
                            if (visflag) {
                                holder.setVisible(R.id.checkBox, true);
                            } else {
                                holder.setVisible(R.id.checkBox, false);
                            }

                            holder.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // The row's convert view is the swipe layout, and it is closed
                                    // before its row is removed.
                                    SwipeMenuLayout view = (SwipeMenuLayout) holder.getConvertView();
                                    view.quickClose();
                                    new PAddressList(AddressListActivity.this, "", strList.get(position).getId()).deleteAddress();
                                    boolList.remove(position);
                                    strList.remove(position);
                                    // Called on the adapter itself, so the list redraws without
                                    // the removed row.
                                    notifyDataSetChanged();
                                }
                            });
                            holder.setOnClickListener(R.id.ll_layout, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (visflag) {
                                        if (!boolList.get(position)) {
                                            boolList.set(position, true);
                                            // Updates the checkbox directly instead of rebinding
                                            // the whole list.
                                            holder.setChecked(R.id.checkBox, boolList.get(position));
                                        } else {
                                            boolList.set(position, false);
                                            holder.setChecked(R.id.checkBox, boolList.get(position));
                                        }
                                    }
                                }
                            });
                        }
                    }
                };
                swipeTarget.setAdapter(commonAdapter);
            } else {
                swipeToLoadLayout.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
                edit.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(this, "加载地址列表失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on return from AddAddressActivity, so a newly added address shows up without a
        // pull.
        new PAddressList(this, SpUtils.getInstance(this).getString("username", "")).fetchAddressList();
    }


}
