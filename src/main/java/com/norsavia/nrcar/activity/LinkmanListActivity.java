/*
 * Manages a list of AddressListEntity.ListBean entries with pull-to-refresh and lets the user
 * remove several at once. When a user id is stored, onCreate sets up the refresh layout through
 * swip and wires the add button to open AddLinkmanActivity. The title-bar text toggles between 编辑
 * and 删除. Entering edit mode sets visflag and redraws the adapter. Pressing again removes every
 * entry whose flag in boolList is true from both lists, then leaves edit mode.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.AddressListEntity;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.refreshdata.LoadMoreFooterView;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

public class LinkmanListActivity extends BaseActivity {

  @BindView(R.id.swipe_target)
  ListView swipeTarget;
  @BindView(R.id.swipe_refresh_header)
  RefreshHeaderView swipeRefreshHeader;
  @BindView(R.id.swipe_load_more_footer)
  LoadMoreFooterView swipeLoadMoreFooter;
  @BindView(R.id.swipeToLoadLayout)
  SwipeToLoadLayout swipeToLoadLayout;
  @BindView(R.id.add_address)
  Button add_address;
  @BindView(R.id.ll_nodata)
  LinearLayout ll_nodata;

  TextView edit;
  CommonAdapter commonAdapter;
  /**
   * strList and boolList are parallel: index i of boolList is the checked state of entry i, so
   * both must always be changed together.
   */
  private List<AddressListEntity.ListBean> strList = new ArrayList<AddressListEntity.ListBean>();
  private List<Boolean> boolList = new ArrayList<Boolean>();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.linkmanlist_layout);
    ButterKnife.bind(this);
    initTitle(R.string.linkman);
    initBack();
    // img_set is used as a text button, and its label doubles as the mode flag read by the
    // listener below.
    edit = findViewById(R.id.img_set);
    edit.setTextColor(Color.WHITE);
    edit.setTextSize(16);
    edit.setText("编辑");

    // Without a stored userid, neither the refresh setup nor the add-button listener is installed,
    // but the edit toggle is still wired.
    if (!TextUtils.isEmpty(SpUtils.getInstance(this).getString("userid", ""))) {
      swip();
      add_address.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(LinkmanListActivity.this, AddLinkmanActivity.class);
          startActivity(intent);
        }
      });
    }
    // toggles between edit mode and removing the checked entries
    edit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (edit.getText().equals("编辑")) {
          edit.setText("删除");
          visflag = true;
          if (commonAdapter != null) {
            // The adapter is redrawn only when one has been set, so this toggle is safe to tap
            // before any list exists.
            commonAdapter.notifyDataSetChanged();
          }
        } else {
          if (boolList.size() > 0 && visflag) {
            // i advances only past unchecked entries, because each removal shifts later items
            // down. For boolList [false,true,true,false]: i=0 is skipped, i=1 is removed twice,
            // leaving [false,false], then i reaches 2 and the loop stops.
            for (int i = 0; i < boolList.size(); ) {
              if (boolList.get(i)) {
                boolList.remove(i);
                strList.remove(i);
              } else {
                i++;
              }
            }
          }
          edit.setText("编辑");
          visflag = false;
          if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
          }
        }
      }
    });
  }

  /**
   * True while the list is in edit mode; removal happens only when it is set.
   */
  boolean visflag = false;

  public void swip() {
    swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
    // Shows the refreshing header as soon as the screen opens, with a 100 ms delay applied when a
    // refresh completes.
    swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
    swipeToLoadLayout.setRefreshing(true);
    swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh() {
      }
    });
    swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
  }
}
