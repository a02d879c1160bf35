/*
 * Follows venue sign-up from the home page's hot event to the Alipay order, for one runner and for
 * a team. runners() registers a user and stores runner cards through the API. signUp() passes the
 * event detail and its sheet to reach the personal or team form. Each test then picks runners on
 * the person-select screen, checks the totals, and follows the payment to the order screen; one
 * test also checks where back goes from there. Other tests cover the team form's validation order,
 * the picker's single versus multiple choice read through checked(), and adding a runner card from
 * the picker, including a health-certificate upload.
 */
package com.kq.app.marathon.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.R;
import com.kq.app.marathon.event.PlaceEventDetailFragment;
import com.kq.app.marathon.main.MainActivity;
import com.kq.app.marathon.personal.AddRunnerCardFragment;
import com.kq.app.marathon.personal.PlaceOrderPaymentFragment;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Signing up for a venue event: one runner or a team, the runners picked from my runner cards, then Alipay. */
public class PlaceSignUpTest extends AppTest {

    @Test
    public void personalSignUpTakesTheBandPriceAndTheChosenRunnerToAlipay() throws Exception {
        // Two cards: the user's own first, then a second with xb 1.
        runners("13800000041", "王晓明", "李娜");
        MainActivity main = launchMain();
        View form = signUp(main, false, SignPersonalFragment.class);
        // The personal form's price, 200.0, is the amount the order is later charged.
        waitForText(form, "￥ 200.0");
        tapText(form, "去支付");
        // Paying before any runner is chosen is stopped by a toast.
        assertEquals("请先选择参赛人员", toast());
        tapText(form, "选择 ›");
        View select = waitForTop(main, SignPersonSelectFragment.class).getView();
        tapText(select, waitForText(select, "李娜").getText().toString());
        tapText(select, "确定");
        // The ID-type text appears once the chosen card fills the form; the second card's xb of 1
        // shows as the woman option.
        waitForText(form, "身份证");
        assertEquals("李娜", ((EditText) form.findViewById(R.id.nameEt)).getText().toString());
        assertTrue(((android.widget.RadioButton) form.findViewById(R.id.btnWoman)).isChecked());
        screenshot(main, "sign_personal");
        // reveal scrolls the pay button into view so the tap on its label can land.
        reveal(form.findViewById(R.id.payBtn));
        tapText(form, "去支付");

        waitForTop(main, PlaceOrderPaymentFragment.class);
        // Rotated: the payment screen that the system restores keeps its order, title and price.
        main = recreate(main);
        View pay = main.getSupportFragmentManager().findFragmentByTag(PlaceOrderPaymentFragment.class.getName()).requireView();
        find(pay, "北京国际马拉松");
        tapText(pay, "支付宝支付 ¥200.0");
        waitForText(waitForTop(main, SignDetailFragment.class).getView(), "待支付");
        JsonObject order = server.orders().get(0);
        assertEquals("200.00", order.get("zfy").getAsString());
        // The order's members list holds the chosen runner, not the user's own card.
        assertEquals("李娜", order.getAsJsonArray("members").get(0).getAsJsonObject().get("xm").getAsString());
    }

    @Test
    public void teamSignUpTotalsTheBandPriceForTheHeadCount() throws Exception {
        // Three cards, so two runners besides the user's own can be picked for the team.
        runners("13800000042", "王晓明", "李娜", "陈刚");
        MainActivity main = launchMain();
        View form = signUp(main, true, SignTeamFragment.class);
        ((EditText) form.findViewById(R.id.teamEt)).setText("晨跑队");
        ((EditText) form.findViewById(R.id.lxrEt)).setText("王晓明");
        ((EditText) form.findViewById(R.id.phoneEt)).setText("13800000042");
        ((EditText) form.findViewById(R.id.emailEt)).setText("team@example.com");
        tapText(form, "选择 ›");
        View select = waitForTop(main, SignPersonSelectFragment.class).getView();
        tapText(select, waitForText(select, "李娜").getText().toString());
        // The team picker allows several checks, so both taps stay selected.
        tapText(select, "陈刚");
        tapText(select, "确定");
        waitForText(form, "共 2 人，合计费用");
        // Two runners at 180.0 each give the 360.0 total, which is also what the order is charged.
        waitForText(form, "￥ 360.0");
        screenshot(main, "sign_team");
        tapText(form, "去支付");

        tapText(waitForTop(main, PlaceOrderPaymentFragment.class).getView(), "支付宝支付 ¥360.0");
        waitForText(waitForTop(main, SignDetailFragment.class).getView(), "待支付");
        JsonObject order = server.orders().get(0);
        // bmlx 1 marks the team sign-up; the team name is stored on the server under this phone.
        assertEquals("1", order.get("bmlx").getAsString());
        assertEquals("360.00", order.get("zfy").getAsString());
        assertEquals(2, order.getAsJsonArray("members").size());
        assertEquals("晨跑队", server.held("teams", "13800000042").get(0).get("tdmc").getAsString());
        // Back from the order returns to the event detail, skipping the form and the payment
        // screen.
        main.onBackPressed();
        waitForTop(main, PlaceEventDetailFragment.class);
    }

    @Test
    public void teamFormChecksEachFieldInTurn() throws Exception {
        runners("13800000043", "王晓明");
        MainActivity main = launchMain();
        View form = signUp(main, true, SignTeamFragment.class);
        // Each step sets one field, taps pay and expects the next complaint. Values stay set
        // between steps, so the order matters. The first step sets nothing and trips on the empty
        // team name. The short phone and the email without @ each fail before their proper values
        // pass. The last step fails because only one card exists and a team needs at least two
        // runners.
        String[][] steps = {{null, null, "请输入团队名称"}, {"teamEt", "晨跑队", "请输入联系人"}, {"lxrEt", "王晓明", "请输入联系人手机"},
                {"phoneEt", "1380000", "请输入正确格式的联系人手机"}, {"phoneEt", "13800000043", "请输入联系人邮箱"},
                {"emailEt", "team.example.com", "请输入正确格式的联系人邮箱"}, {"emailEt", "team@example.com", "至少选择两名参赛人员"}};
        for (String[] step : steps) {
            if (step[0] != null) {
                ((EditText) form.findViewById(app.getResources().getIdentifier(step[0], "id", app.getPackageName()))).setText(step[1]);
            }
            tapText(form, "去支付");
            assertEquals(step[2], toast());
        }
        // None of the failed taps left the form.
        assertTrue(main.getTopFragment() instanceof SignTeamFragment);
    }

    @Test
    public void personPickerListsMyCards_singleChoiceKeepsOne_multipleKeepsAll() throws Exception {
        runners("13800000044", "王晓明", "李娜", "陈刚");
        MainActivity main = launchMain();
        // The personal form comes first; its picker allows one choice.
        tapText(signUp(main, false, SignPersonalFragment.class), "选择 ›");
        View select = waitForTop(main, SignPersonSelectFragment.class).getView();
        waitForText(select, "总共3人");
        find(select, "本人");
        tapText(select, "李娜");
        tapText(select, "陈刚");
        // Rows follow card order: tapping a second row clears the first, so only the third is
        // checked, and tapping it again leaves none checked.
        assertEquals(List.of(false, false, true), checked(select));
        tapText(select, "陈刚");
        assertEquals(List.of(false, false, false), checked(select));
        // Two backs leave the picker and the personal form before the team path starts.
        main.onBackPressed();
        main.onBackPressed();

        tapText(signUp(main, true, SignTeamFragment.class), "选择 ›");
        select = waitForTop(main, SignPersonSelectFragment.class).getView();
        waitForText(select, "王晓明");
        tapText(select, "确定");
        // Confirming the team picker with nothing checked is refused with a toast.
        assertEquals("请选择参赛人员", toast());
        tapText(select, "王晓明");
        tapText(select, "陈刚");
        // Multiple choice keeps the first and third rows checked together.
        assertEquals(List.of(true, false, true), checked(select));
        screenshot(main, "person_select");
    }

    @Test
    public void backFromTheOrderSkipsTheSignUpScreens_toTheDetailOrToTheListItStartedFrom() throws Exception {
        runners("13800000045", "王晓明");
        MainActivity main = launchMain();
        // This path starts from the full-marathon list instead of the home hot list.
        tapText(main.getWindow().getDecorView(), "全程马拉松");
        View list = waitForTop(main, PlaceScreenFragment.class).getView();
        tapText(list, waitForText(list, "北京国际马拉松").getText().toString());
        View detail = waitForTop(main, PlaceEventDetailFragment.class).getView();
        waitForText(detail, "北京国际马拉松");
        tapText(detail, "立即报名");
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即报名");
        View form = waitForTop(main, SignPersonalFragment.class).getView();
        tapText(form, "选择 ›");
        View select = waitForTop(main, SignPersonSelectFragment.class).getView();
        tapText(select, waitForText(select, "王晓明").getText().toString());
        tapText(select, "确定");
        waitForText(form, "身份证");
        reveal(form.findViewById(R.id.payBtn));
        tapText(form, "去支付");
        tapText(waitForTop(main, PlaceOrderPaymentFragment.class).getView(), waitForText(main.getWindow().getDecorView(), "支付宝支付 ¥200.0").getText().toString());
        waitForText(waitForTop(main, SignDetailFragment.class).getView(), "待支付");
        main.onBackPressed();
        // Back from the order lands on the very same list view, skipping the detail, the form and
        // the payment screen.
        assertTrue(waitForTop(main, PlaceScreenFragment.class).getView() == list);
    }

    @Test
    public void cardAddedFromThePickerShowsInItsList() throws Exception {
        runners("13800000046", "王晓明");
        MainActivity main = launchMain();
        tapText(signUp(main, false, SignPersonalFragment.class), "选择 ›");
        View select = waitForTop(main, SignPersonSelectFragment.class).getView();
        // Only the user's own card exists, so the picker counts one.
        waitForText(select, "总共1人");
        tapText(select, "新增");
        AddRunnerCardFragment add = waitForTop(main, AddRunnerCardFragment.class);
        View form = add.getView();
        // With the own card already present, the new card's relation shows 亲友.
        find(form, "亲友");
        type(form, R.id.nameEdt, "赵强");
        tap(reveal(form.findViewById(R.id.btnMan)));
        type(form, R.id.gjEdt, "中国");
        tap(reveal(form.findViewById(R.id.zjlxTv)));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "身份证");
        type(form, R.id.zjhEdt, "110102198801010031");
        type(form, R.id.phoneEdt, "13812345678");
        type(form, R.id.emailEdt, "zq@example.com");
        tap(reveal(form.findViewById(R.id.cityTv)));
        // The region dialog is accepted with its default choice.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        type(form, R.id.cityDetilsEdt, "中关村1号");
        type(form, R.id.jjNameEdt, "赵父");
        type(form, R.id.jjPhoneEdt, "13700000002");
        // Each pair is a field and the row position tapped in the list dialog it opens: row 2 for
        // fzcc, row 3 for xx.
        for (int[] pick : new int[][]{{R.id.fzccTv, 2}, {R.id.xxTv, 3}}) {
            tap(reveal(form.findViewById(pick[0])));
            ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView);
            tap(items.getChildAt(pick[1]).findViewById(R.id.textBtn));
        }
        // The server's file count is taken before the photo is picked, so one new upload can be
        // detected.
        int files = server.files().size();
        tap(reveal(form.findViewById(R.id.addHealthyRl)));
        File photo = new File(app.getCacheDir(), "health.jpg");
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        // A real JPEG is written to the cache and handed to the fragment as the picker's result,
        // so the upload has bytes to send.
        add.onActivityResult(188, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media",
                new ArrayList<>(List.of(media))));
        waitFor("the health certificate uploads", () -> server.files().size() == files + 1);
        // Waits for the upload dialog to close, so the form holds the upload's answer before
        // saving.
        waitFor("the upload's answer reaches the form", () -> !ShadowDialog.getLatestDialog().isShowing());
        tap(reveal(form.findViewById(R.id.saveBtn)));

        waitForTop(main, SignPersonSelectFragment.class);
        waitForText(select, "总共2人");
        find(select, "赵强");
        // No birth date was typed: the new card's csrq matches the date digits in its ID number,
        // while the first card keeps the posted 1990-01-01.
        assertEquals("1990-01-01", server.held("cards", "13800000046").get(0).get("csrq").getAsString());
        assertEquals("1988-01-01", server.held("cards", "13800000046").get(1).get("csrq").getAsString());
    }

    /** Registers the user and gives them runner cards, the first one their own. */
    private void runners(String phone, String... names) {
        JsonObject token = signedIn(phone, "abc123");
        // Only three ID numbers exist, so at most three names can be given; xb alternates 0, 1, 0
        // and gx is 0 only for the first card.
        String[] ids = {"110101199003070011", "330106199208150028", "440104198511203316"};
        for (int i = 0; i < names.length; i++) {
            // Each card also gets its own phone suffix and email built from its index.
            post("/page/grzx/addpzkp", "{\"xm\":\"" + names[i] + "\",\"xb\":\"" + i % 2 + "\",\"gj\":\"中国\",\"zjlx\":\"0\",\"zjhm\":\""
                    + ids[i] + "\",\"csrq\":\"1990-01-01\",\"sjh\":\"1380000009" + i + "\",\"yx\":\"r" + i + "@example.com\","
                    + "\"xjdzmc\":\"北京市-北京市-东城区\",\"xxdz\":\"长安街1号\",\"jjlxr\":\"王父\",\"jjlxrdh\":\"13900000001\","
                    + "\"fzcc\":\"2\",\"xx\":\"0\",\"gx\":\"" + (i == 0 ? 0 : 1) + "\"}", token);
        }
    }

    /** From the home page's first hot event, through its sign-up sheet (its first project), to the form. */
    private View signUp(MainActivity main, boolean team, Class<? extends HomeBusiness> formType) {
        View home = main.getWindow().getDecorView();
        tapText(home, waitForText(home, "北京国际马拉松").getText().toString());
        View detail = waitForTop(main, PlaceEventDetailFragment.class).getView();
        waitForText(detail, "北京国际马拉松");
        tapText(detail, "立即报名");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The 160 price appears once the projects load; the first project stays selected.
        waitForText(sheet, "￥ 160 /人 ");
        if (team) {
            tap(sheet.findViewById(R.id.teamRb));
        }
        tapText(sheet, "立即报名");
        View form = waitForTop(main, formType).getView();
        waitForText(form, "北京国际马拉松");
        return form;
    }

    private List<Boolean> checked(View select) {
        // Reads the checkbox of each laid-out row, in row order.
        ViewGroup rows = select.findViewById(R.id.recyclerView);
        List<Boolean> checked = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            checked.add(((CheckBox) rows.getChildAt(i).findViewById(R.id.checkbox)).isChecked());
        }
        return checked;
    }
}
