/*
 * Checks the personal-data screen reached from the Mine tab. The first test adds a runner card for
 * a signed-in user and checks the masked phone and the default nickname. It then uploads a new
 * avatar and renames, checks each change on the server's user record and, after going back, checks
 * the tab's name and avatar. The second test starts from an empty nickname and checks the rename
 * dialog's hint, its disabled confirm button and the refusal of a seven-character name.
 */
package com.kq.app.marathon.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kq.app.marathon.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Personal data: the user's info, a new avatar and a new nickname. */
public class PersonalDataTest extends MineTest {

    @Test
    public void showsTheMaskedPhone_newAvatarIsUploadedAndKept_nicknameChanges() throws Exception {
        post("/page/grzx/addpzkp", "{\"xm\":\"王晓明\",\"zjhm\":\"110101199003070011\",\"gx\":\"0\",\"xb\":\"0\"}",
                signedIn("13800000022", "abc123"));
        openMine();
        PersonalDataFragment data = openRow(R.id.maleImg, PersonalDataFragment.class);
        // The phone's middle four digits are masked, so 13800000022 shows as 138****0022, and the
        // default nickname 跑者0022 ends in the same last four digits.
        waitForText(root(), "138****0022");
        waitForText(root(), "跑者0022");

        tapText(root(), "更换头像 ›");
        // uploadPicture returns the uploaded picture's id, which the server must then hold as the
        // user's avatarid.
        String upload = uploadPicture(data, "head");
        waitForToast("更换头像成功");
        assertEquals("the upload is the new avatar", upload, server.user("13800000022").avatarid);

        nickname("小王");
        waitForToast("修改昵称成功");
        assertEquals("小王", server.user("13800000022").nickname);
        waitForText(root(), "小王");
        screenshot(main, "personal-data");

        main.onBackPressed();
        // idle lets the tab reload after the back press before its name is read.
        idle();
        waitForText(root(), "小王");
        ImageView avatar = root().findViewById(R.id.maleImg);
        // The avatar is drawn into a bitmap and its centre pixel is checked: blue within 11 of 200
        // and red within 11 of 40. For example, blue 195 passes and blue 188 fails.
        waitFor("the tab shows the new avatar from the server", () -> {
            Bitmap shown = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
            avatar.draw(new Canvas(shown));
            int pixel = shown.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2);
            return Math.abs(Color.blue(pixel) - 200) < 12 && Math.abs(Color.red(pixel) - 40) < 12;
        });
        screenshot(main, "personal-tab-avatar");
    }

    @Test
    public void nicknameEmptyShowsItsHint_longerThanSixIsRefused() {
        signedIn("13800000023", "abc123");
        // The nickname is emptied on the server's record so the rename dialog opens with no text.
        server.user("13800000023").nickname = "";
        openMine();
        openRow(R.id.nameTv, PersonalDataFragment.class);
        waitForText(root(), "138****0023");
        tap(root().findViewById(R.id.nickNameLl));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("empty: its hint shows", "请输入昵称（6个字符以内）", dialog.getInputEditText().getHint().toString());
        assertFalse("and it can't be sent", dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        // Seven characters, one more than the limit of six that the hint gives.
        dialog.getInputEditText().setText("一二三四五六七");
        tap(dialog.getActionButton(DialogAction.POSITIVE));
        assertEquals("昵称长度最长6个字符", toast());
        assertTrue("the dialog stays open", dialog.isShowing());
        // The refused name is never sent: the server's nickname is still empty.
        assertEquals("", server.user("13800000023").nickname);
    }

    /**
     * Opens the rename dialog from nickNameLl, takes it as the latest dialog shown, types the
     * name, confirms and returns the dialog.
     */
    private MaterialDialog nickname(String name) {
        tap(root().findViewById(R.id.nickNameLl));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(name);
        tap(dialog.getActionButton(DialogAction.POSITIVE));
        return dialog;
    }
}
