/*
 * Collects a company profile form, up to one photo in each of three grids, and a
 * province/city/district choice, then posts it all as form fields and handles the server's reply.
 * onCreate binds the views, wires the address picker and the three grids, and hooks the confirm
 * button, which checks required text fields before calling post. Each grid shows its chosen paths
 * plus a trailing marker entry that opens the photo picker. onActivityResult turns picker results
 * into Base64 strings held in img, img1 and img2, and rebuilds the grid through the matching
 * loadAdpater method. post reads those strings and the picked region fields at send time, so they
 * must be set before confirming.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.nrbbusApplication;
import com.norsavia.nrcar.adapter.GridAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.utils.BitmapandBase64;
import com.norsavia.nrcar.utils.loading.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BusinessActivity extends BaseActivity {
    /**
     * Each grid has its own pair of request codes: 13 and 23 for zhanshi, 11 and 21 for yingye, 12
     * and 22 for road. onActivityResult dispatches on these codes, so all six must stay distinct.
     */
    private static final int REQUEST_CAMERA_CODE = 13;
    private static final int REQUEST_CAMERA_CODE1 = 11;
    private static final int REQUEST_CAMERA_CODE2 = 12;
    private static final int REQUEST_PREVIEW_CODE = 23;
    private static final int REQUEST_PREVIEW_CODE1 = 21;
    private static final int REQUEST_PREVIEW_CODE2 = 22;
    Bitmap bitmap2;
    @BindView(R.id.zhanshi)
    GridView zhanshi;
    @BindView(R.id.yingye)
    GridView yingye;
    @BindView(R.id.road)
    GridView road;
    @BindView(R.id.gongsiname)
    EditText gongsiname;
    @BindView(R.id.gongsi_tel)
    EditText gongsi_tel;
    @BindView(R.id.gongsi_addres)
    TextView gongsi_Addres;
    @BindView(R.id.xiangxidizhi)
    EditText xiangxidizhi;
    @BindView(R.id.xukehao)
    EditText xukehao;
    @BindView(R.id.shoukuan)
    EditText shoukuan;
    @BindView(R.id.kaihu)
    EditText kaihu;
    @BindView(R.id.chexingbaohan)
    EditText chexing;
    @BindView(R.id.tese)
    EditText tese;
    @BindView(R.id.wenhua)
    EditText wenhua;
    @BindView(R.id.jianjie)
    EditText jianjie;
    @BindView(R.id.kaihuzhanghao)
    EditText kaihuzhanghao;
    /**
     * Shown when a submit starts and dismissed by post's callbacks.
     */
    LoadingDialog dialog;
    Boolean show = true;
    String xxaddres;
    /**
     * Set only when the server answers with rescode 200.
     */
    int rec;
    private ImageCaptureManager captureManager; // 相机拍照处理类
    private GridAdapter gridAdapter3;
    private GridAdapter gridAdapter1;
    private GridAdapter gridAdapter2;
    /**
     * Backing lists for the zhanshi, yingye and road grids. After setup each one ends with its
     * marker entry ("333333", "111111", "222222"), which the click handlers treat as the add tile.
     */
    private ArrayList<String> imagePaths3 = new ArrayList<>();
    private ArrayList<String> imagePaths1 = new ArrayList<>();
    private ArrayList<String> imagePaths2 = new ArrayList<>();
    private String TAG = BusinessActivity.class.getSimpleName();
    /**
     * Base64 of the photo chosen for each grid. Each is empty until a photo is picked and goes
     * back to empty when the preview leaves only the marker. post sends img under two keys, img1
     * as groupyyzz and img2 as groupdljyxkz.
     */
    String img = "";
    String img1 = "";
    String img2 = "";
    ArrayList<String> mylist = new ArrayList<String>();
    ArrayList<String> mylist1 = new ArrayList<String>();
    ArrayList<String> mylist2 = new ArrayList<String>();
    /**
     * Filled by the region picker's onSelected; if nothing is picked, post sends them as empty
     * strings.
     */
    String sheng = "";
    String shi = "";
    String xian = "";
    String mypic = "";
    String myimg1 = "";
    String myimg3 = "";
    String myimg2 = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_layout);
        // Binding has to happen before init, showdian and the grid setup, because all of them
        // dereference the bound views.
        ButterKnife.bind(this);
        initTitle(R.string.qiyeziliao);
        init();
        initBack();
        dialog = new LoadingDialog(this);
        // The title bar's img_set view is reused as the confirm button.
        TextView textView = findViewById(R.id.img_set);
        textView.setText("确定");
        textView.setVisibility(View.VISIBLE);
        showdian();
        // Each setGridView call appends its marker before building the adapter, so every grid
        // starts with a single tappable tile.
        setGridView3();
        setGridView1();
        setGridView2();
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first field that is empty after
                // trimming, so each click shows at most one toast. gongsiname, xiangxidizhi,
                // wenhua, jianjie and kaihuzhanghao are not checked.
                if (gongsi_tel.getText().toString().trim().equals("")) {
                    Toast.makeText(BusinessActivity.this, "电话不能为空", Toast.LENGTH_LONG).show();
                    return;
                } else if (gongsi_Addres.getText().toString().trim().equals("")) {
                    Toast.makeText(BusinessActivity.this, "公司地址不能为空", Toast.LENGTH_LONG).show();
                    return;
                } else if (xukehao.getText().toString().trim().equals("")) {
                    Toast.makeText(BusinessActivity.this, "许可号不能为空", Toast.LENGTH_LONG).show();
                    return;
                } else if (shoukuan.getText().toString().trim().equals("")) {
                    Toast.makeText(BusinessActivity.this, "收款号不能为空", Toast.LENGTH_LONG).show();
                    return;
                } else if (kaihu.getText().toString().trim().equals("")) {
                    Toast.makeText(BusinessActivity.this, "开户行不能为空", Toast.LENGTH_LONG).show();
                    return;
                } else if (chexing.getText().toString().trim().equals("")) {
                    Toast.makeText(BusinessActivity.this, "车型不能为空", Toast.LENGTH_LONG).show();
                    return;
                } else if (tese.getText().toString().trim().equals("")) {
                    Toast.makeText(BusinessActivity.this, "特色不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                // The dialog stays up until one of post's callbacks dismisses it.
                dialog.setMessage("提交中").show();
                post();
            }
        });

    }

    /**
     * Makes the three grids and every form field focusable in touch mode, and makes the grids
     * clickable.
     */
    public void showdian() {
        zhanshi.setFocusableInTouchMode(true);
        yingye.setFocusableInTouchMode(true);
        road.setFocusableInTouchMode(true);
        zhanshi.setClickable(true);
        yingye.setClickable(true);
        road.setClickable(true);

        gongsiname.setFocusableInTouchMode(true);
        gongsi_tel.setFocusableInTouchMode(true);
        gongsi_Addres.setFocusableInTouchMode(true);
        xiangxidizhi.setFocusableInTouchMode(true);
        xukehao.setFocusableInTouchMode(true);
        shoukuan.setFocusableInTouchMode(true);
        kaihu.setFocusableInTouchMode(true);
        chexing.setFocusableInTouchMode(true);
        tese.setFocusableInTouchMode(true);
        wenhua.setFocusableInTouchMode(true);
        jianjie.setFocusableInTouchMode(true);
        kaihuzhanghao.setFocusableInTouchMode(true);

    }

    public void init() {
        // A new picker is built on every tap, preset to the province, city and district given to
        // the builder, so an earlier choice is not preselected.
        gongsi_Addres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CityPicker cityPicker = new CityPicker.Builder(BusinessActivity.this)
                        .textSize(20)
                        .title("地址选择")
                        .backgroundPop(0xa0000000)
                        .titleBackgroundColor("#234Dfa")
                        .titleTextColor("#000000")
                        .backgroundPop(0xa0000000)
                        .confirTextColor("#000000")
                        .cancelTextColor("#000000")
                        .province("山西省")
                        .city("太原市")
                        .district("杏花岭区")
                        .textColor(Color.parseColor("#000000"))
                        .provinceCyclic(true)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10)
                        .onlyShowProvinceAndCity(false)
                        .build();
                cityPicker.show();

                //监听方法，获取选择结果
                cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String... citySelected) {
                        //省份
                        String province = citySelected[0];
                        sheng = province;
                        //城市
                        String city = citySelected[1];
                        shi = city;
                        //区县
                        String district = citySelected[2];
                        xian = district;
                        String code = citySelected[3];
                        //为TextView赋值
                        gongsi_Addres.setText(province + city + district);
                        // Keeps the same joined string as the address view.
                        xxaddres = province + city + district;
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling keeps any earlier selection in sheng, shi, xian and the
                        // address view.
                        Toast.makeText(BusinessActivity.this, "已取消", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

    }

    /**
     * Builds a POST with one body field per form value and sends it asynchronously through xUtils.
     * Text fields are read at call time, while the images and region come from fields set earlier
     * by the pickers.
     */
    public void post() {
        RequestParams params = new RequestParams("http://www.coachhire.example/wx/index.php?a=app_qyzl_post");
        params.addBodyParameter("groupname", gongsiname.getText().toString());

        params.addBodyParameter("qyxkzh", xukehao.getText().toString());

        params.addBodyParameter("grouptese", tese.getText().toString());

        params.addBodyParameter("groupwenhua", wenhua.getText().toString());

        params.addBodyParameter("groupsheng", sheng + "");

        params.addBodyParameter("groupshi", shi + "");

        params.addBodyParameter("groupxian", xian + "");

        params.addBodyParameter("groupxxdz", xiangxidizhi.getText().toString());

        params.addBodyParameter("grouptel", gongsi_tel.getText().toString());

        // Always sent as an empty string.
        params.addBodyParameter("groupjjlxr", "");

        params.addBodyParameter("groupkhhmc", kaihu.getText().toString() + "");

        params.addBodyParameter("groupzh", shoukuan.getText().toString() + "");

        params.addBodyParameter("groupcx", chexing.getText().toString() + "");

        // Image fields carry Base64 text, or an empty string when no photo is chosen.
        params.addBodyParameter("groupyyzz", img1 + "");

        params.addBodyParameter("groupdljyxkz", img2 + "");

        params.addBodyParameter("groupjiejian", jianjie.getText().toString());

        // The zhanshi photo is sent twice, as groupcdfm and as cdzstp.
        params.addBodyParameter("groupcdfm", img + "");

        params.addBodyParameter("cdzstp", img + "");
        // The username is read from the application object for each request.
        params.addBodyParameter("username", nrbbusApplication.getUsername());
        Log.d("用户名", nrbbusApplication.getUsername() + "");
        Log.d("图片1", img + "");
        Log.d("我的上传", params + "");
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Log.d("栏数据", "" + result);
                // A null result skips the handling here; the dialog is then closed by onFinished.
                if (result != null) {
                    try {
                        int rescode = result.getInt("rescode");
                        String resmsg = result.getString("resmsg");
                        // The server message is shown for every parsed reply. On rescode 200 it is
                        // shown again and the activity finishes. Any other code leaves the form
                        // open with its current values.
                        Toast.makeText(BusinessActivity.this, resmsg, Toast.LENGTH_LONG).show();
                        if (rescode == 200) {
                            dialog.dismiss();
                            rec = rescode;
                            Toast.makeText(BusinessActivity.this, resmsg, Toast.LENGTH_LONG).show();
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                dialog.dismiss();

            }

            // xUtils calls onFinished after success, error or cancel, so the dialog is closed here
            // even when success did not finish the activity.
            @Override
            public void onFinished() {
                dialog.dismiss();

            }
        });
    }

    /**
     * 设置GridView参数，绑定数据
     */
    public void setGridView3() {
        // Tapping the marker opens the picker in multi mode, capped at one photo, with the current
        // list passed so its entries show as selected. Any other entry opens the preview at that
        // position with the whole list, marker included.
        zhanshi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if ("333333".equals(parent.getItemAtPosition(position))) {//如果是最后一个
                    PhotoPickerIntent intent = new PhotoPickerIntent(BusinessActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(1); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths3); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(BusinessActivity.this);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths3);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The marker must be added before the adapter is built, so an empty grid still offers one
        // tile to tap.
        imagePaths3.add("333333");//添加最后一个
        gridAdapter3 = new GridAdapter(this, imagePaths3);
        zhanshi.setAdapter(gridAdapter3);
    }

    /**
     * Same flow as setGridView3, for the yingye grid with marker "111111" and codes 11 and 21.
     */
    public void setGridView1() {
        yingye.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("111111".equals(parent.getItemAtPosition(position))) {//如果是最后一个
                    PhotoPickerIntent intent = new PhotoPickerIntent(BusinessActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(1); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths1); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE1);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(BusinessActivity.this);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths1);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE1);
                }
            }
        });
        imagePaths1.add("111111"); //添加最后一个
        gridAdapter1 = new GridAdapter(this, imagePaths1);
        yingye.setAdapter(gridAdapter1);
    }

    /**
     * Same flow as setGridView3, for the road grid with marker "222222" and codes 12 and 22.
     */
    public void setGridView2() {
        road.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("222222".equals(parent.getItemAtPosition(position))) {//如果是最后一个
                    PhotoPickerIntent intent = new PhotoPickerIntent(BusinessActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(1); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths2); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE2);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(BusinessActivity.this);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths2);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE2);
                }
            }
        });
        imagePaths2.add("222222"); //添加最后一个
        gridAdapter2 = new GridAdapter(this, imagePaths2);
        road.setAdapter(gridAdapter2);
    }

    /**
     * 选择图片操作
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code is ignored, leaving the paths and Base64 strings unchanged.
        if (resultCode == RESULT_OK) {
            ArrayList<String> list;
            switch (requestCode) {
                case REQUEST_CAMERA_CODE2:
                    // select_result holds the chosen paths. With the picker capped at one, img2
                    // ends up holding that photo's Base64. With several paths, the last one would
                    // win.
                    list = data.getStringArrayListExtra("select_result");

                    for (int i = 0; i < list.size(); i++) {
                        //转为base64字符串，用于上传给服务器
                        if (list.size() != 0) {
                            BitmapandBase64.photo(list.get(i).toString());
                            BitmapandBase64.bitmapToBase64(BitmapandBase64.photo(list.get(i).toString()));

                            img2 = BitmapandBase64.bitmapToBase64(BitmapandBase64.photo(list.get(i).toString()));
                        }
                    }
                    Log.d(TAG, "list: list = [" + list.size());
                    // loadAdpater2 rebuilds the road grid from this list plus the marker.
                    loadAdpater2(list);
                    break;
                case REQUEST_CAMERA_CODE1:
                    list = data.getStringArrayListExtra("select_result");
                    for (int i = 0; i < list.size(); i++) {
                        //转为base64字符串，用于上传给服务器
                        if (list.size() != 0) {
                            BitmapandBase64.photo(list.get(i).toString());
                            BitmapandBase64.bitmapToBase64(BitmapandBase64.photo(list.get(i).toString()));

                            img1 = BitmapandBase64.bitmapToBase64(BitmapandBase64.photo(list.get(i).toString()));
                        }
                    }
                    loadAdpater1(list);
                    break;
                case REQUEST_CAMERA_CODE:
                    list = data.getStringArrayListExtra("select_result");
                    Log.d(TAG, "list: list = [" + list.size());
                    for (int i = 0; i < list.size(); i++) {
                        //转为base64字符串，用于上传给服务器
                        if (list.size() >= 1) {
                            // Only the first path is encoded, so every pass of the loop gives img
                            // the same value.
                            img = BitmapandBase64.bitmapToBase64(BitmapandBase64.photo("" + list.get(0).toString()));
                        }
                    }
                    loadAdpater(list);
                    break;
                case REQUEST_PREVIEW_CODE2:
                    // preview_result is the list after previewing. It may still hold the marker,
                    // which loadAdpater2 removes and then re-appends.
                    list = data.getStringArrayListExtra("preview_result");
                    Log.d(TAG, "ListExtra: ListExtra = [" + list.size());
                    loadAdpater2(list);
                    // Only the add tile is left when the photo was deleted in the preview.
                    if (imagePaths2.size() == 1) {
                        img2 = "";
                    }
                    break;
                case REQUEST_PREVIEW_CODE1:
                    list = data.getStringArrayListExtra("preview_result");
                    Log.d(TAG, "ListExtra: ListExtra = [" + list.size());
                    loadAdpater1(list);
                    // Only the add tile is left when the photo was deleted in the preview.
                    if (imagePaths1.size() == 1) {
                        img1 = "";
                    }
                    break;
                case REQUEST_PREVIEW_CODE:
                    list = data.getStringArrayListExtra("preview_result");
                    Log.d(TAG, "ListExtra: ListExtra = [" + list.size());
                    loadAdpater(list);
                    // Only the add tile is left when the photo was deleted in the preview.
                    if (imagePaths3.size() == 1) {
                        img = "";
                    }
                    break;
            }
        }
    }


    /**
     * 刷新图片
     */
    private void loadAdpater(ArrayList<String> paths) {
        // Clears imagePaths3 and refills it from paths. The passed list is mutated as well: any
        // marker is removed and then appended once at the end. For example, [a, 333333] becomes
        // [a] and then [a, 333333], and [] becomes [333333].
        if (imagePaths3 != null && imagePaths3.size() > 0) {
            imagePaths3.clear();
        }

        if (paths.contains("333333")) {
            // remove(Object) drops only the first occurrence of the marker.
            paths.remove("333333");
        }
        paths.add("333333");
        imagePaths3.addAll(paths);

        // A new adapter is set on each refresh instead of the old one being notified.
        gridAdapter3 = new GridAdapter(BusinessActivity.this, imagePaths3);
        zhanshi.setAdapter(gridAdapter3);
        try {
            Log.e("--", new JSONArray(imagePaths3).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same refresh as loadAdpater, for imagePaths1 and the yingye grid with marker "111111".
     */
    private void loadAdpater1(ArrayList<String> paths) {
        if (imagePaths1 != null && imagePaths1.size() > 0) {
            imagePaths1.clear();
        }

        if (paths.contains("111111")) {
            paths.remove("111111");
        }
        paths.add("111111");
        imagePaths1.addAll(paths);

        gridAdapter1 = new GridAdapter(BusinessActivity.this, imagePaths1);
        yingye.setAdapter(gridAdapter1);
        try {
            Log.e("--", new JSONArray(imagePaths1).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same refresh as loadAdpater, for imagePaths2 and the road grid with marker "222222".
     */
    private void loadAdpater2(ArrayList<String> paths) {
        if (imagePaths2 != null && imagePaths2.size() > 0) {
            imagePaths2.clear();
        }

        if (paths.contains("222222")) {
            paths.remove("222222");
        }
        paths.add("222222");
        imagePaths2.addAll(paths);
        gridAdapter2 = new GridAdapter(BusinessActivity.this, imagePaths2);
        road.setAdapter(gridAdapter2);
        try {
            Log.e("--", new JSONArray(imagePaths2).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
