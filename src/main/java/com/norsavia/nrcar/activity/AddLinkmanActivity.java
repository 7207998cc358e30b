/*
 * Form for entering a contact's name, phone and note. Each press of the add button reads the
 * stored username and the three inputs. With no username it opens LoginActivity. Otherwise it
 * checks that the name, and then the phone, are non-empty, toasting the first one missing. The
 * note is read but never checked, and when both checks pass the handler returns without further
 * action.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.utils.SpUtils;

public class AddLinkmanActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.tv_phone)
    EditText tv_phone;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.btn_add)
    Button btn_add;

    /**
     * Refilled from the store and the inputs on every click, so each press works on the latest
     * values.
     */
    String username, name, phone, note;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_linkman);
        ButterKnife.bind(this);
        initTitle(R.string.addlinkman);
        initBack();
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                username= SpUtils.getInstance(AddLinkmanActivity.this).getString("username","");
                name=tv_name.getText().toString().trim();
                phone=tv_phone.getText().toString().trim();
                note=tv_note.getText().toString().trim();
                // Login is checked before the form, so a user with no stored username is sent to
                // log in even when the fields are empty.
                if (TextUtils.isEmpty(username)){
                    Intent intent=new Intent(AddLinkmanActivity.this,LoginActivity.class);
                    startActivity(intent);
                }else {
                    if (TextUtils.isEmpty(name)){
                        Toast.makeText(AddLinkmanActivity.this,"请填写姓名！",Toast.LENGTH_SHORT).show();
                    }else{
                        if (TextUtils.isEmpty(phone)){
                            Toast.makeText(AddLinkmanActivity.this,"请填写手机号！",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }
}
