/*
 * Drives the app's photo picking end to end under Robolectric. PNG files are written into the
 * Camera folder under emulated external storage, and each screen is built from the intent the
 * previous one started. The tests check the paths handed back in the returned intent. One test
 * runs a full registration with a cropped head image, then compares the backend's login reply and
 * the served image bytes with the crop file. The others cover a folder emptied between listing and
 * opening, and the order in which the topic picker returns its picks.
 */
package com.meldevo.trunk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.meldevo.trunk.activity.AddressChangeActivity;
import com.meldevo.trunk.activity.CropImageActivity;
import com.meldevo.trunk.activity.ForumCreateForumActivity;
import com.meldevo.trunk.activity.HomeActivity;
import com.meldevo.trunk.activity.PhotoAlbumActivity;
import com.meldevo.trunk.activity.PhotoWallActivity;
import com.meldevo.trunk.activity.PhotoWallDynamicActivity;
import com.meldevo.trunk.activity.RegisterCompleteActivity;
import com.meldevo.trunk.activity.RegisterMainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {
    /**
     * Created per test under the emulated storage. png() writes into it, and the folder test
     * expects it as the album list's second row (position 1).
     */
    private File camera;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // The Camera folder is made here because png() opens a FileOutputStream inside it, which
        // fails if the directory is missing.
        camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
    }

    /** Lets requests this test left in flight answer while its screens still stand. */
    @After
    public void settle() throws Exception {
        TestSupport.settle();
    }

    /** A small PNG on the device storage, as a camera or download leaves it. */
    private static File png(File dir, String name, int w, int h, long modified) throws Exception {
        File f = new File(dir, name);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Fills every pixel with one opaque colour, so the file decodes to a real image of the
        // given size (60x40 for the crop test).
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set after the stream is closed, so the write itself cannot overwrite it. The topic test
        // relies on these times (1000 and 5000) to tell its two files apart.
        f.setLastModified(modified);
        return f;
    }

    /**
     * Pops one entry from the shadow's started-activity queue, so two calls read two different
     * starts. If nothing was started, i is null and the test fails on getComponent.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Opens the album screen from the photo wall (its back button) and picks the row of the folder. */
    private static Intent pickFolder(PhotoWallActivity wall, Runnable beforeClick) {
        // The wall's back button starts the album screen rather than closing the wall.
        wall.findViewById(R.id.topbar_rela_back).performClick();
        PhotoAlbumActivity album = Robolectric.buildActivity(PhotoAlbumActivity.class,
                next(wall, PhotoAlbumActivity.class)).setup().get();
        ListView lv = album.findViewById(R.id.lv);
        // The album list fills asynchronously. waitUntil idles the main looper until both rows are
        // there, so the click below hits a built row.
        TestSupport.waitUntil(() -> lv.getAdapter().getCount() == 2);
        // Runs after the folder has been listed but before it is opened, so a test can change the
        // storage in between.
        beforeClick.run();
        lv.performItemClick(null, 1, 1);
        // The album answers by starting the wall again with the folder. Callers hand that intent
        // to their existing wall with newIntent.
        return next(album, PhotoWallActivity.class);
    }

    private static void clickCell(GridView grid, int position) {
        // The grid is never laid out, so a fresh cell view is built through the adapter. This only
        // works because the adapter attaches the click handling in getView.
        grid.getAdapter().getView(position, null, grid).performClick();
    }

    @Test
    public void registerHeadImageIsPickedCroppedUploadedAndSent() throws Exception {
        png(camera, "IMG_1.png", 60, 40, 1000);
        // A file that is not an image. The grid count of 1 further down shows that only the PNG is
        // listed.
        new File(camera, "notes.txt").createNewFile();
        RegisterMainActivity main = Robolectric.buildActivity(RegisterMainActivity.class).setup().get();
        TestSupport.type(main, R.id.username, "13900000016");
        main.findViewById(R.id.getcode).performClick();
        TestSupport.waitUntil(() -> "验证码发送成功,请查收!".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.type(main, R.id.password, TestSupport.sms("13900000016"));
        main.findViewById(R.id.submit).performClick();
        TestSupport.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        ActivityController<RegisterCompleteActivity> rc = Robolectric.buildActivity(RegisterCompleteActivity.class,
                next(main, RegisterCompleteActivity.class)).setup();
        RegisterCompleteActivity c = rc.get();

        c.findViewById(R.id.headimg).performClick();
        Intent toWall = next(c, PhotoWallActivity.class);
        // The "register" extra is what later routes the picked result back to
        // RegisterCompleteActivity.
        assertEquals("register", toWall.getStringExtra("from"));
        ActivityController<PhotoWallActivity> wc = Robolectric.buildActivity(PhotoWallActivity.class, toWall).setup();
        PhotoWallActivity wall = wc.get();
        Intent folder = pickFolder(wall, () -> {});
        assertEquals(camera.getAbsolutePath(), folder.getStringExtra("folderPath"));
        // Delivers the folder choice to the same wall instance. Its title then shows the folder's
        // name.
        wc.newIntent(folder);
        assertEquals("Camera", ((TextView) wall.findViewById(R.id.topbar_title)).getText().toString());
        GridView grid = wall.findViewById(R.id.photo_wall_grid);
        assertEquals(1, grid.getAdapter().getCount());
        clickCell(grid, 0);
        // The right-hand top button confirms the one ticked cell.
        wall.findViewById(R.id.topbar_rela_rightbtn).performClick();

        ShadowActivity.IntentForResult crop = shadowOf(wall).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(),
                wall.getPackageManager().resolveActivity(crop.intent, 0).activityInfo.name);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, new Intent(crop.intent)).setup().get();
        cropper.findViewById(R.id.crop_save).performClick();
        assertTrue(cropper.isFinishing());
        // The crop is saved to the temp path. A square result from the 60x40 source shows that the
        // crop trims to equal sides.
        Bitmap cropped = BitmapFactory.decodeFile(AppHelper.SD_CARD_TEMP_DIR);
        assertEquals(cropped.getWidth(), cropped.getHeight());
        // Hands the cropper's result code and data to the wall, as the system would when the
        // cropper finishes.
        shadowOf(wall).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Intent back = next(wall, RegisterCompleteActivity.class);
        assertTrue(wall.isFinishing());
        // code 100 and a one-element paths list holding the crop file are the wall's reply to the
        // register screen.
        assertEquals(100, back.getIntExtra("code", -1));
        assertEquals(Arrays.asList(AppHelper.SD_CARD_TEMP_DIR), back.getStringArrayListExtra("paths"));

        // The same registration instance receives the reply. It shows a progress dialog, captured
        // on the next line before it closes.
        rc.newIntent(back);
        Dialog pd = ShadowDialog.getLatestDialog();
        ImageView head = c.findViewById(R.id.headimg);
        // Waits for both conditions together: the dialog is gone and the head view holds a bitmap
        // 480 pixels wide.
        TestSupport.waitUntil(() -> !pd.isShowing() && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 480);
        c.findViewById(R.id.line_city).performClick();
        // The city screen is skipped: its result (code 130, area extra) is delivered to the
        // register screen directly.
        shadowOf(c).receiveResult(next(c, AddressChangeActivity.class), 130, new Intent().putExtra("area", "苏州"));
        TestSupport.type(c, R.id.nick, "拍照人");
        TestSupport.type(c, R.id.psw, "secret16");
        c.findViewById(R.id.line_goodat).performClick();
        Dialog[] d = new Dialog[1];
        // One-element array so the lambda can keep the dialog it found. The wait idles until the
        // latest dialog is the list one, then row 1 is clicked.
        TestSupport.waitUntil(() -> (d[0] = ShadowDialog.getLatestDialog()).findViewById(R.id.lv) != null);
        ((ListView) d[0].findViewById(R.id.lv)).performItemClick(null, 1, 1);
        c.findViewById(R.id.submit).performClick();
        TestSupport.waitUntil(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        next(c, HomeActivity.class);

        // Logs in straight against the backend. The headImage key it reports must match the key
        // the app stored locally.
        String key = new JSONObject(TestSupport.call("/api/user/login.json", "mobile=13900000016&password=secret16"))
                .getJSONObject("data").getString("headImage");
        assertEquals(key, AppHelper.get("userHeadImage", null));
        try (InputStream in = new URL("http://img.musicapp.example/img/show/1/200/200/" + key).openStream()) {
            // The served image bytes must equal the crop file byte for byte, so the upload sent
            // the crop unchanged.
            assertArrayEquals(Files.readAllBytes(new File(AppHelper.SD_CARD_TEMP_DIR).toPath()), in.readAllBytes());
        }
    }

    @Test
    public void folderEmptiedMeanwhileShowsNoImages() throws Exception {
        File img = png(camera, "IMG_2.png", 20, 20, 1000);
        ActivityController<PhotoWallActivity> wc = Robolectric.buildActivity(PhotoWallActivity.class,
                new Intent().putExtra("from", "register")).setup();
        // img::delete removes the only image after the album has counted the folder but before the
        // wall opens it.
        wc.newIntent(pickFolder(wc.get(), img::delete));
        GridView grid = wc.get().findViewById(R.id.photo_wall_grid);
        // The wall re-reads the folder when it opens it, so the deleted file is not shown.
        assertEquals(0, grid.getAdapter().getCount());
        wc.get().findViewById(R.id.topbar_rela_rightbtn).performClick();
        // Confirming with nothing ticked still closes the wall.
        assertTrue(wc.get().isFinishing());
    }

    @Test
    public void topicPickerReturnsTheChosenImages() throws Exception {
        File older = png(camera, "a.png", 20, 20, 1000);
        // Only the modification times (1000 and 5000) set the two files apart. The .jpg name holds
        // PNG bytes.
        File newer = png(camera, "b.jpg", 20, 20, 5000);
        PhotoWallDynamicActivity a = Robolectric.buildActivity(PhotoWallDynamicActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.photo_wall_grid);
        // This screen lists images on its own, without a folder pick, and fills asynchronously.
        TestSupport.waitUntil(() -> grid.getAdapter().getCount() == 2);
        clickCell(grid, 1);
        // Cell 1 is ticked before cell 0.
        clickCell(grid, 0);
        a.findViewById(R.id.topbar_rela_rightbtn).performClick();
        Intent back = next(a, ForumCreateForumActivity.class);
        assertEquals(100, back.getIntExtra("code", -1));
        // For those clicks the returned list must be a.png's path, then b.jpg's.
        assertEquals(new ArrayList<>(Arrays.asList(older.getAbsolutePath(), newer.getAbsolutePath())),
                back.getStringArrayListExtra("paths"));
    }
}
