/*
 * Walks the forgotten password path from LoginActivity through ForgetPassWordActivity and
 * ResetPassWordActivity back to LoginActivity, checking each refusal and success by its toast
 * through TestSupport.toast. Each next screen is built from the Intent the previous one started,
 * since Robolectric only records it. The test ends by logging in with the new password, and a
 * login with a different password is refused.
 */
package com.meldevo.trunk;

import static com.meldevo.trunk.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.meldevo.trunk.activity.ForgetPassWordActivity;
import com.meldevo.trunk.activity.LoginActivity;
import com.meldevo.trunk.activity.ResetPassWordActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    /** Lets requests this test left in flight answer while its screens still stand. */
    @After
    public void settle() throws Exception {
        TestSupport.settle();
    }

    @Test
    public void forgottenPasswordIsResetByCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // login2 is the forgotten password link on the login screen.
        login.findViewById(R.id.login2).performClick();
        ForgetPassWordActivity f = Robolectric.buildActivity(ForgetPassWordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // An unregistered number is refused before any code is sent; number 13800000003 then gets
        // a code.
        TestSupport.type(f, R.id.username, "13900000006");
        f.findViewById(R.id.getcode).performClick();
        toast("该手机号没有注册,请先注册!");
        TestSupport.type(f, R.id.username, "13800000003");
        f.findViewById(R.id.getcode).performClick();
        toast("验证码发送成功,请查收!");
        // A wrong code is refused; TestSupport.sms supplies the code sent to that number.
        TestSupport.type(f, R.id.password, "1234567");
        f.findViewById(R.id.sure).performClick();
        toast("验证码错误,请重新输入!");
        TestSupport.type(f, R.id.password, TestSupport.sms("13800000003"));
        f.findViewById(R.id.sure).performClick();
        // The code is checked by the server, so the next screen starts only after its reply.
        TestSupport.waitUntil(() -> shadowOf(f).peekNextStartedActivity() != null);
        Intent next = shadowOf(f).getNextStartedActivity();
        assertEquals(ResetPassWordActivity.class.getName(), next.getComponent().getClassName());

        ResetPassWordActivity r = Robolectric.buildActivity(ResetPassWordActivity.class, next).setup().get();
        // Each case is new password, repeat and toast: five characters are too short, a mismatch
        // is refused, and the third case succeeds.
        String[][] cases = {{"12345", "12345", "新密码太短,请重新输入!"}, {"newpass", "newpas", "两次输入的新密码不一致,请重新输入!"},
                {"newpass", "newpass", "修改成功"}};
        for (String[] c : cases) {
            TestSupport.type(r, R.id.password, c[0]);
            TestSupport.type(r, R.id.password1, c[1]);
            r.findViewById(R.id.sure).performClick();
            toast(c[2]);
        }
        // A successful reset goes back to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());

        // The new password logs in, while "abcdef" gets error code 10004.
        TestSupport.login("13800000003", "newpass");
        assertTrue(TestSupport.call("/api/user/login.json", "mobile=13800000003&password=abcdef").contains("10004"));
    }
}
