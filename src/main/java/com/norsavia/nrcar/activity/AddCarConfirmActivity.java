/*
 * Collects two sets of photos for a car record, uploads them to a server one at a time, then posts
 * the car's text fields together with the image references the server returned. The text fields
 * and an optional id come from the launching intent; an empty id selects the add request and a
 * present id the save request. Tapping a placeholder or grid cell opens the photo picker (up to 9
 * photos for the first grid, 1 for the second) or the preview, and onActivityResult passes the
 * chosen paths through loadAdpater into imagePaths or imagePaths1 and that grid's GridAdapter.
 * Submitting chains callbacks: toUploadFile walks imagePaths using count and buffer, toUploadFile1
 * then uploads the single second image, and fabuche posts everything. A failure at any step
 * dismisses the dialog and stops the chain.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.utils.BitmapandBase64;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.widget.MyGridView;

import java.io.File;
import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AddCarConfirmActivity extends BaseActivity {

    @BindView(R.id.btn_next)
    Button btn_next;

    @BindView(R.id.ll_cl)
    ImageView ll_cl;

    @BindView(R.id.ll_yyz)
    ImageView ll_yyz;

    @BindView(R.id.gridView)
    MyGridView gridview;

    @BindView(R.id.gridView1)
    MyGridView gridview1;

    /**
     * chepai, seat, pinpai, time, tese, bxgs and bdh are copied from the intent in onCreate and
     * sent unchanged by fabuche under the parameter names it lists.
     */
    String chepai;

    String seat;

    String pinpai;

    String time;

    String tese;

    String bxgs;

    String bdh;

    /**
     * Comma-joined server replies for the first grid's uploads, built by toUploadFile and sent by
     * fabuche as img.
     */
    String image;
    /**
     * Server reply for the single second-grid upload, set by toUploadFile1 and sent by fabuche as
     * certificate.
     */
    String certificate;

    GridAdapter imageAdapter;
    GridAdapter imageAdapter1;
    /**
     * The picker, the preview and the adapters all use these exact list objects, so loadAdpater
     * refills them in place instead of replacing them.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<String> imagePaths1 = new ArrayList<>();
    /**
     * Request codes are routed in onActivityResult; the preview's code is shared by both grids, so
     * type records which grid opened it.
     */
    private static final int REQUEST_ONE = 11;
    private static final int REQUEST_TWO = 12;
    private static final int REQUEST_PREVIEW_CODE = 22;
    /**
     * Index of the next first-grid image to upload, and also the number already accepted; reset to
     * 0 on each submit.
     */
    private int count = 0;
    /**
     * Collects the returned references; for example, replies a, b and c become "a,b,c".
     */
    private StringBuffer buffer = new StringBuffer();
    /**
     * Grid of the last picker or preview: 0 for the first, 1 for the second, -1 before any tap.
     */
    private int type = -1;
    String id;
    /**
     * 0 when no id was passed and 1 otherwise; fabuche uses it to choose between the add and save
     * requests.
     */
    private int flag = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addcar_confirm);
        initTitle(R.string.addcar);
        initBack();

        // Must come after setContentView so the annotated views exist when the binding looks them
        // up.
        ButterKnife.bind(this);

        chepai = getIntent().getStringExtra("chepai");
        seat = getIntent().getStringExtra("seat");
        pinpai = getIntent().getStringExtra("pinpai");
        time = getIntent().getStringExtra("time");
        tese = getIntent().getStringExtra("tese");
        bxgs = getIntent().getStringExtra("bxgs");
        bdh = getIntent().getStringExtra("bdh");
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)){
            flag = 0;
        }else {
            flag = 1;
        }

        // Initial placeholder for the first grid: opens a multi-select picker capped at 9, with
        // the current selections pre-checked.
        ll_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                PhotoPickerIntent intent = new PhotoPickerIntent(AddCarConfirmActivity.this);
                intent.setSelectModel(SelectModel.MULTI);
                intent.setShowCarema(true); // 是否显示拍照
                intent.setMaxTotal(9); // 最多选择照片数量
                intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                startActivityForResult(intent, REQUEST_ONE);
            }
        });

        // Initial placeholder for the second grid: the same picker, but in single-select mode with
        // a cap of 1.
        ll_yyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                PhotoPickerIntent intent = new PhotoPickerIntent(AddCarConfirmActivity.this);
                intent.setSelectModel(SelectModel.SINGLE);
                intent.setShowCarema(true); // 是否显示拍照
                intent.setMaxTotal(1); // 最多选择照片数量
                intent.setSelectedPaths(imagePaths1); // 已选中的照片地址， 用于回显选中状态
                startActivityForResult(intent, REQUEST_TWO);
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs at least four first-grid photos and one second-grid photo; for example, 3
                // and 1 only shows the toast.
                if (imagePaths.size() >= 4 && imagePaths1.size() != 0) {
                    dialog.setMessage("正在提交").show();
                    // Resetting count and buffer lets a submit after a failed attempt start again
                    // from the first image with no leftover references.
                    count = 0;
                    buffer.setLength(0);
                    // Starts the chain; each later step is launched from the previous step's
                    // success callback.
                    toUploadFile(imagePaths.get(count));
                } else {
                    Toast.makeText(AddCarConfirmActivity.this, "请选择至少4张车身图和1张营运证！", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Scales one image down, sends it as a base64 JPEG data URI in the img body field, and on a
     * 200 reply either uploads the next path or moves on to the second grid.
     */
    public void toUploadFile(String path) {
        String url = "https://api.example/index.php/app/Pic/car_pic";
        Bitmap bitmap = compressImageFromFile(path);
        String img = BitmapandBase64.bitmapToBase64(bitmap);
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("img", "data:image/jpeg;base64," + img);

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                SuccessData successData = gson.fromJson("" + result, SuccessData.class);
                if (successData.getRescode() == 200) {
                    // count now equals the number of successful uploads. With 4 paths, the fourth
                    // success makes count 4, so the last reply is appended without a trailing
                    // comma.
                    count++;
                    if (count == imagePaths.size()) {
                        buffer.append(successData.getResmsg());
                        image = buffer.toString();
                        // The first grid is done, so the single second-grid image goes next.
                        toUploadFile1(imagePaths1.get(0));
                    } else {
                        buffer.append(successData.getResmsg()).append(",");
                        // Starting the next upload only from this callback keeps the uploads
                        // sequential, so the replies are appended in path order.
                        toUploadFile(imagePaths.get(count));
                    }
                } else {
                    // A non-200 reply ends the chain and shows the server's message.
                    dialog.dismiss();
                    Toast.makeText(AddCarConfirmActivity.this, successData.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
                Toast.makeText(AddCarConfirmActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Decodes the file twice: first reading only its bounds to learn the size, then decoding with
     * a whole-number inSampleSize based on the longer side against 480 wide or 800 tall. For
     * example, a 3000x2000 landscape image gives be = (int)(3000/480) = 6. A square image matches
     * neither branch and keeps be = 1.
     */
    private Bitmap compressImageFromFile(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;//只读边,不读内容
        BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;//be=1表示不缩放
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // Keeps the sample size at least 1.
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;//设置缩放比例
        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        newOpts.inPurgeable = true;// 同时设置才会有效
        newOpts.inInputShareable = true;//当系统内存不够时候图片自动被回收

        return BitmapFactory.decodeFile(srcPath, newOpts);
    }

    /**
     * The same upload as toUploadFile, for the second grid's only image; its reply becomes
     * certificate and leads on to fabuche.
     */
    public void toUploadFile1(String path) {
        String url = "https://api.example/index.php/app/Pic/car_pic";
        Bitmap bitmap = compressImageFromFile(path);
        String img = BitmapandBase64.bitmapToBase64(bitmap);
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("img", "data:image/jpeg;base64," + img);

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                SuccessData successData = gson.fromJson("" + result, SuccessData.class);
                if (successData.getRescode() == 200) {
                    certificate = successData.getResmsg();
                    fabuche();
                } else {
                    dialog.dismiss();
                    Toast.makeText(AddCarConfirmActivity.this, successData.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
                Toast.makeText(AddCarConfirmActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Cancelled results are ignored. A picker result hides that grid's initial placeholder and
     * replaces the grid's list. A preview result replaces the list only when the number of paths
     * changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ONE:
                    // From here the grid's own trailing cell acts as the add button.
                    ll_cl.setVisibility(View.GONE);
                    // 获取选择器返回的数据
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    loadAdpater(images,0);
                    break;
                case REQUEST_TWO:
                    ll_yyz.setVisibility(View.GONE);
                    ArrayList<String> images1 = data.getStringArrayListExtra("select_result");
                    loadAdpater(images1,1);
                    break;
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");

                    // type was set by the cell that opened the preview, so it selects which grid's
                    // list to compare and reload.
                    if (type == 0) {
                        // Only a change in size triggers a reload, so a preview that returns the
                        // same number of paths leaves the grid as it is.
                        if (null != ListExtra && ListExtra.size() != imagePaths.size()) {
                            loadAdpater(ListExtra,0);
                        }
                    }
                    if (type == 1){
                        if (null!=ListExtra && ListExtra.size()!=imagePaths1.size()){
                            loadAdpater(ListExtra,1);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Copies paths into the chosen grid's list in place, builds a new adapter over that list and
     * sizes the grid as one horizontal row. The parameter flag hides the field of the same name
     * and selects the grid, not add or edit mode.
     */
    private void loadAdpater(ArrayList<String> paths,int flag) {
        if (flag == 0) {
            if (imagePaths == null) {
                imagePaths = new ArrayList<>();
            }
            imagePaths.clear();
            imagePaths.addAll(paths);

            imageAdapter = new GridAdapter(imagePaths,0);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            float density = dm.density;
            // 320 dp per cell, counting the add cell; for example, 4 photos at density 2 give
            // (4+1)*320*2 = 3200 px.
            int allWidth = (int) (320 * (imagePaths.size() + 1) * density);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(allWidth,
                    150);
            gridview.setLayoutParams(params);
            gridview.setColumnWidth((int) (300 * density));
            gridview.setHorizontalSpacing(10);
            gridview.setStretchMode(GridView.NO_STRETCH);
            // One column per photo plus one for the add cell keeps every cell on a single row.
            gridview.setNumColumns(imagePaths.size() + 1);
            gridview.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();
        }else if (flag==1){
            if (imagePaths1==null){
                imagePaths1 = new ArrayList<>();
            }
            imagePaths1.clear();
            imagePaths1.addAll(paths);

            imageAdapter1 = new GridAdapter(imagePaths1,1);

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            float density = dm.density;
            // For the second grid, the width and column count below cover only the photos.
            int allWidth = (int) (320 * (imagePaths1.size()) * density);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(allWidth,
                    150);
            gridview1.setLayoutParams(params);
            gridview1.setColumnWidth((int) (300 * density));
            gridview1.setHorizontalSpacing(10);
            gridview1.setStretchMode(GridView.NO_STRETCH);
            gridview1.setNumColumns(imagePaths1.size());
            gridview1.setAdapter(imageAdapter1);
            imageAdapter1.notifyDataSetChanged();
        }
    }

    /**
     * Shows one cell per path plus a trailing add cell. type 0 serves the first grid and 1 the
     * second, and it decides the placeholder art, the picker mode and the path list. Because
     * listUrls is the same object as imagePaths or imagePaths1, a deletion here also changes what
     * gets uploaded.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;
        private int type;

        public GridAdapter(ArrayList<String> lists,int type) {
            this.listUrls = lists;
            this.type = type;
        }

        @Override
        public int getCount() {
            // The extra item is the add cell at position listUrls.size().
            return listUrls.size() + 1;
        }

        @Override
        public String getItem(int position) {
            // Only photo positions have a path here; the trailing add-cell position has none.
            return listUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates and caches the child views once per new cell; recycled cells get their
            // holder back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(AddCarConfirmActivity.this).inflate(R.layout.childgrid_item1, null);
                holder.image = convertView.findViewById(R.id.child_iv);
                holder.btn = convertView.findViewById(R.id.child_delete);

                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The trailing add cell shows the placeholder art and no delete button.
            if (position == listUrls.size()) {
                if (type == 0) {
                    holder.image.setBackgroundResource(R.mipmap.ll_cl);
                } else if (type == 1) {
                    holder.image.setBackgroundResource(R.mipmap.ll_yyz);
                }

                holder.btn.setVisibility(View.GONE);
                if (type == 0) {
                    holder.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Compares position with the list size when tapped, so the picker
                            // opens only if this cell is still the trailing one.
                            if (position == listUrls.size()) {
                                PhotoPickerIntent intent = new PhotoPickerIntent(AddCarConfirmActivity.this);
                                intent.setSelectModel(SelectModel.MULTI);
                                intent.setShowCarema(true); // 是否显示拍照
                                intent.setMaxTotal(9); // 最多选择照片数量
                                intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                                startActivityForResult(intent, REQUEST_ONE);
                            }
                        }
                    });
                }
                if (type == 1) {
                    holder.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (position == listUrls.size()) {
                                PhotoPickerIntent intent = new PhotoPickerIntent(AddCarConfirmActivity.this);
                                intent.setSelectModel(SelectModel.SINGLE);
                                intent.setShowCarema(true); // 是否显示拍照
                                intent.setMaxTotal(1); // 最多选择照片数量
                                intent.setSelectedPaths(imagePaths1); // 已选中的照片地址， 用于回显选中状态
                                startActivityForResult(intent, REQUEST_TWO);
                            }
                        }
                    });

                }
                // Hides the add cell when the grid is full, at 9 photos for the first grid and 1
                // for the second, which matches the picker caps.
                if (type == 0) {
                    if (position == 9) {
                        holder.image.setVisibility(View.GONE);
                    }
                } else if (type == 1) {
                    if (position == 1) {
                        holder.image.setVisibility(View.GONE);
                    }
                }
            } else {
                // A recycled view may have been hidden as a full grid's add cell, so photo cells
                // reset their visibility.
                holder.image.setVisibility(View.VISIBLE);
                holder.btn.setVisibility(View.VISIBLE);
                Glide.with(AddCarConfirmActivity.this)
                        .load(new File(getItem(position)))
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .crossFade()
                        .into(holder.image);

                holder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing from the shared list also removes the path from imagePaths or
                        // imagePaths1. For the first grid the width and column count are then
                        // recalculated, and setting the adapter again redraws the grid.
                        listUrls.remove(position);
                        if (type == 0) {
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            float density = dm.density;
                            // The same sizing as loadAdpater, with the list now one shorter.
                            int allWidth = (int) (320 * (listUrls.size() + 1) * density);

                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(allWidth,
                                    150);
                            gridview.setLayoutParams(params);
                            gridview.setColumnWidth((int) (300 * density));
                            gridview.setHorizontalSpacing(10);
                            gridview.setStretchMode(GridView.NO_STRETCH);
                            gridview.setNumColumns(listUrls.size() + 1);
                            gridview.setAdapter(imageAdapter);
                        } else if (type == 1) {
                            gridview1.setAdapter(imageAdapter1);
                        }

                    }
                });

                // Tapping a photo cell opens the preview at that photo.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoPreviewIntent intent = new PhotoPreviewIntent(AddCarConfirmActivity.this);
                        // Opens the preview at this photo. Its result comes back under
                        // REQUEST_PREVIEW_CODE, for the grid recorded here.
                        AddCarConfirmActivity.this.type = type;
                        intent.setCurrentItem(position);
                        if (type == 0) {
                            intent.setPhotoPaths(imagePaths);
                        } else if (type == 1) {
                            intent.setPhotoPaths(imagePaths1);
                        }

                        startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Holds a cell's image and delete button so a recycled view does not need to look them up
     * again.
     */
    public class ViewHolder {
        public ImageView image;
        public Button btn;
    }

    /**
     * Posts the car fields along with image and certificate. flag 0 sends the add request with the
     * stored user id, and flag 1 sends the save request with id. It is called only after both
     * upload steps have succeeded, so both references are set.
     */
    public void fabuche() {
        RequestParams params = null;
        if (flag == 0){
            params = new RequestParams("https://api.example/index.php/app/Car/car_add");
            params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        }else {
            params = new RequestParams("https://api.example/index.php/app/Car/car_save");
            params.addBodyParameter("id", id);
        }
        params.addBodyParameter("licence", chepai);
        params.addBodyParameter("seat_num", seat);
        params.addBodyParameter("brand", pinpai);
        params.addBodyParameter("license_time", time);
        params.addBodyParameter("features", tese);
        params.addBodyParameter("insurance_company", bxgs);
        params.addBodyParameter("insurance", bdh);
        params.addBodyParameter("img", image);
        params.addBodyParameter("certificate", certificate);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                SuccessData successData = gson.fromJson("" + result, SuccessData.class);
                // Only a 200 reply closes the screen; any other reply keeps it open and shows the
                // server's message.
                if (successData.getRescode() == 200) {
                    dialog.dismiss();
                    finish();
                    Toast.makeText(AddCarConfirmActivity.this, "发布成功", Toast.LENGTH_LONG).show();
                } else {
                    dialog.dismiss();
                    Toast.makeText(AddCarConfirmActivity.this, successData.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
                Toast.makeText(AddCarConfirmActivity.this, "网络错误，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }
}
