/*
 * Drives the login screen under Robolectric through three cases: a successful sign-in that must
 * store the session and open home, four refused inputs that must each show their own toast and
 * start nothing, and the eye button that flips the password field's input type.
 * TestSupport.server() runs before each test and TestSupport.settle() after it, so requests left
 * pending can still answer.
 */
package com.meldevo.trunk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import com.meldevo.trunk.activity.LoginActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from what TestSupport.server() prepares for
        // the requests the screens make.
        TestSupport.server();
    }

    /** Lets requests this test left in flight answer while its screens still stand. */
    @After
    public void settle() throws Exception {
        TestSupport.settle();
    }

    @Test
    public void loginStoresSessionAndOpensHome() {
        Intent home = TestSupport.login("13800000002", "654321");
        // Masking keeps only the two task flags, so other flags on the intent do not matter. Both
        // must be set, which makes home replace the whole task instead of sitting above the login
        // screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                home.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The session is read back through AppHelper: the user id expected for this phone is "2",
        // and the profile values sit under the userNick, userGoodAt and userPlace keys.
        assertEquals("2", AppHelper.context().getUsrId());
        assertEquals("琴声", AppHelper.get("userNick", null));
        assertEquals("钢琴", AppHelper.get("userGoodAt", null));
        assertEquals("上海", AppHelper.get("userPlace", null));
    }

    @Test
    public void refusalsGiveTheirToasts() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row holds a phone, a password and the toast it must produce: a wrong password, an
        // unregistered number, a ten-digit number and an empty password.
        String[][] cases = {
                {"13800000002", "wrong1", "密码错误，登录不进去哦~"},
                {"13900000000", "123456", "该手机号没有注册,请先注册!"},
                {"1380000000", "123456", "亲，手机号码格式错误哦"},
                {"13800000002", "", "手机号或密码不能为空"}};
        for (String[] c : cases) {
            // Clears the latest toast, so the wait below cannot pass on the previous row's toast.
            ShadowToast.reset();
            TestSupport.type(a, R.id.username, c[0]);
            TestSupport.type(a, R.id.password, c[1]);
            a.findViewById(R.id.look).performClick();
            // Polling lets a toast that only appears after a request answers still count.
            TestSupport.waitUntil(() -> c[2].equals(ShadowToast.getTextOfLatestToast()));
            // No refusal may start another screen.
            assertEquals(null, shadowOf(a).getNextStartedActivity());
        }
        // After all four refusals no user id has been stored.
        assertEquals("", AppHelper.context().getUsrId());
    }

    @Test
    public void eyeShowsAndHidesPassword() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText psw = a.findViewById(R.id.password);
        // The hidden state is the text class plus the password variation. One click on the forget
        // button switches to the visible-password variation alone, and a second click restores the
        // hidden value.
        int hidden = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        assertEquals(hidden, psw.getInputType());
        a.findViewById(R.id.forget).performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, psw.getInputType());
        a.findViewById(R.id.forget).performClick();
        assertEquals(hidden, psw.getInputType());
    }
}
