/*
 * Tests the signed-in user's own profile screen and the dialogs and pickers it opens, checking
 * each edit on screen and in the user record that showInfo.json returns. The class also holds
 * static helpers that PeopleListsTest imports. session writes the user fields both to AppHelper's
 * stored values and to AppHelper.context(). server and user read JSON back through
 * TestSupport.call. shown, text and relayout read what a screen displays. open() builds the
 * profile and returns only once the region field reads 北京, which marks the profile answer as
 * handled.
 */
package com.meldevo.trunk;

import static com.meldevo.trunk.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.meldevo.trunk.activity.AddressLocationActivity;
import com.meldevo.trunk.activity.FeedBackActivity;
import com.meldevo.trunk.activity.HistoryWatchActivity;
import com.meldevo.trunk.activity.PersonCenterActivity;
import com.meldevo.trunk.activity.PersonalCollectActivity;
import com.meldevo.trunk.activity.PersonalFansActivity;
import com.meldevo.trunk.activity.PersonalFouceActivity;
import com.meldevo.trunk.activity.PersonalWorksActivity;
import com.meldevo.trunk.activity.PrivateLetterActivity;
import com.meldevo.trunk.activity.SystemSettingsActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The own profile (PersonCenterActivity) and what it edits, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterTest {
    /**
     * Same start as PeopleListsTest: TestSupport.server, then user 1 signed in with the signature
     * 爱打鼓 that the signature test expects to see first.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        session("1", "小鼓手", "爱打鼓");
    }

    /** Lets requests this test left in flight answer while its screens still stand. */
    @After
    public void settle() throws Exception {
        TestSupport.settle();
    }

    /** The session as LoginActivity stores it. */
    static void session(String id, String nick, String brief) {
        // Each value goes both to AppHelper's stored values and to AppHelper.context(), so screens
        // reading either source see the same user.
        AppHelper.set("userId", id);
        AppHelper.context().setUsrId(id);
        AppHelper.set("userNick", nick);
        AppHelper.context().setUsrNick(nick);
        AppHelper.set("userSignature", brief);
        AppHelper.context().setUsrSignature(brief);
    }

    /**
     * Parses the whole response as one JSON object. A body that is not an object makes the
     * constructor throw JSONException.
     */
    static JSONObject server(String path, String form) throws Exception {
        return new JSONObject(TestSupport.call(path, form));
    }

    /**
     * Reads a user record as the server now holds it, which shows that an edit was saved and not
     * only displayed.
     */
    static JSONObject user(String id) throws Exception {
        return server("/api/user/showInfo.json", "userId=" + id).getJSONObject("data");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static void waitToast(String text) {
        // Only the latest toast is compared, so an older toast with the same text also passes.
        // Callers reset ShadowToast first where that matters.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Every text shown under root (visible views only). */
    static List<String> shown(View root) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE drops its whole subtree. Only root and its children are
        // checked, never the ancestors of root.
        if (root.getVisibility() != View.VISIBLE) return out;
        // Button and EditText are TextView subclasses, so their labels count too. The walk is
        // depth-first, e.g. a fans row yields the nick and then the button label.
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(shown(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** Lays the window out again, so lists show the rows their adapters now hold. */
    static void relayout(Activity a) {
        // Exact 1080 by 1920 specs force a full pass; a ListView adds or rebinds child rows only
        // in layout, so tests call this before reading a list's children.
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    static File image() throws Exception {
        // A four-byte temporary file with a .jpg suffix, handed to the head-image flow as the
        // picked photo.
        File f = File.createTempFile("pick", ".jpg");
        Files.write(f.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        return f;
    }

    private PersonCenterActivity open() {
        PersonCenterActivity a = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        // 北京 is user 1's region on the server, so its appearance marks the profile answer as
        // shown.
        waitUntil(() -> "北京".equals(text(a, R.id.area)));
        return a;
    }

    @Test
    public void signatureIsSavedAndShownAfterReopening() throws Exception {
        PersonCenterActivity a = open();
        assertEquals("爱打鼓", text(a, R.id.signature));
        a.findViewById(R.id.signature).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText edit = (EditText) d.findViewById(R.id.edit);
        assertEquals("爱打鼓", edit.getText().toString());
        // Thirty characters. Typing three more leaves exactly these thirty in the field, and the
        // counter reads 0.
        String thirty = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十";
        edit.setText(thirty + "太长了");
        assertEquals(thirty, edit.getText().toString());
        assertEquals("0", text(d, R.id.num));
        d.findViewById(R.id.complete).performClick();
        waitToast("修改成功");
        assertEquals(thirty, text(a, R.id.signature));
        assertEquals(thirty, user("1").getString("brief"));

        // reopened without a network, the screen shows what the app keeps
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the new screen is read straight after setup, without waiting, so
        // the signature comes from what the app stored locally after the save.
        shadowOf(cm).setActiveNetworkInfo(null);
        PersonCenterActivity b = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        assertEquals(thirty, text(b, R.id.signature));
    }

    @Test
    public void nickSexAndInstrumentAreEdited() throws Exception {
        PersonCenterActivity a = open();
        a.findViewById(R.id.nick).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit)).setText("  ");
        // A nick of spaces only is rejected with a toast, and the same dialog is then used for the
        // valid nick.
        d.findViewById(R.id.complete).performClick();
        waitToast("昵称不能为空");
        ((EditText) d.findViewById(R.id.edit)).setText("大鼓手");
        d.findViewById(R.id.complete).performClick();
        waitUntil(() -> "大鼓手".equals(text(a, R.id.nick)));
        assertEquals("大鼓手", user("1").getString("artistName"));
        // The new nick must also reach AppHelper's stored userNick.
        assertEquals("大鼓手", AppHelper.get("userNick", null));

        a.findViewById(R.id.line_sex).performClick();
        // tv_2 in the sex dialog is the choice that yields 女.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_2).performClick();
        waitUntil(() -> "女".equals(text(a, R.id.sex)));
        assertEquals("女", user("1").getString("sex"));

        a.findViewById(R.id.line_good).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lv) != null);
        ListView lv = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        // The instrument list holds 4 entries, and position 1 is 钢琴.
        assertEquals(4, lv.getAdapter().getCount());
        lv.performItemClick(null, 1, 1);
        waitUntil(() -> "钢琴".equals(text(a, R.id.good)));
        assertEquals("钢琴", user("1").getString("instrument"));
    }

    @Test
    public void noInstrumentsOnTheServerLeaveNoSpinner() throws Exception {
        // a backend whose instrument list is still empty: the stand-in started from a seed without one
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(new File(System.getProperty("standin.seed")).toPath()), "UTF-8"));
        // A copy of the seed with an empty instruments array is written to a temp file, and
        // standin.seed points at it only for the reset call.
        File empty = File.createTempFile("seed", ".json");
        Files.write(empty.toPath(), seed.put("instruments", new JSONArray()).toString().getBytes("UTF-8"));
        String given = System.setProperty("standin.seed", empty.getPath());
        try {
            TestSupport.call("/standin/reset", null);
        } finally {
            // The property is restored in finally, so later resets use the usual seed even if the
            // call throws.
            System.setProperty("standin.seed", given);
        }
        PersonCenterActivity a = open();
        a.findViewById(R.id.line_good).performClick();
        Dialog spinner = ShadowDialog.getLatestDialog();
        // Passes only once the dialog shown on tap closes by itself with nothing to pick.
        waitUntil(() -> !spinner.isShowing());
    }

    @Test
    public void regionIsChosenSavedAndShown() throws Exception {
        PersonCenterActivity a = open();
        a.findViewById(R.id.line_area).performClick();
        // The region row starts AddressLocationActivity for a result. The test builds the picker
        // from that intent and later feeds its result back by hand.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddressLocationActivity.class.getName(), pick.getComponent().getClassName());
        AddressLocationActivity l = Robolectric.buildActivity(AddressLocationActivity.class, pick).setup().get();
        ListView provinces = (ListView) l.findViewById(R.id.mingxiao_lv);
        ListView cities = (ListView) l.findViewById(R.id.mingxiao_lv1);
        waitUntil(() -> provinces.getAdapter() != null);
        // domestic switches to the domestic provinces, 北京 and 广东. Clicking position 1, 广东, shows
        // its cities 广州 and 深圳 in the second list.
        l.findViewById(R.id.domestic).performClick();
        relayout(l);
        assertEquals(Arrays.asList("北京", "广东"), shown(provinces));
        provinces.performItemClick(null, 1, 1);
        waitUntil(() -> cities.getVisibility() == View.VISIBLE);
        relayout(l);
        assertEquals(Arrays.asList("广州", "深圳"), shown(cities));
        cities.performItemClick(null, 0, 0);
        waitUntil(l::isFinishing);
        // By the time the picker is finishing, it has set result code 131 and the server already
        // holds 广东·广州.
        assertEquals(131, shadowOf(l).getResultCode());
        assertEquals("广东·广州", user("1").getString("region"));

        // receiveResult delivers the picker's result intent to the profile, which then shows the
        // region.
        shadowOf(a).receiveResult(pick, 131, shadowOf(l).getResultIntent());
        assertEquals("广东·广州", text(a, R.id.area));
    }

    @Test
    public void headImageIsUploadedAndSaved() throws Exception {
        ActivityController<PersonCenterActivity> c = Robolectric.buildActivity(PersonCenterActivity.class).setup();
        PersonCenterActivity a = c.get();
        a.findViewById(R.id.headimage).performClick();
        // The tap starts the photo picker tagged from=personCenter_headimage. The reply arrives
        // through onNewIntent with that tag, code 100 and the file's path.
        assertEquals("personCenter_headimage", shadowOf(a).getNextStartedActivity().getStringExtra("from"));
        // what the photo picker hands back
        c.newIntent(new Intent().putExtra("code", 100).putExtra("from", "personCenter_headimage")
                .putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(image().getPath()))));
        waitToast("修改成功");
        String key = user("1").getString("headImage");
        // The upload must leave a non-empty headImage key on the server and the same key in
        // AppHelper's userHeadImage. The image host must then answer 200 for it.
        assertFalse(key.isEmpty());
        assertEquals(key, AppHelper.get("userHeadImage", null));
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL("http://img3.example/img/show/1/200/200/" + key)
                .openConnection()).getResponseCode());
    }

    @Test
    public void hubOpensTheUsersScreens() {
        PersonCenterActivity a = open();
        Object[][] cases = {{R.id.myworks, PersonalWorksActivity.class}, {R.id.mycollect, PersonalCollectActivity.class},
                {R.id.myhistory, HistoryWatchActivity.class}, {R.id.myprivate, PrivateLetterActivity.class},
                {R.id.mysystem, SystemSettingsActivity.class}, {R.id.myfeedback, FeedBackActivity.class},
                {R.id.num_fans, PersonalFansActivity.class}, {R.id.num_fouce, PersonalFouceActivity.class}};
        // getNextStartedActivity removes each intent it returns, so each click is checked against
        // the screen it started itself.
        for (Object[] c : cases) {
            a.findViewById((Integer) c[0]).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
        }
        a.findViewById(R.id.num_fans).performClick();
        // The fans entry passes the signed-in user's id, 1, as userId.
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void hiddenFollowInfoIsNotShown() throws Exception {
        TestSupport.call("/api/relation/follow.do", "userId=1&followId=2");
        // With isFollowOpen set to false for user 1, the follow count reads 关注：---- and its entry
        // is disabled, while the fans count stays shown.
        TestSupport.call("/api/userConfig/set.do", "userId=1&key=isFollowOpen&value=false");
        PersonCenterActivity a = open();
        // The flag arrives asynchronously, so the test waits for AppHelper.context() to report it
        // before reading the screen.
        waitUntil(() -> AppHelper.context().isHideFouceInfo());
        assertEquals("关注：----", text(a, R.id.num_fouce));
        assertFalse(a.findViewById(R.id.num_fouce).isEnabled());
        assertTrue(text(a, R.id.num_fans).startsWith("粉丝："));
    }
}
