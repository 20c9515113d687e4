/*
 * Checks how AllWeapons and AllWeapons1 merge two containers. Names, backgrounds and sounds are
 * joined in list order, and an icon lookup at a merged index reaches the owning container at its
 * local index. A second test checks that each rifle's name, description and icon stay paired by
 * index. Both rely on assertMerged, which fixes the split at nine weapons from the first container
 * and six from the second.
 */
package com.quaroto.action.commando.pick.my.gun.pis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.quaroto.action.commando.pick.my.gun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The merged containers: list order, and the description and icon i of the weapon at index i. */
@RunWith(RobolectricTestRunner.class)
public class AllWeaponsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own created activity to give
     * the containers a context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();

    @Test
    public void mergesContainersInListOrderWithIconsPerWeapon() {
        RevolverPistols revolvers = new RevolverPistols(activity);
        AutomaticPistols automatics = new AutomaticPistols(activity);
        AllWeapons all = new AllWeapons(new ArrayList<IWeaponContainer>(Arrays.asList(revolvers, automatics)));
        assertMerged(all, revolvers, automatics);
        // Index 8 is the last revolver and index 9 the first automatic, whose icon lookup gives 0.
        assertEquals(R.drawable.sw_500, all.getIconsIdRes(0, -1));
        assertEquals(R.drawable.rsr, all.getIconsIdRes(8, -1));
        assertEquals(0, all.getIconsIdRes(9, -1));

        RevolverPistols1 rifles = new RevolverPistols1(activity);
        AutomaticPistols1 automaticRifles = new AutomaticPistols1(activity);
        assertMerged(new AllWeapons1(new ArrayList<IWeaponContainer>(Arrays.asList(rifles, automaticRifles))),
                rifles, automaticRifles);
    }

    @Test
    public void eachRifleHasItsOwnDescriptionAndIcon() {
        RevolverPistols1 rifles = new RevolverPistols1(activity);
        AllWeapons1 all = new AllWeapons1(new ArrayList<IWeaponContainer>(Arrays.asList(rifles, new AutomaticPistols1(activity))));
        for (int i = 0; i < all.weaponsAmt(); i++) {
            // Each description, normalised by key, must equal its name normalised the same way, so
            // descriptions stay aligned with names index by index.
            assertEquals(key(all.getWeaponsNames()[i]), key(all.getWeaponsDescriptions()[i]));
        }
        for (int i = 0; i < rifles.weaponsAmt(); i++) {
            // Every rifle's icon must be its background picture.
            assertEquals(rifles.getWeaponBackgroundsResId()[i], rifles.getIconsIdRes(i, -1));
        }
    }

    private static String key(String weapon) {
        // Lowercases the text and drops everything except letters and digits. For example, "AK-47"
        // becomes "ak47".
        return weapon.toLowerCase().replaceAll("[^a-z0-9]", "");
    }

    private static void assertMerged(IWeaponContainer all, IWeaponContainer first, IWeaponContainer second) {
        assertEquals(15, all.weaponsAmt());
        assertEquals(15, all.getWeaponsNames().length);
        // The first container fills merged indices 0 to 8, and the second fills 9 to 14.
        assertArrayEquals(first.getWeaponsNames(), Arrays.copyOfRange(all.getWeaponsNames(), 0, 9));
        assertArrayEquals(second.getWeaponsNames(), Arrays.copyOfRange(all.getWeaponsNames(), 9, 15));
        assertArrayEquals(first.getWeaponBackgroundsResId(), Arrays.copyOfRange(all.getWeaponBackgroundsResId(), 0, 9));
        assertArrayEquals(second.getWeaponBackgroundsResId(), Arrays.copyOfRange(all.getWeaponBackgroundsResId(), 9, 15));
        assertArrayEquals(first.getWeaponSoundsId(), Arrays.copyOfRange(all.getWeaponSoundsId(), 0, 9));
        assertArrayEquals(second.getWeaponSoundsId(), Arrays.copyOfRange(all.getWeaponSoundsId(), 9, 15));
        // Descriptions are checked only at the start of each block.
        assertEquals(first.getWeaponsDescriptions()[0], all.getWeaponsDescriptions()[0]);
        assertEquals(second.getWeaponsDescriptions()[0], all.getWeaponsDescriptions()[9]);
        for (int i = 0; i < 15; i++) {
            // The split at nine maps each merged index to its owner. For example, merged index 12
            // is the second container's index 12 % 9 = 3.
            IWeaponContainer owner = i < 9 ? first : second;
            assertEquals(owner.getIconsIdRes(i % 9, -1), all.getIconsIdRes(i, -1));
        }
    }
}
