// Stand-in for Cling's ModelUtil: the UPnP time string "H:MM:SS[.fraction]" as whole seconds.
package org.fourthline.cling.model;

public class ModelUtil {

    /** "01:40:40" gives 6040. */
    public static long fromTimeString(String s) {
        if (s == null) {
            throw new IllegalArgumentException("Can't parse time string: null");
        }
        // This stub trims surrounding spaces first; Cling's own version splits the string as
        // given, without trimming.
        String[] parts = s.trim().split(":");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Can't parse time string: " + s);
        }
        try {
            long hours = Long.parseLong(parts[0]);
            long minutes = Long.parseLong(parts[1]);
            String secondsPart = parts[2];
            int dot = secondsPart.indexOf('.');
            long seconds = Long.parseLong(dot >= 0 ? secondsPart.substring(0, dot) : secondsPart);
            return hours * 3600 + minutes * 60 + seconds;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Can't parse time string: " + s, e);
        }
    }
}
