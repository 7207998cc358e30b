/*
 * Profile screen that shows the fleet name and logo handed over by the caller, falling back to the
 * saved username when none came. Tapping the logo opens a picker for one image, with the camera
 * allowed. onActivityResult hands the first returned path to upload. Upload sends the image as a
 * Base64 JPEG, and a successful reply carries the new logo address, which replaces the image
 * shown.
 */
package com.norsavia.nrcar.ui.mydata;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.entity.mydata.MyData;
import com.norsavia.nrcar.http.AppUrl;
import com.norsavia.nrcar.utils.BitmapandBase64;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.xUtilsImageUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;

/**
 * 个人资料：车队名称和头像，点头像选一张新图片上传为新头像
 */
public class MyDataActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the picker's reply.
     */
    private static final int REQUEST_CAMERA_CODE = 11;
    /**
     * Kept as a field so the upload callback can show the new logo in it.
     */
    ImageView iv_logo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mydata_layout);
        initTitle(R.string.mydata);
        initBack();
        iv_logo = findViewById(R.id.iv_logo);
        TextView tv_name = findViewById(R.id.tv_name);
        // myData 在“我的”页面还没拿到数据时为 null
        MyData myData = (MyData) getIntent().getSerializableExtra("myData");
        if (myData != null && myData.getData() != null) {
            tv_name.setText(myData.getData().getUser_name());
            // An empty logo leaves the layout's default image in place.
            if (!TextUtils.isEmpty(myData.getData().getLogo())) {
                xUtilsImageUtils.display(iv_logo, myData.getData().getLogo(), true);
            }
        } else {
            // Without passed-in data only the saved username is shown, and the logo keeps its
            // default.
            tv_name.setText(SpUtils.getInstance(this).getString("username", ""));
        }
        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoPickerIntent intent = new PhotoPickerIntent(MyDataActivity.this);
                // Single selection with the camera option, so at most one path is expected back.
                intent.setSelectModel(SelectModel.SINGLE);
                intent.setShowCarema(true);
                startActivityForResult(intent, REQUEST_CAMERA_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            // Only the first selected path is used; an empty list uploads nothing.
            if (list != null && !list.isEmpty()) {
                upload(list.get(0));
            }
        }
    }

    /**
     * 上传头像，成功时 resmsg 为新头像地址
     */
    private void upload(String path) {
        // The inherited dialog stays up until onFinished, which runs after both success and error.
        dialog.setMessage("正在上传").show();
        RequestParams params = new RequestParams(AppUrl.HEAD);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        // The file is decoded, recompressed as JPEG at quality 80 and sent as a data URI string in
        // the img field, together with the saved user id.
        params.addBodyParameter("img", "data:image/jpeg;base64," + BitmapandBase64.bitmapToBase64(BitmapandBase64.photo(path)));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                SuccessData data = new Gson().fromJson("" + s, SuccessData.class);
                // Rescode 200 means success, and resmsg then holds the new logo address; any other
                // code shows resmsg as the error text.
                if (data.getRescode() == 200) {
                    xUtilsImageUtils.display(iv_logo, data.getResmsg(), true);
                    Toast.makeText(MyDataActivity.this, "头像修改成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MyDataActivity.this, data.getResmsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Toast.makeText(MyDataActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                dialog.dismiss();
            }
        });
    }
}
