/*
 * Checks single-track playback through the same AIDL interface the app binds. setUp starts the
 * backend with a session, creates MediaService by hand and registers its binder for the app's
 * bindService. It also gives the shadow player three track URLs, each 8000 ms long and taking 100
 * ms to prepare. Tests tap play icons or send the service's control broadcast, then advance the
 * main looper's clock with idleFor. The state values asserted here are 1 while preparing, 2 while
 * playing, 3 after a pause and 0 after a stop.
 */
package com.meldevo.trunk;

import static com.meldevo.trunk.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.meldevo.trunk.activity.HomeActivity;
import com.meldevo.trunk.activity.MediaInfoActivity;
import com.meldevo.trunk.aidl.IMediaService;
import com.meldevo.trunk.fragment.MediaSinglesFragment;
import com.meldevo.trunk.service.MediaService;
import com.meldevo.trunk.service.ServiceManager;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Playing singles through MediaService, bound by the app's ServiceManager. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * The service's binder wrapped as the interface: the same binder the app receives, so reads
     * here see the app's playback.
     */
    private IMediaService service;
    /**
     * Kept so the last test can unbind and destroy the service itself.
     */
    private ServiceController<MediaService> controller;
    /**
     * Shadow of the most recently created MediaPlayer. The create listener overwrites it for each
     * new player.
     */
    private ShadowMediaPlayer player;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        HomeListsTest.session("1");
        // the device's player: a call in a wrong state is an error, as on a phone
        ShadowMediaPlayer.setCreateListener((p, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            player = shadow;
        });
        // hand the app's bind the service's binder, as the system would
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MediaService.class);
        // Only create() is called. onBind is called by hand below so its binder can be registered
        // for the app's bind.
        controller = Robolectric.buildService(MediaService.class, intent).create();
        IBinder binder = controller.get().onBind(intent);
        // Must precede the new ServiceManager, whose bindService is answered with this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class), binder);
        service = IMediaService.Stub.asInterface(binder);
        AppHelper.mServiceManager = new ServiceManager(app); // binds again, as AppHelper did at start
        for (String id : new String[] {"201", "202", "203"}) {
            // 8000 ms is what the page shows as "00:08". The 100 ms prepare time is why the tests
            // idle 200 ms before expecting state 2.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.musicapp.example/media/" + id + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(8000, 100));
        }
    }

    /** Lets requests this test left in flight answer while its screens still stand. */
    @After
    public void settle() throws Exception {
        TestSupport.settle();
    }

    /**
     * Moves the main looper's clock forward, running the delayed messages due in that time, such
     * as prepare completion and progress updates.
     */
    static void idleFor(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the first single's page from the home singles tab. */
    static ActivityController<MediaInfoActivity> worksPage() {
        HomeActivity home = HomeListsTest.home();
        MediaSinglesFragment singles = HomeListsTest.tab(home, MediaSinglesFragment.class);
        waitUntil(() -> singles.getAdapter().getCount() == 3);
        // The row is built through the adapter and clicked. The page intent is then taken from the
        // home activity's started queue.
        singles.getAdapter().getView(0, null, singles.getLv()).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MediaInfoActivity.class, open).setup();
    }

    @Test
    public void playPauseAndProgressOnAWorksPage() throws Exception {
        ActivityController<MediaInfoActivity> c = worksPage();
        MediaInfoActivity a = c.get();
        // Opening the page alone records the track first in the singles history.
        assertEquals("鼓的节奏", AppHelper.context().getHistoryMedia("history.singles").get(0).title); // watch history
        a.findViewById(R.id.singles_img).performClick();
        idleFor(200);
        assertEquals(2, service.getPlayState());
        // Two more seconds of playback move the current-time label to "00:02".
        idleFor(2000);
        assertEquals("00:02", ((TextView) a.findViewById(R.id.curtime)).getText().toString());
        assertEquals("00:08", ((TextView) a.findViewById(R.id.totaltime)).getText().toString());
        a.findViewById(R.id.singles_img).performClick();
        idleFor(10);
        assertEquals(3, service.getPlayState());
        // The play icon being back shows the page reflects the pause.
        assertEquals(R.drawable.ablums_info_play, icon(a.getWindow().getDecorView()));
        // Pausing the activity is enough to bring the state to 0.
        c.pause(); // leaving the page stops playback
        assertEquals(0, service.getPlayState());
    }

    static int icon(View row) {
        // Reads the resource id the row's play ImageView drawable was created from, so a test can
        // tell the play icon from the pause icon.
        return shadowOf(((ImageView) row.findViewById(R.id.img_play)).getDrawable()).getCreatedFromResId();
    }

    /** The home singles tab, showing its three rows. */
    static MediaSinglesFragment singlesTab() {
        HomeActivity home = HomeListsTest.home();
        MediaSinglesFragment singles = HomeListsTest.tab(home, MediaSinglesFragment.class);
        // The tab is clicked so the singles list is the one shown, not only created.
        home.findViewById(R.id.tab_singles).performClick();
        waitUntil(() -> singles.getAdapter().getCount() == 3);
        return singles;
    }

    @Test
    public void singlesTabPlaysARowAndTheNextOne() throws Exception {
        MediaSinglesFragment singles = singlesTab();
        singles.getAdapter().getView(1, null, singles.getLv()).findViewById(R.id.img_play).performClick();
        idleFor(200);
        assertEquals(2, service.getPlayState());
        assertEquals("远方的歌", service.getCurMusic().title);
        // Only the playing row shows the pause icon; row 0 keeps the play icon.
        assertEquals(R.drawable.ablums_info_pause, icon(singles.getAdapter().getView(1, null, singles.getLv())));
        assertEquals(R.drawable.ablums_info_play, icon(singles.getAdapter().getView(0, null, singles.getLv())));
        // "next", as the service's control broadcast asks for it
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.meldevo.trunk.pause.broadcast").putExtra("FLAG", 2));
        idleFor(200);
        assertEquals(2, service.getPlayState());
        assertEquals("雨天", service.getCurMusic().title);
        assertEquals(R.drawable.ablums_info_pause, icon(singles.getAdapter().getView(2, null, singles.getLv())));
        assertEquals(R.drawable.ablums_info_play, icon(singles.getAdapter().getView(1, null, singles.getLv())));
    }

    @Test
    public void aSecondTapWhileTheTrackLoadsStillPlaysIt() throws Exception {
        MediaInfoActivity a = worksPage().get();
        a.findViewById(R.id.singles_img).performClick();
        // 10 ms is inside the 100 ms preparation, so state 1 is expected and the second tap lands
        // while preparing.
        idleFor(10); // preparing takes 100 ms
        assertEquals(1, service.getPlayState());
        a.findViewById(R.id.singles_img).performClick();
        idleFor(200);
        // The tap during preparation does not cancel the track: it still reaches state 2.
        assertEquals(2, service.getPlayState());
        assertEquals(R.drawable.ablums_info_pause, icon(a.getWindow().getDecorView()));
    }

    @Test
    public void pauseAfterTheListShrankAndNextAfterLeaving() throws Exception {
        MediaSinglesFragment singles = singlesTab();
        singles.getAdapter().getView(2, null, singles.getLv()).findViewById(R.id.img_play).performClick();
        idleFor(200);
        // a screen hands the service a shorter list (its first two rows) while the third plays
        AppHelper.mServiceManager.refreshMusicList(singles.getAdapter().getItemList().subList(0, 2));
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.meldevo.trunk.pause.broadcast").putExtra("FLAG", 1));
        idleFor(10);
        // FLAG 1 pauses the current track even though it has left the list.
        assertEquals(3, service.getPlayState());
        assertEquals("雨天", service.getCurMusic().title);
        // leaving stops playback and empties the list; a "next" then plays nothing
        AppHelper.mServiceManager.playExit();
        app.sendBroadcast(new Intent("com.meldevo.trunk.pause.broadcast").putExtra("FLAG", 2));
        idleFor(200);
        // After playExit the service stays at 0 when "next" is asked for.
        assertEquals(0, service.getPlayState());
    }

    @Test
    public void theServiceReleasesItsPlayerWhenDestroyed() throws Exception {
        ActivityController<MediaInfoActivity> c = worksPage();
        c.get().findViewById(R.id.singles_img).performClick();
        idleFor(200);
        c.pause(); // leaving the page stops playback
        controller.unbind().destroy(); // the last client unbinds without calling exit
        // END is the shadow player's state after release, so destroying the service released its
        // player.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }
}
