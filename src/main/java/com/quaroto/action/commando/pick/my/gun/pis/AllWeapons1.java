/*
 * Combines a list of weapon containers into one container by appending each source's sounds,
 * backgrounds, names, descriptions and icons in list order. Position j of a source ends up at j
 * plus the total length of the sources before it; for example, names of lengths 4 and 5 occupy 0–3
 * and 4–8. Because each merged array grows by its own source length, the arrays share indexes only
 * while every source reports arrays of equal length.
 */
package com.quaroto.action.commando.pick.my.gun.pis;

import java.util.ArrayList;

public class AllWeapons1 implements IWeaponContainer {

    private static final String TYPE_NAME = "all_weapons";

    private final int[] weaponSoundsId;
    private final int[] weaponBackgroundsResId;
    private final String[] weaponsNames;
    private final String[] weaponsDescriptions;

    private final int[] weaponIconsId;

    public AllWeapons1(ArrayList<IWeaponContainer> weaponTypeContainers) {
        ArrayList<Integer> soundId = new ArrayList<Integer>();
        ArrayList<Integer> bgRes = new ArrayList<>();
        ArrayList<String> wName = new ArrayList<>();
        ArrayList<String> wDescription = new ArrayList<>();
        ArrayList<Integer> wIcons = new ArrayList<>();

        for (IWeaponContainer container : weaponTypeContainers) {
            for (int i : container.getWeaponSoundsId()) {
                soundId.add(i);
            }
            for (int i : container.getWeaponBackgroundsResId()) {
                bgRes.add(i);
            }
            for (String s : container.getWeaponsNames()) {
                wName.add(s);
            }
            for (String s : container.getWeaponsDescriptions()) {
                wDescription.add(s);
            }
            for (int i = 0; i < container.getWeaponsNames().length; i++) {
                // The icon count follows the name count, and -1 is passed as each source's
                // fallback id.
                wIcons.add(container.getIconsIdRes(i, -1));
            }
        }

        // The lists are unboxed into final primitive arrays in the constructor, so the merged data
        // is fixed once built.
        weaponSoundsId = new int[soundId.size()];
        for (int i = 0; i < weaponSoundsId.length; i++) {
            weaponSoundsId[i] = soundId.get(i);
        }

        weaponBackgroundsResId = new int[bgRes.size()];
        for (int i = 0; i < weaponBackgroundsResId.length; i++) {
            weaponBackgroundsResId[i] = bgRes.get(i);
        }

        weaponsNames = new String[wName.size()];
        for (int i = 0; i < weaponsNames.length; i++) {
            weaponsNames[i] = wName.get(i);
        }

        weaponsDescriptions = new String[wDescription.size()];
        for (int i = 0; i < weaponsDescriptions.length; i++) {
            weaponsDescriptions[i] = wDescription.get(i);
        }

        weaponIconsId = new int[wIcons.size()];
        for (int i = 0; i < wIcons.size(); i++) {
            weaponIconsId[i] = wIcons.get(i);
        }
    }

    @Override
    public int[] getWeaponSoundsId() {
        return weaponSoundsId;
    }

    @Override
    public int[] getWeaponBackgroundsResId() {
        return weaponBackgroundsResId;
    }

    @Override
    public int getIconsIdRes(int index, int retDefault) {
        // The stored id is returned directly and retDefault plays no part. Indexes past the merged
        // length throw ArrayIndexOutOfBoundsException.
        return weaponIconsId[index];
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
        // The amount is the merged background array's length.
        return weaponBackgroundsResId.length;
    }

    @Override
    public String toString() {
        return AllWeapons1.TYPE_NAME;
    }
}
