/*
 * Holds six weapons as parallel tables, with background drawable i, sound i and name i describing
 * the same weapon. Names are loaded from a string-array resource in the constructor, and
 * description keys are listed in code. The count comes from the drawable table. Icon lookups
 * return 0 regardless of index.
 */
package com.quaroto.action.commando.pick.my.gun.pis;

import android.app.Activity;
import android.content.res.TypedArray;

import com.quaroto.action.commando.pick.my.gun.R;

/**
 * Automatic rifle.
 */
public class AutomaticPistols1 implements IWeaponContainer {

    private static final String TYPE_NAME = "automatic_pistols";

    /**
     * Its length drives weaponsAmt, so the sound table must be extended in step with it.
     */
    private static final int[] WEAPON_SRC_ID = {
            R.drawable.aa12,
            R.drawable.acr,
            R.drawable.ak47,
            R.drawable.ak102,
            R.drawable.famas,
            R.drawable.g36c
    };

    private static final int[] WEAPON_SOUNDS_SRC_ID = {
            R.raw.aa12,
            R.raw.acr_ringtone,
            R.raw.ak47,
            R.raw.ak102_ringtone,
            R.raw.famasringtone,
            R.raw.g36cringtone
    };

    private final String[] weaponsNames;
    private final TypedArray iconsId;
    private final String[] weaponsDescriptions;

    public AutomaticPistols1(Activity activity) {
        // Read once here; getWeaponsNames hands back this same array.
        weaponsNames = activity.getResources().getStringArray(R.array.auto_rifil);
        iconsId = activity.getResources().obtainTypedArray(R.array.auto_pistols_icons);
        // The TypedArray may not be used after recycle(), and no method in this class reads it.
        iconsId.recycle();
        weaponsDescriptions = new String[]{
                "aa12",
                "acr",
                "ak47",
                "ak102",
                "famas",
                "g36c",
                "beretta_m9",
                "colt_m1911",
                "desert_eagle_50",
                "glock_g17",
                "mauser_c96",
                "silencer",
                "fn_browning_hi_power",
                "glock_g18c",
                "glock_g19",
                "glock_g26",
                "m_93_r",
                "m_1911",
                "m_1910",
                "p_99",
                "ppk",
                "halo_pistols"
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
        // Returns 0 without consulting either argument.
        return 0;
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
        // Six, taken from the drawable table.
        return WEAPON_SRC_ID.length;
    }

    @Override
    public String toString() {
        return AutomaticPistols1.TYPE_NAME;
    }
}
