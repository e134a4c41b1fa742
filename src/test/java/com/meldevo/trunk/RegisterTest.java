/*
 * Runs the two registration screens against the backend. Step one requests an SMS code and proves
 * it; step two fills in the profile, city and instrument, after which the new account can log in.
 * Refusals are read from toasts, each waited for and then cleared by TestSupport.toast. The
 * agreement page is closed through its JavaScript bridge.
 */
package com.meldevo.trunk;

import static com.meldevo.trunk.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import com.meldevo.trunk.activity.AddressChangeActivity;
import com.meldevo.trunk.activity.AgreementActivity;
import com.meldevo.trunk.activity.HomeActivity;
import com.meldevo.trunk.activity.RegisterCompleteActivity;
import com.meldevo.trunk.activity.RegisterInterestActivity;
import com.meldevo.trunk.activity.RegisterMainActivity;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * The toast shown once a code has been sent.
     */
    private static final String SENT = "验证码发送成功,请查收!";

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    /** Lets requests this test left in flight answer while its screens still stand. */
    @After
    public void settle() throws Exception {
        TestSupport.settle();
    }

    /** Step 1 as the user does it: request the code, type the one the SMS brought; returns the next screen's intent. */
    private static Intent step1(String mobile) throws Exception {
        RegisterMainActivity a = Robolectric.buildActivity(RegisterMainActivity.class).setup().get();
        TestSupport.type(a, R.id.username, mobile);
        a.findViewById(R.id.getcode).performClick();
        // The code is only read after this toast, so the backend has recorded it by then.
        toast(SENT);
        TestSupport.type(a, R.id.password, TestSupport.sms(mobile));
        a.findViewById(R.id.submit).performClick();
        // Submission is checked asynchronously. The loop waits until any activity start is queued,
        // then checks that it is the second screen.
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterCompleteActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void step1SendsCodeAndGoesOnWithIt() throws Exception {
        Intent next = step1("13900000009");
        assertEquals("13900000009", next.getStringExtra("mobile"));
        // The screen forwards the mobile and code it checked as extras.
        assertEquals(TestSupport.sms("13900000009"), next.getStringExtra("code"));
    }

    @Test
    public void step1Refusals() throws Exception {
        RegisterMainActivity a = Robolectric.buildActivity(RegisterMainActivity.class).setup().get();
        // Each pair is a number typed into the field and the toast it must give: a registered
        // number, a short one, an empty field, then a new number that gets a code.
        String[][] cases = {{"13800000001", "手机号已注册,请登录!"}, {"1380000", "请输入正确的手机号!"}, {"", "手机号或验证码为空!"},
                {"13900000008", SENT}};
        for (String[] c : cases) {
            TestSupport.type(a, R.id.username, c[0]);
            a.findViewById(R.id.getcode).performClick();
            // toast() clears the toast after matching, so each wait needs a new one, even with the
            // same text.
            toast(c[1]);
        }
        TestSupport.type(a, R.id.password, "1234567");
        a.findViewById(R.id.submit).performClick();
        toast("验证码错误,请重新输入!");
        // the code the SMS brought, but the number changed since: the server checks the pair
        TestSupport.type(a, R.id.username, "13900000009");
        // A real code for 13900000008, submitted with 13900000009: a code alone is not accepted,
        // only the pair.
        TestSupport.type(a, R.id.password, TestSupport.sms("13900000008"));
        a.findViewById(R.id.submit).performClick();
        toast("验证码错误,请重新输入!");
        // No refusal starts the next screen.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void agreementShowsThePageWhoseButtonCloses() throws Exception {
        RegisterMainActivity a = Robolectric.buildActivity(RegisterMainActivity.class).setup().get();
        a.findViewById(R.id.agreement).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        AgreementActivity g = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        WebView web = g.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        String page;
        try (InputStream in = g.getAssets().open(url.substring("file:///android_asset/".length()))) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page.contains("Android.Finish()"));
        Object js = shadowOf(web).getJavascriptInterface("Android");
        // Calls the bridge's Finish by reflection, as the page's script would.
        js.getClass().getMethod("Finish").invoke(js);
        assertTrue(g.isFinishing());
    }

    @Test
    public void step2CreatesTheUserWhoThenLogsIn() throws Exception {
        RegisterCompleteActivity c = Robolectric.buildActivity(RegisterCompleteActivity.class, step1("13900000007"))
                .setup().get();
        c.findViewById(R.id.submit).performClick();
        // Submitting an empty form is refused before any request is sent.
        toast("填写信息不完整，无法提交!");
        TestSupport.type(c, R.id.nick, "新鼓手");
        TestSupport.type(c, R.id.psw, "secret7");
        c.findViewById(R.id.women).performClick();

        c.findViewById(R.id.line_city).performClick();
        Intent pick = shadowOf(c).getNextStartedActivity();
        assertEquals(AddressChangeActivity.class.getName(), pick.getComponent().getClassName());
        System.setProperty("standin.location.city", "苏州");
        AddressChangeActivity city;
        try {
            city = Robolectric.buildActivity(AddressChangeActivity.class, pick).setup().get();
            ShadowLooper.idleMainLooper();
        } finally {
            // Cleared in finally, so the property cannot leak into later tests even if the build
            // throws.
            System.clearProperty("standin.location.city");
        }
        ((StickyListHeadersListView) city.findViewById(R.id.lv)).getWrappedList().performItemClick(null, 0, 0);
        assertTrue(city.isFinishing());
        // Hands the city screen's result back to the register screen, as the system would.
        shadowOf(c).receiveResult(pick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("苏州", ((TextView) c.findViewById(R.id.city)).getText().toString());

        c.findViewById(R.id.line_goodat).performClick();
        Dialog[] d = new Dialog[1];
        TestSupport.waitUntil(() -> (d[0] = ShadowDialog.getLatestDialog()).findViewById(R.id.lv) != null);
        ListView instruments = d[0].findViewById(R.id.lv);
        // The instrument dialog lists four rows; row 1 sets the skill label.
        assertEquals(4, instruments.getAdapter().getCount());
        instruments.performItemClick(null, 1, 1);
        assertEquals("钢琴", ((TextView) c.findViewById(R.id.goodat)).getText().toString());

        c.findViewById(R.id.submit).performClick();
        Intent[] home = new Intent[1];
        // Stores the intent inside the lambda so the wait and the check use the same start.
        TestSupport.waitUntil(() -> (home[0] = shadowOf(c).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), home[0].getComponent().getClassName());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        String id = AppHelper.context().getUsrId();
        assertTrue(id.length() > 0);

        // Logs out and back in with the new password. The same user id and the stored profile
        // fields show the account was saved as entered.
        AppHelper.context().outLogin();
        TestSupport.login("13900000007", "secret7");
        assertEquals(id, AppHelper.context().getUsrId());
        assertEquals("新鼓手|女|苏州|钢琴", AppHelper.get("userNick", null) + "|" + AppHelper.get("userSex", null) + "|"
                + AppHelper.get("userPlace", null) + "|" + AppHelper.get("userGoodAt", null));
    }

    @Test
    public void eachPickedPhotoClosesItsOwnSpinner() throws Exception {
        ActivityController<RegisterCompleteActivity> c = Robolectric.buildActivity(RegisterCompleteActivity.class).setup();
        // what the photo picker hands back when two photos were ticked
        c.newIntent(new Intent().putExtra("code", 100).putStringArrayListExtra("paths",
                new ArrayList<>(Arrays.asList(PersonCenterTest.image().getPath(), PersonCenterTest.image().getPath()))));
        // distinct() counts dialog instances, so two different dialogs were shown.
        assertEquals(2, ShadowDialog.getShownDialogs().stream().distinct().count());
        // Every one of those dialogs must close, not only the latest.
        TestSupport.waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void interestScreenOpensAndGoesOn() {
        RegisterInterestActivity a = Robolectric.buildActivity(RegisterInterestActivity.class).setup().get();
        // The interest grid has its adapter once setup returns.
        assertNotNull(((GridView) a.findViewById(R.id.gv_interest)).getAdapter());
        a.findViewById(R.id.complete).performClick();
        assertEquals(RegisterCompleteActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
