/*
 * Lists discovered UPnP devices, one line each, through the quick-adapter base class and
 * item_rv_device.
 */
package com.mimevia.pttlearn.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;

import java.util.List;

import org.fourthline.cling.model.meta.Device;

public class DeviceMyAdapter extends BaseQuickAdapter<Device<?, ?, ?>, BaseViewHolder> {

    public DeviceMyAdapter(@Nullable List<Device<?, ?, ?>> deviceList) {
        super(R.layout.item_rv_device, deviceList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Device<?, ?, ?> item) {
        // Joins the friendly name and manufacturer with two spaces. Both detail objects are
        // dereferenced without checks, so each device must carry them.
        helper.setText(R.id.tv_device_name_item,item.getDetails().getFriendlyName()+"  "+item.getDetails().getManufacturerDetails().getManufacturer());
    }
}
