package com.kq.app.marathon;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kq.app.common.util.TokenUtils;
import com.kq.app.marathon.global.KQApplication;
import com.kq.app.marathon.login.LoginFrag;
import com.kq.app.marathon.main.MainActivity;
import com.kq.app.marathon.main.SplashActivity;
import com.kq.app.marathon.personal.PersonalFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import me.yokeyword.fragmentation.ISupportFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.MarathonServer;

/**
 * Runs the app as a user does: the server stand-in on 127.0.0.1 and a free port, the app's ip/port
 * settings pointed at it, the permissions granted, then SplashActivity started as the launcher
 * starts it. The helpers drive the main looper while the app's requests run on their own threads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    private static final long TIMEOUT_MILLIS = 20_000;

    protected MarathonServer server;
    protected KQApplication app;

    @Before
    public void startServer() throws Exception {
        server = MarathonServer.start(0);
        app = (KQApplication) RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("ip", "127.0.0.1").putString("port", String.valueOf(server.port())).commit();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACTIVITY_RECOGNITION");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app from SplashActivity and returns the activity start-up opens (the guide on a first launch). */
    protected Activity launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = waitFor("start-up opens the next screen", () -> shadowOf(app).getNextStartedActivity());
        Activity activity = (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
        idle();
        return activity;
    }

    /** The system recreates the main screen, as on a rotation, with the screens it holds; returns the new activity. */
    protected MainActivity recreate(MainActivity main) {
        main.recreate();
        idle();
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (a instanceof MainActivity) {
                return (MainActivity) a;
            }
        }
        throw new AssertionError("no main screen after recreating it");
    }

    /** A later launch (the guide already seen): start-up runs to MainActivity. */
    protected MainActivity launchMain() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("first", false).commit();
        return (MainActivity) launch();
    }

    /** Registers the user on the server and keeps the token as a previous session of the app would have. */
    protected JsonObject signedIn(String phone, String password) {
        String key = post("/auth/sendVerifyCode", "{\"phone\":\"" + phone + "\",\"type\":\"zc\"}", null)
                .getAsJsonObject("data").get("id").getAsString();
        JsonObject token = post("/auth/register", "{\"phone\":\"" + phone + "\",\"verifyCodeKey\":\"" + key + "\",\"verifyCode\":\""
                + server.lastSmsCode(phone) + "\",\"password\":\"" + password + "\"}", null).getAsJsonObject("data");
        TokenUtils.setToken(token.get("token_type").getAsString(), token.get("access_token").getAsString(),
                token.get("refresh_token").getAsString());
        return token;
    }

    /** Posts JSON to the server stand-in as a client (to prepare its state) and returns the reply's envelope. */
    protected JsonObject post(String path, String json, JsonObject token) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL("https://127.0.0.1:" + server.port() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            if (token != null) {
                http.setRequestProperty("Authorization", token.get("token_type").getAsString() + " " + token.get("access_token").getAsString());
            }
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            JsonObject reply = JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertTrue(path + ": " + reply, reply.get("code").getAsInt() == 200);
            return reply;
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    /** Runs what the main looper holds, with the clock moved on a little. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Drives the main looper until the supplier gives a non-null, non-false value, and returns it. */
    protected <T> T waitFor(String what, Supplier<T> value) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (System.currentTimeMillis() < deadline) {
            idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting until " + what);
        return null;
    }

    /** Waits until the screen on top of the activity's stack is of the given class. */
    protected <T extends ISupportFragment> T waitForTop(MainActivity activity, Class<T> type) {
        return type.cast(waitFor(type.getSimpleName() + " on top", () -> type.isInstance(activity.getTopFragment()) ? activity.getTopFragment() : null));
    }

    /** Taps the main screen's bottom tab of that label, lets the pager scroll there (frames drawn), and returns its page. */
    protected <T extends Fragment> T tapTab(MainActivity main, String label, Class<T> page) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        tapText(((ViewGroup) pager.getParent()).getChildAt(1), label);
        drawnUntil(main.getWindow().getDecorView(), label + " page shown", () -> pager.getScrollX() == pager.getCurrentItem() * pager.getWidth());
        for (Fragment f : ((Fragment) main.getTopFragment()).getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return page.cast(f);
            }
        }
        throw new AssertionError("no " + page.getSimpleName() + " page");
    }

    /** Waits while drawing the window under root, as a pager's page scroll moves on only when drawn. */
    protected void drawnUntil(View root, String what, Supplier<Boolean> done) {
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor(what, () -> {
            root.draw(frame);
            return done.get();
        });
    }

    /** Lets the screen's timers and replies run for a while of real time. */
    protected void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor("time passes", () -> System.currentTimeMillis() > end);
    }

    /** Taps the view as a user does and lets the app react. */
    protected void tap(View view) {
        assertTrue(view + " is tappable", onScreen(view) && view.isEnabled());
        view.performClick();
        idle();
    }

    /** Scrolls the view into sight and returns it. */
    protected View reveal(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        return view;
    }

    /** Types the text into the form's field (scrolled into sight and focused, as a user does). */
    protected void type(View form, int id, String text) {
        EditText field = (EditText) reveal(form.findViewById(id));
        field.requestFocus();
        field.setText(text);
        idle();
    }

    /** Types the text into the box and presses the keyboard's Enter. */
    protected void enter(TextView box, String text) {
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** Taps the shown view whose text is the given one (or its nearest clickable parent, or its item in a list). */
    protected void tapText(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Waits until a shown TextView under root holds the text, and returns it. */
    protected TextView waitForText(View root, String text) {
        return waitFor("\"" + text + "\" shows", () -> findOrNull(root, text));
    }

    protected TextView find(View root, String text) {
        TextView view = findOrNull(root, text);
        assertTrue("\"" + text + "\" not shown in " + texts(root), view != null);
        return view;
    }

    /** The first view of the class under root that is on the screen, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        return type.cast(first(root, type::isInstance));
    }

    /** Shown and at least partly on the screen (not on a pager's page that is off to the side). */
    protected static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private TextView findOrNull(View root, String text) {
        return (TextView) first(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
    }

    /** The first view under root, in layout order, that is on the screen and matches, or null. */
    private static View first(View root, Predicate<View> match) {
        if (!onScreen(root)) {
            return null;
        }
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts on the screen under root, in layout order. */
    protected List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private void collect(View view, List<String> texts) {
        if (!onScreen(view)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The text of the latest toast, or null. */
    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Draws the activity's window into target/screenshots/NAME.png and returns the file. */
    protected File screenshot(Activity activity, String name) throws Exception {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws the view (a dialog's window) into target/screenshots/NAME.png and returns the file. */
    protected File screenshot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Starts the app logged out and opens the login screen from the Personal tab's "请登录". */
    protected MainActivity openLogin() {
        MainActivity main = launchMain();
        tapTab(main, "我的", PersonalFragment.class);
        tapText(main.getWindow().getDecorView(), "请登录");
        waitForTop(main, LoginFrag.class);
        return main;
    }

    /** Registers in the register dialog: the phone, the SMS code the server sent to it, the password. */
    protected void register(Dialog dialog, String phone, String password) {
        ((TextView) dialog.findViewById(R.id.etPhoneNumber)).setText(phone);
        tap(dialog.findViewById(R.id.btnGetVerifyCode));
        waitFor("the code is sent", () -> "验证码已发送，请注意查收".equals(toast()));
        ((TextView) dialog.findViewById(R.id.etVerifyCode)).setText(server.lastSmsCode(phone));
        ((TextView) dialog.findViewById(R.id.etPassword)).setText(password);
        tap(dialog.findViewById(R.id.btnRegister));
    }

    /** Answers the gallery that the screen opened with a picture the user chose, through its activity as PictureSelector answers. */
    protected File choosePicture(Fragment screen, String name) throws Exception {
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
        shadowOf(screen.requireActivity()).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        idle();
        Thread.sleep(800); // the gallery ignores a second open within 800 ms of real time (its double-tap guard)
        return file;
    }

    /** Chooses a picture that the screen uploads; once the upload's answer has reached the screen (its progress closed), returns the id of the file the server gained. */
    protected String uploadPicture(Fragment screen, String name) throws Exception {
        Set<String> before = server.files().keySet();
        choosePicture(screen, name);
        String id = waitFor(name + " uploads", () -> server.files().keySet().stream().filter(f -> !before.contains(f)).findFirst().orElse(null));
        waitFor("the upload's answer reaches the screen", () -> !ShadowDialog.getLatestDialog().isShowing());
        return id;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
