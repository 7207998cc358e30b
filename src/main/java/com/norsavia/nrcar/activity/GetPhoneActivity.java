/*
 * Collects a company name and asks the server for the phone number tied to it before opening
 * UpdataPwd. A tap on next checks that the trimmed name is non-empty, shows the progress dialog
 * and calls post, which submits the name as user_name. A 200 reply with a non-empty message opens
 * UpdataPwd with the name as the "name" extra and toasts the message. Any other reply only toasts
 * the message.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xselector.XSelector;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.zenvolio.operation.OperationEditText;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GetPhoneActivity extends BaseActivity {
  @BindView(R.id.et_name)
  OperationEditText et_name;
  @BindView(R.id.next_btn1)
  TextView next;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.updatapwd_layout);
    ButterKnife.bind(this);
    initBack();
    initTitle(R.string.updata);

    // Gives the input a white rounded-rectangle background whose border stays white when focused.
    XSelector.shapeSelector()
        .setShape(GradientDrawable.RECTANGLE)
        .defaultBgColor(R.color.white)
        .defaultStrokeColor(R.color.white)
        .focusedStrokeColor(R.color.white)
        .radius(20).into(et_name);
    next.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A blank or whitespace-only name shows 请输入公司名 and sends nothing.
        if (!TextUtils.isEmpty(et_name.getText().toString().trim())) {
          dialog.setMessage("提交中...").show();
          post();
        } else {
          Toast.makeText(GetPhoneActivity.this, "请输入公司名", Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  public void post() {
    RequestParams params = new RequestParams("https://api.example/index.php/app/Login/phone_acquire");
    params.addBodyParameter("user_name", et_name.getText().toString().trim());
    // The reply arrives already parsed as a JSONObject. A null result does nothing beyond closing
    // the dialog.
    x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<JSONObject>() {
      @Override
      public void onSuccess(JSONObject result) {
        dialog.dismiss();
        if (result != null) {
          try {
            // A reply lacking rescode or resmsg throws JSONException, which is only printed, so
            // the user sees no message.
            int rescode = result.getInt("rescode");
            String resm = result.getString("resmsg");
            if (rescode == 200) {
              if (!TextUtils.isEmpty(resm)) {
                // The same trimmed name is forwarded, so the next screen works with the value that
                // was submitted.
                Intent intent = new Intent(GetPhoneActivity.this, UpdataPwd.class);
                intent.putExtra("name", et_name.getText().toString().trim());
                startActivity(intent);
                Toast.makeText(GetPhoneActivity.this, resm, Toast.LENGTH_SHORT).show();

              } else {
                Toast.makeText(GetPhoneActivity.this, resm, Toast.LENGTH_SHORT).show();

              }
            } else {
              Toast.makeText(GetPhoneActivity.this, resm, Toast.LENGTH_SHORT).show();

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
      public void onCancelled(CancelledException cex) {
        dialog.dismiss();

      }

      @Override
      public void onFinished() {
        dialog.dismiss();

      }
    });
  }

}
