/*
 * Describes nine weapons as index-aligned tables of background drawables, sounds, resource-loaded
 * names and in-code description keys. It keeps the icon TypedArray open for the object's lifetime.
 * Icon ids are resolved from that array on demand, one index at a time.
 */
package com.quaroto.action.commando.pick.my.gun.pis;

import android.app.Activity;
import android.content.res.TypedArray;

import com.quaroto.action.commando.pick.my.gun.R;

public class RevolverPistols implements IWeaponContainer {

    private static final String TYPE_NAME = "revolver_pistols";

    /**
     * Entry i pairs with WEAPON_SOUNDS_SRC_ID[i], and the length sets weaponsAmt.
     */
    private static final int[] WEAPON_SRC_ID = {
            R.drawable.sw_500,
            R.drawable.colt_python,
            R.drawable.colt_detective_spl,
            R.drawable.s_and_w_m10_m_and_p,
            R.drawable.s_and_w_m29,
            R.drawable.s_and_w_m36,
            R.drawable.new_nambu_60,
            R.drawable.ragingbull,
            R.drawable.rsr
    };

    private static final int[] WEAPON_SOUNDS_SRC_ID = {
            R.raw.sw_500,
            R.raw.colt_python,
            R.raw.colt_detective_spl_ringtone,
            R.raw.s_and_w_m10_m_and_p_ringtone,
            R.raw.s_and_w_m29_ringtone,
            R.raw.s_and_w_m36_ringtone,
            R.raw.new_nambu_60_ringtone,
            R.raw.ragingbull_ringtone,
            R.raw.rsr_ringtone
    };

    private final TypedArray iconsId;
    private final String[] weaponsNames;
    private String[] weaponsDescriptions;

    public RevolverPistols(Activity activity) {
        weaponsNames = activity.getResources().getStringArray(R.array.revolvers_names);
        // Left unrecycled because getIconsIdRes reads from it on every call.
        iconsId = activity.getResources().obtainTypedArray(R.array.revolvers_icons);
        weaponsDescriptions = new String[]{
                "sw_500",
                "colt_python",
                "colt_detective_spl",
                "sw_m10_mp",
                "sw_m29",
                "sw_m36",
                "new_nambu_60",
                "raging_bull",
                "rsr"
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
        // Returns retDefault when the entry at index holds no resource reference. MyAdapter passes
        // -1 in that case and keeps its default image.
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
        // Counted from the drawable table, nine entries.
        return WEAPON_SRC_ID.length;
    }

    @Override
    public String toString() {
        return RevolverPistols.TYPE_NAME;
    }
}
