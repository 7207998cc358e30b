/*
 * Shows the signed-in user's company profile and runs the four-step request chain that produces a
 * signature image. renzhengInfo runs on every onResume. It posts the stored userid, keeps the
 * parsed reply in renZhengCompanyBean and fills the views. The reply's status decides whether the
 * edit link (img_set) and the signature block (rl_qz) are visible. Tapping btn_qz runs
 * eqbCompanyAccount, then eqbCompanySend, then eqbSeal, then eqbCompanyUrl; each step starts the
 * next only inside its success callback, so the order is fixed. The url field carries the value
 * returned by eqbSeal into eqbCompanyUrl. The operating-area row reads renZhengCompanyBean and
 * stores its choice in operation, which onActivityResult may replace.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.EQBDATA;
import com.norsavia.nrcar.entity.RenZhengCompanyBean;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.ui.CitySelect.CityPickerActivity;
import com.norsavia.nrcar.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The views below are filled only from server replies; nothing typed here is sent back by this
 * screen.
 */
public class RenzhengInfoActivity extends BaseActivity {
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.et_company)
    TextView et_company ;
    @BindView(R.id.et_linkman)
    TextView et_linkman;
    @BindView(R.id.et_phone1)
    TextView et_phone1;
    @BindView(R.id.et_email)
    TextView et_email;
    @BindView(R.id.et_khdw)
    TextView et_khdw;
    @BindView(R.id.et_kkdz1)
    TextView et_kkdz1;
    @BindView(R.id.et_yhkh1)
    TextView et_yhkh1;

    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.ll_qy)
    LinearLayout ll_qy;
    @BindView(R.id.btn_qz)
    Button btn_qz;
    @BindView(R.id.iv_qz)
    ImageView iv_qz;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.rl_qz)
    RelativeLayout rl_qz;
    @BindView(R.id.tv_status1)
    TextView tv_status1;
    @BindView(R.id.tv_fanwei)
    TextView tv_fanwei;
    @BindView(R.id.ll_fanwei)
    LinearLayout ll_fanwei;
    @BindView(R.id.img_set)
    TextView img_set;

    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Last parsed profile reply, assigned even when its rescode is not 200. It is null until the
     * first reply arrives, which the operating-area click handler checks before reading it.
     */
    RenZhengCompanyBean renZhengCompanyBean;
    int flag =0;
    String id;
    /**
     * Operating-area text passed to YunyinAreaActivity and written back from its result. It is
     * only shown in tv_fanwei; this screen does not send it to the server.
     */
    String operation;

    @Override
    protected void onCreate( @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.renzheng_layout);
        ButterKnife.bind(this);
        initTitle(R.string.qiyeziliao);
        initBack();
        img_set.setText("编辑");
        // Starts the request chain whose last step hides this button and shows the signature
        // image.
        btn_qz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eqbCompanyAccount();
            }
        });
        // Opens the profile editor with from=1 and expects no result. Because onResume calls
        // renzhengInfo again, edits made there appear when the user returns.
        img_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RenzhengInfoActivity.this, QiyeziliaoActivity.class);
                intent.putExtra("from",1);
                startActivity(intent);

            }
        });
        ll_fanwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes operation from the last profile response, so a value set earlier by
                // onActivityResult is replaced on each tap. Until a profile arrives the tap does
                // nothing.
                if (renZhengCompanyBean == null || renZhengCompanyBean.getData() == null) {
                    return;
                }
                operation = renZhengCompanyBean.getData().getOperation();
                // With no operating area on record, the city picker opens without a result.
                // Otherwise the area screen opens with request code 0 and is given the current
                // value; onActivityResult handles its reply.
                if (TextUtils.isEmpty(operation)){
                    Intent intent = new Intent(RenzhengInfoActivity.this, CityPickerActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(RenzhengInfoActivity.this, YunyinAreaActivity.class);
                    intent.putExtra("operation",operation);
                    startActivityForResult(intent,0);
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Request code 0 matches the startActivityForResult call in the operating-area click
        // handler. Only a RESULT_OK reply updates the field and the label.
        if(requestCode==0&&resultCode ==RESULT_OK){
            operation = data.getStringExtra("operation");
            tv_fanwei.setText(operation);
        }

    }


    /**
     * Fetches the company profile for the stored userid, or an empty string if none is saved. The
     * reply is parsed with Gson, and when rescode is 200 every profile view is filled from its
     * data object.
     */
    public void renzhengInfo() {
        String url = "https://carapp.example/index.php/app/User/motorcade_message";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid",""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The field is assigned before the rescode check, so a failed reply still replaces
                // the previous profile.
                renZhengCompanyBean = gson.fromJson(""+result,RenZhengCompanyBean.class);
                if (renZhengCompanyBean.getRescode() == 200){
                    et_company.setText(renZhengCompanyBean.getData().getUser_name());
                    et_linkman.setText(renZhengCompanyBean.getData().getLinkman());
                    et_phone1.setText(renZhengCompanyBean.getData().getPhone());
                    tv_fanwei.setText(renZhengCompanyBean.getData().getOperation());
                    et_email.setText(renZhengCompanyBean.getData().getEmail());
                    et_khdw.setText(renZhengCompanyBean.getData().getBank_user());
                    et_kkdz1.setText(renZhengCompanyBean.getData().getBank_name());
                    et_yhkh1.setText(renZhengCompanyBean.getData().getBank_sn());
                    // Joins the three parts with hyphens; for province A, city B and area C the
                    // label reads A-B-C.
                    tv_address.setText(renZhengCompanyBean.getData().getProvince()+"-"+renZhengCompanyBean.getData().getCity()
                    +"-"+renZhengCompanyBean.getData().getArea());
                    et_address.setText(renZhengCompanyBean.getData().getAddress());
                    tv_code.setText(renZhengCompanyBean.getData().getBusiness_sun());
                    // An empty signature path keeps the sign button visible. A stored path hides
                    // the button and loads the image from the host prefix plus that relative path.
                    if (TextUtils.isEmpty(renZhengCompanyBean.getData().getSignature())){
                        btn_qz.setVisibility(View.VISIBLE);
                    }else {
                        btn_qz.setVisibility(View.GONE);
                        ImageLoader.getInstance().displayImage("https://carapp.example/"+renZhengCompanyBean.getData().getSignature(),iv_qz);
                    }
                    // Shop image paths are relative too and use the same host prefix.
                    ImageLoader.getInstance().displayImage("https://carapp.example/"+renZhengCompanyBean.getData().getShop_img(),iv_img);

                    // Status "0" hides both the signature block and the edit link, "2" shows only
                    // the edit link, and "1" shows only the signature block. Any other value
                    // leaves both views as they were.
                    if (renZhengCompanyBean.getData().getStatus().equals("0")){
                        rl_qz.setVisibility(View.GONE);
                        tv_status1.setText("审核中");
                        img_set.setVisibility(View.GONE);
                    }else if (renZhengCompanyBean.getData().getStatus().equals("2")){
                        rl_qz.setVisibility(View.GONE);
                        tv_status1.setText("审核未通过");
                        img_set.setVisibility(View.VISIBLE);
                    }else if (renZhengCompanyBean.getData().getStatus().equals("1")){
                        rl_qz.setVisibility(View.VISIBLE);
                        tv_status1.setText("审核通过");
                        img_set.setVisibility(View.GONE);
                    }
                }else {
                    // A non-200 rescode shows the server's message and leaves the views unchanged.
                    Toast.makeText(RenzhengInfoActivity.this,renZhengCompanyBean.getResmsg(),Toast.LENGTH_SHORT).show();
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
     * First of the four chained posts. Each step treats rescode 200 or 100 as success and calls
     * the next step; any other code shows resmsg and ends the chain. Error and cancel callbacks do
     * nothing, so a failed request stops the chain without a message.
     */
    public void eqbCompanyAccount(){
        String url = "https://carapp.example/index.php/app/Eqb/establish_motorcade_private";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid",""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                SuccessData successData = gson.fromJson(""+result,SuccessData.class);
                if (successData.getRescode() ==200 || successData.getRescode() ==100){
                    eqbCompanySend();
                }else {
                    Toast.makeText(RenzhengInfoActivity.this,successData.getResmsg(),Toast.LENGTH_SHORT).show();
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

    /*
    回调发送上个建立的
     */
    public void eqbCompanySend(){
        // Second step, reached only from eqbCompanyAccount's success branch; on success it calls
        // eqbSeal.
        String url = "https://carapp.example/index.php/app/Eqb/establish_motorcade";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid",""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                SuccessData successData = gson.fromJson(""+result,SuccessData.class);
                if (successData.getRescode() ==200 || successData.getRescode() ==100){
                    eqbSeal();
                }else {
                    Toast.makeText(RenzhengInfoActivity.this,successData.getResmsg(),Toast.LENGTH_SHORT).show();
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

    /*
    查部电签章
     */
    public void eqbSeal(){
        // Third step. Its reply's data string is kept in the url field and then passed on by
        // eqbCompanyUrl.
        String url = "https://carapp.example/index.php/app/Eqb/seal_motorcade";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid",""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                EQBDATA eqbdata = gson.fromJson(""+result,EQBDATA.class);
                if (eqbdata.getRescode() ==200 || eqbdata.getRescode() ==100){
                    // The qualifier is needed because the method's local url string is in scope
                    // inside the callback; this.url names the field that eqbCompanyUrl reads.
                    RenzhengInfoActivity.this.url = eqbdata.getData();
                    eqbCompanyUrl();
                }else {
                    Toast.makeText(RenzhengInfoActivity.this,eqbdata.getResmsg(),Toast.LENGTH_SHORT).show();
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
     * Holds the value from eqbSeal's reply until eqbCompanyUrl posts it; it is null before eqbSeal
     * succeeds.
     */
    String url;
    public void eqbCompanyUrl(){
        String url = "https://carapp.example/index.php/app/Eqb/pic_motorcade";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid",""));
        // The local url holds the endpoint, so this.url is needed to send the field's value.
        params.addBodyParameter("url", this.url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                EQBDATA eqbdata = gson.fromJson(""+result,EQBDATA.class);
                // On success the sign button is hidden and the returned relative path is loaded
                // into iv_qz, the same view renzhengInfo fills when a signature already exists.
                if (eqbdata.getRescode() ==200 || eqbdata.getRescode() ==100){
                    btn_qz.setVisibility(View.GONE);
                    ImageLoader.getInstance().displayImage("https://carapp.example/"+eqbdata.getData(),iv_qz);
                }else {
                    Toast.makeText(RenzhengInfoActivity.this,eqbdata.getResmsg(),Toast.LENGTH_SHORT).show();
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
        // Runs on the first display after onCreate and again on every return to this screen, so
        // the profile and status views are refreshed each time.
        renzhengInfo();
    }
}
