/*
 * Runs the settings screen. After the layout is inflated and the views are bound, it compares the
 * installed version code with the one stored in SpUtils to label the version row, then attaches a
 * click handler to each row. Most rows just start another activity. The update row opens
 * UpdateDialogActivity with request code 0, and onActivityResult starts the download only when
 * that request returns RESULT_OK. The clear-cache and exit rows empty the image loader caches and
 * blank stored SpUtils keys; exit also blanks userid, sets isfirst1 and restarts at the login
 * screen.
 */
package com.norsavia.nrcar.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.ui.addressList.AddressListActivity;
import com.norsavia.nrcar.utils.PackageUtils;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.UpdateManager;

public class Settings extends BaseActivity {

    /**
     * Despite its name, this row opens UpdataLinkMan, while the separate linman row opens
     * LinkmanListActivity.
     */
    @BindView(R.id.safa_set_tv)
    TextView safe;
    @BindView(R.id.linkman_set)
    LinearLayout linman;                 //紧急联系人
    @BindView(R.id.address_set)
    LinearLayout address;               //设置常用地址
    @BindView(R.id.xingcheng_set)
    TextView xingcheng;                   //行程提醒
    @BindView(R.id.yonghuzhinan)
    TextView zhinan;                    //用户指南
    @BindView(R.id.falv)
    TextView falv;                          //法律声明
    @BindView(R.id.guanyuniuren)
    TextView guanyuniuren;             //关于牛人打车
    @BindView(R.id.yijianfankui)
    LinearLayout yijian;             //意见反馈
    @BindView(R.id.clearccache)
    TextView clear;                  //清除缓存
    @BindView(R.id.exit)
    TextView exit;                   //退出
    /**
     * Tapping this row checks for an update; tv_version below shows the result of the same check
     * made once in onCreate.
     */
    @BindView(R.id.left_checkapk)
    TextView left_checkapk;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.ll_ysbh)
    LinearLayout ll_ysbh;            //隐私保护

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_layout);
        // Binding must follow setContentView, because the generated binder looks every id up in
        // the inflated layout and throws if one is missing.
        ButterKnife.bind(this);
        initTitle(R.string.settings);
        initBack();

        // A missing stored versionCode defaults to 0, so any installed build reads as latest.
        // Example: installed 5 and stored 7 shows "新版本 " plus the stored versionName; installed 7
        // and stored 7 shows "已是最新版本".
        if (PackageUtils.getVersionCode(this)<SpUtils.getInstance(this).getInt("versionCode", 0)){
            tv_version.setText("新版本 "+SpUtils.getInstance(this).getString("versionName",""));
        }else {
            tv_version.setText("已是最新版本");
        }
        // Listeners are attached only after ButterKnife.bind, because the view fields are null
        // before it.
        onclic();
    }



    private void onclic() {
        safe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.this, UpdataLinkMan.class);

                startActivity(intent);
            }
        });
        left_checkapk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This repeats the onCreate comparison at tap time, so a newer versionCode written
                // to SpUtils after the screen opened is still detected.
                if (PackageUtils.getVersionCode(Settings.this)<SpUtils.getInstance(Settings.this).getInt("versionCode", 0)){
                    Intent intent = new Intent(Settings.this, UpdateDialogActivity.class);
                    // The dialog gets the stored version code, update notes and version name as
                    // extras; the download URL is not passed here but read later in
                    // onActivityResult.
                    intent.putExtra("versionCode", SpUtils.getInstance(Settings.this).getInt("versionCode", 0));
                    intent.putExtra("updateContent", SpUtils.getInstance(Settings.this).getString("updateContent", ""));
                    intent.putExtra("versionName", SpUtils.getInstance(Settings.this).getString("versionName", ""));
                    // Request code 0 must match the requestCode check in onActivityResult, or the
                    // download dialog never opens.
                    startActivityForResult(intent, 0);
                }else {
                    Toast.makeText(Settings.this,"已是最新版本",Toast.LENGTH_SHORT).show();
                }
            }
        });
        linman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.this, LinkmanListActivity.class);

                startActivity(intent);
            }
        });
        ll_ysbh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy page is shown in the in-app WebViewActivity, which is given its
                // title and page address as extras.
                Intent intent = new Intent(Settings.this, WebViewActivity.class);
                intent.putExtra("title","隐私保护");
                intent.putExtra("url","http://privacy.example/index.php/home/Index/privacy");
                startActivity(intent);
            }
        });
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.this, AddressListActivity.class);

                startActivity(intent);
            }
        });
        xingcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        zhinan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.this, ZhiNanActivity.class);

                startActivity(intent);
            }
        });
        falv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.this, FaLvActivity.class);

                startActivity(intent);
            }
        });
        guanyuniuren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.this, AboutNRActivity.class);

                startActivity(intent);
            }
        });
        yijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.this, YijianFankuiActivity.class);

                startActivity(intent);
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the memory and the disk cache of the image loader singleton are emptied.
                // The SpUtils keys below are overwritten with empty strings rather than removed;
                // unlike exit, userid and isfirst1 are left untouched.
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiskCache();
                SpUtils.getInstance(Settings.this).putString("city", "");
                SpUtils.getInstance(Settings.this).putString("touxiang", "");
                SpUtils.getInstance(Settings.this).putString("username", "");
                SpUtils.getInstance(Settings.this).putString("token","");
                SpUtils.getInstance(Settings.this).putString("type","");
                SpUtils.getInstance(Settings.this).putString("status","");
                SpUtils.getInstance(Settings.this).putString("area","");
                Toast.makeText(Settings.this,"清理成功！",Toast.LENGTH_SHORT).show();
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(Settings.this)
                        .setTitle("退出")
                        .setMessage("确定退出并且清空账号信息？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Exit clears the same caches and keys as the clear-cache row,
                                // plus userid, before the login screen opens.
                                ImageLoader.getInstance().clearMemoryCache();
                                ImageLoader.getInstance().clearDiskCache();
                                SpUtils.getInstance(Settings.this).putString("userid", "");
                                SpUtils.getInstance(Settings.this).putString("city", "");
                                SpUtils.getInstance(Settings.this).putString("touxiang", "");
                                SpUtils.getInstance(Settings.this).putString("username", "");
                                SpUtils.getInstance(Settings.this).putString("token","");
                                SpUtils.getInstance(Settings.this).putString("type","");
                                SpUtils.getInstance(Settings.this).putString("status","");
                                SpUtils.getInstance(Settings.this).putString("area","");
                                // isfirst1 is set back to true alongside the cleared account data.
                                SpUtils.getInstance(Settings.this).putBoolean("isfirst1",true);

                                Intent intent = new Intent(Settings.this,LoginActivity.class);
                                // A new task without the main screen and Settings, so pressing back
                                // from the login screen does not return to them.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                // Finishing here ends this Settings instance explicitly, on top of
                                // the task being cleared by the flags.
                                finish();
                            }
                        })
                        .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with RESULT_OK starts a download, so cancelling the update dialog does
        // nothing. The URL comes from the stored updateUrl key, defaulting to an empty string.
        if (requestCode==0 && resultCode== Activity.RESULT_OK){
            UpdateManager.getUpdateManager().showDownloadDialog(this,SpUtils.getInstance(this).getString("updateUrl",""));
        }
    }
}
