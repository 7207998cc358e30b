/*
 * Edits a list of operating cities kept as one string, operation: names joined by the full-width
 * comma "，" and always ending with the add tile "添加城市". onCreate splits the string into list and
 * builds matching checkBeans for a four-column grid. A long press on a city shows marks on every
 * city and reveals the delete bar. The bar's close and delete buttons post messages to handler1,
 * which either hides the marks or removes the checked cities. Tapping the add tile opens
 * CityPickerActivity; onResume merges a city found in the "area" preference and then clears it.
 * The back button returns the string without the tile and posts it to the server through confirm.
 */
package com.norsavia.nrcar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.adapter.AreaAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.CheckBean;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.ui.CitySelect.CityPickerActivity;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.widget.MyGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class YunyinAreaActivity extends BaseActivity {
    @BindView(R.id.gridview)
    MyGridView gridView;
    @BindView(R.id.delete)
    LinearLayout delete;
    /**
     * Names shown in the grid, in order, with the add tile last. Positions match checkBeans, and
     * list.size() - 1 is treated as the tile's position.
     */
    List<String> list = new ArrayList<>();
    /**
     * Working list for showDelete, holding the cities kept after a delete.
     */
    List<String> list1 = new ArrayList<>();
    /**
     * One bean per entry in list, holding its name, check flag and whether its mark shows. This
     * class only ever creates beans with the check flag false.
     */
    List<CheckBean> checkBeans = new ArrayList<>();
    AreaAdapter adapter;
    @BindView(R.id.home_close)
    LinearLayout home_close;
    @BindView(R.id.home_delete)
    LinearLayout home_delete;
    /**
     * For example "A，B，添加城市". Every assignment keeps the tile at the end, which the five-character
     * cut in the back handler and in confirm depends on.
     */
    private String operation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.area);
        initTitle(R.string.area);
        LinearLayout img_back = findViewById(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // With no cities, operation is the four-character tile alone. Leaving is refused,
                // because cutting five characters from it would throw.
                if (operation.equals("添加城市")) {
                    Toast.makeText(YunyinAreaActivity.this, "请添加城市", Toast.LENGTH_LONG).show();
                    return;
                }
                // Removes the five characters "，添加城市", so "A，B，添加城市" becomes "A，B".
                intent.putExtra("operation", operation.substring(0, operation.length() - 5));
                setResult(Activity.RESULT_OK, intent);
                // The result is set before finish so the caller receives it; confirm only starts
                // the request and does not wait for it.
                confirm();
                finish();
            }
        });
        // The back listener above uses no bound view, and every use of gridView, delete and the
        // two bar buttons comes after this bind.
        ButterKnife.bind(this);

        // A null or empty extra means the caller passed no cities yet.
        operation = getIntent().getStringExtra("operation");
        // Appending the add tile here keeps it as the last item of every later split; an empty
        // area is the add tile alone.
        operation = TextUtils.isEmpty(operation) ? "添加城市" : operation + "，添加城市";
        if (!TextUtils.isEmpty(operation)) {
            // Arrays.asList returns a fixed-size list, and later code only reads it or replaces
            // it.
            list = Arrays.asList(operation.split("，"));
            checkBeans.clear();
            for (int i = 0; i < list.size(); i++) {
                checkBeans.add(new CheckBean(list.get(i), false, false));
            }
            // The tile never shows a mark.
            checkBeans.get(list.size() - 1).setIsvisibility(false);
        }
        adapter = new AreaAdapter(this, checkBeans);
        gridView.setNumColumns(4);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(onItemClickListener);
        gridView.setOnItemLongClickListener(onItemLongClickListener);
        home_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = 1;

                // The bar is hidden at once, and the grid is reset later when handler1 handles
                // message 1.
                handler1.sendMessage(message);
                delete.setVisibility(View.GONE);
            }
        });
        home_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Message message = new Message();
                // Message 2 makes handler1 remove the checked cities.
                message.what = 2;

                handler1.sendMessage(message);
                delete.setVisibility(View.GONE);
            }
        });

    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only the last position, the add tile, reacts to taps. The picked city is read from
            // the "area" preference in onResume, not from an activity result.
            if (position == list.size() - 1) {
                Intent intent = new Intent(YunyinAreaActivity.this, CityPickerActivity.class);
                YunyinAreaActivity.this.startActivity(intent);
            }
        }
    };
    AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // The tile has no mark, so long-pressing it does not start delete mode.
            if (position == list.size() - 1) {
                return false;
            }
            // Marks appear on every city now. The message is handled after this callback returns,
            // and it shows the delete bar.
            showLongClick(true);

            Message message = new Message();
            message.what = 1;
            message.obj = 1;
            handler.sendMessage(message);

            return false;
        }
    };
    /**
     * Handles bar commands on the main thread: what 1 ends delete mode and what 2 deletes the
     * checked cities.
     */
    public Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                showLongClick(false);
            } else if (msg.what == 2) {
                showDelete();
            }
        }
    };

    /**
     * Rebuilds every bean from list with its check cleared, so earlier checks are lost.
     * isvisibility sets whether city marks show, while the tile's mark stays hidden.
     */
    private void showLongClick(boolean isvisibility) {
        checkBeans.clear();
        for (int i = 0; i < list.size(); i++) {
            checkBeans.add(new CheckBean(list.get(i), false, isvisibility));
        }
        checkBeans.get(list.size() - 1).setIsvisibility(false);
        adapter.notifyDataSetChanged();

    }

    /**
     * Keeps the unchecked cities. Each kept name is put in front of operation, so the string lists
     * them in reverse grid order. With A, B, C shown and B checked, operation becomes "C，A，添加城市"
     * while list becomes A, C, tile.
     */
    private void showDelete() {
        list1.clear();
        operation = "添加城市";
        // The loop stops before the last entry, so the tile itself is never removed.
        for (int i = 0; i < list.size() - 1; i++) {
            if (!checkBeans.get(i).isCheck()) {
                operation = list.get(i) + "，" + operation;
                list1.add(list.get(i));
            }
        }
        list = new ArrayList<>(list1);
        list.add("添加城市");

        // Redraws the shortened list with all checks cleared and marks hidden.
        showLongClick(false);

    }

    // 显示删除操作栏
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message shows the bar; its what and obj are ignored.
            delete.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty "area" value is merged in as a new city. Both "area" and "city" are then
        // cleared, so the same value is not merged again on the next resume.
        String area = SpUtils.getInstance(this).getString("area", "");
        if (!TextUtils.isEmpty(area)) {
            // contains is a substring test on the whole string, so a name already present, or one
            // found inside a longer entry, is not added. New cities go to the front, ahead of the
            // tile.
            if (!operation.contains(area)) {
                operation = area + "，" + operation;
            }
            list = Arrays.asList(operation.split("，"));
            checkBeans.clear();
            for (int i = 0; i < list.size(); i++) {
                checkBeans.add(new CheckBean(list.get(i), false, false));
            }
            checkBeans.get(list.size() - 1).setIsvisibility(false);
            adapter.notifyDataSetChanged();
            SpUtils.getInstance(this).putString("area", "");
            SpUtils.getInstance(this).putString("city", "");
        }

    }

    /**
     * Sends the chosen cities without the add tile, for the user id stored under "userid". The
     * screen has already closed, so the outcome is told in a toast. Cancels show nothing.
     */
    public void confirm() {
        RequestParams entity = new RequestParams("https://api.example/index.php/app/User/motorcade_real");
        // The user id comes from the "userid" preference, or "" if it is unset.
        entity.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        // Uses the same five-character cut as the back handler, so the server never receives the
        // tile.
        entity.addBodyParameter("operation", operation.substring(0, operation.length() - 5));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                Gson gson = new Gson();
                SuccessData basebean = gson.fromJson("" + result, SuccessData.class);
                // rescode 200 counts as success; any other code shows the server's resmsg.
                if (basebean.getRescode() == 200) {
                    Toast.makeText(YunyinAreaActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(YunyinAreaActivity.this, basebean.getResmsg(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(YunyinAreaActivity.this, "修改失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

}
