/*
 * Shows the details of one route, fetched from the server by the id passed in the intent, and lets
 * the user carry that route on to FabuxianluActivity. onCreate binds the views and wires the
 * confirm button. Each time the screen returns to the foreground, onResume calls xianludetail,
 * which posts the id with xUtils. Its success callback parses the reply with Gson into xianluBean
 * and then fills two two-column fee grids, the title, the mileage, the description and the image.
 * The confirm button reads xianluBean, so it has nothing to pass on until a reply has been parsed.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.adapter.BaojiaFeeAdapter;
import com.norsavia.nrcar.adapter.XianluCarAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.CarTypeBean;
import com.norsavia.nrcar.entity.XianluBean;
import com.norsavia.nrcar.entity.XianluCarBean;
import com.norsavia.nrcar.widget.MyGridView;
import com.youth.banner.Banner;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XianluDetailActivity extends BaseActivity {
    /**
     * Latest parsed reply. It is null before the first reply arrives and is replaced by each later
     * one.
     */
    XianluBean xianluBean;
    @BindView(R.id.viewpager1)
    Banner viewpager1;
    @BindView(R.id.gridview1)
    MyGridView gridview1;
    @BindView(R.id.gridview2)
    MyGridView gridview2;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    /**
     * Both fee adapters are rebuilt on every successful reply, so a reload replaces the grid
     * contents rather than adding to them.
     */
    BaojiaFeeAdapter adapter1;
    BaojiaFeeAdapter adapter2;
    XianluCarAdapter xianluCarAdapter;
    @BindView(R.id.tv_miliege)
    TextView tv_miliege;

    private ArrayList<CarTypeBean> carTypeBeans = new ArrayList<>();
    private ArrayList<XianluCarBean.DataBean> list = new ArrayList<>();
    /**
     * Route id, read once in onCreate and sent with every detail request.
     */
    String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xianlu_detail);
        ButterKnife.bind(this);
        initTitle(R.string.xianlu_detail);
        initBack();
        id = getIntent().getStringExtra("id");
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to go on with before a reply with the line's data.
                if (xianluBean == null || xianluBean.getData() == null) return;
                Intent intent = new Intent(XianluDetailActivity.this, FabuxianluActivity.class);
                // The next screen receives flag 1 and, as line_id, the id from the parsed reply
                // rather than the intent's id.
                intent.putExtra("flag", 1);
                intent.putExtra("line_id", xianluBean.getData().getId()
                );

                startActivity(intent);
                // Finishing here means that going back from the next screen skips this one.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate reloads the details whenever the screen comes
        // back to the front.
        xianludetail();

    }

    public void xianludetail() {
        RequestParams params = new RequestParams("https://api.example/index.php/app/EmptyCar/line_details");
        params.addBodyParameter("id", id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                xianluBean = gson.fromJson("" + result, XianluBean.class);
                // Only rescode 200 updates the views; any other code leaves whatever was shown
                // before.
                if (xianluBean.getRescode() == 200) {
                    adapter1 = new BaojiaFeeAdapter(XianluDetailActivity.this, xianluBean.getData().getInclude());
                    // adapter1 shows the data's include list and adapter2 its exclusive list, each
                    // laid out in two columns.
                    gridview1.setNumColumns(2);
                    gridview1.setAdapter(adapter1);
                    adapter2 = new BaojiaFeeAdapter(XianluDetailActivity.this, xianluBean.getData().getExclusive());
                    gridview2.setNumColumns(2);
                    gridview2.setAdapter(adapter2);

                    tv_title1.setText(xianluBean.getData().getLine_name());
                    // The unit 公里 is appended to the raw mileage, so a mileage of 120 shows as
                    // "120公里".
                    tv_miliege.setText(xianluBean.getData().getMileage()+"公里");
                    // The description is shown after the fixed label "行程介绍：".
                    tv_content.setText("行程介绍：" + xianluBean.getData().getLine_text());
                    // The image value is treated as a path under the server host, which is
                    // prefixed before ImageLoader loads it into iv_img.
                    ImageLoader.getInstance().displayImage("https://api.example/" + xianluBean.getData().getImage(), iv_img);

                }
            }

            // Errors and cancellations show nothing, and the screen keeps its last content.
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
     * These lifecycle overrides only defer to the base class.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
