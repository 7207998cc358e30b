/*
 * Collects a person's name, phone and ID number together with a company name and code, then
 * submits them. Two row and checkbox pairs, plus radioGroup1, set usertype to 2 or 1; radioGroup2
 * sets regType to 0 or 1. The submit button validates the five text boxes and then calls post(),
 * which sends everything as POST body parameters through xUtils. The chosen role decides whether
 * the name and ID go out in the legal or the agent fields. The server's resmsg is shown as a
 * toast.
 */
package com.norsavia.nrcar.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.nrbbusApplication;
import com.norsavia.nrcar.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShiMingActivity extends BaseActivity {

    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.button1)
    RadioButton radioButton1;
    @BindView(R.id.button2)
    RadioButton radioButton2;
    @BindView(R.id.name_shiming)
    EditText name;              //姓名
    @BindView(R.id.phone_shiming)
    EditText phone;             //电话
    @BindView(R.id.shenfen_shiming)
    EditText shenfen;           //身份证
    @BindView(R.id.gongsi_shiming)
    EditText gongsi;            //公司
    @BindView(R.id.daima_shiming)
    EditText daima;             //代码
    @BindView(R.id.radioGroup2)
    RadioGroup radioGroup2;
    @BindView(R.id.button3)
    RadioButton radioButton3;
    @BindView(R.id.button4)
    RadioButton radioButton4;
    @BindView(R.id.tijiao_shiing)
    TextView button;

    @BindView(R.id.ll_faren)
    LinearLayout ll_faren;
    @BindView(R.id.ll_dailiren)
    LinearLayout ll_dailiren;

    @BindView(R.id.cb_faren)
    CheckBox cb_faren;
    @BindView(R.id.cb_dailiren)
    CheckBox cb_dailiren;

    /**
     * The default "2" means the legal-person fields are filled unless a handler switches the role
     * to "1".
     */
    String usertype="2";             //法人还是代理人标识   2 法人 1代理人
    /**
     * These four fields only take snapshots of the text boxes when a role is chosen. post() reads
     * the boxes again at send time, so any edits made later are what gets sent.
     */
    String legalName="";            //法人姓名
    String legalIdNo="";            //法人身份证
    /**
     * The default "0" is the same value radioGroup2 assigns when radioButton3 is checked.
     */
    String regType="0";             //注册类型
    String agentName="";            //代理人姓名
    String agentIdNo="";            //代理人身份证号

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shiming_layout);
        ButterKnife.bind(this);
        initTitle(R.string.shiming);
        initBack();

        // Selecting this row checks its box, unchecks the other box and sets usertype to "2".
        // Tapping it while already checked only unchecks the box and leaves usertype as it was, so
        // post() still sends the last chosen role.
        ll_faren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cb_faren.isChecked()){
                    cb_faren.setChecked(true);
                    cb_dailiren.setChecked(false);
                    usertype="2";
                    legalName=name.getText().toString();
                    legalIdNo=shenfen.getText().toString();
                }else {
                    cb_faren.setChecked(false);
                }
            }
        });

        // This mirrors the legal-person row with usertype "1"; the two handlers keep at most one
        // of the two boxes checked.
        ll_dailiren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cb_dailiren.isChecked()){
                    cb_faren.setChecked(false);
                    cb_dailiren.setChecked(true);
                    usertype="1";
                    agentName=name.getText().toString();
                    agentIdNo=shenfen.getText().toString();
                }else {
                    cb_dailiren.setChecked(false);
                }
            }
        });


        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any checked id other than radioButton1 switches the role to agent ("1"), so this
                // group and the checkbox rows both write usertype, and the last one used wins.
                if (checkedId == radioButton1.getId()){
                    usertype="2";
                    legalName=name.getText().toString();
                    legalIdNo=shenfen.getText().toString();
                }else {
                    usertype="1";
                    agentName=name.getText().toString();
                    agentIdNo=shenfen.getText().toString();
                }
            }
        });
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any checked id other than radioButton3 yields regType "1".
                if (checkedId==radioButton3.getId()){
                    regType="0";
                }else {
                    regType="1";
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each empty box raises its own toast, so one tap can queue several messages.
                // Values are trimmed first, so a phone of "   " counts as empty.
                if (name.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ShiMingActivity.this,"姓名不能为空",Toast.LENGTH_LONG).show();
                }
                if (phone.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ShiMingActivity.this,"电话不能为空",Toast.LENGTH_LONG).show();
                }
                if (shenfen.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ShiMingActivity.this,"证件不能为空",Toast.LENGTH_LONG).show();
                }
                if (gongsi.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ShiMingActivity.this,"公司名不能为空",Toast.LENGTH_LONG).show();
                }
                // post() runs only when the code box and all four other boxes are non-empty after
                // trimming. Example: everything is filled except the name, so the name toast
                // shows, the else-if condition fails and nothing is sent.
                if (daima.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ShiMingActivity.this,"组织结构代码或社会统一信用代码不能为空",Toast.LENGTH_LONG).show();
                } else if (!name.getText().toString().trim().isEmpty() && !phone.getText().toString().trim().isEmpty()
                        && !shenfen.getText().toString().trim().isEmpty() && !gongsi.getText().toString().trim().isEmpty()) {
                    post();
                }

            }
        });
    }

    /**
     * POSTs the form as body parameters. The name and ID in the text boxes at send time go to the
     * chosen role: the legal person's for usertype 2, the agent's for 1.
     */
    public void post(){
        // Every value is added as a body parameter of a single POST; the untrimmed text of each
        // box is sent.
        RequestParams params = new RequestParams("https://www.account.example/wx/index.php?a=app_e_account");
        params.addBodyParameter("orgmobile", ""+phone.getText().toString());           //企业手机号
        params.addBodyParameter("orgname", ""+gongsi.getText().toString());            //企业名称
        params.addBodyParameter("usertype", ""+usertype);          //企业用户   1代理人   2法人
        params.addBodyParameter("regType", ""+regType);          //注册类型
        params.addBodyParameter("type", "1");                  //校验规则
        params.addBodyParameter("legalArea", "0");
        // Example: with usertype "1", legalName and legalIdNo go out as empty strings and
        // agentName and agentIdNo carry the name and ID text. Both pairs are always present in the
        // request.
        params.addBodyParameter("legalName", usertype.equals("2") ? name.getText().toString() : "");            //法人姓名
        params.addBodyParameter("legalIdNo", usertype.equals("2") ? shenfen.getText().toString() : "");             //法人身份证
        params.addBodyParameter("agentName", usertype.equals("1") ? name.getText().toString() : "");            //代理人姓名
        params.addBodyParameter("agentIdNo", usertype.equals("1") ? shenfen.getText().toString() : "");             //代理人身份证号
        params.addBodyParameter("orgcode", ""+daima.getText().toString());              //组织代码
        // The username sent comes from the application class, not from this form.
        params.addBodyParameter("username", nrbbusApplication.getUsername());
        Log.d("我的params1",""+params);
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                Log.d("栏数据", "" + result);
                // A null result shows nothing.
                if (result != null) {
                    try {
                        // The rescode value is read but not used. If rescode or resmsg is missing
                        // or cannot be converted, a JSONException skips the toast and is only
                        // printed.
                        result.getInt("rescode");
                        String resmsg =result.getString("resmsg");
                        Toast.makeText(ShiMingActivity.this,""+resmsg,Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
