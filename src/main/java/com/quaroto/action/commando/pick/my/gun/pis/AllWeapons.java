/*
 * Merges several weapon containers into one by concatenating their sound, background, name,
 * description and icon data in list order. It then serves the merged arrays through the same
 * interface. Weapon j of a source lands at j plus the summed lengths of the earlier sources; for
 * example, sources of 9 and 6 names map to 0–8 and 9–14. Each merged array grows by its own source
 * array's length, so indexes line up across arrays only when every source returns equally long
 * arrays.
 */
package com.quaroto.action.commando.pick.my.gun.pis;

import java.util.ArrayList;

public class AllWeapons implements IWeaponContainer {

    private static final String TYPE_NAME = "all_weapons";

    private final int[] weaponSoundsId;
    private final int[] weaponBackgroundsResId;
    private final String[] weaponsNames;
    private final String[] weaponsDescriptions;

    private final int[] weaponIconsId;

    public AllWeapons(ArrayList<IWeaponContainer> weaponTypeContainers) {
        ArrayList<Integer> soundId = new ArrayList<>();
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
            // One icon id is collected per name, with -1 offered as the fallback value.
            for (int i = 0; i < container.getWeaponsNames().length; i++) {
                wIcons.add(container.getIconsIdRes(i, -1));
            }
        }

        // The boxed lists are copied once into primitive arrays, and the getters return these
        // fixed arrays afterwards.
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
        // retDefault is ignored, and the stored id is returned as collected. An index outside the
        // merged range throws ArrayIndexOutOfBoundsException.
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
        // The count follows the merged background array.
        return weaponBackgroundsResId.length;
    }

    @Override
    public String toString() {
        return AllWeapons.TYPE_NAME;
    }
}
