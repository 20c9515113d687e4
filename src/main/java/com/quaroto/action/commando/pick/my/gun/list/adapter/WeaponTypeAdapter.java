/*
 * Supplies one row per weapon container, with the row count following the list's current size. It
 * inflates the same row layout for every position and binds no data to it.
 */
package com.quaroto.action.commando.pick.my.gun.list.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quaroto.action.commando.pick.my.gun.R;
import com.quaroto.action.commando.pick.my.gun.pis.IWeaponContainer;

import java.util.List;

public class WeaponTypeAdapter extends BaseAdapter {

    private final Activity context;
    private final List<IWeaponContainer> weaponContainers;
    private int selectedItem;

    public WeaponTypeAdapter(Activity activity, List<IWeaponContainer> weaponContainers) {
        this.context = activity;
        this.weaponContainers = weaponContainers;
    }

    @Override
    public int getCount() {
        return weaponContainers.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is the position itself, boxed, not the container at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return context.getLayoutInflater().inflate(R.layout.my_list_adapter_row, parent, false);
    }

    /**
     * Stores the selected index first, then asks attached views to refresh.
     */
    public void notifyDataSetChanged(int selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }
}
