// Stand-in for Cling's Device: a UPnP device found on the network, here made by hand (no
// discovery). Two devices with the same UDN are equal.
package org.fourthline.cling.model.meta;

public class Device<DI extends DeviceIdentity, D extends Device<?, ?, ?>, S> {

    private final DI identity;
    private final DeviceDetails details;

    public Device(DI identity, DeviceDetails details) {
        this.identity = identity;
        this.details = details;
    }

    public DI getIdentity() {
        return identity;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Device && identity.getUdn().equals(((Device<?, ?, ?>) o).identity.getUdn());
    }

    @Override
    public int hashCode() {
        return identity.getUdn().hashCode();
    }

    @Override
    public String toString() {
        return details.getFriendlyName() + " (" + identity.getUdn() + ")";
    }
}
