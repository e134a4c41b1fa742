package standin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The run command (README): starts the backend stand-in and the app's launcher activity under
 * Robolectric, the app's host here, prints the texts the screen shows and saves target/screen.png.
 * Not a test: surefire runs it only when asked by name (-Dtest=AppRun).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    @Test
    public void run() throws Exception {
        StandInServer.ensureStarted();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        System.out.println("== " + cls.getSimpleName() + " shows:");
        print(root);
        // Bitmap.createBitmap throws on a zero width or height, so a root that was never laid out
        // still gets a 1x1 bitmap.
        Bitmap bmp = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bmp));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to " + png.getAbsolutePath());
    }

    private static void print(View v) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so texts inside a
        // hidden or gone container are not printed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  [" + v.getClass().getSimpleName() + "] " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
