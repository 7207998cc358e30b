/*
 * Runs the screen for publishing a new car offer on a route or editing an existing one, chosen by
 * the "flag" intent extra (1 adds, 2 edits). Pickers for dates, seats, city and photos return
 * through onActivityResult, which fills the form fields and the image list. On submit the form is
 * checked in order, then each selected photo is uploaded one at a time: toUploadFile and mHandler
 * call each other until every image is sent. The collected image results are then joined into one
 * string and posted with the form by fabuxianlu. The shared fields count, res, buffer and image
 * carry that chain's state between calls.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.ui.CitySelect.CityPickerActivity;
import com.norsavia.nrcar.ui.fabuemptycar.SelectCarActivity;
import com.norsavia.nrcar.utils.BitmapandBase64;
import com.norsavia.nrcar.utils.DateUtil;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.widget.BaojiaFeeDialog;
import com.norsavia.nrcar.widget.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FabuxianluActivity extends BaseActivity {
    /**
     * Request code for the multi-photo picker; the grid's add tile reuses it, so both paths land
     * in the same onActivityResult branch.
     */
    private static final int REQUEST_CAMERA_CODE = 11;
    /**
     * Request code for the photo preview screen; onActivityResult reloads the grid from its result
     * only when the list size changed.
     */
    private static final int REQUEST_PREVIEW_CODE = 22;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.btnMuilt)
    Button btnMuilt;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_seat)
    TextView tv_seat;
    @BindView(R.id.et_startaddress)
    EditText et_startaddress;
    @BindView(R.id.et_endaddress)
    EditText et_endaddress;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_tese)
    EditText et_tese;
    @BindView(R.id.et_xcjs)
    EditText et_xcjs;
    @BindView(R.id.et_pinpai)
    EditText et_pinpai;
    @BindView(R.id.cb_4)
    CheckBox cb_4;
    @BindView(R.id.cb_5)
    CheckBox cb_5;
    @BindView(R.id.spinner)
    MaterialSpinner spinner;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.ll_status)
    LinearLayout ll_status;
    /**
     * Created fresh on each showFeeDialog call; the shared onClickListener dismisses it when the
     * view with id iv_cancel is clicked.
     */
    private BaojiaFeeDialog baojiaFeeDialog;
    /**
     * Request codes for the start and end date pickers; their results are matched on resultCode 2,
     * not RESULT_OK.
     */
    private static final int DATE_PICKER = 0;
    private static final int DATE_PICKER1 = 1;
    /**
     * Set from the date picker result, or from the intent extras when editing, as strings that
     * btn_next parses with Long.valueOf.
     */
    private String begin;
    private String end;
    private Calendar selectDate;
    private GridAdapter gridAdapter;
    /**
     * Spinner labels in index order; fabuxianlu maps the selected label back to limit_time "0",
     * "1" or "2", and edit mode selects by that same index.
     */
    List<String> time = new ArrayList<>();
    /**
     * Paths of the chosen photos, in upload order; GridAdapter holds this same list, so deleting a
     * tile removes the path here too.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Index of the next image to upload; reset to 0 on each submit and incremented once per
     * successful upload.
     */
    private int count;
    /**
     * Result text of the most recent successful upload, read by mHandler when it appends to
     * buffer.
     */
    private String res;
    /**
     * 1 means add a new offer, 2 means edit an existing one; fabuxianlu picks its endpoint and
     * extra fields from this.
     */
    private int flag = 0;
    private String startTime;
    private String endTime;
    private String id;
    private String note;
    private String tese;
    private String price;
    private String pinpai;
    private String type;
    private String seat;
    private String number;
    /**
     * Only set and sent in add mode; edit mode sends id instead.
     */
    private String line_id;
    /**
     * Accumulates the upload results separated by commas; cleared before each upload run so a
     * second submit does not carry earlier results.
     */
    private StringBuffer buffer = new StringBuffer();
    /**
     * Comma-joined upload results, or "" when no photos are chosen, sent as the img field.
     */
    private String image;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fabuxianlu);
        initBack();
        ImageView iv_tip = findViewById(R.id.iv_tip);
        iv_tip.setVisibility(View.GONE);
        ButterKnife.bind(this);
        // A missing extra gives 0, which matches neither branch below and leaves the form empty.
        flag = getIntent().getIntExtra("flag", 0);
        time.add("接受当天预定车辆");
        time.add("只接受提前1天以上预订车辆");
        time.add("只接受提前2天以上预订车辆");
        spinner.setItems(time);
        // Add mode: the first type option is preselected so type is never null when the form is
        // submitted.
        if (flag == 1) {
            initTitle(R.string.fabuxianlu);
            ll_status.setVisibility(View.GONE);
        /*
        单选按钮
         */
            cb_4.setChecked(true);
            type = "1";
            line_id = getIntent().getStringExtra("line_id");
        } else if (flag == 2) {
            initTitle(R.string.editxianlu);
            ll_status.setVisibility(View.VISIBLE);
            id = getIntent().getStringExtra("id");
            seat = getIntent().getStringExtra("seat");
            number = getIntent().getStringExtra("number");
            pinpai = getIntent().getStringExtra("car_model");
            price = getIntent().getStringExtra("money");
            tese = getIntent().getStringExtra("serve");
            note = getIntent().getStringExtra("content");
            startTime = getIntent().getStringExtra("starttime");
            endTime = getIntent().getStringExtra("endtime");
            // Converts the shown date text to stamps for the end-before-start check; if conversion
            // throws, begin or end stays null and that check is skipped.
            try {
                begin = DateUtil.dateToStamp1(startTime);
                end = DateUtil.dateToStamp1(endTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            type = getIntent().getStringExtra("type");
            // The limit_time extra is parsed as the spinner index, so it must be "0", "1" or "2";
            // a missing or non-numeric value throws here.
            spinner.setSelectedIndex(Integer.parseInt(getIntent().getStringExtra("limit_time")));
            // Displays the seat count and the number of cars joined into one label, e.g. seat "7"
            // and number "2" give 7座-2辆.
            tv_seat.setText(seat + "座" + "-" + number + "辆");
            et_pinpai.setText(pinpai);
            tv_starttime.setText(startTime);
            tv_endtime.setText(endTime);
            et_price.setText(price);
            et_tese.setText(tese);
            et_xcjs.setText(note);
            // The two checkboxes act as a radio pair: type "1" checks cb_4, anything else checks
            // cb_5.
            if (type.equals("1")) {
                cb_4.setChecked(true);
                cb_5.setChecked(false);
            } else {
                cb_4.setChecked(false);
                cb_5.setChecked(true);
            }
        }
        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFeeDialog();
            }
        });
        tv_starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in_date = new Intent(FabuxianluActivity.this, Date_Picker.class);
                startActivityForResult(in_date, DATE_PICKER);

            }
        });
        tv_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in_date = new Intent(FabuxianluActivity.this, Date_Picker.class);
                startActivityForResult(in_date, DATE_PICKER1);
            }
        });
        tv_seat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FabuxianluActivity.this, SelectCarActivity.class);
                // Request code 2 routes the result to the seat branch of onActivityResult, which
                // sets seat, number and the label.
                startActivityForResult(intent, 2);
            }
        });
        btnMuilt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current imagePaths so paths already chosen stay selected; the result
                // replaces the whole list, up to 9.
                PhotoPickerIntent intent = new PhotoPickerIntent(FabuxianluActivity.this);
                intent.setSelectModel(SelectModel.MULTI);
                intent.setShowCarema(true); // 是否显示拍照
                intent.setMaxTotal(9); // 最多选择照片数量
                intent.setSelectedPaths(imagePaths); // 已选中的照片地址

                startActivityForResult(intent, REQUEST_CAMERA_CODE);
            }
        });
        /*
        单选按钮
         */
        cb_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both boxes are set by hand on every click so exactly one stays checked; type is
                // "1" for cb_4 and "0" for cb_5, and it is sent only in edit mode.
                cb_4.setChecked(true);
                cb_5.setChecked(false);
                type = "1";
            }
        });
        cb_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_5.setChecked(true);
                cb_4.setChecked(false);
                type = "0";
            }
        });
        /*
        城市选择器
         */
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without a result request; the chosen city is shown by onResume from the
                // stored "city" value.
                Intent intent = new Intent(FabuxianluActivity.this, CityPickerActivity.class);
                startActivity(intent);
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads every field from the views at click time, so manual edits override the
                // values loaded from the intent.
                pinpai = et_pinpai.getText().toString().trim();
                startTime = tv_starttime.getText().toString().trim();
                endTime = tv_endtime.getText().toString().trim();
                price = et_price.getText().toString().trim();
                tese = et_tese.getText().toString().trim();
                note = et_xcjs.getText().toString().trim();
                String s = tv_seat.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure with one toast: seats,
                // brand, start, end, date order, then price.
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(FabuxianluActivity.this, "请选择座位数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pinpai)) {
                    Toast.makeText(FabuxianluActivity.this, "请输入车辆品牌", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(startTime)) {
                    Toast.makeText(FabuxianluActivity.this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    Toast.makeText(FabuxianluActivity.this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // begin/end are set when a date was picked in this screen or came with the edit
                if (begin != null && end != null && Long.valueOf(end) < Long.valueOf(begin)) {
                    Toast.makeText(FabuxianluActivity.this, "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    Toast.makeText(FabuxianluActivity.this, "请输入价格", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The progress dialog stays open across the whole upload chain and is closed only
                // by a final reply or an error.
                dialog.setMessage("正在提交").show();
                if (imagePaths.size() != 0) {
                    // Starts the chain with the first path; toUploadFile and mHandler then
                    // continue it until count reaches the list size.
                    count = 0;
                    buffer.setLength(0);
                    toUploadFile(imagePaths.get(count));
                } else {
                    // With no photos the upload step is skipped and the form is posted with an
                    // empty image field.
                    image = "";
                    fabuxianlu();
                }
            }
        });
    }

    /**
     * Builds the form request for the current mode and posts it; the times are sent as the
     * displayed text, not as stamps.
     */
    public void fabuxianlu() {
        RequestParams params = null;
        // Add mode posts the stored user id and the route id to the add endpoint.
        if (flag == 1) {
            params = new RequestParams("https://service.example/index.php/app/EmptyCar/line_car_add");
            params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
            params.addBodyParameter("line_id", line_id);
        } else if (flag == 2) {
            params = new RequestParams("https://service.example/index.php/app/EmptyCar/line_car_save");
            params.addBodyParameter("type", type);
            params.addBodyParameter("id", id);
        }
        // Maps the spinner label back to its index in time, e.g. the second label sends "1".
        if (spinner.getText().equals("接受当天预定车辆")) {
            params.addBodyParameter("limit_time", "0");
        } else if (spinner.getText().equals("只接受提前1天以上预订车辆")) {
            params.addBodyParameter("limit_time", "1");
        } else if (spinner.getText().equals("只接受提前2天以上预订车辆")) {
            params.addBodyParameter("limit_time", "2");
        }
        // seat and number come from the seat picker result or, in edit mode, from the intent
        // extras.
        params.addBodyParameter("seat_num", seat);
        params.addBodyParameter("number", number);
        params.addBodyParameter("car_model", pinpai);
        params.addBodyParameter("start_time", startTime);
        params.addBodyParameter("end_time", endTime);
        params.addBodyParameter("money", price);
        params.addBodyParameter("serve", tese);
        params.addBodyParameter("content", note);
        params.addBodyParameter("img", image);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Parses the reply into SuccessData and branches on its rescode.
                SuccessData data = new Gson().fromJson("" + s, SuccessData.class);
                // On any code other than 200, or on an error, the progress dialog closes and the
                // screen stays.
                if (data.getRescode() == 200) {
                    dialog.dismiss();
                    finish();
                    Toast.makeText(FabuxianluActivity.this, "发布成功", Toast.LENGTH_LONG).show();
                } else {
                    dialog.dismiss();
                    Toast.makeText(FabuxianluActivity.this, data.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                dialog.dismiss();
                Toast.makeText(FabuxianluActivity.this, "提交失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Opens the fee dialog; its only handled click, on iv_cancel, closes it.
     */
    public void showFeeDialog() {
        baojiaFeeDialog = new BaojiaFeeDialog(FabuxianluActivity.this, onClickListener);
        baojiaFeeDialog.show();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.iv_cancel:
                    baojiaFeeDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker, preview and seat results are handled only on RESULT_OK; the date results are
        // checked on their own below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // Once photos are chosen the standalone button is hidden and the grid's
                    // trailing add tile takes over.
                    btnMuilt.setVisibility(View.GONE);
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    loadAdpater(list);
                    break;
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    // Reloads only when the preview returned a list of a different size from the
                    // current one.
                    if (ListExtra != null && ListExtra.size() != imagePaths.size()) {
                        loadAdpater(ListExtra);
                    }
                    break;
                case 2:
                    // Stores the raw seat and number for the request and shows the picker's
                    // cartype text as the label.
                    seat = data.getStringExtra("seat");
                    number = data.getStringExtra("number");
                    tv_seat.setText(data.getStringExtra("cartype"));
                    tv_seat.setTextColor(Color.BLACK);
                    // The label is hidden when the picker returned an empty cartype.
                    if (!tv_seat.getText().toString().equals("")) {
                        tv_seat.setVisibility(View.VISIBLE);
                    } else {
                        tv_seat.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // The date picker answers with resultCode 2; the text is shown as is and also converted to
        // a stamp for the order check.
        if (requestCode == DATE_PICKER && resultCode == 2) {
            startTime = data.getExtras().getString("date");//获得日期控件上上的时间信息
            try {
                begin = DateUtil.dateToStamp1(startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_starttime.setText(startTime);//给时间控件赋值时间信息
        } else if (requestCode == DATE_PICKER1 && resultCode == 2) {
            endTime = data.getExtras().getString("date");//获得日期控件上上的时间信息
            try {
                end = DateUtil.dateToStamp1(endTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_endtime.setText(endTime);
        }
    }

    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        // Clears and refills the existing list rather than replacing it, so imagePaths keeps the
        // same list object; the adapter is then rebuilt around it.
        imagePaths.clear();
        imagePaths.addAll(paths);
        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Sends one compressed image as a base64 JPEG data URI. On rescode 200 the returned resmsg is
     * kept in res, and mHandler is told to upload the next image (what 0) or to submit (what 1). A
     * non-200 reply or an error stops the chain there and closes the progress dialog.
     */
    public void toUploadFile(String path) {
        // The image is shrunk by compressImageFromFile before base64 encoding, keeping the post
        // body smaller.
        String newStr = BitmapandBase64.bitmapToBase64(compressImageFromFile(path));
        RequestParams params = new RequestParams("https://service.example/index.php/app/Pic/car_pic");
        params.addBodyParameter("img", "data:image/jpeg;base64," + newStr);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                SuccessData data = new Gson().fromJson("" + s, SuccessData.class);
                if (data.getRescode() == 200) {
                    res = data.getResmsg();
                    // Example with 3 photos: after the first success count is 1, so what 0 uploads
                    // index 1; after the third count is 3, so what 1 submits.
                    count++;
                    if (count == imagePaths.size()) {
                        Message msg = new Message();
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = 0;
                        mHandler.sendMessage(msg);
                    }
                } else {
                    dialog.dismiss();
                    Toast.makeText(FabuxianluActivity.this, data.getResmsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                dialog.dismiss();
                Toast.makeText(FabuxianluActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Decodes a file at reduced size: the first decode only reads the dimensions, the second
     * decodes the pixels with a sample size taken from them.
     */
    private Bitmap compressImageFromFile(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        Bitmap bitmap;
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight and returns no
        // bitmap.
        newOpts.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // Cleared before the second decode so that it returns real pixels.
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;

        // Landscape and square are scaled against a width of 480 and portrait against a height of
        // 800. Example: 4000x3000 gives be = (int) 8.33 = 8, which decodes to 500x375.
        if (w >= h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }

        // Keeps the sample size at least 1. Example: a 1200x1800 portrait gives be = (int) 2.25 =
        // 2 and decodes to 600x900; a 400x300 image keeps be = 1.
        if (be <= 0)
            be = 1;

        // inSampleSize divides each side by be; the decoder may round it down to a power of two.
        newOpts.inSampleSize = be;
        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        newOpts.inPurgeable = true; // 同时设置才会有效
        newOpts.inInputShareable = true; // 当系统内存不够时候图片自动被回收

        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }

    /**
     * Shows one tile per chosen photo, plus a trailing add tile that opens the picker again.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
        }

        @Override
        public int getCount() {
            // One extra slot for the add tile, so positions 0 to size-1 are photos and position
            // size is the add tile.
            return listUrls.size() + 1;
        }

        @Override
        public String getItem(int position) {
            return listUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Tiles are reused, so every visibility and listener below is set again on each call
            // rather than only when the tile is created.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(FabuxianluActivity.this).inflate(R.layout.childgrid_item1, null);
                holder.image = convertView.findViewById(R.id.child_iv);
                holder.btn = convertView.findViewById(R.id.child_delete);
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The add tile: no delete button, and a click opens the picker with the current
            // selection.
            if (position == listUrls.size()) {

                holder.image.setBackgroundResource(R.mipmap.addpic1);
                holder.btn.setVisibility(View.GONE);
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == listUrls.size()) {
                            PhotoPickerIntent intent = new PhotoPickerIntent(FabuxianluActivity.this);
                            intent.setSelectModel(SelectModel.MULTI);
                            intent.setShowCarema(true); // 是否显示拍照
                            intent.setMaxTotal(9); // 最多选择照片数量
                            intent.setSelectedPaths(imagePaths); // 已选中的照片地址

                            startActivityForResult(intent, REQUEST_CAMERA_CODE);
                        }
                    }
                });
                // With 9 photos the add tile sits at position 9 and is hidden, matching the picker
                // limit of 9.
                if (position == 9) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                // Set back to visible because a recycled tile may have been the hidden add tile.
                holder.image.setVisibility(View.VISIBLE);
                holder.btn.setVisibility(View.VISIBLE);
                Glide.with(FabuxianluActivity.this).load(new File(getItem(position))).placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error).centerCrop().crossFade().into(holder.image);
                holder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the path from the shared list (the same object as imagePaths)
                        // and resets the adapter so the tiles are rebuilt.
                        listUrls.remove(position);
                        gridView.setAdapter(gridAdapter);
                    }
                });
                // Opens the preview at this photo; its result comes back under
                // REQUEST_PREVIEW_CODE.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoPreviewIntent intent = new PhotoPreviewIntent(FabuxianluActivity.this);
                        intent.setCurrentItem(position);
                        intent.setPhotoPaths(imagePaths);
                        startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Keeps a tile's image and delete button so a reused view does not look them up again.
     */
    public class ViewHolder {
        public ImageView image;
        public Button btn;
    }

    /**
     * 上传图片成功后的执行
     */
    private Handler mHandler = new Handler() {

        // Driven only by toUploadFile: what 0 continues the chain and what 1 ends it with the
        // submit.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    // A comma follows every result except the last, so 3 uploads give "a,b,c".
                    buffer.append(res).append(",");
                    toUploadFile(imagePaths.get(count));
                    break;
                case 1:
                    // The last result is appended without a comma and the joined string is posted
                    // with the form.
                    buffer.append(res);
                    image = buffer.toString();
                    fabuxianlu();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including from the city picker, and shows the stored
        // city when one is set.
        String city = SpUtils.getInstance(FabuxianluActivity.this).getString("city", "");
        if (!TextUtils.isEmpty(city)) {
            tv_city.setText(city);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored city so the next opening of this screen does not show it.
        SpUtils.getInstance(FabuxianluActivity.this).putString("city", "");
    }
}
