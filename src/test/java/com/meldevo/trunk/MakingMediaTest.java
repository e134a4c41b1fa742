/*
 * Exercises the album tab's media flows under Robolectric: filling an album template's page with
 * an image sent through its JavaScript bridge, recording audio and video, browsing to a local
 * file, and publishing from the upload screen. Small helpers start screens, click by id, write
 * patterned files and advance the main looper's clock, so recording timers run for seconds without
 * real waiting. publish fills in the upload form and submits it. assertWentHome and
 * assertPublished then check that the app went home, that the server lists the work and that it
 * serves the file's bytes unchanged. Signed-in tests use HomeListsTest.session, and settle() lets
 * pending requests answer after each test.
 */
package com.meldevo.trunk;

import static com.meldevo.trunk.HomeListsTest.session;
import static com.meldevo.trunk.TestSupport.call;
import static com.meldevo.trunk.TestSupport.type;
import static com.meldevo.trunk.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.meldevo.trunk.activity.AblumTempPreviewActivity;
import com.meldevo.trunk.activity.HomeActivity;
import com.meldevo.trunk.activity.LoginActivity;
import com.meldevo.trunk.activity.PhotoWallActivity;
import com.meldevo.trunk.activity.RecordActivity;
import com.meldevo.trunk.activity.RecordActivity2;
import com.meldevo.trunk.activity.RecorderVideoActivity;
import com.meldevo.trunk.activity.SDLocalmediafileActivity;
import com.meldevo.trunk.activity.SelectMediaActivity;
import com.meldevo.trunk.activity.StartRecorderVideoActivity;
import com.meldevo.trunk.activity.UpLoadMediaActivity;
import com.meldevo.trunk.activity.VideoPlayActivity;
import com.meldevo.trunk.fragment.MakeAblumFragment;
import com.meldevo.trunk.model.JavaScript;
import com.meldevo.trunk.videocv.Util;
import com.meldevo.trunk.bean.BXFile;
import com.meldevo.trunk.bean.TopicCateBean;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The album tab's jobs: templates, recording audio and video, picking a local file, the upload. */
@RunWith(RobolectricTestRunner.class)
public class MakingMediaTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    /** Lets requests this test left in flight answer while its screens still stand. */
    @After
    public void settle() throws Exception {
        TestSupport.settle();
    }

    /**
     * Pops the next started intent from the activity's shadow queue, so each call consumes one. It
     * returns null when nothing more was started.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void idle(int seconds) {
        // Advances the paused main looper's clock by whole seconds and runs whatever falls due,
        // which is how the recording timers tick here. For example, idle(4) makes the audio
        // counter read 00:04.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Writes size bytes where byte i is (byte)(i * 7), creating missing parent folders first. For
     * example, size 3 gives 0, 7 and 14. The bytes vary, so a served copy with lost or shifted
     * bytes would not compare equal.
     */
    private static File file(File f, int size) throws Exception {
        f.getParentFile().mkdirs();
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) b[i] = (byte) (i * 7);
        Files.write(f.toPath(), b);
        return f;
    }

    /** The picker's answer: onNewIntent with code 100 and the chosen paths, as PhotoWallActivity sends it. */
    private static void picked(ActivityController<?> c, File f) {
        // The single path goes into a list, and newIntent delivers it to the running activity's
        // onNewIntent instead of creating a new screen.
        c.newIntent(new Intent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("code", 100)
                .putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(f.getAbsolutePath()))));
    }

    /** Fills in the work's details on the upload screen (category, cover, texts) and publishes. */
    private static UpLoadMediaActivity publish(Intent upload, String name) throws Exception {
        // setup() drives create, start and resume, so the form can be clicked at once.
        ActivityController<UpLoadMediaActivity> c = Robolectric.buildActivity(UpLoadMediaActivity.class, upload).setup();
        UpLoadMediaActivity a = c.get();
        waitUntil(() -> { // the latest dialog may still be an earlier upload's progress dialog
            // The click sits inside the polled condition, so the category button is pressed again
            // until the latest alert dialog is the one holding the category list.
            click(a, R.id.uploadedit_category);
            return ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cate_listview) != null;
        });
        ListView cates = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cate_listview);
        // Picks the first category. A null view is enough for the list's item listener, and the
        // assert checks that the category's tagName was written into the field.
        cates.performItemClick(null, 0, 0);
        assertEquals(((TopicCateBean.TopCate) cates.getAdapter().getItem(0)).tagName, text(a, R.id.uploadedit_category));
        // The cover arrives like any picked photo: through onNewIntent with code 100.
        picked(c, file(new File(a.getCacheDir(), "cover.jpg"), 300));
        type(a, R.id.uploadedit_author, "小鼓手");
        type(a, R.id.uploadedit_style, "摇滚");
        type(a, R.id.uploadedit_language, "国语");
        type(a, R.id.uploadedit_medianame, name);
        type(a, R.id.uploadedit_mediadesc, "第一次上传");
        // Submitting returns at once while the upload goes on. Callers therefore wait for its
        // toast or its next screen.
        click(a, R.id.uploadedit_commit);
        return a;
    }

    /** The user's works of a type on the stand-in, as the my-works list asks for them. */
    private static JSONArray myWorks(String userId, String mediaType) throws Exception {
        // Asks for the first page of five. myUserId equals userId, so the list is the user's own
        // works, one object per work in the data array.
        return new JSONObject(call("/api/opus/pageShow.json", "mediaType=" + mediaType + "&userId=" + userId
                + "&myUserId=" + userId + "&pageSize=5&currentPage=1")).getJSONArray("data");
    }

    /** The published work is among the user's works of its type and its file is served at its address. */
    private static void assertPublished(String mediaType, String name, File media) throws Exception {
        // If several works share the title, the last match wins. If none matches, url stays null
        // and fetch fails on the null URL.
        JSONArray works = myWorks("1", mediaType);
        String url = null;
        for (int i = 0; i < works.length(); i++) {
            if (works.getJSONObject(i).getString("title").equals(name)) url = works.getJSONObject(i).getString("contentUrl");
        }
        // ISO-8859-1 maps every byte to exactly one char, so comparing the two strings compares
        // the raw bytes.
        assertEquals(new String(Files.readAllBytes(media.toPath()), StandardCharsets.ISO_8859_1), fetch(url));
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    /** Waits for the upload to end on the home screen, as the app goes there after publishing. */
    private static void assertWentHome(Activity a, String toast) {
        // A one-element array lets the lambda keep the intent it popped. next consumes the intent,
        // and a captured local could not be assigned.
        Intent[] home = new Intent[1];
        waitUntil(() -> (home[0] = next(a)) != null);
        assertEquals(HomeActivity.class.getName(), home[0].getComponent().getClassName());
        // The toast depends on the path taken: the audio test and the local video test each pass
        // their own text.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void clickItem(ListView list, String name) {
        // Clicks every row whose BXFile name matches, passing the position as both position and
        // id.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((BXFile) list.getAdapter().getItem(i)).getFileName().equals(name)) list.performItemClick(null, i, i);
        }
    }

    @Test
    public void addingMediaNeedsLogin() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity hosts the fragment, so only the fragment's own views and
        // handlers are involved. commitNow attaches it before the clicks.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MakeAblumFragment()).commitNow();
        // Without a session the add-audio button leads to the login screen.
        click(host, R.id.makeablum_ll_addaudioe);
        assertEquals(LoginActivity.class.getName(), next(host).getComponent().getClassName());
        session("1");
        // Once signed in as user 1, add-video opens the recorder chooser with mediatype set to
        // video.
        click(host, R.id.makeablum_addvideo);
        Intent i = next(host);
        assertEquals(RecorderVideoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("video", i.getStringExtra("mediatype"));
    }

    @Test
    public void templatePreviewUploadsAnImageForThePage() throws Exception {
        session("1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MakeAblumFragment()).commitNow();
        GridView grid = host.findViewById(R.id.makeablum_template);
        // The grid's adapter is set only after the template list arrives, so the test waits for it
        // and then expects two templates.
        waitUntil(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        // getView builds the first cell directly. Clicking it starts the preview, whose intent
        // next(host) then hands to a new controller.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("我的乐队", ((TextView) cell.findViewById(R.id.ablumtemp_title)).getText().toString());
        cell.performClick();

        ActivityController<AblumTempPreviewActivity> c =
                Robolectric.buildActivity(AblumTempPreviewActivity.class, next(host)).setup();
        WebView web = c.get().findViewById(R.id.temp_webview);
        // Running the looper lets the WebView load. The URL it loaded carries the template id, the
        // user id, os=android and seeId.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://html5.musicapp.example/albumtemplate/make.dhtm?id=1&userId=1&os=android&seeId=1",
                shadowOf(web).getLastLoadedUrl());
        // the page asks for an image through the bridge; the photo picker hands the cropped file back
        ((JavaScript) shadowOf(web).getJavascriptInterface("daci")).H5UploadImg("H5UploadImgCallBack");
        Intent pick = next(c.get());
        assertEquals(PhotoWallActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("ablum", pick.getStringExtra("from"));
        File img = file(new File(c.get().getCacheDir(), "temp.jpg"), 200);
        picked(c, img);
        // After the upload the app calls back into the page by loading a javascript: URL, so the
        // last loaded URL changes from the page to that call.
        waitUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));
        String js = shadowOf(web).getLastLoadedUrl();
        // The callback's argument is the server's file name: f, then digits, then .jpg.
        assertTrue(js, js.matches("javascript:H5UploadImgCallBack\\('f\\d+\\.jpg'\\)"));
        // substring(32, length - 2) strips the 32-character prefix
        // javascript:H5UploadImgCallBack(' and the closing '). The file name left is fetched from
        // the image address, and the bytes must match the picked file.
        assertEquals(new String(Files.readAllBytes(img.toPath()), StandardCharsets.ISO_8859_1),
                fetch("http://img8.musicapp.example/img/show/1/300/300/" + js.substring(32, js.length() - 2)));
    }

    @Test
    public void templatePreviewClosesTheDialogOfEachOfSeveralImages() throws Exception {
        session("1");
        // Starts the preview straight from a tempurl extra, without going through the grid.
        ActivityController<AblumTempPreviewActivity> c = Robolectric.buildActivity(AblumTempPreviewActivity.class,
                new Intent().putExtra("tempurl", "http://html5.musicapp.example/albumtemplate/make.dhtm?id=1")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Counts the dialogs shown so far, so only those opened by this pick are checked.
        int before = ShadowDialog.getShownDialogs().size();
        File one = file(new File(c.get().getCacheDir(), "one.jpg"), 200), two = file(new File(c.get().getCacheDir(), "two.jpg"), 300);
        // One pick carrying two paths.
        c.newIntent(new Intent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("code", 100)
                .putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(one.getAbsolutePath(), two.getAbsolutePath()))));
        // At least one new dialog must open. The wait then requires every dialog shown after the
        // count to be closed, so none is left open once both images finish.
        assertTrue(ShadowDialog.getShownDialogs().size() > before);
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().skip(before).noneMatch(Dialog::isShowing));
    }

    @Test
    public void recordAudioPreviewItThenUploadAndFindItInMyWorks() throws Exception {
        session("1");
        RecorderVideoActivity chooser = Robolectric.buildActivity(RecorderVideoActivity.class,
                new Intent().putExtra("mediatype", "audio")).setup().get();
        // The chooser was given mediatype audio, so recording now starts RecordActivity2.
        click(chooser, R.id.recordering_now);
        RecordActivity2 rec = Robolectric.buildActivity(RecordActivity2.class, next(chooser)).setup().get();
        // The same start button cycles through the stages, and its label changes at each: record,
        // stop, then play back and pause.
        click(rec, R.id.recordview_start);
        assertEquals("结束", text(rec, R.id.recordview_text));
        idle(4);
        assertEquals("00:04", text(rec, R.id.tv));
        click(rec, R.id.recordview_start);
        assertEquals("试听", text(rec, R.id.recordview_text));
        assertEquals(View.VISIBLE, rec.findViewById(R.id.recordview_listen_or_complete).getVisibility());

        // Playback needs a known length, so every source the media player shadow opens is given
        // 4000 ms. This lets the preview start and pause.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        click(rec, R.id.recordview_start);
        assertEquals("暂停", text(rec, R.id.recordview_text));
        click(rec, R.id.recordview_start);
        assertEquals("试听", text(rec, R.id.recordview_text));

        // The listen-or-complete button opens the upload screen with from=audio and the
        // recording's path, which must end in .aac.
        click(rec, R.id.recordview_listen_or_complete);
        Intent upload = next(rec);
        assertEquals("audio", upload.getStringExtra("from"));
        String path = upload.getStringExtra("choosefiles");
        assertTrue(path, path.endsWith(".aac"));
        File audio = file(new File(path), 4000); // what the microphone wrote on a device

        // The audio publish ends on home with its own toast. assertPublished then looks for the
        // work among user 1's works of mediaType 3.
        assertWentHome(publish(upload, "我的第一首歌"), "上传成功");
        assertPublished("3", "我的第一首歌", audio);
    }

    @Test
    public void pickLocalVideoFileThenUploadIt() throws Exception {
        session("1");
        // Movies/clip.mp4 under external storage gives the browser one folder to enter and one
        // file to pick.
        File clip = file(new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4"), 5000);
        SelectMediaActivity select = Robolectric.buildActivity(SelectMediaActivity.class,
                new Intent().putExtra("type", "video")).setup().get();
        // The own-file button starts the file browser. Its intent is kept so the result can be
        // matched to it later.
        click(select, R.id.mediaselect_own);
        Intent browse = next(select);
        SDLocalmediafileActivity picker = Robolectric.buildActivity(SDLocalmediafileActivity.class, browse).setup().get();
        ListView list = picker.findViewById(R.id.lv);
        clickItem(list, "Movies");
        // Entering Movies shows that folder's path as the current directory.
        assertEquals(clip.getParent(), text(picker, R.id.curDir));
        clickItem(list, "clip.mp4");
        click(picker, R.id.sure);
        // Confirming sets result code 1. receiveResult then hands that code and the result intent
        // to the select screen, as if the browser had finished.
        assertEquals(1, shadowOf(picker).getResultCode());
        shadowOf(select).receiveResult(browse, 1, shadowOf(picker).getResultIntent());

        // The select screen reacts by starting upload with the picked file's absolute path as
        // choosefiles.
        Intent upload = next(select);
        assertEquals(clip.getAbsolutePath(), upload.getStringExtra("choosefiles"));
        assertWentHome(publish(upload, "本地视频"), "哇，新作品已成功发布啦~");
        // The video publish is looked up among mediaType 2 works.
        assertPublished("2", "本地视频", clip);
    }

    @Test
    public void recordVideoPreviewItAndGoToUpload() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // a back camera
        // Registers a 480p camcorder profile for camera 0 so the recorder screen can set itself
        // up.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P,
                ShadowCamcorderProfile.createProfile(300, 2, 30, 1100000, 15, 720, 480, 3, 96000, 44100, 1, 1));
        RecorderVideoActivity chooser = Robolectric.buildActivity(RecorderVideoActivity.class,
                new Intent().putExtra("mediatype", "video")).setup().get();
        click(chooser, R.id.recordering_now);
        StartRecorderVideoActivity rec = Robolectric.buildActivity(StartRecorderVideoActivity.class, next(chooser))
                .setup().get();
        SurfaceView sv = rec.findViewById(R.id.surfaceview);
        // The fake surface does not report itself as created on its own, so each registered
        // callback is given surfaceCreated by hand. This runs the screen's own surface handling.
        for (SurfaceHolder.Callback cb : shadowOf(sv).getFakeSurfaceHolder().getCallbacks()) cb.surfaceCreated(sv.getHolder());
        click(rec, R.id.cordervideo_start);
        assertEquals("暂停", text(rec, R.id.cordervideo_start));
        // Runs 31 seconds of looper time on the recording clock before the stop click, after which
        // the preview button must be visible.
        idle(31);
        click(rec, R.id.cordervideo_start);
        assertEquals(View.VISIBLE, rec.findViewById(R.id.cordervideo_preview).getVisibility());
        // The recorder shadow writes no file, so the clip is created at the path the app stored in
        // Util.videoContentValues before preview reads it.
        file(new File(Util.videoContentValues.getAsString(MediaStore.Video.Media.DATA)), 1100000); // the camera's clip
        click(rec, R.id.cordervideo_preview);

        Intent preview = next(rec);
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, preview).setup().get();
        // The player's upload button forwards the preview's videopath unchanged as choosefiles,
        // with from=video.
        click(play, R.id.playvideo_upload);
        Intent upload = next(play);
        assertEquals(UpLoadMediaActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(preview.getStringExtra("videopath"), upload.getStringExtra("choosefiles"));
        assertEquals("video", upload.getStringExtra("from"));
    }

    @Test
    public void recordingTooShortAsksBeforeDiscarding() {
        // Started with no intent extras.
        RecordActivity2 rec = Robolectric.buildActivity(RecordActivity2.class).setup().get();
        click(rec, R.id.recordview_start);
        // Two seconds is too short. Stopping then shows a confirm dialog instead, and the label
        // shows recording is still running.
        idle(2);
        click(rec, R.id.recordview_start);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("录音时间太短,确定要取消录制吗?", ((TextView) d.findViewById(R.id.title)).getText().toString());
        assertEquals("结束", text(rec, R.id.recordview_text));
        // back while recording asks too, and the screen stays
        rec.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        rec.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(rec.isFinishing());
        // Confirming discards the take. After the looper runs, the label and the counter are back
        // to their starting texts.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开始", text(rec, R.id.recordview_text));
        assertEquals("准备", text(rec, R.id.tv));
    }

    @Test
    public void recorderLetsTheScreenDimOnlyWhileLeft() {
        ActivityController<RecordActivity2> c = Robolectric.buildActivity(RecordActivity2.class).setup();
        // The screen holds a wake lock while shown. It must be released on stop, taken again on
        // resume and released on destroy.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        c.pause().stop();
        assertFalse(lock.isHeld());
        c.start().resume();
        assertTrue(lock.isHeld());
        c.pause().stop().destroy();
        assertFalse(lock.isHeld());
    }

    /** The video recorder with a back camera, its preview surface made. */
    private static ActivityController<StartRecorderVideoActivity> videoRecorder() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P,
                ShadowCamcorderProfile.createProfile(300, 2, 30, 1100000, 15, 720, 480, 3, 96000, 44100, 1, 1));
        ActivityController<StartRecorderVideoActivity> c = Robolectric.buildActivity(StartRecorderVideoActivity.class).setup();
        SurfaceView sv = c.get().findViewById(R.id.surfaceview);
        for (SurfaceHolder.Callback cb : shadowOf(sv).getFakeSurfaceHolder().getCallbacks()) cb.surfaceCreated(sv.getHolder());
        return c;
    }

    /** Confirms giving up: the screen ends, its recorder is let go and its clock stops. */
    private static void giveUp(StartRecorderVideoActivity rec) {
        // The recorder is read from the field named mediacorder before giving up, so its state can
        // still be checked after release. That name must match the activity's field.
        MediaRecorder recorder = ReflectionHelpers.getField(rec, "mediacorder");
        // The positive button of the latest alert dialog confirms giving up.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rec.isFinishing());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        // The countdown text is kept and five more seconds are run. An unchanged text shows the
        // timer was stopped with the screen.
        String left = text(rec, R.id.corder_timedown);
        idle(5);
        assertEquals(left, text(rec, R.id.corder_timedown));
    }

    @Test
    public void reRecordingAVideoCanBeStoppedAndGivingUpStopsTheRecorder() {
        StartRecorderVideoActivity rec = videoRecorder().get();
        click(rec, R.id.cordervideo_start);
        idle(31);
        click(rec, R.id.cordervideo_start);
        // no clip was written here, so re-recording starts at once, and the start button stops it
        click(rec, R.id.cordervideo_recorder);
        assertEquals(View.VISIBLE, rec.findViewById(R.id.cordervideo_start).getVisibility());
        assertEquals("暂停", text(rec, R.id.cordervideo_start));
        assertEquals(View.GONE, rec.findViewById(R.id.cordervideo_preview).getVisibility());
        // Flipping the camera while recording is refused with a toast.
        click(rec, R.id.fanzhuan);
        assertEquals("正在录制，无法翻转摄像头...", ShadowToast.getTextOfLatestToast());
        idle(2);
        click(rec, R.id.corder_back);
        giveUp(rec);
        // the system back key while recording
        rec = videoRecorder().get();
        click(rec, R.id.cordervideo_start);
        idle(3);
        rec.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        rec.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        giveUp(rec);
    }

    @Test
    public void aVideoClipKeepsItsPathWhenTheScreenIsLeftAndBack() {
        ActivityController<StartRecorderVideoActivity> c = videoRecorder();
        StartRecorderVideoActivity rec = c.get();
        click(rec, R.id.cordervideo_start);
        idle(31);
        click(rec, R.id.cordervideo_start);
        // The recorder's output path after stopping. The lifecycle round trip below must not
        // change the path that upload sends.
        MediaRecorder recorder = ReflectionHelpers.getField(rec, "mediacorder");
        String clip = shadowOf(recorder).getOutputPath();
        // Pause, stop, restart, start and resume act out leaving the screen and coming back.
        c.pause().stop().restart().start().resume();
        click(rec, R.id.cordervideo_upload);
        assertEquals(clip, next(rec).getStringExtra("choosefiles"));
    }

    @Test
    public void recordScreenStartedDirectlyPublishesTwoRecordingsIntoItsList() {
        // A different recording screen from RecordActivity2. Started with no intent, its title bar
        // shows the recording title.
        ActivityController<RecordActivity> c = Robolectric.buildActivity(RecordActivity.class).setup();
        RecordActivity a = c.get();
        assertEquals("录音", text(a, R.id.topbar_title));
        ListView list = a.findViewById(R.id.record_lv_upload);
        // Two rounds. Each records four seconds, completes, publishes, then waits until its own
        // row in the upload list reaches progress 100.
        for (int n = 0; n < 2; n++) {
            click(a, R.id.recordview_start);
            assertEquals("暂停", text(a, R.id.recordview_text));
            idle(4);
            click(a, R.id.recordview_listen_or_complete);
            assertEquals("发布", text(a, R.id.recordview_text));
            click(a, R.id.recordview_start);
            assertEquals("录音", text(a, R.id.recordview_text));
            // An effectively final copy of n, so the lambda can capture it.
            int row = n;
            waitUntil(() -> {
                // Each poll also runs 20 ms of looper time, so progress updates posted to the main
                // thread get applied.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                View v = list.getChildAt(row);
                return v != null && ((ProgressBar) v.findViewById(R.id.uplistitem_progress)).getProgress() == 100;
            });
        }
        // with nothing left to send, the upload thread ends
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getSimpleName().equals("ObtainDecibelThread")));
        // The screen is destroyed only after the thread has ended, so its ending cannot be
        // credited to destroy.
        c.pause().stop().destroy();
    }

    @Test
    public void videoOver50MIsNotUploaded() throws Exception {
        File big = new File(AppHelper.context().getCacheDir(), "big.mp4");
        // setLength makes the file one byte over 50 MiB without writing its contents: 52428800 + 1
        // = 52428801 bytes.
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) { f.setLength(50L * 1024 * 1024 + 1); }
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent().putExtra("videopath", big.getAbsolutePath()).putExtra("type", "startcorder")).setup().get();
        // The size check refuses with a toast before any screen is started.
        click(play, R.id.playvideo_upload);
        assertEquals("视频文件不得小于1M大于50M", ShadowToast.getTextOfLatestToast());
        assertNull(next(play));
        big.delete();
    }

    @Test
    public void emptyNameIsRefusedAndAFailedUploadClosesItsDialog() throws Exception {
        session("77"); // not a user the server knows: it refuses the new work
        File audio = file(new File(AppHelper.context().getCacheDir(), "a.aac"), 3000);
        Intent upload = new Intent().putExtra("choosefiles", audio.getAbsolutePath()).putExtra("from", "audio");
        // With an empty name the submit is refused with a toast, and the form stays filled in.
        UpLoadMediaActivity a = publish(upload, "");
        assertEquals("请填写作品名称~", ShadowToast.getTextOfLatestToast());
        type(a, R.id.uploadedit_medianame, "无主之歌");
        // Retries with a name. The server refuses user 77, and the app shows its no-data toast.
        click(a, R.id.uploadedit_commit);
        waitUntil(() -> "服务器没有返回数据".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing()); // the progress dialog
        assertFalse(a.isFinishing());
        // The refused upload left user 77 with no audio works.
        assertEquals(0, myWorks("77", "3").length());
        // a refused video says so and closes its dialog too
        File video = file(new File(AppHelper.context().getCacheDir(), "v.mp4"), 5000);
        // A second upload screen, for a video. Its refusal has a different toast, and its dialog
        // must close too.
        publish(new Intent().putExtra("choosefiles", video.getAbsolutePath()).putExtra("from", "video"), "无主之影");
        waitUntil(() -> "上传视频失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aVideoFileTooShortToSendClosesTheProgressDialog() throws Exception {
        session("1");
        // A 60-byte video must end with the receive-error toast and a closed progress dialog
        // rather than a publish.
        File video = file(new File(AppHelper.context().getCacheDir(), "short.mp4"), 60);
        publish(new Intent().putExtra("choosefiles", video.getAbsolutePath()).putExtra("from", "video"), "短片");
        waitUntil(() -> "接收文件出错,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** The repost-by-URL screen (nothing in the app starts it) with every field typed in. */
    private static com.meldevo.trunk.activity.NetWorkReprintActivity repostFilledIn() {
        com.meldevo.trunk.activity.NetWorkReprintActivity a =
                Robolectric.buildActivity(com.meldevo.trunk.activity.NetWorkReprintActivity.class).setup().get();
        // Fills in the address, author, style, language, name and description, which is every
        // field the screen has, before any cover or commit.
        type(a, R.id.network_mediaurl, "http://media.musicapp.example/media/103.mp4");
        type(a, R.id.network_author, "阿三乐队");
        type(a, R.id.network_style, "民谣");
        type(a, R.id.network_language, "国语");
        type(a, R.id.network_medianame, "转来的弹唱");
        type(a, R.id.network_mediadesc, "好听");
        return a;
    }

    @Test
    public void repostByUrlBecomesTheUsersWork() throws Exception {
        session("1");
        com.meldevo.trunk.activity.NetWorkReprintActivity a = repostFilledIn();
        assertEquals("粘贴作品网址并发布", text(a, R.id.topbar_title));
        // the cover, picked from the gallery into the file the app names
        click(a, R.id.network_mediaimg);
        // The cover dialog's gallery choice starts a pick. Its EXTRA_OUTPUT Uri names the file the
        // app will read.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.checkimg_gallery).performClick();
        Intent pick = next(a);
        // The file is written at that Uri's path, as the gallery would, before the result arrives.
        file(new File(((android.net.Uri) pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 300);
        // The result carries an empty filePath, so the cover must come from the file the app
        // named.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("filePath", ""));
        click(a, R.id.network_commit);
        waitUntil(() -> "转载成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray works = myWorks("1", "2");
        // The newest repost is taken as the last entry on the first page of user 1's mediaType 2
        // works.
        JSONObject work = works.getJSONObject(works.length() - 1);
        assertEquals("转来的弹唱", work.getString("title"));
        assertEquals("阿三乐队", work.getString("performer"));
        assertEquals("http://media.musicapp.example/media/103.mp4", work.getString("contentUrl"));
    }

    @Test
    public void repostTheServerRefusesStaysOpenForAnotherTry() throws Exception {
        // no one is signed in: the server makes no work
        com.meldevo.trunk.activity.NetWorkReprintActivity a = repostFilledIn();
        // Same cover steps as the signed-in repost, but this time the result answers with the
        // output Uri as its data.
        click(a, R.id.network_mediaimg);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.checkimg_gallery).performClick();
        Intent pick = next(a);
        android.net.Uri out = pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        file(new File(out.getPath()), 300);
        // the gallery wrote the crop to the output Uri and answers with that Uri alone
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(out));
        click(a, R.id.network_commit);
        // The refusal toast shows, the dialog closes and the screen does not finish, so the user
        // can try again.
        waitUntil(() -> "转载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }
}
