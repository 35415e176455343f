// Stand-in for Cling's PositionInfo: where a renderer is in the media, as UPnP time strings
// (relTime the position, absTime as the renderer reports it).
package org.fourthline.cling.support.model;

public class PositionInfo {

    private final String relTime;
    private final String absTime;

    public PositionInfo(String relTime, String absTime) {
        this.relTime = relTime;
        this.absTime = absTime;
    }

    public String getRelTime() {
        return relTime;
    }

    public String getAbsTime() {
        return absTime;
    }
}
