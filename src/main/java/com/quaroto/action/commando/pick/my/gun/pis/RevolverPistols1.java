/*
 * Represents nine weapons through parallel tables of background drawables, sounds, names loaded
 * from a string-array resource and description keys written in code. The icon TypedArray obtained
 * in the constructor stays open. Each icon request resolves an id from it at the given index.
 */
package com.quaroto.action.commando.pick.my.gun.pis;

import android.app.Activity;
import android.content.res.TypedArray;

import com.quaroto.action.commando.pick.my.gun.R;

public class RevolverPistols1 implements IWeaponContainer {

    private static final String TYPE_NAME = "revolver_pistols";

    /**
     * Its length is the weapon count, and the sound table must follow the same order.
     */
    private static final int[] WEAPON_SRC_ID = {
            R.drawable.howa_type_89,
            R.drawable.laser,
            R.drawable.m16_j,
            R.drawable.m14,
            R.drawable.sterling,
            R.drawable.steyr_aug,
            R.drawable.ss2,
            R.drawable.thompson_j,
            R.drawable.fn_f2000
    };

    private static final int[] WEAPON_SOUNDS_SRC_ID = {
            R.raw.howa_type_89_ringtone,
            R.raw.lasershot_ringtone,
            R.raw.m16,
            R.raw.m14,
            R.raw.sterling,
            R.raw.steyr_aug,
            R.raw.ss2ringtone,
            R.raw.thompson,
            R.raw.fn_f2000_ringtone
    };

    private final TypedArray iconsId;
    private final String[] weaponsNames;
    private String[] weaponsDescriptions;

    public RevolverPistols1(Activity activity) {
        weaponsNames = activity.getResources().getStringArray(R.array.rifil_names);
        // Not recycled, since every icon lookup reads from this array later.
        iconsId = activity.getResources().obtainTypedArray(R.array.rifil_icons);
        weaponsDescriptions = new String[]{
                "howa_type_89",
                "laser",
                "m16",
                "m14",
                "sterling",
                "steyr_aug",
                "ss2",
                "thompson",
                "fn_f2000"
        };
    }

    @Override
    public int[] getWeaponSoundsId() {
        return WEAPON_SOUNDS_SRC_ID;
    }

    @Override
    public int[] getWeaponBackgroundsResId() {
        return WEAPON_SRC_ID;
    }

    @Override
    public int getIconsIdRes(int index, int retDefault) {
        // Falls back to retDefault when the indexed entry is not a resource. For example,
        // MyAdapter's -1 leaves the row's default image.
        return iconsId.getResourceId(index, retDefault);
    }

    @Override
    public String[] getWeaponsNames() {
        return weaponsNames;
    }

    @Override
    public String[] getWeaponsDescriptions() {
        return weaponsDescriptions;
    }

    @Override
    public int weaponsAmt() {
        // Nine, from the drawable table.
        return WEAPON_SRC_ID.length;
    }

    @Override
    public String toString() {
        return RevolverPistols1.TYPE_NAME;
    }
}
