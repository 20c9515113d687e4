/*
 * Contract for a weapon group, giving per-weapon lookups by shared index plus a count.
 */
package com.quaroto.action.commando.pick.my.gun.pis;

public interface IWeaponContainer {

    int[] getWeaponSoundsId();
    int[] getWeaponBackgroundsResId();
    int getIconsIdRes(int index, int retDefault);
    String[] getWeaponsNames();
    String[] getWeaponsDescriptions();
    int weaponsAmt();
}
