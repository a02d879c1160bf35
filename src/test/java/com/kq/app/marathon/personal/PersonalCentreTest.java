package com.kq.app.marathon.personal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.main.MainActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.function.Supplier;

import me.yokeyword.fragmentation.ISupportFragment;

import org.robolectric.shadows.ShadowDialog;

/** The Personal tab's screens, reached from the app's start. */
public abstract class PersonalCentreTest extends AppTest {
    protected MainActivity main;

    /** Starts the app and opens the Personal tab. */
    protected View openTab() {
        main = launchMain();
        tapTab(main, "我的", PersonalFragment.class);
        return root();
    }

    /** Taps the Personal tab's row (scrolled into view) and waits for the screen it opens. */
    protected <T extends ISupportFragment> T openRow(int id, Class<T> screen) {
        scrollTap(root().findViewById(id));
        return waitForTop(main, screen);
    }

    /** Scrolls the view into sight and taps it. */
    protected void scrollTap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        tap(view);
    }

    /** The view of the screen on top. */
    protected View screen() {
        return ((androidx.fragment.app.Fragment) main.getTopFragment()).requireView();
    }

    protected View root() {
        return main.getWindow().getDecorView();
    }

    /** Waits while drawing the window, as a pager's page scroll moves on only when drawn. */
    protected void drawnUntil(String what, Supplier<Boolean> done) {
        Bitmap bitmap = Bitmap.createBitmap(root().getWidth(), root().getHeight(), Bitmap.Config.ARGB_8888);
        waitFor(what, () -> {
            root().draw(new Canvas(bitmap));
            return done.get();
        });
    }

    /** Draws the view (a dialog's window) into target/screenshots/NAME.png. */
    protected void screenshot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screenshots", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The window of the dialog shown last. */
    protected View dialog() {
        return waitFor("a dialog shows", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
    }

    /** Waits for the toast with that text. */
    protected void waitForToast(String text) {
        waitFor("toast \"" + text + "\" (last: " + toast() + ")", () -> text.equals(toast()));
    }

    /** Chooses a picture (choosePicture) that the screen uploads; returns the id of the file the server now holds. */
    protected String uploadPicture(ISupportFragment screen, String name) throws Exception {
        Set<String> before = server.files().keySet();
        choosePicture(screen, name);
        return waitFor(name + " uploads", () -> server.files().keySet().stream().filter(id -> !before.contains(id)).findFirst().orElse(null));
    }

    /** Answers the gallery that the screen opened with a picture the user chose, as PictureSelector answers. */
    protected File choosePicture(ISupportFragment screen, String name) throws Exception {
        Intent gallery = shadowOf(app).getNextStartedActivity();
        assertTrue("the gallery opens", gallery != null && gallery.getComponent().getClassName().contains("PictureSelector"));
        File file = new File(app.getCacheDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        ((androidx.fragment.app.Fragment) screen).onActivityResult(188, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", chosen));
        idle();
        Thread.sleep(800); // the gallery ignores a second open within 800 ms of real time (its double-tap guard)
        return file;
    }
}
