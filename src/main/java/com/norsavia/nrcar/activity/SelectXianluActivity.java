/*
 * Lets the user pick a charter line: a horizontal strip of cities comes from the city list
 * request, and a two-column grid shows the lines returned for the chosen province. onResume sends
 * both requests each time, in parallel and with no ordering between them. Selecting a city in the
 * strip, whether by binding a selected item or by a tap, writes the shared province field, and a
 * tap re-runs xianlulist, whose reply refills list and the grid. A grid tap records pos and opens
 * the details; the confirm button then hands that line to FabuxianluActivity.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.adapter.XianluAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.CitysBean;
import com.norsavia.nrcar.entity.SelectXianluBean;
import com.norsavia.nrcar.widget.MyGridView;
import com.norsavia.nrcar.widget.XcjsDialog;
import com.norsavia.nrcar.widget.pullLeftToRefreshLayout.PullLeftToRefreshLayout;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SelectXianluActivity extends BaseActivity {
    @BindView(R.id.plrl)
    PullLeftToRefreshLayout plrl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    private XcjsDialog xcjsDialog;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_tuijian)
    LinearLayout ll_tuijian;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    /**
     * Index into list of the grid item tapped last; -1 means none has been tapped, and the confirm
     * button refuses to go on in that case.
     */
    int pos=-1;
    /**
     * Backs the grid adapter; it is cleared and refilled by each 200 reply to xianlulist.
     */
    private ArrayList<SelectXianluBean.DataBean> list=new ArrayList<>();
    XianluAdapter xianluAdapter;
    /**
     * City name sent as the province body parameter; it is set while a selected city is bound or
     * tapped, and set to "" when the selected city is tapped again.
     */
    private String province;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_xianlu);
        ButterKnife.bind(this);
        initTitle(R.string.xianlubaoche);
        initBack();
        rv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        // Pulling the strip only shows a toast; no data is reloaded.
        plrl.setOnRefreshListener(new PullLeftToRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                Toast.makeText(SelectXianluActivity.this, "刷新数据成功", Toast.LENGTH_SHORT).show();
            }
        });

        // Both tab handlers only swap the yellow and gray backgrounds; neither changes the request
        // or the grid contents.
        ll_all.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ll_all.setBackgroundResource(R.mipmap.btn_yellow1);
                ll_tuijian.setBackgroundResource(R.mipmap.btn_gray1);
            }
        });

        ll_tuijian.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ll_all.setBackgroundResource(R.mipmap.btn_gray1);
                ll_tuijian.setBackgroundResource(R.mipmap.btn_yellow1);
            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击跳转线路详情页
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap both records the choice for the confirm button and opens the details, so
                // the line confirmed is the one opened last.
                pos=position;
                Intent intent=new Intent(SelectXianluActivity.this,XianluDetailActivity.class);
                intent.putExtra("id",list.get(position).getId());
                startActivity(intent);
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (pos==-1){
                    Toast.makeText(SelectXianluActivity.this, "请选择线路！", Toast.LENGTH_LONG).show();
                }else {
                    // flag 1 and line_id go to the publish screen; finish removes this screen, so
                    // going back from there does not return here.
                    Intent intent=new Intent(SelectXianluActivity.this,FabuxianluActivity.class);
                    intent.putExtra("flag",1);
                    intent.putExtra("line_id",list.get(pos).getId());
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Filled by citys and read directly by PullAdapter; its per-city isSelect flags are the
     * selection state that taps change.
     */
    CitysBean citysBean;
    public void citys(){
        String path="https://app-host.example/index.php/app/City/city_list";
        RequestParams params=new RequestParams(path);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                citysBean = gson.fromJson(""+result, CitysBean.class);
                // The strip gets a new PullAdapter only on a 200 reply, so the selection flags
                // shown are the ones in the freshly parsed reply.
                if (citysBean.getRescode()==200){
                    rv.setAdapter(new PullAdapter());
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Dismisses xcjsDialog when a view with id iv_cancel is clicked; any other id falls through
     * and does nothing.
     */
    private View.OnClickListener onClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_cancel://关闭弹框
                    xcjsDialog.dismiss();
                    break;
            }
        }
    };

    public void xianlulist(){
        String path="https://app-host.example/index.php/app/Line/line_list";
        RequestParams params=new RequestParams(path);
        params.addBodyParameter("province",province);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                SelectXianluBean bean = gson.fromJson("" + result, SelectXianluBean.class);
                if (bean.getRescode()==200){
                    // Clearing first keeps repeated replies from piling up duplicates; a non-200
                    // reply leaves list and the grid as they were.
                    list.clear();
                    // An empty data array hides the grid and shows the no-data panel instead.
                    if (bean.getData().size()!=0){
                        gridview.setVisibility(View.VISIBLE);
                        ll_nodata.setVisibility(View.GONE);
                        for (int i=0;i<bean.getData().size();i++){
                            list.add(bean.getData().get(i));
                        }
                        // A new adapter is built on every non-empty reply rather than reusing
                        // xianluAdapter.
                        xianluAdapter=new XianluAdapter(SelectXianluActivity.this,list);
                        gridview.setNumColumns(2);
                        gridview.setAdapter(xianluAdapter);
                        xianluAdapter.notifyDataSetChanged();
                    }else {
                        gridview.setVisibility(View.GONE);
                        ll_nodata.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including back from XianluDetailActivity, so both
        // lists are reloaded each time.
        citys();
        xianlulist();
    }

    /**
     * Renders citysBean.getData(); it is only created after a 200 reply has set citysBean.
     */
    public class PullAdapter extends RecyclerView.Adapter<PullAdapter.PullrHolder>{
        public PullAdapter() {
        }

        @Override
        public PullrHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pull_city,parent,false);
            return new PullrHolder(view);
        }

        @Override
        public void onBindViewHolder(final PullrHolder holder, final int position) {
            // The item's img value is appended to the host prefix to form the image address.
            ImageLoader.getInstance().displayImage("https://app-host.example/" + citysBean.getData().get(position).getImg(), holder.iv_img);
            holder.tv_name.setText(citysBean.getData().get(position).getName());
            // Binding a selected city also writes province, so a redraw sets province to the
            // selected city's name again.
            if(citysBean.getData().get(position).isSelect()==true){
                holder.iv_select.setVisibility(View.VISIBLE);
                //获取地区名称
                province=citysBean.getData().get(position).getName();
            }else {
                holder.iv_select.setVisibility(View.GONE);
            }
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected city clears its flag, empties province and reloads the
                    // lines with that empty value.
                    if (citysBean.getData().get(position).isSelect()){
                        //取消选中
                        citysBean.getData().get(position).setSelect(false);
                        province="";
                        xianlulist();
                    }else {
                        // Marks only the tapped city and clears every other flag. With three
                        // cities where city 1 is selected, tapping city 2 gives flags false,
                        // false, true, sets province to city 2's name and sends one xianlulist
                        // request.
                        for (int i = 0; i < citysBean.getData().size(); i++) {
                            if (i == position) {
                                //选中
                                citysBean.getData().get(i).setSelect(true);
                                //获取地区名称
                                province=citysBean.getData().get(i).getName();
                                xianlulist();
                            }else {
                                //不选中
                                citysBean.getData().get(i).setSelect(false);
                            }
                        }
                    }
                    // Redraws every item so the check marks match the new flags.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return citysBean.getData().size();
        }

        /**
         * Looks up the item's views once per inflated row so binding does not search again.
         */
        public class PullrHolder extends RecyclerView.ViewHolder{
            ImageView iv_img,iv_select;
            TextView tv_name;
            LinearLayout ll_item;
            public PullrHolder(View view) {
                super(view);
                iv_img=view.findViewById(R.id.iv_img);
                iv_select=view.findViewById(R.id.iv_select);
                tv_name=view.findViewById(R.id.tv_name);
                ll_item=view.findViewById(R.id.ll_item);
            }
        }
    }
}
