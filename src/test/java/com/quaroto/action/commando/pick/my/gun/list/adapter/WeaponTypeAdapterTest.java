/*
 * Checks that WeaponTypeAdapter gives one row per weapon container and tells its observers to
 * refresh when a row is picked. The merged AllWeapons container is put at the head of the list,
 * ahead of the two containers it merges.
 */
package com.quaroto.action.commando.pick.my.gun.list.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.DataSetObserver;
import android.widget.ListView;

import com.quaroto.action.commando.pick.my.gun.pis.AllWeapons;
import com.quaroto.action.commando.pick.my.gun.pis.AutomaticPistols;
import com.quaroto.action.commando.pick.my.gun.pis.IWeaponContainer;
import com.quaroto.action.commando.pick.my.gun.pis.RevolverPistols;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WeaponTypeAdapterTest {

    @Test
    public void oneRowPerContainerAndRefreshOnSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<IWeaponContainer> containers = new ArrayList<>(Arrays.asList(
                new RevolverPistols(activity), new AutomaticPistols(activity)));
        // AllWeapons is constructed while the list holds only the two containers and is then
        // inserted first, which gives three rows.
        containers.add(0, new AllWeapons(containers));
        WeaponTypeAdapter adapter = new WeaponTypeAdapter(activity, containers);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);

        assertEquals(3, adapter.getCount());
        // Row 2, the last one, must inflate without a recycled view.
        assertNotNull(adapter.getView(2, null, list));

        // A one-element array lets the anonymous observer record the call, because captured locals
        // must be effectively final.
        final boolean[] refreshed = {false};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                refreshed[0] = true;
            }
        });
        // The int overload, given the picked row, must still reach registered observers through
        // onChanged.
        adapter.notifyDataSetChanged(2);
        assertTrue(refreshed[0]);
    }
}
