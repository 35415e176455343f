// Stand-in for Cling's DeviceDetails: a device's friendly name and maker.
package org.fourthline.cling.model.meta;

/**
 * Unlike Cling's DeviceDetails, this stub holds no model details or serial number.
 */
public class DeviceDetails {

    private final String friendlyName;
    private final ManufacturerDetails manufacturerDetails;

    public DeviceDetails(String friendlyName, ManufacturerDetails manufacturerDetails) {
        this.friendlyName = friendlyName;
        this.manufacturerDetails = manufacturerDetails;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public ManufacturerDetails getManufacturerDetails() {
        return manufacturerDetails;
    }
}
