package com.kq.app.marathon.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.google.gson.JsonObject;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyYdjlVO;
import com.kq.app.marathon.event.PlaceEventDetailFragment;
import com.kq.app.marathon.home.OnlineEventDetailFragment;
import com.kq.app.marathon.sport.SportDoneActivity;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;

/** My events, teams, certificates, results, medals and sport records. */
public class MyRecordsTest extends MineTest {

    @Test
    public void myEventsListTheSignedUpEventsOfEachTabAndOpenOne() throws Exception {
        user();
        // Only the first venue order is paid, so the list must show that event and not the second
        // one, whose order stays unpaid.
        paid(signUp("0", "cd01", "cd01-1", ""));
        signUp("0", "cd02", "cd02-2", "");
        // A sign-up of type "1" is what the online orders tab lists further down.
        signUp("1", "xs01", "xs01-1", "");
        View root = openMine("场地赛事订单");
        waitForTop(main, SignUpSuccessFragment.class);
        waitForText(root, "北京国际马拉松");
        assertFalse("an unpaid order is no sign-up yet", texts(root).contains("上海城市半程马拉松"));
        screenshot(main, "my-events");
        tapText(root, "北京国际马拉松");
        waitForTop(main, PlaceEventDetailFragment.class);
        waitForText(root, "北京国际马拉松");

        // The first back press leaves the event detail and the second leaves the order list, so
        // the online orders entry can be tapped.
        main.onBackPressed();
        main.onBackPressed();
        tapText(root, drawnText("线上赛事订单"));
        waitForTop(main, SignUpSuccessFragment.class);
        tapText(root, drawnText("春季线上跑"));
        waitForTop(main, OnlineEventDetailFragment.class);
        waitForText(root, "春季线上跑");
    }

    @Test
    public void teamsAreListedSearchedByNameKeptInHistoryAndShowTheirMembers() throws Exception {
        user();
        // A second runner card is added so the team sign-up below can carry two card ids, joined
        // by a comma in pzid. That gives the team count of 2 checked after the list opens.
        post("/page/grzx/addpzkp", "{\"xm\":\"李娜\",\"zjhm\":\"330106199208150028\",\"zjlx\":\"0\",\"gx\":\"1\",\"xb\":\"1\",\"sjh\":\"13800000022\"}", token);
        post("/page/cdss/signup", "{\"ssid\":\"cd01\",\"xmid\":\"cd01-1\",\"bmlx\":\"1\",\"tdmc\":\"西湖跑团\",\"lxrxm\":\"王晓明\",\"lxrsjh\":\"" + PHONE
                + "\",\"pzid\":\"" + pzid + "," + server.held("cards", PHONE).get(1).get("pzid").getAsString() + "\"}", token);
        View root = openMine("我的团队");
        waitForTop(main, PersonalTeamFragment.class);
        waitForText(root, "西湖跑团");
        assertTrue(texts(root).contains("团队人数   2人"));
        screenshot(main, "teams");

        tapTitleImage();
        waitForTop(main, PersonalTeamSearchFragment.class);
        // An empty search is refused with a toast and stays on the search page.
        enter(root.findViewById(R.id.searchTextEdt), "");
        assertEquals("搜索内容不能为空", toast());
        enter(root.findViewById(R.id.searchTextEdt), "西湖");
        waitForTop(main, TeamSearchResultFragment.class);
        // The search history is kept in the preference "teamhistory", with each term followed by
        // "&".
        assertEquals("西湖&", PreferenceManager.getDefaultSharedPreferences(app).getString("teamhistory", null));
        tapText(root, waitForText(root, "西湖跑团").getText().toString());
        waitForTop(main, TeamMemberFragment.class);
        waitForText(root, "李娜");
        assertTrue(texts(root).containsAll(List.of("王晓明", "手机号  13800000022")));
        screenshot(main, "team-members");

        // Back on the results page, a term that matches no team shows the empty-data text.
        main.onBackPressed();
        waitForTop(main, TeamSearchResultFragment.class);
        enter(root.findViewById(R.id.searchTextEdt), "东湖");
        waitForText(root, "无数据");
    }

    @Test
    public void certificateIsAddedForAFinishedEventWithItsPictureAndListedByYear() throws Exception {
        user();
        View root = openMine("我的证书");
        waitForTop(main, CertificateFragment.class);
        waitForText(root, "暂无证书");
        tapText(root, "添加");
        waitForTop(main, AddCertificateFragment.class);
        // Saving with nothing chosen, and again after each field is filled, shows the toast for
        // the first missing field: year, then event, then picture.
        tapText(root, "保存");
        assertEquals("请选择年份", toast());
        // The year is derived from today because the seeded dates move with the current day. For
        // example, 120 days before a mid-January day falls in the previous September, so the
        // previous year is picked.
        String year = String.valueOf(LocalDate.now().minusDays(120).getYear());
        tap(root.findViewById(R.id.yearTv));
        dialog("选择年份");
        pick(year);
        tapText(root, "保存");
        assertEquals("请选择赛事名称", toast());

        tap(root.findViewById(R.id.ssnameTv));
        waitForTop(main, ChoiceEventFragment.class);
        tapText(root, waitForText(root, "杭州西湖马拉松").getText().toString());
        AddCertificateFragment add = waitForTop(main, AddCertificateFragment.class);
        // Picking the event fills its project, bib number, finish time and rank from the seeded
        // result.
        assertTrue(texts(root).containsAll(List.of("全程马拉松", "A1024", "03:28:45", "356")));
        tapText(root, "保存");
        assertEquals("请上传证书", toast());

        tap(root.findViewById(R.id.upLoadRl));
        uploadPicture(add, "certificate-picture");
        tapText(root, "保存");
        waitForTop(main, CertificateFragment.class);
        assertEquals("添加证书成功", toast());
        // The server keeps the chosen year as "nf", and "zsid" must name a file that was uploaded.
        JsonObject held = server.held("certificates", PHONE).get(0);
        assertEquals(year, held.get("nf").getAsString());
        assertTrue(server.files().containsKey(held.get("zsid").getAsString()));
        waitForText(root, "杭州西湖马拉松");
        assertTrue(texts(root).containsAll(List.of(year, "号码   A1024", "排名   356名")));
        screenshot(main, "certificates");

        tapText(root, "杭州西湖马拉松");
        waitForTop(main, CertificateDetailsFragment.class);
        waitForText(root, "03:28:45");

        // A relative's certificate of the year before: back on the list, its year heads a row of its own.
        String before = String.valueOf(Integer.parseInt(year) - 1);
        post("/page/grzx/addpzkp", "{\"xm\":\"李娜\",\"zjhm\":\"330106199208150028\",\"gx\":\"1\"}", appToken());
        post("/page/grzx/addzsxx", "{\"nf\":\"" + before + "\",\"ssid\":\"cd06\",\"xmid\":\"cd06-2\",\"zs\":\""
                + held.get("zsid").getAsString() + "\"}", appToken());
        main.onBackPressed();
        waitForTop(main, CertificateFragment.class);
        waitForText(root, before);
        // No field of any row may be shown as the text "null".
        assertTrue(texts(root).stream().noneMatch(t -> t.contains("null")));
    }

    @Test
    public void resultsAreFoundForTheRunnerCardsNameAndIdNumber() throws Exception {
        user();
        View root = openMine("成绩查询");
        waitForTop(main, AchievementFragment.class);
        // The page is prefilled with the runner card's name and ID number.
        assertTrue(texts(root).containsAll(List.of("王晓明", "110101199003071234")));
        tap(root.findViewById(R.id.searchRv));
        waitForTop(main, SearchAchResultFragment.class);
        waitForText(root, "杭州西湖马拉松");
        assertTrue(texts(root).containsAll(List.of("A1024号", "03:28:45", "356名")));
        screenshot(main, "results");
    }

    @Test
    public void withoutARunnerCardTheResultsEntryOffersTheCardForm() {
        // This user has no runner card, so the results entry opens a dialog offering the card form
        // instead of the search.
        token = signedIn(PHONE, "abc123");
        View root = openMine("成绩查询");
        tapText(dialog("去完善"), "去完善");
        waitForTop(main, AddRunnerCardFragment.class);
    }

    @Test
    public void medalsOfEachTabShowTheWonOnesInTheirLitPicture() throws Exception {
        user();
        // A single 12.5 km run in this month decides which medals are won. The won ones load their
        // "_dl" picture, and the others load their plain one.
        run(LocalDate.now().withDayOfMonth(1), 12.5, 4500);
        View root = openMine("我的勋章");
        waitForTop(main, MedalFragment.class);
        waitForText(root, "半马勇士");
        assertEquals("/games/file/xz01_dl.png", picture(root, "初出茅庐"));
        assertEquals("/games/file/xz03_dl.png", picture(root, "十公里达人"));
        assertEquals("/games/file/xz02.png", picture(root, "百公里跑者"));
        // The wait lasts until Glide has set a drawable, so the screenshot shows the pictures.
        waitFor("the pictures", () -> ((ImageView) ((View) find(root, "半马勇士").getParent()).findViewById(R.id.medalImg)).getDrawable());
        screenshot(main, "medals-run");
        tapText(root, "线上赛勋章");
        drawnText("线上常客");
        assertEquals("/games/file/xz05.png", picture(root, "线上首秀"));
        screenshot(main, "medals-online");
    }

    @Test
    public void sportRecordsShowTheTotalsAndTheRunsByMonthAndOpenOne() throws Exception {
        user();
        // The first run is 12.5 km in 4500 s on day 2 of this month. The second is 5 km in 1800 s
        // on day 9 of last month (day 1, minus one month, plus eight days). The totals are
        // therefore 17.50 km and 6300 s, shown as 01:45:00.
        run(LocalDate.now().withDayOfMonth(2), 12.5, 4500);
        run(LocalDate.now().withDayOfMonth(1).minusMonths(1).plusDays(8), 5, 1800);
        // The main screen is launched after the runs are posted, so the mine tab loads totals that
        // include them.
        main = launchMain();
        tapTab(main, "我的", PersonalFragment.class);
        waitForText(root(), "17.50");
        tapText(root(), "累计里程(公里)");
        waitForTop(main, SportRecordFragment.class);
        View root = root();
        waitForText(root, "12.5km");
        // "09" is the second run's day, and 01:15:00 is the first run's 4500 s.
        assertTrue(texts(root).containsAll(List.of("17.50", "01:45:00", "12.50", "01:15:00", "12.50km", "5.00km", "5.0km", "09", "00:30:00")));
        screenshot(main, "sport-records");

        tapText(root, "12.5km");
        // Tapping a run starts SportDoneActivity rather than a fragment, so the started intent is
        // read from the application's shadow.
        Intent done = waitFor("the run opens", () -> shadowOf(app).getNextStartedActivity());
        assertEquals(SportDoneActivity.class.getName(), done.getComponent().getClassName());
        HyYdjlVO run = done.getBundleExtra("bundle").getParcelable("ydjlVO");
        // run() uploads one track entry whose zbc holds two points separated by ";", and the
        // opened record must carry two points.
        assertEquals(2, run.getYdzbList().size());
    }

    /** A finished run uploaded as the app uploads one. */
    private void run(LocalDate day, double km, int seconds) {
        // The time field drops leftover seconds: 4500 s gives 4500/3600 = 1 hour and 4500/60 % 60
        // = 15 minutes, so "01:15:00". The calories are km times 64, truncated, so 12.5 km gives
        // 800.
        post("/page/grzx/addydjl", "{\"lcs\":" + km + ",\"ydscm\":" + seconds + ",\"ydsc\":\"" + String.format("%02d:%02d:00", seconds / 3600, seconds / 60 % 60)
                + "\",\"pjps\":\"6'00\\\"\",\"rl\":\"" + (int) (km * 64) + "\",\"ydrq\":\"" + day + "\",\"kssj\":\"" + day + " 07:00:00\",\"ssmc\":\"\","
                + "\"ssid\":\"\",\"xmid\":\"\",\"zb\":[{\"zbc\":\"116.39,39.90;116.40,39.91\"}]}", token);
    }

    /** The path of the picture Glide was asked to show beside the medal's name. */
    private String picture(View root, String medal) throws Exception {
        ImageView image = ((View) find(root, medal).getParent()).findViewById(R.id.medalImg);
        // Glide keeps its request as a tag on the view. Its private field "model" holds the URL it
        // was asked to load, so it is read by reflection.
        Request request = (Request) image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        // Stripping the leading https and host part leaves the same path whatever port the server
        // got.
        return ((String) model.get(request)).replaceFirst("^https://[^/]+", "");
    }
}
