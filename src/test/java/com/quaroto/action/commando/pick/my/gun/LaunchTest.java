/*
 * Starts the pistol and rifle screens through the launcher entries that the manifest declares, and
 * checks that each screen shows a weapon whose name and picture belong to the same index.
 * startFromLauncher resolves the launcher entry and drives the activity through Robolectric's
 * lifecycle. allPistols and allRifles build the expected containers, and shownWeapon reads the
 * label and picture on screen back into an index. PistolActivityTest imports these helpers, so
 * their rules and assertions apply there too.
 */
package com.quaroto.action.commando.pick.my.gun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.quaroto.action.commando.pick.my.gun.pis.AllWeapons;
import com.quaroto.action.commando.pick.my.gun.pis.AllWeapons1;
import com.quaroto.action.commando.pick.my.gun.pis.AutomaticPistols;
import com.quaroto.action.commando.pick.my.gun.pis.AutomaticPistols1;
import com.quaroto.action.commando.pick.my.gun.pis.IWeaponContainer;
import com.quaroto.action.commando.pick.my.gun.pis.RevolverPistols;
import com.quaroto.action.commando.pick.my.gun.pis.RevolverPistols1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Starts each screen from its launcher entry in the manifest, as a phone user does; the README's
 * start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void pistolsScreenStartsFromItsLauncherEntryShowingAWeapon() {
        // The pistol screen is checked against the revolver-then-automatic pistol containers.
        Activity activity = startFromLauncher(PistolActivity.class);
        shownWeapon(activity, allPistols(activity));
    }

    @Test
    public void riflesScreenStartsFromItsLauncherEntryShowingAWeapon() {
        // PistolActivity1 is the rifle screen, so it is checked against the rifle containers.
        Activity activity = startFromLauncher(PistolActivity1.class);
        shownWeapon(activity, allRifles(activity));
    }

    /**
     * Only entries whose activity name equals the class's full name count, and the query is
     * limited to this app's package.
     */
    static <T extends Activity> T startFromLauncher(Class<T> screen) {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Robolectric answers this query from the app's manifest, so a screen without a
        // MAIN/LAUNCHER intent filter yields no entry and the test fails.
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            if (entry.activityInfo.name.equals(screen.getName())) {
                Intent start = new Intent(launcher).setClassName(app, entry.activityInfo.name);
                // setup() runs create, start, post-create, resume and visible, so the layout and
                // its first weapon are in place before any check.
                return Robolectric.buildActivity(screen, start).setup().get();
            }
        }
        // fail throws an AssertionError, so the null return below is only there to satisfy the
        // compiler.
        fail(screen.getName() + " is no launcher entry");
        return null;
    }

    /**
     * Built fresh and apart from the screen's own data, with revolvers first, so any index from
     * shownWeapon counts the revolvers before the automatics.
     */
    static AllWeapons allPistols(Activity activity) {
        return new AllWeapons(new ArrayList<IWeaponContainer>(Arrays.asList(
                new RevolverPistols(activity), new AutomaticPistols(activity))));
    }

    /**
     * Same order as allPistols, revolver-named container first, so indices line up the same way.
     */
    static AllWeapons1 allRifles(Activity activity) {
        return new AllWeapons1(new ArrayList<IWeaponContainer>(Arrays.asList(
                new RevolverPistols1(activity), new AutomaticPistols1(activity))));
    }

    /** The index of the weapon whose name is shown, after checking that its picture is shown too. */
    static int shownWeapon(Activity activity, IWeaponContainer weapons) {
        String name = ((TextView) activity.findViewById(R.id.weaponNameLabel)).getText().toString();
        // indexOf gives -1 when the label holds no known name, and the first match if a name
        // appears twice.
        int index = Arrays.asList(weapons.getWeaponsNames()).indexOf(name);
        assertTrue("shown name: " + name, index >= 0);
        // The picture's drawable must have been loaded from the background resource at the same
        // index, which catches a label and picture that drift apart.
        assertEquals(weapons.getWeaponBackgroundsResId()[index],
                shadowOf(activity.findViewById(R.id.gunsButton).getBackground()).getCreatedFromResId());
        return index;
    }
}
