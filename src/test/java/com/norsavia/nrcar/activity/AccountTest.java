/*
 * Drives the welcome, login, registration and forgotten-password screens by typing, clicking and
 * waiting for a toast or for the next started activity, then checks both the screen and the rows
 * in server.store. Robolectric only records a started activity, so each test launches the next
 * screen itself with the recorded intent. The seeded account used here is user id 1 with phone
 * 13800000001 and password 123456. Verification codes are never shown in the app, so they are read
 * back from the store's sms rows.
 */
package com.norsavia.nrcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.Store;

/** The start, log in, registration and the forgotten password. */
public class AccountTest extends AppTest {

    /**
     * Returns the code stored for the phone as a string, or null when the store holds no sms row
     * for it.
     */
    private static String sms(String phone) {
        Map<String, Object> sms = server.store.find("sms", "phone", phone);
        return sms == null ? null : Store.str(sms.get("code"));
    }

    @Test
    public void welcomeGuideLeadsToLoginOrMain() {
        // The button stays hidden until the guide pager reaches its third page, index 2.
        WelcomActivity welcome = launch(WelcomActivity.class);
        assertEquals(View.GONE, welcome.button.getVisibility());
        ((ViewPager) welcome.findViewById(R.id.guide_vp)).setCurrentItem(2);
        assertEquals(View.VISIBLE, welcome.button.getVisibility());
        welcome.button.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // A fresh launch after a user id is stored sends the same button to MainActivity instead
        // of the login screen.
        SpUtils.getInstance(welcome).putString("userid", "1");
        WelcomActivity again = launch(WelcomActivity.class);
        again.button.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginStoresTheUserAndRefusesWrongInput() {
        LoginActivity login = launch(LoginActivity.class);
        // With both fields empty, the phone check fires first.
        click(login, R.id.btn_login);
        waitForToast("请输入手机号");

        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        waitForToast("密码错误");

        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        waitForStarted(login, MainActivity.class);
        // A successful login stores the user's id and name in SpUtils for later screens and
        // finishes the login activity.
        assertEquals("1", SpUtils.getInstance(login).getString("userid", ""));
        assertEquals("北方客运车队", SpUtils.getInstance(login).getString("username", ""));
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_regist);
        RegistActivity regist = launch(RegistActivity.class, shadowOf(login).getNextStartedActivity());

        // Five digits fail the phone check, so no request goes out; the null sms row proves that
        // nothing was sent.
        type(regist, R.id.yzm_input_phone_et, "12345");
        click(regist, R.id.btn_reister_getphone_yzm1);
        waitForToast("请检查手机号是否输入正确");
        assertNull(sms("12345"));

        type(regist, R.id.yzm_input_phone_et, "13900000002");
        click(regist, R.id.btn_reister_getphone_yzm1);
        // The progress dialog closes once the code request has finished, so only then does the
        // store hold the code that is read next.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(regist, R.id.yzm_input_password_et, sms("13900000002"));
        type(regist, R.id.et_name, "北方客运车队");
        click(regist, R.id.next_btn1);
        // The first name is the seeded fleet's own name, so it is refused as a duplicate.
        waitForToast("名字已存在，请重新输入");

        type(regist, R.id.et_name, "南山旅游车队");
        click(regist, R.id.next_btn1);
        // The intent carries phone, name and code extras to SetPassword; the code is checked only
        // when the password is submitted.
        Intent next = waitForStarted(regist, SetPassword.class);
        SetPassword setPassword = launch(SetPassword.class, next);
        type(setPassword, R.id.regist_input_pwd_et, "abc123");
        type(setPassword, R.id.regist_input_pwd2_et, "abc124");
        click(setPassword, R.id.next_btn1);
        waitForToast("两次密码不一致，请重新输入");
        type(setPassword, R.id.regist_input_pwd2_et, "abc123");
        click(setPassword, R.id.next_btn1);
        waitForStarted(setPassword, MainActivity.class);
        String userId = SpUtils.getInstance(setPassword).getString("userid", "");
        // The stored user id must be the id of the store row newly created for the phone.
        assertEquals(Store.str(server.store.find("users", "phone", "13900000002").get("id")), userId);
        assertEquals("南山旅游车队", ((TextView) launch(UpdataLinkMan.class).findViewById(R.id.tv_account)).getText().toString());

        // The new phone and password must now log in and store the new name.
        LoginActivity again = launch(LoginActivity.class);
        type(again, R.id.et_phone, "13900000002");
        type(again, R.id.et_password, "abc123");
        click(again, R.id.btn_login);
        waitForStarted(again, MainActivity.class);
        assertEquals("南山旅游车队", SpUtils.getInstance(again).getString("username", ""));
    }

    @Test
    public void registrationIsRefusedForAWrongCodeAnotherPhoneOrANetworkError() {
        RegistActivity regist = launch(RegistActivity.class);
        type(regist, R.id.yzm_input_phone_et, "13900000003");
        click(regist, R.id.btn_reister_getphone_yzm1);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        String code = sms("13900000003");
        // Two wrong attempts. The first uses the right phone with a code that surely differs
        // (111111 if the real code happens to be 000000, else 000000); the second uses the right
        // code with another phone, so a code only counts for its own phone.
        String[][] tries = {{"13900000003", "000000".equals(code) ? "111111" : "000000"}, {"13900000004", code}};
        for (String[] attempt : tries) {
            type(regist, R.id.yzm_input_phone_et, attempt[0]);
            type(regist, R.id.yzm_input_password_et, attempt[1]);
            type(regist, R.id.et_name, "东城客运车队");
            click(regist, R.id.next_btn1);
            SetPassword setPassword = launch(SetPassword.class, waitForStarted(regist, SetPassword.class));
            type(setPassword, R.id.regist_input_pwd_et, "abc123");
            type(setPassword, R.id.regist_input_pwd2_et, "abc123");
            click(setPassword, R.id.next_btn1);
            waitForToast("验证码输入不正确，请重新输入");
            // No user row exists for the phone after a refused attempt.
            assertNull(server.store.find("users", "phone", attempt[0]));
        }

        // With failing applied to the enroll action, valid extras are given directly; the screen
        // must show the network error toast and close its dialog.
        failing("Login/motorcade_enroll");
        SetPassword setPassword = launch(SetPassword.class, new Intent()
                .putExtra("phone", "13900000003").putExtra("name", "东城客运车队").putExtra("code", code));
        type(setPassword, R.id.regist_input_pwd_et, "abc123");
        type(setPassword, R.id.regist_input_pwd2_et, "abc123");
        click(setPassword, R.id.next_btn1);
        waitForToast("网络错误，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void forgottenPasswordIsChangedBySmsCode() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget);
        GetPhoneActivity getPhone = launch(GetPhoneActivity.class, shadowOf(login).getNextStartedActivity());
        // A company name that is not in the store is refused.
        type(getPhone, R.id.et_name, "没有这家");
        click(getPhone, R.id.next_btn1);
        waitForToast("该公司未注册");

        type(getPhone, R.id.et_name, "北方客运车队");
        click(getPhone, R.id.next_btn1);
        UpdataPwd updata = launch(UpdataPwd.class, waitForStarted(getPhone, UpdataPwd.class));
        type(updata, R.id.et_phone, "13800000001");
        click(updata, R.id.btn_getcode);
        // The button text only ends with "s" once its countdown runs, which means the code request
        // was accepted and the sms row can be read.
        waitFor(() -> ((TextView) updata.findViewById(R.id.btn_getcode)).getText().toString().endsWith("s"));
        // Same trick as for registration: a code that differs from the real one.
        type(updata, R.id.et_code, "000000".equals(sms("13800000001")) ? "111111" : "000000");
        type(updata, R.id.regist_input_pwd_et, "new-pass");
        type(updata, R.id.regist_input_pwd2_et, "new-pass");
        click(updata, R.id.next_btn1);
        waitForToast("验证码输入不正确，请重新输入");

        type(updata, R.id.et_code, sms("13800000001"));
        click(updata, R.id.next_btn1);
        waitForStarted(updata, LoginActivity.class);

        // After the change, the old password 123456 is refused and the new one logs in.
        LoginActivity old = launch(LoginActivity.class);
        type(old, R.id.et_phone, "13800000001");
        type(old, R.id.et_password, "123456");
        click(old, R.id.btn_login);
        waitForToast("密码错误");
        type(old, R.id.et_password, "new-pass");
        click(old, R.id.btn_login);
        waitForStarted(old, MainActivity.class);
    }
}
