/*
 * Exercises the runner-card screens from the Mine tab against the test server, using one phone's
 * account throughout. Each test seeds the account from OWN, sometimes with fields swapped, opens
 * RunnerCardFragment, and then adds, edits, deletes, checks or views cards. Results are checked
 * both on the form and in the cards the server holds for the phone. The check test fixes each
 * field only after that field's toast appears, so the order of the asserted toasts is the order in
 * which the form checks them. save, text and pick wrap the steps the tests repeat.
 */
package com.kq.app.marathon.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.kq.app.marathon.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Runner cards: the list, adding one (checks, ID number, photos), editing one, deleting one, the ID scan. */
public class RunnerCardTest extends MineTest {
    /**
     * The same number also appears as OWN's sjh, and server.held looks up the cards by it.
     */
    private static final String PHONE = "13800000051";
    /**
     * A complete own card. Tests change its gx, name or ID number with String.replace, which
     * changes exactly one field here because each of those texts appears only once in OWN.
     */
    private static final String OWN = "{\"xm\":\"王晓明\",\"gj\":\"中国\",\"zjlx\":\"0\",\"zjhm\":\"110105198506120034\",\"xb\":\"0\",\"csrq\":\"1985-06-12\","
            + "\"sjh\":\"13800000051\",\"yx\":\"wxm@example.com\",\"xjdz\":\"110101\",\"xjdzmc\":\"北京市-北京市-东城区\",\"xxdz\":\"东四1号\","
            + "\"jjlxr\":\"王母\",\"jjlxrdh\":\"13900000001\",\"fzcc\":\"2\",\"xx\":\"0\",\"gx\":\"0\"}";

    @Test
    public void addTheOwnCardWithPhotos_theNextIsARelatives_editIt_deleteARelatives() throws Exception {
        // With the seeded card at gx 1, the form offers 自己 and saves the new card with gx 0. Once
        // a gx 0 card exists, the next form offers 亲友.
        post("/page/grzx/addpzkp", OWN.replace("\"gx\":\"0\"", "\"gx\":\"1\""), signedIn(PHONE, "abc123"));
        openMine();
        openRow(R.id.kpRl, RunnerCardFragment.class);
        waitForText(screen(), "王晓明");
        tapText(screen(), "添加跑者卡");
        AddRunnerCardFragment add = waitForTop(main, AddRunnerCardFragment.class);
        find(screen(), "自己");
        type(screen(), R.id.nameEdt, "李娜");
        scrollTap(screen().findViewById(R.id.btnWoman));
        type(screen(), R.id.gjEdt, "中国");
        pick(R.id.zjlxTv, "身份证");
        // The digits 19900307 inside the ID number give the birthday 1990-03-07 that csrqTv shows.
        type(screen(), R.id.zjhEdt, "11010119900307002X");
        type(screen(), R.id.phoneEdt, "13912345678");
        assertEquals("the ID number's birthday", "1990-03-07", text(R.id.csrqTv));
        type(screen(), R.id.emailEdt, "lina@example.com");
        scrollTap(screen().findViewById(R.id.cityTv));
        // Setting the picker's third wheel to 3 is saved as xjdz 110108 and 北京市-北京市-海淀区, as
        // asserted below.
        AddressTest.wheels()[2].setValue(3);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        type(screen(), R.id.cityDetilsEdt, "中关村1号");
        type(screen(), R.id.jjNameEdt, "李父");
        type(screen(), R.id.jjPhoneEdt, "13700000002");
        pick(R.id.fzccTv, "M");
        pick(R.id.xxTv, "O型");
        scrollTap(screen().findViewById(R.id.addHealthyRl));
        String health = uploadPicture(add, "health");
        scrollTap(screen().findViewById(R.id.addCsRl));
        String competition = uploadPicture(add, "competition");
        screenshot(main, "runner-card-add");
        tapText(screen(), "保存");
        waitForToast("编辑信息成功");
        waitForTop(main, RunnerCardFragment.class);
        // The list now holds the seeded card and the new one.
        waitFor("the list shows both", () -> list().getAdapter().getItemCount() == 2);
        tapText(screen(), "添加跑者卡");
        waitForTop(main, AddRunnerCardFragment.class);
        find(screen(), "亲友");
        main.onBackPressed();
        waitForTop(main, RunnerCardFragment.class);
        JsonObject card = server.held("cards", PHONE).get(1);
        assertEquals("0", card.get("gx").getAsString());
        assertEquals("1", card.get("xb").getAsString());
        assertEquals("110108", card.get("xjdz").getAsString());
        assertEquals("北京市-北京市-海淀区", card.get("xjdzmc").getAsString());
        // The picked M is held as fzcc 2 and O型 as xx 3.
        assertEquals("2", card.get("fzcc").getAsString());
        assertEquals("3", card.get("xx").getAsString());
        assertEquals(health, card.get("tjzmid").getAsString());
        assertEquals(competition, card.get("cszmid").getAsString());

        // Row 0 is edited, yet the change lands on held card 1, so the list shows the newest card
        // first.
        tap(row(0).findViewById(R.id.updateImg));
        waitForTop(main, UpdateRunnerCardFragment.class);
        waitFor("the card loads", () -> "中关村1号".equals(text(R.id.cityDetilsEdt)));
        type(screen(), R.id.cityDetilsEdt, "中关村2号");
        tapText(screen(), "保存");
        waitForToast("编辑信息成功");
        waitForTop(main, RunnerCardFragment.class);
        assertEquals("中关村2号", server.held("cards", PHONE).get(1).get("xxdz").getAsString());

        // Row 1 is the seeded 王晓明 card; after 确定, only 李娜's card stays on the server.
        tap(row(1).findViewById(R.id.delImage));
        tapText(dialog("确定"), "确定");
        waitFor("the list shows one", () -> list().getAdapter().getItemCount() == 1);
        assertEquals(List.of("李娜"), server.held("cards", PHONE).stream().map(c -> c.get("xm").getAsString()).toList());
        screenshot(main, "runner-card-list");
    }

    @Test
    public void saveChecksRunInTheCodesOrder_leavingTheIdNumberChecksItAndFillsBirthdayAndSex() throws Exception {
        post("/page/grzx/addpzkp", OWN, signedIn(PHONE, "abc123"));
        openMine();
        openRow(R.id.kpRl, RunnerCardFragment.class);
        waitForText(screen(), "王晓明");
        tapText(screen(), "添加跑者卡");
        AddRunnerCardFragment add = waitForTop(main, AddRunnerCardFragment.class);
        // Each save with one field missing must bring that field's toast. The field is then filled
        // so that the next save reaches the following check.
        save("请输入姓名");
        type(screen(), R.id.nameEdt, "李娜");
        save("请选择性别");
        scrollTap(screen().findViewById(R.id.btnMan));
        save("请输入国籍");
        type(screen(), R.id.gjEdt, "中国");
        save("请选择证件类型");
        pick(R.id.zjlxTv, "身份证");
        save("请输入证件号码");
        type(screen(), R.id.zjhEdt, "110101199003070021");
        // The ID number is checked when its field is left, here by typing into the phone field. A
        // wrong number toasts and leaves the birthday empty.
        type(screen(), R.id.phoneEdt, "");
        assertEquals("leaving a wrong ID number", "请输入正确的身份证号码", toast());
        assertEquals("", text(R.id.csrqTv));
        save("请输入正确的身份证号码");
        // The valid number fills in 1990-03-07 and checks btnWoman.
        type(screen(), R.id.zjhEdt, "11010119900307002X");
        type(screen(), R.id.phoneEdt, "");
        assertEquals("1990-03-07", text(R.id.csrqTv));
        assertTrue("the ID number's sex", ((RadioButton) screen().findViewById(R.id.btnWoman)).isChecked());
        // csrqTv is emptied again so that the birthday's own check is reached.
        type(screen(), R.id.csrqTv, "");
        save("请选择出生日期");
        type(screen(), R.id.csrqTv, "1990-03-07");
        save("请输入手机号");
        // Ten digits fail the phone check; the eleven-digit number below passes.
        type(screen(), R.id.phoneEdt, "1391234567");
        save("请输入正确的手机号码");
        type(screen(), R.id.phoneEdt, "13912345678");
        save("请输入邮箱");
        type(screen(), R.id.emailEdt, "lina@");
        save("请输入正确的邮箱");
        type(screen(), R.id.emailEdt, "lina@example.com");
        // Text typed into cityTv is not a picked region, so save still asks for one. Confirming
        // the picker unchanged sets xjdz 110101, asserted at the end.
        type(screen(), R.id.cityTv, "北京市");
        save("请选择现居地址");
        scrollTap(screen().findViewById(R.id.cityTv));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        save("请输入现居地址");
        type(screen(), R.id.cityDetilsEdt, "中关村1号");
        save("请输入紧急联系人姓名");
        type(screen(), R.id.jjNameEdt, "李父");
        save("请输入紧急联系人电话");
        // A six-digit emergency number is refused and cleared. One equal to the runner's own phone
        // is refused as well.
        type(screen(), R.id.jjPhoneEdt, "137000");
        save("请输入正确的紧急联系人电话");
        assertEquals("the wrong number is cleared", "", text(R.id.jjPhoneEdt));
        type(screen(), R.id.jjPhoneEdt, "13912345678");
        save("紧急联系人电话与手机号不能一样");
        type(screen(), R.id.jjPhoneEdt, "13700000002");
        save("请选择服装尺寸");
        pick(R.id.fzccTv, "M");
        save("请选择血型");
        pick(R.id.xxTv, "O型");
        save("请上传体检证明");
        scrollTap(screen().findViewById(R.id.addHealthyRl));
        uploadPicture(add, "health");
        // All refused saves sent nothing: the server still holds only the seeded card.
        assertEquals("nothing was sent before", 1, server.held("cards", PHONE).size());
        // No competition certificate was uploaded, and the save still succeeds.
        save("编辑信息成功");
        // With the seeded card at gx 0, the new card is saved with gx 1.
        assertEquals("a relative's card", "1", server.held("cards", PHONE).get(1).get("gx").getAsString());
        assertEquals("110101", server.held("cards", PHONE).get(1).get("xjdz").getAsString());
    }

    @Test
    public void ownCardEditedAsSelfKeepsTheFreshCard() throws Exception {
        post("/page/grzx/addpzkp", OWN, signedIn(PHONE, "abc123"));
        openMine();
        openRow(R.id.kpRl, RunnerCardFragment.class);
        tap(row(0).findViewById(R.id.updateImg));
        UpdateRunnerCardFragment update = waitForTop(main, UpdateRunnerCardFragment.class);
        waitFor("the card loads", () -> "东四1号".equals(text(R.id.cityDetilsEdt)));
        find(screen(), "本人");
        type(screen(), R.id.jjNameEdt, "王父");
        // OWN has no tjzmid, so saving the seeded card first asks for the health proof.
        save("请上传体检证明");
        scrollTap(screen().findViewById(R.id.addHealthyRl));
        String health = uploadPicture(update, "health");
        save("编辑信息成功");
        waitForTop(main, RunnerCardFragment.class);
        JsonObject card = server.held("cards", PHONE).get(0);
        assertEquals("王父", card.get("jjlxr").getAsString());
        assertEquals(health, card.get("tjzmid").getAsString());
        // The card the app keeps must be the one just saved, not the one loaded before the edit.
        assertEquals("the kept card is the saved one", "王父", app.getAppData().getRunnerCard().getJjlxr());
    }

    @Test
    public void idScanCannotReachTheOcrService_theFieldsStayForTyping() throws Exception {
        post("/page/grzx/addpzkp", OWN, signedIn(PHONE, "abc123"));
        openMine();
        openRow(R.id.kpRl, RunnerCardFragment.class);
        tapText(screen(), "添加跑者卡");
        AddRunnerCardFragment add = waitForTop(main, AddRunnerCardFragment.class);
        type(screen(), R.id.nameEdt, "李娜");
        scrollTap(screen().findViewById(R.id.scanIdCardBtn));
        // Retrofit answers on the main thread only on Android's VM, which it knows by this name
        String vm = System.getProperty("java.vm.name");
        // The real name is put back in finally, so the following tests see the JVM's own value.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            choosePicture(add, "idcard");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        // Any non-empty toast counts as the failed scan; its text is printed but not asserted.
        waitFor("the scan fails", () -> toast() != null && !toast().isEmpty());
        System.out.println("OCR TOAST " + toast());
        waitFor("its progress closes", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The typed name stays, and the fields that a scan would fill remain empty.
        assertEquals("李娜", text(R.id.nameEdt));
        assertEquals("", text(R.id.zjlxTv));
        assertEquals("", text(R.id.zjhEdt));
    }

    @Test
    public void teamMemberRowShowsTheMembersCardReadOnly() throws Exception {
        JsonObject token = signedIn(PHONE, "abc123");
        post("/page/grzx/addpzkp", OWN, token);
        // A second card, for 李娜 with another ID number and gx 1, gives the team two members.
        post("/page/grzx/addpzkp", OWN.replace("王晓明", "李娜").replace("110105198506120034", "11010119900307002X")
                .replace("\"gx\":\"0\"", "\"gx\":\"1\""), token);
        List<JsonObject> cards = server.held("cards", PHONE);
        // The team sign-up joins both cards' pzid values with a comma.
        post("/page/cdss/signup", "{\"ssid\":\"cd01\",\"xmid\":\"cd01-1\",\"bmlx\":\"1\",\"tdmc\":\"飞跑队\",\"pzid\":\""
                + cards.get(0).get("pzid").getAsString() + "," + cards.get(1).get("pzid").getAsString() + "\"}", token);
        openMine();
        openRow(R.id.teamLl, PersonalTeamFragment.class);
        tapText(waitForText(screen(), "飞跑队"), "飞跑队");
        waitForTop(main, TeamMemberFragment.class);
        tapText(waitForText(screen(), "李娜"), "李娜");
        waitForTop(main, MemberRunnerCardFragment.class);
        waitFor("the member's card loads", () -> "11010119900307002X".equals(text(R.id.zjhEdt)));
        assertEquals("李娜", text(R.id.nameEdt));
        // cityTv shows the region's name (xjdzmc), not its code (xjdz).
        assertEquals("the region's name", "北京市-北京市-东城区", text(R.id.cityTv));
        assertEquals("M", text(R.id.fzccTv));
        // The member's card is shown read-only: the name field is disabled and the save button is
        // not shown.
        assertFalse(screen().findViewById(R.id.nameEdt).isEnabled());
        assertFalse(screen().findViewById(R.id.saveBtn).isShown());
        screenshot(main, "member-card");
    }

    /** Taps 保存 and checks its answer. */
    private void save(String message) {
        scrollTap(screen().findViewById(R.id.saveBtn));
        waitForToast(message);
    }

    private String text(int id) {
        // Every field read here is cast to EditText, including csrqTv and zjlxTv.
        return ((EditText) screen().findViewById(id)).getText().toString();
    }

    /** Taps the field and chooses the item from the bottom list. */
    private void pick(int id, String item) {
        scrollTap(screen().findViewById(id));
        // The item's text both finds the list dialog and is tapped inside it.
        tapText(dialog(item), item);
    }
}
