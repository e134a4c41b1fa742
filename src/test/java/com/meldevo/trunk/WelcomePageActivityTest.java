/*
 * Tests the app's launcher entry. The launch intent comes from the package manager, so the
 * manifest must name WelcomePageActivity, and the screen is built from that intent. One test
 * checks that each of three buttons starts its screen. The other checks that the first back press
 * only warns with a toast and the second finishes the screen.
 */
package com.meldevo.trunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import com.meldevo.trunk.activity.LoginActivity;
import com.meldevo.trunk.activity.PersonCenterActivity;
import com.meldevo.trunk.activity.RegisterMainActivity;
import com.meldevo.trunk.activity.WelcomePageActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomePageActivityTest {
    private WelcomePageActivity launch() {
        // The launch intent is taken from the package manager, as a launcher would, instead of
        // being built by hand.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.meldevo.trunk");
        assertEquals(WelcomePageActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs the screen through create, start and resume, so its buttons are wired up
        // before the clicks.
        return Robolectric.buildActivity(WelcomePageActivity.class, launcher).setup().get();
    }

    @Test
    public void buttonsOpenLoginRegisterAndPersonCenter() {
        WelcomePageActivity a = launch();
        // Launching the welcome screen must leave the app's context available through AppHelper.
        assertTrue(AppHelper.context() != null);
        // Each pair holds a button id and the screen it must start; the id is unboxed from Object
        // when looked up.
        Object[][] cases = {{R.id.login, LoginActivity.class}, {R.id.register, RegisterMainActivity.class},
                {R.id.look, PersonCenterActivity.class}};
        for (Object[] c : cases) {
            a.findViewById((Integer) c[0]).performClick();
            // Taking the next started intent clears it, so each iteration sees only its own
            // button's start.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void backTwiceExits() {
        WelcomePageActivity a = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press must not finish the screen, only warn with a toast.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(a.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // A second press right after the first finishes the screen.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }
}
