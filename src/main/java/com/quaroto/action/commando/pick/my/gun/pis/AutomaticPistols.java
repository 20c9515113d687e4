/*
 * Describes a fixed group of six weapons as index-aligned tables, where entry i of the drawable
 * array, the sound array and the name resource belong to one weapon. Names come from a
 * string-array resource read once in the constructor, and descriptions are held as keys in code.
 * The weapon count is taken from the drawable table. No per-weapon icon is supplied, because the
 * icon lookup returns 0 for every index.
 */
package com.quaroto.action.commando.pick.my.gun.pis;

import android.app.Activity;
import android.content.res.TypedArray;

import com.quaroto.action.commando.pick.my.gun.R;

public class AutomaticPistols implements IWeaponContainer {

    private static final String TYPE_NAME = "automatic_pistols";

    /**
     * Background drawables, whose length is what weaponsAmt reports. Adding a weapon means
     * extending this table and the sound table at the same position.
     */
    private static final int[] WEAPON_SRC_ID = {
            R.drawable.fn_five_seven_n_usg,
            R.drawable.colt_delta_elite,
            R.drawable.cze_cz75,
            R.drawable.dd_bren_ten,
            R.drawable.magpul_fmg9,
            R.drawable.remington_derringer
    };

    /**
     * Entry i is the sound for the weapon at WEAPON_SRC_ID[i].
     */
    private static final int[] WEAPON_SOUNDS_SRC_ID = {
            R.raw.fn_five_seven_n_usg_ringtone,
            R.raw.colt_delta_elite_ringtone,
            R.raw.cze_cz75_ringtone,
            R.raw.dd_bren_ten_ringtone,
            R.raw.magpul_fmg9_ringtone,
            R.raw.remington_derringer_ringtone
    };

    private final String[] weaponsNames;
    private final TypedArray iconsId;
    private final String[] weaponsDescriptions;

    public AutomaticPistols(Activity activity) {
        weaponsNames = activity.getResources().getStringArray(R.array.auto_pistols_names);
        iconsId = activity.getResources().obtainTypedArray(R.array.auto_pistols_icons);
        // After recycle() runs, the TypedArray must not be read again, and none of the methods
        // here read it.
        iconsId.recycle();
        weaponsDescriptions = new String[]{
                "fn_75_n_usg",
                "colt_delta_elite",
                "cze_cz_75",
                "dd_bren_ten",
                "magpul_fmg9",
                "remington_derringer",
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
        // Both the index and the retDefault argument are ignored.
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
        // Counted from the drawable table, six entries.
        return WEAPON_SRC_ID.length;
    }

    @Override
    public String toString() {
        return AutomaticPistols.TYPE_NAME;
    }
}
