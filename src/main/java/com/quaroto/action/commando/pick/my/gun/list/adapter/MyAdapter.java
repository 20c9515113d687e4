/*
 * Builds the drop-down rows of a weapon list. Each row shows the label at its position and the
 * icon that the weapon container reports for that position. It also shows a marker drawable that
 * is different for the one selected position.
 */
package com.quaroto.action.commando.pick.my.gun.list.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaroto.action.commando.pick.my.gun.R;
import com.quaroto.action.commando.pick.my.gun.pis.IWeaponContainer;

public class MyAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] itemLabel;

    private final IWeaponContainer weaponContainer;
    private int selectedPosition;

    public MyAdapter(Activity context, int res, String[] itemLabel, IWeaponContainer container) {
        super(context, res, itemLabel);
        this.context = context;
        this.itemLabel = itemLabel;
        this.weaponContainer = container;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Only drop-down rows use this custom layout. The closed view still comes from
        // ArrayAdapter's own getView.
        return getCustomView(position, convertView, parent);
    }


    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and convertView is not reused.
        View myLayout = context.getLayoutInflater().inflate(R.layout.my_adapter_row, parent, false);
        TextView txtTitle = myLayout.findViewById(R.id.weaponName);
        txtTitle.setText(itemLabel[position]);

        ImageView wIcon = myLayout.findViewById(R.id.weaponIcon);
        // -1 is the fallback for a missing icon. Only a non-negative id is applied; otherwise the
        // layout's own image stays.
        int id = weaponContainer.getIconsIdRes(position, -1);
        if (id > -1) {
            wIcon.setImageResource(id);
        }
        ImageView activeW = myLayout.findViewById(R.id.weaponActive);
        activeW.setBackgroundResource(R.drawable.next);
        // selectedPosition starts at 0 until setSelectedPosition is called. For example, with 2
        // set, row 2 gets previous and every other row keeps next.
        if (position == selectedPosition) {
            activeW.setBackgroundResource(R.drawable.previous);
        }
        return myLayout;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
