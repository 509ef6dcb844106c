/*
 * Checks, under Robolectric, that each wiki app launches with the expected title and icon, and
 * that its generated R ids resolve back to their own names. AppRunner points each test at its
 * app's manifest and packaged resources. Each test method then hands the expected title to the
 * shared launches check.
 */
package com.lanlevio.wiki;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.internal.ManifestFactory;
import org.robolectric.internal.ManifestIdentifier;

@RunWith(LaunchTest.AppRunner.class)
public class LaunchTest {
    /** Runs each test in the app under src/ that its @Config(manifest) names, with the resources aapt built for it. */
    public static class AppRunner extends RobolectricTestRunner {
        public AppRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected ManifestFactory getManifestFactory(Config config) {
            // The lambda reads the Config of each call, not the one given to getManifestFactory.
            // For manifest "lotr" it gives src/lotr/AndroidManifest.xml and target/lotr.ap_, with
            // no libraries.
            return c -> new ManifestIdentifier(null, Paths.get("src", c.manifest(), "AndroidManifest.xml"), null, null,
                    Collections.emptyList(), Paths.get("target", c.manifest() + ".ap_"));
        }
    }

    @Test @Config(manifest = "ingress")
    public void ingress() throws Exception { launches("Ingress Wiki"); }

    @Test @Config(manifest = "littlebigplanet")
    public void littlebigplanet() throws Exception { launches("LittleBigPlanet Wiki"); }

    @Test @Config(manifest = "lotr")
    public void lotr() throws Exception { launches("LOTR Wiki"); }

    @Test @Config(manifest = "minecraft")
    public void minecraft() throws Exception { launches("Minecraft Wiki"); }

    @Test @Config(manifest = "payday")
    public void payday() throws Exception { launches("Payday Wiki"); }

    @Test @Config(manifest = "all")
    public void all() throws Exception { launches("All Wiki"); }

    /**
     * Works out the package, launcher and R classes by reflection, so one check serves every app.
     */
    private void launches(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(pkg);
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the title is
        // the one it shows after launch.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(name, activity.getTitle().toString());
        // The application icon in the manifest must be the app's own R.drawable.icon.
        assertEquals(Class.forName(pkg + ".R$drawable").getField("icon").getInt(null), app.getApplicationInfo().icon);
        Resources res = app.getResources();
        // Each nested R class, such as string or drawable, is walked. Each of its ids must resolve
        // to the same type and entry name, so R.string.app_name must give "string/app_name".
        for (Class<?> type : Class.forName(pkg + ".R").getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName() + "/" + field.getName(), res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
            }
        }
    }
}
