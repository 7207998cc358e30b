/*
 * Hosts the app's main screen of three pages: initData builds the home, fleet and my fragments,
 * and initView1 puts them into the pager and binds PlayService. changeRadioButton keeps the tab
 * buttons and the pager in step, whether the user taps a tab or the page changes. On create the
 * activity also asks for storage, audio and location permissions, posts a version check that may
 * open UpdateDialogActivity, and on first launch shows a privacy dialog. The "isfirst1" and
 * "updateUrl" values in SpUtils link these steps: the privacy buttons write the first and
 * onActivityResult reads the second.
 */
package com.norsavia.nrcar.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.adapter.MyFragmentPagerAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.updata.UpdataInfo;
import com.norsavia.nrcar.fragment.FleetFragment;
import com.norsavia.nrcar.fragment.HomeFragment;
import com.norsavia.nrcar.fragment.MyFragment;
import com.norsavia.nrcar.utils.AppCache;
import com.norsavia.nrcar.utils.CustomViewPager;
import com.norsavia.nrcar.utils.PackageUtils;
import com.norsavia.nrcar.utils.PlayService;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.UpdateManager;
import com.norsavia.nrcar.widget.PrivacyDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MainActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Holds the connection bound in initView1; its callback publishes the PlayService instance to
     * AppCache.
     */
    PlayServiceConnection mPlayServiceConnection;

    /**
     * Pages in pager order, index 0 home, 1 fleet and 2 my; these indices are the same tags passed
     * to changeRadioButton and setCurrentItem.
     */
    private List<Fragment> mFragments;
    private HomeFragment homeFragment;
    private FleetFragment fleetFragment;
    private MyFragment myFragment;

    /**
     * Request code used both for the permission request in checkPermissions and for starting
     * UpdateDialogActivity in checkApk; the two replies arrive in different callbacks,
     * onRequestPermissionsResult and onActivityResult.
     */
    private static final int REQUEST_PERMISSION = 0;

    /**
     * The frames rl_1 to rl_3 are the tab click targets and rb_1 to rb_3 show the selected page;
     * initView1 assigns them.
     */
    FrameLayout rl_1;
    FrameLayout rl_2;
    FrameLayout rl_3;
    FrameLayout rl_4;
    RadioButton rb_1;
    RadioButton rb_2;
    RadioButton rb_3;
    RadioButton rb_4;
    CustomViewPager vp_main;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_main);
        ButterKnife.bind(this);

        // initData must run before initView1, because initView1 hands mFragments to the pager
        // adapter.
        initData();
        checkPermissions();
        initView1();

        // The version check is asynchronous, so its result may come back after the privacy dialog
        // is already on screen.
        checkApk();

        // Defaults to true, so a fresh install with no stored value shows the privacy dialog; only
        // the dialog's enter button stores false.
        isfirst1 = SpUtils.getInstance(MainActivity.this).getBoolean("isfirst1", true);

        if (isfirst1) {
            showPrivacy();
        }
    }

    /**
     * Looks up the tab views, installs the fragment adapter with this activity as page listener,
     * then binds PlayService with BIND_AUTO_CREATE, which creates the service if it is not already
     * running.
     */
    private void initView1() {
        rl_1 = findViewById(R.id.rl_1);
        rl_2 = findViewById(R.id.rl_2);
        rl_3 = findViewById(R.id.rl_3);

        rb_1 = findViewById(R.id.rb_1);
        rb_2 = findViewById(R.id.rb_2);
        rb_3 = findViewById(R.id.rb_3);
        vp_main = findViewById(R.id.vp_main);

        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        rl_3.setOnClickListener(this);
        vp_main.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        vp_main.addOnPageChangeListener(this);
        vp_main.setCurrentItem(0);
        // With exactly three pages, a limit of 3 keeps every fragment alive once created, so
        // switching tabs does not rebuild them.
        vp_main.setOffscreenPageLimit(3);


        Intent intent = new Intent();
        intent.setClass( this, PlayService.class);
        mPlayServiceConnection = new PlayServiceConnection();
        bindService(intent, mPlayServiceConnection,  BIND_AUTO_CREATE);
    }

    /**
     * Checks one button and tints it colorPrimary, and unchecks and grays the other two; tag is a
     * page index from 0 to 2, and any other value leaves every button unchanged.
     */
    private void changeRadioButton(int tag) {
        switch (tag) {
            case 0:
                rb_1.setChecked(true);
                rb_2.setChecked(false);
                rb_3.setChecked(false);
                rb_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                rb_2.setTextColor(getResources().getColor(R.color.gray_text));
                rb_3.setTextColor(getResources().getColor(R.color.gray_text));
                break;
            case 1:
                rb_1.setChecked(false);
                rb_2.setChecked(true);
                rb_3.setChecked(false);
                rb_1.setTextColor(getResources().getColor(R.color.gray_text));
                rb_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                rb_3.setTextColor(getResources().getColor(R.color.gray_text));
                break;
            case 2:
                rb_1.setChecked(false);
                rb_2.setChecked(false);
                rb_3.setChecked(true);
                rb_1.setTextColor(getResources().getColor(R.color.gray_text));
                rb_2.setTextColor(getResources().getColor(R.color.gray_text));
                rb_3.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    protected void initData() {
        mFragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        fleetFragment = new FleetFragment();
        myFragment = new MyFragment();
        mFragments.add(homeFragment);
        mFragments.add(fleetFragment);
        mFragments.add(myFragment);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Tab taps move the pager without animation, since smooth scroll is false; changeRadioButton
     * is called here as well as from onPageSelected, so the highlight is set even when the pager
     * reports no new selection.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                changeRadioButton(0);
                vp_main.setCurrentItem(0, false);
                break;

            case R.id.rl_2:
                changeRadioButton(1);
                vp_main.setCurrentItem(1, false);
                break;

            case R.id.rl_3:
                changeRadioButton(2);
                vp_main.setCurrentItem(2, false);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the tabs in step when the page changes by swiping as well as by tapping.
     */
    @Override
    public void onPageSelected(int i) {
        changeRadioButton(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    //检查版本更新
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When UpdateDialogActivity returns RESULT_OK, the download URL that checkApk stored under
        // "updateUrl" is read back and passed to UpdateManager; any other result code does
        // nothing.
        switch (requestCode) {
            case REQUEST_PERMISSION:
                if (resultCode == RESULT_OK) {
                    String apkurl = SpUtils.getInstance(MainActivity.this).getString("updateUrl", "");
                    UpdateManager.getUpdateManager().showDownloadDialog(this, apkurl);
                }
                break;
        }
    }

    /**
     * Casts the binder to PlayService.PlayBinder, so the bound service has to return that binder
     * type, and stores the service in AppCache for other code to reach; a disconnect only logs and
     * leaves the cached instance in place.
     */
    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            PlayService mPlayService = ((PlayService.PlayBinder) iBinder).getService();
            Log.e("onServiceConnected----","onServiceConnected");
            AppCache.setPlayService(mPlayService);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.e("onServiceDisconnected--","onServiceDisconnected");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Posts to the version endpoint and parses the reply with Gson into UpdataInfo. Errors,
     * cancellation and a rescode other than 200 are silently ignored.
     */
    private void checkApk() {
        String apkurl = "https://fleetapp.example/index.php/app/Versions/motorcade";
        RequestParams params = new RequestParams(apkurl);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                UpdataInfo info = new Gson().fromJson("" + s, UpdataInfo.class);
                if (info.getRescode() == 200) {
                    String new_apkurl = info.getData().getAppurl();
                    String new_versionName = info.getData().getVersionname();
                    // versioncode arrives as a string; a value that is not an integer throws
                    // NumberFormatException inside onSuccess.
                    int new_versionCode = Integer.parseInt(info.getData().getVersioncode());
                    String new_updateContent = info.getData().getBrief();

                    // All four values are stored before the version comparison, so
                    // onActivityResult can later read updateUrl.
                    SpUtils.getInstance(MainActivity.this).putInt("versionCode", new_versionCode);
                    SpUtils.getInstance(MainActivity.this).putString("versionName", new_versionName);
                    SpUtils.getInstance(MainActivity.this).putString("updateContent", new_updateContent);
                    SpUtils.getInstance(MainActivity.this).putString("updateUrl", new_apkurl);

                    // Compares the installed version code with the server's: an installed 5
                    // against a server 6 opens UpdateDialogActivity for a result, while 6 against
                    // 6 does nothing.
                    int myVersion = PackageUtils.getVersionCode(MainActivity.this);
                    if (myVersion < new_versionCode) {
                        Intent intent = new Intent(MainActivity.this, UpdateDialogActivity.class);
                        intent.putExtra("versionCode", new_versionCode);
                        intent.putExtra("updateContent", new_updateContent);
                        intent.putExtra("versionName", new_versionName);
                        startActivityForResult(intent, REQUEST_PERMISSION);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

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
     * Runs only on API 23 and above, where runtime permissions exist. It collects the five
     * permissions that are not yet granted. If at least one is missing, it requests all five in
     * one call, and the answers come back in onRequestPermissionsResult.
     */
    public void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            int recordPermission = checkSelfPermission(Manifest.permission.RECORD_AUDIO);

            int coarsePermission = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            int finePermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);

            List<String> permission = new ArrayList<>();
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (recordPermission != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.RECORD_AUDIO);
            }
            if (coarsePermission != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (finePermission != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (!permission.isEmpty()) {//未授予的权限为空，表示都授予了
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION);

            }
        }
    }

    /**
     * For its own request code it only prints each permission's outcome to standard output, and a
     * denial triggers nothing else here; other request codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION: {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        System.out.println("Permissions --> " + "Permission Granted: " + permissions[i]);
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        System.out.println("Permissions --> " + "Permission Denied: " + permissions[i]);
                    }
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * onCreate overwrites this from SpUtils before reading it, so the initial true has no effect.
     */
    boolean isfirst1 = true;
    //显示隐私政策弹窗
    private void showPrivacy(){
        // The three views are looked up inside the dialog, so its layout must contain
        // tv_privacy_tips, btn_exit and btn_enter; the text is filled in after show.
        final PrivacyDialog dialog =new PrivacyDialog(this);
        TextView tv_privacy_tips = dialog.findViewById(R.id.tv_privacy_tips);
        TextView btn_exit = dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = dialog.findViewById(R.id.btn_enter);

        dialog.show();

        //设置内容
        String tipsStr = this.getResources().getString(R.string.privacy_tips);
        String key1Str = this.getResources().getString(R.string.privacy_tips_key1);
        String key2Str = this.getResources().getString(R.string.privacy_tips_key2);
        // Finds the two link phrases inside the full tips text. Each phrase is colored blue, sized
        // 15 dp and made clickable over the range from its index to its index plus its length; a
        // phrase at index 10 with 6 characters covers 10 to 16.
        int key1Index = tipsStr.indexOf(key1Str);
        int key2Index = tipsStr.indexOf(key2Str);

        SpannableString spanStr = new SpannableString(tipsStr);
        spanStr.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.blue)), key1Index, key1Index + key1Str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.blue)), key2Index, key2Index + key2Str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanStr.setSpan(new AbsoluteSizeSpan(15, true), key1Index, key1Index+key1Str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanStr.setSpan(new AbsoluteSizeSpan(15, true), key2Index, key2Index+key2Str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //协议
        ClickableSpan clickSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://fleetapp.example/index.php/Home/Index/chedui_agreement");
                intent.putExtra("title", "示例应用使用协议");
                startActivity(intent);
            }
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText( false );
            }
        };
        spanStr.setSpan(clickSpan1,key1Index, key1Index+key1Str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //隐私
        ClickableSpan clickSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("url", "http://fleetapp.example/index.php/home/Index/privacy");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText( false );
            }
        };
        spanStr.setSpan(clickSpan2,key2Index, key2Index+key2Str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what makes the ClickableSpans respond to taps; the transparent
        // highlight hides the selection color that flashes on a tap.
        tv_privacy_tips.setHighlightColor(Color. TRANSPARENT);
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_tips.setText(spanStr);

        // Sets the dialog width to 80 percent of the display width, for example 864 px on a screen
        // 1080 px wide, by changing the attributes of the window already shown.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        dialog.getWindow().setAttributes(lp);

        // Leaving stores true, so the dialog appears again on the next launch, and then closes the
        // activity.
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SpUtils.getInstance(MainActivity.this).putBoolean("isfirst1",true);
                MainActivity.this.finish();
            }
        });

        // Accepting stores false, so onCreate skips the dialog from then on.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SpUtils.getInstance(MainActivity.this).putBoolean("isfirst1",false);
                Toast.makeText(MainActivity.this,getString(R.string.confirmed),Toast.LENGTH_SHORT).show();
            }
        });
    }
}
