/*
 * Exercises the mailing-address screens under the Personal tab for one signed-in user. The tests
 * seed addresses by posting to the server with that user's token, open the list through openRow,
 * and fill forms with fill and the region picker's wheels. Server state is read back with
 * server.held("addresses", PHONE), in the order the addresses were added, so index 1 is always the
 * second address added.
 */
package com.kq.app.marathon.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Mailing addresses: the list, add, edit, make default, delete; the form's checks; paging. */
public class AddressTest extends MineTest {
    /**
     * Hides MineTest's PHONE, so the sign-in, the seeded addresses and every held lookup in this
     * class use this number.
     */
    private static final String PHONE = "13800000041";

    @Test
    public void addEditMakeDefaultAndDelete() throws Exception {
        JsonObject token = signedIn(PHONE, "abc123");
        // Seeds one address so the list starts with a single row and the new one lands at index 1.
        post("/page/grzx/adddzxx", "{\"shrxm\":\"王晓明\",\"sjh\":\"13800000041\",\"szqy\":\"上海市-上海市-黄浦区\",\"xxdz\":\"南京东路1号\"}", token);
        openMine();
        openRow(R.id.addressLl, AddressFragment.class);
        waitForText(root(), "上海市-上海市-黄浦区南京东路1号");

        tapText(root(), "新增地址");
        waitForTop(main, AddAddressFragment.class);
        // All four text fields are set before the region, which is picked separately through a
        // dialog.
        fill("李娜", "13912345678", "长安街8号", "100010");
        tapText(root(), "请选择");
        NumberPicker[] wheels = wheels();
        // Only the district wheel is turned, to index 3, and the other two keep their first
        // entries; the wait after confirming shows the region this gives.
        wheels[2].setValue(3);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitForText(root(), "北京市-北京市-海淀区");
        screenshot(main, "address-add");
        tapText(root(), "完成");
        waitForToast("新增地址成功");
        waitForTop(main, AddressFragment.class);
        List<JsonObject> held = server.held("addresses", PHONE);
        assertEquals(2, held.size());
        assertEquals("北京市-北京市-海淀区", held.get(1).get("szqy").getAsString());
        assertEquals("100010", held.get(1).get("yzbm").getAsString());

        waitForText(screen(), "北京市-北京市-海淀区长安街8号");
        // row waits until the view holder for that position exists before its edit icon is tapped.
        tap(row(1).findViewById(R.id.updateImg));
        waitForTop(main, UpdateAddressFragment.class);
        ((EditText) screen().findViewById(R.id.addressDescTv)).setText("长安街9号");
        // Only the detailed address is changed; the check below shows the server stores the new
        // value under xxdz.
        tapText(root(), "完成");
        waitForToast("修改地址成功");
        assertEquals("长安街9号", server.held("addresses", PHONE).get(1).get("xxdz").getAsString());
        waitForTop(main, AddressFragment.class);
        waitForText(screen(), "北京市-北京市-海淀区长安街9号");

        // Tapping a row's radio button makes that address the default, which the server records as
        // sfmrdz 1.
        tap(row(1).findViewById(R.id.rb_st));
        waitFor("the second address is the default", () -> server.held("addresses", PHONE).get(1).get("sfmrdz").getAsInt() == 1);
        // Making an address the default leaves its other fields as they were.
        assertEquals("长安街9号", server.held("addresses", PHONE).get(1).get("xxdz").getAsString());
        waitFor("its row is checked", () -> ((RadioButton) row(1).findViewById(R.id.rb_st)).isChecked());
        // The first row is unchecked only once the server's answer has reloaded the list.
        waitFor("the answer unchecks the first row", () -> !((RadioButton) row(0).findViewById(R.id.rb_st)).isChecked());
        screenshot(main, "address-list");

        tap(row(0).findViewById(R.id.delImage));
        tapText(dialog("您确定要删除地址吗？"), "确定");
        waitFor("the row goes", () -> list().getAdapter().getItemCount() == 1);
        // The first address was deleted, so the one left is the one added by the form.
        assertEquals("李娜", server.held("addresses", PHONE).get(0).get("shrxm").getAsString());
        assertEquals(1, server.held("addresses", PHONE).size());
    }

    @Test
    public void addFormChecksEachFieldInTurn() {
        signedIn(PHONE, "abc123");
        openMine();
        openRow(R.id.addressLl, AddressFragment.class);
        tapText(root(), "新增地址");
        waitForTop(main, AddAddressFragment.class);
        // Each step fills the four fields and names the toast expected; the fields are checked in
        // the order name, phone, phone format, region, and a 10-digit phone fails the format
        // check.
        String[][] steps = {
                {"", "", "", "", "请输入收货人姓名"},
                {"李娜", "", "", "", "请输入手机号"},
                {"李娜", "1391234567", "", "", "请输入正确的手机号码"},
                {"李娜", "13912345678", "", "", "请选择所在地区"},
        };
        for (String[] step : steps) {
            fill(step[0], step[1], step[2], step[3]);
            tapText(root(), "完成");
            assertEquals(step[4], toast());
        }
        tapText(root(), "请选择");
        // Confirming the picker without turning a wheel still sets a region, so the next check
        // reached is the detailed address.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        fill("李娜", "13912345678", "", "");
        tapText(root(), "完成");
        assertEquals("请输入详细地址", toast());
        // A five-digit postcode is refused, as the form needs six digits.
        fill("李娜", "13912345678", "长安街8号", "10001");
        tapText(root(), "完成");
        assertEquals("请输入6位邮政编码", toast());
        // None of the refused submissions reached the server.
        assertTrue(server.held("addresses", PHONE).isEmpty());
    }

    @Test
    public void listPagesByTen_addButtonHidesAtTen() {
        JsonObject token = signedIn(PHONE, "abc123");
        // Eleven addresses make one full page of ten plus one row that only loading more brings
        // in.
        for (int i = 1; i <= 11; i++) {
            post("/page/grzx/adddzxx", "{\"shrxm\":\"收件人" + i + "\",\"sjh\":\"13800000041\",\"szqy\":\"上海市-上海市-黄浦区\",\"xxdz\":\"" + i + "号\"}", token);
        }
        openMine();
        openRow(R.id.addressLl, AddressFragment.class);
        waitFor("the first page", () -> list().getAdapter().getItemCount() == 10);
        // With ten rows listed, the add button is hidden.
        assertFalse(screen().findViewById(R.id.addBtn).isShown());
        ((SmartRefreshLayout) screen().findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        waitFor("the second page", () -> list().getAdapter().getItemCount() == 11);

        tap(row(0).findViewById(R.id.delImage));
        // Only the confirm button's text is matched here, since any showing dialog that holds it
        // will do.
        tapText(dialog("确定"), "确定");
        waitFor("the row goes", () -> list().getAdapter().getItemCount() == 10);
        // After one delete ten rows remain, so the add button stays hidden.
        assertFalse(screen().findViewById(R.id.addBtn).isShown());
    }

    /**
     * Sets every field on each call, so an empty string clears whatever a step before left there.
     */
    private void fill(String name, String phone, String detail, String postcode) {
        ((EditText) screen().findViewById(R.id.nameEdt)).setText(name);
        ((EditText) screen().findViewById(R.id.phoneTv)).setText(phone);
        ((EditText) screen().findViewById(R.id.addressDescTv)).setText(detail);
        ((EditText) screen().findViewById(R.id.bmTv)).setText(postcode);
    }

    /** The region picker's three wheels: province, city, district. */
    static NumberPicker[] wheels() {
        // Takes the parent of the first NumberPicker in the latest dialog and returns its first
        // three children, so the three wheels must sit side by side in that one parent.
        ViewGroup row = (ViewGroup) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).getParent();
        return new NumberPicker[]{(NumberPicker) row.getChildAt(0), (NumberPicker) row.getChildAt(1), (NumberPicker) row.getChildAt(2)};
    }
}
