/*
 * Runs the company-side forms under Robolectric against the stub server and checks what each one
 * posts. Each test logs in through MoneyHelp, launches an activity, types into its fields and
 * clicks. It waits for the form's toast, then reads the users, qyzl or e_account rows straight
 * from server.store. Pickers the forms start never run: answer hands the form a result as if a
 * choice had been made, and photo supplies one image path. Submit is pressed several times on
 * purpose, so each toast pins which empty or bad field the form checks next.
 */
package com.norsavia.nrcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.foamtrace.photopicker.PhotoPreviewActivity;
import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.MoneyHelp;
import com.norsavia.nrcar.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import stubserver.Store;

/** Company certification and its review, the e-seal, the older company form, real-name, contacts. */
public class MoneyCompanyTest extends AppTest {

    /**
     * Returns the stored users row by id. Tests also write into it, which changes what the next
     * screen loads, so each call shows what the last request left there.
     */
    private static Map<String, Object> user(String id) {
        return server.store.find("users", "id", id);
    }

    /** Answers the activity's last started activity (a picker) with these extras. */
    private static void answer(Activity activity, Intent result) {
        // getNextStartedActivity takes the intent that the preceding click queued, and
        // receiveResult delivers RESULT_OK with these extras to the activity's result handling. It
        // must therefore follow the click that opened the picker.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    private static Intent photo() {
        // One image path under the select_result key, which the forms read as the picked images.
        // Later checks look for the uploaded copy in server.store, not on disk.
        return new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList("/sdcard/DCIM/shop.jpg")));
    }

    @Test
    public void newCompanyIsReviewedAndEditedAfterRefusal() {
        // User 601 has no company profile yet, and from=0 opens the form for a new submission.
        MoneyHelp.logIn("601", "东山旅游客运公司");
        QiyeziliaoActivity form = launch(QiyeziliaoActivity.class, new Intent().putExtra("from", 0));
        click(form, R.id.btn_confirm);
        // On an empty form the contact name is the first check reached.
        waitForToast("请输入联系人");
        type(form, R.id.tv_person, "王芳");
        // A five-digit phone is typed on purpose, so that the phone-format check is hit once the
        // address is set.
        type(form, R.id.tv_phone, "12345");
        type(form, R.id.tv_email, "wf@dongshan.example");
        type(form, R.id.tv_card, "6222020200112233446");
        type(form, R.id.tv_khh, "工商银行大同分行");
        type(form, R.id.tv_khdw, "东山旅游客运公司");
        type(form, R.id.et_address, "云冈路8号");
        type(form, R.id.tv_code, "91140200MA0KXXXX1");
        click(form, R.id.tv_address);
        // Accepting the address dialog without scrolling keeps its default choice, which the next
        // assertion pins as a hyphen-joined province, city and district.
        MoneyHelp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("山西省-太原市-杏花岭区", form.tv_address.getText().toString());
        click(form, R.id.btn_confirm);
        waitForToast("请输入正确的手机号");
        type(form, R.id.tv_phone, "13900000601");
        click(form, R.id.btn_confirm);
        // Checks seen so far, in order: contact, phone format, then the shop photo.
        waitForToast("请上传门店照片");
        click(form, R.id.iv_img);
        answer(form, photo());
        click(form, R.id.ll_fanwei);
        // The area picker answers with a comma-joined list in the operation extra, and the info
        // screen later shows that list as is.
        answer(form, new Intent().putExtra("operation", "太原市,大同市"));
        click(form, R.id.btn_confirm);
        waitForToast("提交成功");
        assertTrue(form.isFinishing());
        assertEquals("1", user("601").get("type"));
        // The row becomes type 1, but its phone stays the account number: the contact phone typed
        // in the form does not overwrite it.
        assertEquals("13800000601", user("601").get("phone"));
        // shop_img holds a relative path, and prefixing a slash gives the key that
        // server.store.file is queried with.
        String shop = Store.str(user("601").get("shop_img"));
        assertNotNull(server.store.file("/" + shop));

        RenzhengInfoActivity info = launch(RenzhengInfoActivity.class);
        // The fresh submission shows as under review, and the edit icon img_set stays hidden in
        // that state.
        waitFor(() -> info.tv_status1.getText().toString().equals("审核中"));
        assertEquals("13900000601", info.et_phone1.getText().toString());
        assertEquals("太原市,大同市", info.tv_fanwei.getText().toString());
        assertEquals(View.GONE, info.img_set.getVisibility());

        // Writing status 2 into the stored row is enough for the next load to show the refused
        // state.
        user("601").put("status", "2");
        RenzhengInfoActivity refused = launch(RenzhengInfoActivity.class);
        waitFor(() -> refused.tv_status1.getText().toString().equals("审核未通过"));
        click(refused, R.id.img_set);
        // In the refused state img_set opens the form with from=1, which makes it load the saved
        // profile instead of starting blank.
        Intent edit = waitForStarted(refused, QiyeziliaoActivity.class);
        assertEquals(1, edit.getIntExtra("from", 0));
        QiyeziliaoActivity again = launch(QiyeziliaoActivity.class, edit);
        // Waiting on a saved field proves the edit form has fetched the profile before anything is
        // typed over it.
        waitFor(() -> again.tv_person.getText().toString().equals("王芳"));
        type(again, R.id.tv_email, "office@dongshan.example");
        click(again, R.id.btn_confirm);
        waitForToast("提交成功");
        // Resubmitting stores the new email, puts status back to 0 for review, and keeps the
        // earlier shop_img because no new photo was picked.
        assertEquals("office@dongshan.example", user("601").get("email"));
        assertEquals("0", user("601").get("status"));
        assertEquals(shop, user("601").get("shop_img"));
    }

    @Test
    public void certifiedCompanyMakesItsSeal() {
        // User 1 is already approved, which reveals the seal row rl_qz on the info screen.
        MoneyHelp.logIn("1", "北方客运车队");
        RenzhengInfoActivity info = launch(RenzhengInfoActivity.class);
        waitFor(() -> info.tv_status1.getText().toString().equals("审核通过"));
        assertEquals(View.VISIBLE, info.rl_qz.getVisibility());
        click(info, R.id.btn_qz);
        // btn_qz hides once the seal is made, and the user's signature field then names an
        // uploaded file in the store.
        waitFor(() -> info.btn_qz.getVisibility() == View.GONE);
        assertNotNull(server.store.file("/" + user("1").get("signature")));
    }

    @Test
    public void olderCompanyFormFilesItsLicence() {
        MoneyHelp.logIn("1", "北方客运车队");
        BusinessActivity form = launch(BusinessActivity.class);
        click(form, R.id.img_set);
        // With every field empty the first message is about the phone, so this form checks the
        // phone before any other field.
        waitForToast("电话不能为空");
        type(form, R.id.gongsiname, "北方客运车队");
        type(form, R.id.gongsi_tel, "0351-1234567");
        // The address dialog's default is kept; only its province part is checked below, as
        // groupsheng.
        click(form, R.id.gongsi_addres);
        MoneyHelp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        type(form, R.id.xukehao, "晋交运管许可太字140100001号");
        type(form, R.id.shoukuan, "6222020200112233446");
        type(form, R.id.kaihu, "工商银行太原分行");
        type(form, R.id.chexingbaohan, "大巴、中巴");
        click(form, R.id.img_set);
        // Features is the last text field refused; the photo grids are filled after it.
        waitForToast("特色不能为空");
        type(form, R.id.tese, "全程空调");
        GridView licence = form.findViewById(R.id.yingye);
        // Tapping cell 0 of the empty grid starts the photo picker that answer then replies to.
        licence.performItemClick(null, 0, 0);
        answer(form, photo());
        GridView permit = form.findViewById(R.id.road);
        permit.performItemClick(null, 0, 0);
        answer(form, photo());
        // Once a photo is in the grid, cell 0 is that photo, and tapping it opens
        // PhotoPreviewActivity instead of the picker.
        permit.performItemClick(null, 0, 0);
        Intent shown = waitForStarted(form, PhotoPreviewActivity.class);
        // The preview is launched apart from the form, so its result has to be handed back by hand
        // below.
        PhotoPreviewActivity preview = launch(PhotoPreviewActivity.class, shown);
        // 删除 removes the only photo, and 完成 finishes with the remaining list as the preview's
        // result.
        MoneyHelp.clickText(preview.getWindow().getDecorView(), "删除");
        MoneyHelp.clickText(preview.getWindow().getDecorView(), "完成");
        // Passing the intent the form started lets the form match this result to its own request.
        shadowOf(form).receiveResult(shown, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        click(form, R.id.img_set);
        // Here img_set is the submit button, and the form closes once the post succeeds.
        waitFor(form::isFinishing);
        Map<String, Object> row = server.store.find("qyzl", "user_id", "1");
        assertEquals("晋交运管许可太字140100001号", row.get("qyxkzh"));
        assertEquals("山西省", row.get("groupsheng"));
        assertNotNull(server.store.file("/" + row.get("groupyyzz")));
        // The removed permit photo is posted as an empty string and the save still succeeds, so
        // that photo is not required.
        assertEquals("", row.get("groupdljyxkz"));
    }

    @Test
    public void realNameRefusesEmptyFieldsThenPosts() {
        MoneyHelp.logIn("1", "北方客运车队");
        ShiMingActivity form = launch(ShiMingActivity.class);
        click(form, R.id.tijiao_shiing);
        // Even with every field empty, the organisation-code check fires first.
        waitForToast("组织结构代码或社会统一信用代码不能为空");
        type(form, R.id.name_shiming, "赵磊");
        type(form, R.id.phone_shiming, "13800000001");
        type(form, R.id.shenfen_shiming, "140105198001010011");
        type(form, R.id.gongsi_shiming, "北方客运车队");
        click(form, R.id.tijiao_shiing);
        // Filling all the other fields still stops at the code check, and no e_account row is
        // written.
        waitForToast("组织结构代码或社会统一信用代码不能为空");
        assertNull(server.store.find("e_account", "user_id", "1"));
        type(form, R.id.daima_shiming, "91140100MA0KYYYY2");
        // button2 switches the role before submitting; the row then records usertype 1 and the
        // name in agentName.
        click(form, R.id.button2);
        click(form, R.id.tijiao_shiing);
        waitForToast("实名认证已提交");
        Map<String, Object> row = server.store.find("e_account", "user_id", "1");
        assertEquals("1", row.get("usertype"));
        assertEquals("赵磊", row.get("agentName"));
    }

    @Test
    public void realNameSendsTheNameAndIdOfTheChosenRole() {
        MoneyHelp.logIn("1", "北方客运车队");
        ShiMingActivity form = launch(ShiMingActivity.class);
        type(form, R.id.name_shiming, "赵磊");
        type(form, R.id.phone_shiming, "13800000001");
        type(form, R.id.shenfen_shiming, "140105198001010011");
        type(form, R.id.gongsi_shiming, "北方客运车队");
        type(form, R.id.daima_shiming, "91140100MA0KYYYY2");
        click(form, R.id.tijiao_shiing);
        waitForToast("实名认证已提交");
        // Without button2 the default role is usertype 2, and the name and ID go to legalName and
        // legalIdNo.
        assertEquals("2", server.store.find("e_account", "user_id", "1").get("usertype"));
        assertEquals("赵磊", server.store.find("e_account", "user_id", "1").get("legalName"));
        assertEquals("140105198001010011", server.store.find("e_account", "user_id", "1").get("legalIdNo"));
        // After switching with button2, the new name and ID go to agentName and agentIdNo; each
        // lookup reads user 1's row afresh.
        click(form, R.id.button2);
        type(form, R.id.name_shiming, "钱敏");
        type(form, R.id.shenfen_shiming, "140105199002020022");
        click(form, R.id.tijiao_shiing);
        waitForToast("实名认证已提交");
        assertEquals("钱敏", server.store.find("e_account", "user_id", "1").get("agentName"));
        assertEquals("140105199002020022", server.store.find("e_account", "user_id", "1").get("agentIdNo"));
    }

    @Test
    public void areaRowWaitsForTheProfileAndAFailedAreaSaveIsShown() {
        // User 999 has no row, so the profile load ends in the not-found toast.
        MoneyHelp.logIn("999", "无此车队");
        RenzhengInfoActivity unknown = launch(RenzhengInfoActivity.class);
        waitForToast("用户不存在");
        // Clicking the area row with no profile loaded must not break the screen; the test goes
        // straight on.
        click(unknown, R.id.ll_fanwei);
        // The area screen gets its current choice through operation, here with a full-width comma
        // between the two entries.
        YunyinAreaActivity area = launch(YunyinAreaActivity.class, new Intent().putExtra("operation", "北京，上海"));
        // Going back is what saves the area, so the save's reply repeats the not-found toast.
        click(area, R.id.img_back);
        waitForToast("用户不存在");

        MoneyHelp.logIn("1", "北方客运车队");
        Object operation = user("1").get("operation");
        // With both profile endpoints failing, the info screen never gets a profile, and the area
        // row must then start nothing.
        failing("User/motorcade_message");
        failing("User/motorcade_real");
        RenzhengInfoActivity info = launch(RenzhengInfoActivity.class);
        click(info, R.id.ll_fanwei);
        assertNull(shadowOf(info).getNextStartedActivity());
        YunyinAreaActivity again = launch(YunyinAreaActivity.class, new Intent().putExtra("operation", "北京，上海"));
        click(again, R.id.img_back);
        // The area save reports 修改失败, and the stored operation stays what it was before.
        waitForToast("修改失败");
        assertEquals(operation, user("1").get("operation"));
    }

    @Test
    public void contactFormChecksNameAndPhone() {
        MoneyHelp.logIn("1", "北方客运车队");
        LinkmanListActivity list = launch(LinkmanListActivity.class);
        click(list, R.id.add_address);
        AddLinkmanActivity add = launch(AddLinkmanActivity.class, waitForStarted(list, AddLinkmanActivity.class));
        click(add, R.id.btn_add);
        // The contact form asks for the name before the phone.
        waitForToast("请填写姓名！");
        type(add, R.id.tv_name, "刘洋");
        click(add, R.id.btn_add);
        waitForToast("请填写手机号！");
    }
}
