/*
 * Holds one row describing a Cling UPnP device: its friendly name, manufacturer and UDN identifier
 * string, plus a checkbox that reflects selection. Tapping anywhere on the row toggles the
 * checkbox. setData repaints the row for a given device and selection flag.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;

import org.fourthline.cling.model.meta.Device;

public class DeviceHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Device<?, ?, ?> mCastDevice;
    private final TextView name;
    private final TextView description;
    private final TextView id;
    private final CheckBox selector;

    /**
     * True only while setData writes into the views, including the setChecked call, which fires
     * onCheckedChanged synchronously when the state changes.
     */
    private boolean mBinding = false;

    DeviceHolder(View view) {
        super(view);
        view.setOnClickListener(this);

        name = (TextView) view.findViewById(R.id.device_name);
        description = (TextView) view.findViewById(R.id.device_description);
        id = (TextView) view.findViewById(R.id.device_id);

        selector = (CheckBox) view.findViewById(R.id.device_selector);
        selector.setOnCheckedChangeListener(this);
    }

    public void setData(Device<?, ?, ?> device, boolean selected) {
        // A null device returns before any view is touched, so the row keeps what it showed
        // before.
        if (device == null) {
            return;
        }

        mBinding = true;

        mCastDevice = device;
        name.setText(device.getDetails().getFriendlyName());
        // Each getter chain is dereferenced without checks, so the device must supply details,
        // manufacturer details and an identity.
        description.setText(device.getDetails().getManufacturerDetails().getManufacturer());
        id.setText(device.getIdentity().getUdn().getIdentifierString());

        selector.setChecked(selected);

        mBinding = false;
    }

    @Override
    public void onClick(View v) {
        // Toggling the checkbox here sends a row tap through the same onCheckedChanged callback as
        // a direct tap on the checkbox.
        selector.setChecked(!selector.isChecked());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
