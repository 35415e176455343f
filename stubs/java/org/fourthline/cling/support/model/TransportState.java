// Stand-in for Cling's TransportState: the UPnP AVTransport states of a renderer.
package org.fourthline.cling.support.model;

public enum TransportState {

    STOPPED,
    PLAYING,
    TRANSITIONING,
    PAUSED_PLAYBACK,
    PAUSED_RECORDING,
    RECORDING,
    NO_MEDIA_PRESENT;

    public String getValue() {
        return name();
    }
}
