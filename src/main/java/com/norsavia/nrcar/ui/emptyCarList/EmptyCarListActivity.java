/*
 * Lists the logged-in user's empty-car listings, with a type filter, pull-to-refresh, load-more,
 * swipe-to-delete and links to the add and edit screens. Every load builds a new PEmptyCarList
 * from the stored userid and a car type code, and OnEmptyCarListShow replaces the whole list.
 * Refresh, load-more and onResume take the type code from the spinner text, while the spinner's
 * own listener takes it from the position. strList holds the current rows and is read by position
 * from the adapter and the click handlers, so it must stay aligned with the adapter's own list.
 */
package com.norsavia.nrcar.ui.emptyCarList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.EmptyCarListData;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.ui.editEmptyCar.EditEmptyCarActivity;
import com.norsavia.nrcar.ui.emptyCarList.presenter.PDeleteEmptyCar;
import com.norsavia.nrcar.ui.emptyCarList.presenter.PEmptyCarList;
import com.norsavia.nrcar.ui.emptyCarList.view.EmptyCarListShow;
import com.norsavia.nrcar.widget.SwipeMenuLayout;
import com.norsavia.nrcar.ui.fabuemptycar.FabuEmptyCarActivity;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.refreshdata.LoadMoreFooterView;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;
import com.norsavia.nrcar.utils.timeselect.timeutils.TextUtil;
import com.norsavia.nrcar.widget.SelectDialog;

import java.util.ArrayList;
import java.util.List;

public class EmptyCarListActivity extends BaseActivity implements EmptyCarListShow {
    @BindView(R.id.swipe_target)
    ListView mLv;
    @BindView(R.id.add_car)
    Button add_car;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.spinner)
    MaterialSpinner spinner;
    /**
     * Replaced by a new adapter on each successful load.
     */
    CommonAdapter commonAdapter;
    /**
     * Last type code sent: "1", "2", "3" or "4", computed from the spinner text just before each
     * request.
     */
    String car_type;
    /**
     * Spinner entries: index 0 ("全部") maps to code "4" and index 1 ("按日包车") to "2".
     */
    List<String> type = new ArrayList<String>();
    /**
     * Copy of the rows from the latest successful response, in display order. The click and delete
     * handlers index into it by list position.
     */
    private List<EmptyCarListData.DataBean> strList = new ArrayList<>();

    private static final String TAG = "zxt";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emptycar_list);
        ButterKnife.bind(this);
        initTitle(R.string.carinfo);
        initBack();
        // The items must be set before any load runs, because every load reads spinner.getText().
        type.add("全部");
        type.add("按日包车");
        spinner.setItems(type);
        // No request is sent here; the first load happens in onResume, which runs right after
        // creation.
        initDatas();
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Position 0 sends "4", the same code the text checks elsewhere fall back to, so
                // both paths request the same unfiltered list.
                if (position==0){
                    PEmptyCarList pEmptyCarList = new PEmptyCarList(EmptyCarListActivity.this,
                            SpUtils.getInstance(EmptyCarListActivity.this).getString("userid", ""),
                            "4");
                    pEmptyCarList.getEmptyCarList();
                }else {
                    // "按日包车" is car type "2", as in onRefresh/onResume
                    PEmptyCarList pEmptyCarList = new PEmptyCarList(EmptyCarListActivity.this,
                            SpUtils.getInstance(EmptyCarListActivity.this).getString("userid", ""),
                            (position + 1) + "");
                    pEmptyCarList.getEmptyCarList();
                }


            }
        });
    }

    public void initDatas() {

        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        // Sets the delay, in milliseconds, applied when a refresh completes.
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Text to code: "接送机" is "1", "按日包车" is "2", "A点B点往返" is "3", and anything else,
                // including "全部", is "4". The same chain appears in onLoadMore and onResume and
                // must be kept identical.
                if (spinner.getText().equals("接送机")) {
                    car_type = "1";
                } else if (spinner.getText().equals("按日包车")) {
                    car_type = "2";
                } else if (spinner.getText().equals("A点B点往返")) {
                    car_type = "3";
                } else {
                    car_type = "4";
                }
                PEmptyCarList pEmptyCarList = new PEmptyCarList(EmptyCarListActivity.this,
                        SpUtils.getInstance(EmptyCarListActivity.this).getString("userid", ""),
                        car_type);
                pEmptyCarList.getEmptyCarList();


            }
        });
        // Sends the same request as a refresh, with no page or offset, so the response replaces
        // the list instead of appending to it.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (spinner.getText().equals("接送机")) {
                    car_type = "1";
                } else if (spinner.getText().equals("按日包车")) {
                    car_type = "2";
                } else if (spinner.getText().equals("A点B点往返")) {
                    car_type = "3";
                } else {
                    car_type = "4";
                }
                PEmptyCarList pEmptyCarList = new PEmptyCarList(EmptyCarListActivity.this,
                        SpUtils.getInstance(EmptyCarListActivity.this).getString("userid", ""),
                        car_type);
                pEmptyCarList.getEmptyCarList();

            }
        });

        // The add button always opens the publish screen with type "按日包车".
        add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmptyCarListActivity.this, FabuEmptyCarActivity.class);
                intent.putExtra("type", "按日包车");
                startActivity(intent);
            }
        });

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EmptyCarListActivity.this, EditEmptyCarActivity.class);
                Bundle bundle = new Bundle();
                // The row travels in the bundle, so DataBean must be Serializable. The key must
                // match what the receiving screen reads.
                bundle.putSerializable("EmptyCarData", strList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    /**
     * Type picker for the publish screen: item 0 passes type "接送机", item 1 passes "按日包车", and any
     * other index does nothing.
     */
    private void TypeDialog() {
        List<String> list = new ArrayList<>();
        list.add("接送机");
        list.add("按日包车");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    Intent intent = new Intent(EmptyCarListActivity.this, FabuEmptyCarActivity.class);
                    intent.putExtra("type", "接送机");
                    startActivity(intent);

                } else if (i == 1) {
                    Intent intent = new Intent(EmptyCarListActivity.this, FabuEmptyCarActivity.class);
                    intent.putExtra("type", "按日包车");
                    startActivity(intent);

                }
            }
        }, list);

    }

    /**
     * The dialog is shown only while the activity is not finishing, which avoids attaching a
     * window to an activity that is going away. It is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> list) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, list);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void OnEmptyCarListShow(EmptyCarListData s) {
        // Both indicators stop on every response, whatever its code, so a failed load still ends
        // the loading animation.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // Any other result code leaves the current rows and adapter untouched.
        if (s.getRescode() == 200) {
            // strList becomes a separate copy of s.getData(), while the adapter keeps s.getData()
            // itself, so the two lists must always change together.
            strList.clear();
            for (int i = 0; i < s.getData().size(); i++) {
                strList.add(s.getData().get(i));
            }
            commonAdapter = new CommonAdapter<EmptyCarListData.DataBean>(this, s.getData(), R.layout.item_cst_swipe) {
                @Override
                public void convert(final ViewHolder holder, EmptyCarListData.DataBean emptyCarListData, final int position) {
                    // Rows are read from strList by position rather than from the bound item,
                    // which relies on the two lists staying aligned.
                    holder.setText(R.id.tv_date, strList.get(position).getStart_time() + "至" + strList.get(position).getEnd_time());
                    holder.setText(R.id.tv_seat, strList.get(position).getSeat_num() + "-" + strList.get(position).getNumber() + "辆");
                    holder.setText(R.id.tv_mileage, strList.get(position).getMileage());
                    holder.setText(R.id.tv_money, "￥" + strList.get(position).getMoney());
                    holder.setText(R.id.tv_provice, strList.get(position).getCity());
                    holder.setText(R.id.tv_car_model, strList.get(position).getCar_model());
                    holder.setText(R.id.tv_content, strList.get(position).getContent());
                    // Money must be numeric text; parseFloat throws NumberFormatException on
                    // anything else and NullPointerException on null.
                    double money = Float.parseFloat(strList.get(position).getMoney());
                    // The deposit shown is 30% of the price in Java's default double text form, so
                    // a price of "100" shows about 30.
                    holder.setText(R.id.tv_dingjin, "￥" + money * 0.3);
                    // Status label: audit "0" and "2" get fixed texts, and only audit "1" looks
                    // further at type "0" to "3".
                    if (strList.get(position).getAudit().equals("0")) {
                        holder.setText(R.id.tv_type, "审核中");
                    } else if (strList.get(position).getAudit().equals("1")) {
                        if (strList.get(position).getType().equals("0")) {
                            holder.setText(R.id.tv_type, "不在营运时间范围内");
                        } else if (strList.get(position).getType().equals("1")) {
                            holder.setText(R.id.tv_type, "营运正常");
                        } else if (strList.get(position).getType().equals("2")) {
                            holder.setText(R.id.tv_type, "已预定");
                        } else if (strList.get(position).getType().equals("3")) {
                            holder.setText(R.id.tv_type, "已完成");
                        }
                    } else if (strList.get(position).getAudit().equals("2")) {
                        holder.setText(R.id.tv_type, "审核未通过");
                    }

                    // The delete button first closes this row's swipe menu and sends the delete
                    // request. It then removes the row from both lists without waiting for the
                    // reply, so deleteEmptyCarShow only reports the outcome.
                    holder.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((SwipeMenuLayout) holder.getConvertView()).quickClose();
                            PDeleteEmptyCar pDeleteEmptyCar = new PDeleteEmptyCar(EmptyCarListActivity.this,
                                    strList.get(position).getId()
                            );
                            pDeleteEmptyCar.deleteEmptyCar();
                            // Both removals use the same position, which keeps strList and the
                            // adapter's list aligned.
                            strList.remove(position);
                            mDatas.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                    // Same navigation as the ListView item listener, bound to the row's own view.
                    holder.setOnClickListener(R.id.item, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(EmptyCarListActivity.this, EditEmptyCarActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("EmptyCarData", strList.get(position));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });


                }
            };
            // A fresh adapter is set on every successful load, which resets the ListView to the
            // new data.
            mLv.setAdapter(commonAdapter);
            commonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteEmptyCarShow(SuccessData s) {
        // The row was already removed when the delete was sent, so this only confirms with a toast
        // and redraws. Any other code shows nothing.
        if (s.getRescode() == 200) {
            Toast.makeText(EmptyCarListActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
            commonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, for example after adding or
        // editing a listing, but only when a userid is stored.
        if (!TextUtil.isEmpty(SpUtils.getInstance(this).getString("userid", ""))) {
            if (spinner.getText().equals("接送机")) {
                car_type = "1";
            } else if (spinner.getText().equals("按日包车")) {
                car_type = "2";
            } else if (spinner.getText().equals("A点B点往返")) {
                car_type = "3";
            } else {
                car_type = "4";
            }
            PEmptyCarList pEmptyCarList = new PEmptyCarList(EmptyCarListActivity.this,
                    SpUtils.getInstance(EmptyCarListActivity.this).getString("userid", ""),
                    car_type);
            pEmptyCarList.getEmptyCarList();
        }

    }
}
