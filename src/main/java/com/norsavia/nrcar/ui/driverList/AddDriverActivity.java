/*
 * Lets the user enter a new driver's name, phone, weixin field, driving age and vehicle size,
 * optionally with one cropped photo, and submits them through PAddDriver. A photo comes from the
 * picker (REQUEST_CAMERA_CODE) and then goes through the system crop action (request 3). The
 * cropped output is decoded into touxiang and shown as the single grid cell. On confirm the fields
 * are checked in order. If an image is chosen, the bitmap is uploaded first and the server's
 * resmsg becomes the photo value; otherwise the photo is empty. The activity passes itself to
 * PAddDriver, and OnAddDriverShow handles the SuccessData reply.
 */
package com.norsavia.nrcar.ui.driverList;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.activity.LoginActivity;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.ui.driverList.presenter.PAddDriver;
import com.norsavia.nrcar.ui.driverList.view.IAddDriverShow;
import com.norsavia.nrcar.utils.BitmapandBase64;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.timeselect.timeutils.TextUtil;
import com.norsavia.nrcar.widget.MyGridView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class AddDriverActivity extends BaseActivity implements IAddDriverShow{
    /**
     * These fields are filled from the form when confirm is tapped and read again in the upload
     * callback, so they carry the submitted values across the asynchronous upload. car_type starts
     * as the same string the tv_zhong handler sets, so that value is sent if no size button is
     * tapped.
     */
    String userid,car_type="中型车",driver_name,driver_phone,driving_weixin,driving_age;

    @BindView(R.id.et_driver_name)
    EditText et_driver_name;
    @BindView(R.id.et_driver_phone)
    EditText et_driver_phone;
    @BindView(R.id.et_driving_weixin)
    EditText et_driving_weixin;
    @BindView(R.id.et_driving_age)
    EditText et_driving_age;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.tv_xiao)
    TextView tv_xiao;
    @BindView(R.id.tv_zhong)
    TextView tv_zhong;
    @BindView(R.id.tv_da)
    TextView tv_da;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.gridView)
    MyGridView gridView;

    private static final int   REQUEST_CAMERA_CODE=11;//选择图片的请求码
    private static final int   REQUEST_PREVIEW_CODE=22;//返回预览图的请求码
    private static final int   REQUEST_PERMISSION=0;    //相机，和相册的权限请求码

    /**
     * Holds the chosen image paths, and the picker is capped at one. The same list object is given
     * to GridAdapter and to the picker as its selected paths. Whether it is empty decides whether
     * confirm uploads a photo.
     */
    private   ArrayList<String> imagePaths=new ArrayList<>();
    private  GridAdapter    gridAdapter;
    /**
     * Bitmap decoded from the cropped file; toUploadFile encodes this bitmap, not the path list.
     */
    private Bitmap touxiang;
    /**
     * Photo value sent with the driver: the upload reply's resmsg, or an empty string when no
     * image is chosen.
     */
    private String head;
    /**
     * Output file and its Uri for the pending crop, set by startPhotoCrop and read when request 3
     * returns.
     */
    File cropImage;
    Uri cropImgUri;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adddriver_layout);
        ButterKnife.bind(this);
        initTitle(R.string.addsiji);
        initBack();
        // Opens the picker; its result arrives at onActivityResult under REQUEST_CAMERA_CODE and
        // leads to the crop step.
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPickerIntent intent = new PhotoPickerIntent(AddDriverActivity.this);
                intent.setSelectModel(SelectModel.SINGLE);
                intent.setShowCarema(true); // 是否显示拍照
                intent.setMaxTotal(1); // 最多选择照片数量
                intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                startActivityForResult(intent, REQUEST_CAMERA_CODE);
            }
        });
        // The three size buttons act as one choice: the tapped one gets btn_bg, the other two get
        // btn_bg_gray, and car_type takes that button's fixed string.
        tv_xiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_xiao.setBackgroundResource(R.drawable.btn_bg);
                tv_zhong.setBackgroundResource(R.drawable.btn_bg_gray);
                tv_da.setBackgroundResource(R.drawable.btn_bg_gray);
                car_type="小型车";
            }
        });
        tv_zhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_xiao.setBackgroundResource(R.drawable.btn_bg_gray);
                tv_zhong.setBackgroundResource(R.drawable.btn_bg);
                tv_da.setBackgroundResource(R.drawable.btn_bg_gray);
                car_type="中型车";
            }
        });
        tv_da.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_xiao.setBackgroundResource(R.drawable.btn_bg_gray);
                tv_zhong.setBackgroundResource(R.drawable.btn_bg_gray);
                tv_da.setBackgroundResource(R.drawable.btn_bg);
                car_type="大型车";
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is re-read from SpUtils on every tap; an empty id opens
                // LoginActivity and nothing is submitted.
                userid= SpUtils.getInstance(AddDriverActivity.this).getString("userid","");
                driver_name=et_driver_name.getText().toString().trim();
                driver_phone=et_driver_phone.getText().toString().trim();
                driving_weixin=et_driving_weixin.getText().toString().trim();
                driving_age=et_driving_age.getText().toString().trim();
                if (TextUtil.isEmpty(userid)){
                    Intent intent = new Intent(AddDriverActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Fields are checked in the order name, phone, weixin, driving age. The first
                // empty one shows its toast and stops the submit, so later fields are not checked.
                if (TextUtil.isEmpty(driver_name)){
                    Toast.makeText(AddDriverActivity.this, "请填写姓名！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtil.isEmpty(driver_phone)){
                    Toast.makeText(AddDriverActivity.this, "请填写手机号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtil.isEmpty(driving_weixin)){
                    Toast.makeText(AddDriverActivity.this, "请填写微信号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtil.isEmpty(driving_age)){
                    Toast.makeText(AddDriverActivity.this, "请填写驾龄！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog stays up until the upload fails or OnAddDriverShow gets a reply.
                dialog.setMessage("提交中...").show();
                // With an image, the driver is added only from the upload callback, once the photo
                // value is known. Without one, it is added at once with head set to an empty
                // string.
                if (imagePaths.size()!=0){
                    toUploadFile(touxiang);
                }else {
                    touxiang=null;
                    head="";
                    new PAddDriver(AddDriverActivity.this,userid,driver_name,driver_phone,driving_weixin,driving_age,car_type,
                            head).addDriver();
                }


            }
        });

    }

    @Override
    public void OnAddDriverShow(SuccessData successData) {
        // Only rescode 200 closes the screen; any other code closes the dialog and shows its
        // message.
        if (successData.getRescode()==200){
            dialog.dismiss();
            Toast.makeText(this, "添加成功！", Toast.LENGTH_SHORT).show();
            finish();
        }else {
            dialog.dismiss();
            Toast.makeText(this, successData.getResmsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The picker returns its paths under select_result. Only the first path is used,
                // and it goes to cropping rather than straight into the grid.
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    startPhotoCrop(new File(list.get(0)));
                    break;
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    // A missing preview list, or one the same size as the current selection,
                    // counts as no change; otherwise the grid reloads with the returned list.
                    if (ListExtra==null || ListExtra.size()==imagePaths.size()){
                        return;
                    }
                    loadAdpater(ListExtra);
                    break;
            }
        }

        // 裁剪完成
        if (requestCode == 3 && resultCode == RESULT_OK) {
            // Crop finished (request 3). The picker icon hides and the cropped
            // file becomes the only image.
            iv_img.setVisibility(View.GONE);
            try {
                // The bitmap is read back through cropImgUri because the crop intent asks for no
                // returned data. If the file cannot be opened the error is only logged and
                // touxiang keeps its earlier value.
                touxiang=BitmapFactory.decodeStream(getContentResolver().openInputStream(cropImgUri));
                ArrayList<String> list = new ArrayList<>();
                list.clear();
                list.add(cropImage.getPath());
                loadAdpater(list);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 选中图片集后，初始化适配器
     * @param paths
     */
    private void loadAdpater(ArrayList<String> paths){
        // Shows the picker icon only when the new list is empty. It then replaces the contents of
        // imagePaths in place instead of swapping in a new list, so the list object shared with
        // the picker and adapter stays the same, and builds a fresh adapter over it. paths must
        // not be imagePaths itself, because clear would empty both before addAll.
        if (paths.size() == 0) {
            iv_img.setVisibility(View.VISIBLE);
        } else {
            iv_img.setVisibility(View.GONE);
        }
        if (imagePaths==null){
            imagePaths=new ArrayList<>();
        }
        imagePaths.clear();
        imagePaths.addAll(paths);

        gridAdapter=new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter over imagePaths. getCount returns one, so only position 0 is drawn: the add-picture
     * cell when the list is empty, otherwise the first path.
     */
    private class GridAdapter extends BaseAdapter {
        private  ArrayList<String> listUrls;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls =listUrls;
        }

        @Override
        public int getCount() {
            return 1;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Holder reuse: a recycled view keeps its ImageView and delete Button in its tag, so
            // only a new view is inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(AddDriverActivity.this).inflate(R.layout.childgrid_item1,null);
                holder.image = convertView.findViewById(R.id.child_iv);
                holder.btn= convertView.findViewById(R.id.child_delete);
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The add cell hides the delete button and reopens the single-select picker when
            // tapped.
            if(position == listUrls.size()){
                holder.image.setBackgroundResource(R.mipmap.addpic1);
                holder.btn.setVisibility(View.GONE);
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(position == listUrls.size()){

                            PhotoPickerIntent intent = new PhotoPickerIntent(AddDriverActivity.this);
                            intent.setSelectModel(SelectModel.SINGLE);
                            intent.setShowCarema(true); // 是否显示拍照
                            intent.setMaxTotal(1); // 最多选择照片数量
                            intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                            startActivityForResult(intent, REQUEST_CAMERA_CODE);

                        }
                    }
                });
                if(position==9){
                    holder.image.setVisibility(View.GONE);
                }
            }else {
                holder.image.setVisibility(View.VISIBLE);
                // Loads the file at that path, with default_logo as both placeholder and error
                // image.
                Glide.with(AddDriverActivity.this)
                        .load(new File(getItem(position)))
                        .placeholder(R.mipmap.default_logo)
                        .error(R.mipmap.default_logo)
                        .centerCrop()
                        .crossFade()
                        .into(holder.image);
                holder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // listUrls is the same object as imagePaths, so removing here also empties
                        // the selection that confirm checks. Re-setting the adapter redraws the
                        // cell, which then becomes the add cell.
                        listUrls.remove(position);
                        gridView.setAdapter(gridAdapter);
                    }
                });
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a loaded image opens the preview at that index; its result comes
                        // back under REQUEST_PREVIEW_CODE.
                        PhotoPreviewIntent intent = new PhotoPreviewIntent(AddDriverActivity.this);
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
     * Holds the two child views of childgrid_item1 for reuse in getView.
     */
    public class ViewHolder{
        public ImageView image;
        public Button btn;
    }

    /**
     * Creates an empty jpg named by the current time in the external cache dir as the crop output,
     * then launches the system crop action on the picked file with a 1:1 box and 200x200 output.
     * The result is written to cropImgUri rather than returned, and arrives as request code 3. A
     * failure to create the file is only logged.
     */
    public void startPhotoCrop(File picture) {
        cropImage  = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            if (cropImage.exists()) {
                cropImage.delete();
            }
            cropImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        cropImgUri = Uri.fromFile(cropImage);
        Intent intent2 = new Intent("com.android.camera.action.CROP");
        intent2.setDataAndType(Uri.fromFile(picture), "image/*");
        intent2.putExtra("crop", "true");
        // 裁剪框比例
        intent2.putExtra("aspectX", 1);
        intent2.putExtra("aspectY", 1);
        // 输出图片大小
        intent2.putExtra("outputX", 200);
        intent2.putExtra("outputY", 200);
        intent2.putExtra("scale", true);
        intent2.putExtra(MediaStore.EXTRA_OUTPUT, cropImgUri);
        intent2.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent2.putExtra("return-data", false);
        intent2.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent2, 3);
    }

    /**
     * Encodes the bitmap with BitmapandBase64, adds a JPEG data-URI prefix and posts it as the img
     * body field through xUtils. Only a reply with rescode 200 leads on to PAddDriver.
     */
    public void toUploadFile(Bitmap bitmap) {
        String result = BitmapandBase64.bitmapToBase64(bitmap);
        String path = "https://api.example/index.php/app/Pic/driver_pic";
        final RequestParams params2 = new RequestParams(path);
        params2.addBodyParameter("img", "data:image/jpeg;base64," + result);
        //上传文件
        x.http().post(params2, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                SuccessData rep=gson.fromJson(""+result,SuccessData.class);
                // A failed upload closes the dialog and shows its message; the record is not sent.
                if (rep.getRescode()!=200){
                    dialog.dismiss();
                    Toast.makeText(AddDriverActivity.this, rep.getResmsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // On success resmsg carries the photo value; it becomes head and is passed to
                // PAddDriver as its last argument.
                head =   rep.getResmsg();
                new PAddDriver(AddDriverActivity.this,userid,driver_name,driver_phone,driving_weixin,driving_age,car_type,
                        head).addDriver();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On upload failure the dialog closes and a toast is shown; the driver record is
                // not sent.
                dialog.dismiss();
                Toast.makeText(AddDriverActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
