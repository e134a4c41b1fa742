/*
 * Compares each int constant in the app's R and the library's R with the id the loaded resources
 * give for the same type and name under the app package, and collects every mismatch into one
 * list. styleable is skipped because its int fields are attribute indexes, not resource ids.
 */
package com.meldevo.trunk;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Guards the hand-held R.java: each constant whose resource the APK holds must carry the APK's id. */
@RunWith(RobolectricTestRunner.class)
public class RClassMatchesApkTest {
    @Test
    public void heldResourcesKeepTheirRIds() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> bad = new ArrayList<>();
        int checked = 0;
        for (Class<?> type : new Class<?>[] {R.class, com.meldevo.autoloadmore_library.R.class}) {
            for (Class<?> cls : type.getDeclaredClasses()) {
                if (cls.getSimpleName().equals("styleable")) continue;
                for (Field f : cls.getDeclaredFields()) {
                    if (f.getType() != int.class) continue;
                    String name = f.getName();
                    // getIdentifier returns 0 when the type/name pair is unknown.
                    int inApk = res.getIdentifier(name, cls.getSimpleName(), "com.meldevo.trunk");
                    // Style resources are named with dots, so the field name is retried with
                    // underscores turned into dots.
                    if (inApk == 0 && cls == R.style.class) {
                        // R spells Theme.App as Theme_App
                        inApk = res.getIdentifier(name.replace('_', '.'), "style", "com.meldevo.trunk");
                    }
                    // Constants with no resource are skipped and not counted in checked.
                    if (inApk == 0) continue;
                    checked++;
                    if (inApk != f.getInt(null)) {
                        bad.add(cls.getSimpleName() + "/" + name + " = 0x" + Integer.toHexString(f.getInt(null))
                                + ", APK 0x" + Integer.toHexString(inApk));
                    }
                }
            }
        }
        // Comparing with an empty list prints every mismatch at once, with the count checked, when
        // the test fails.
        assertEquals("R ids that differ from the resource APK (" + checked + " checked)", new ArrayList<String>(), bad);
    }
}
