// Stand-in for DLNA-Cast's Utils: milliseconds as the "HH:MM:SS" time string renderers use.
package com.android.cast.dlna.core;

import java.util.Locale;

public class Utils {

    /** 6040000 gives "01:40:40". */
    public static String getStringTime(long timeMs) {
        long totalSeconds = Math.max(0, timeMs) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", totalSeconds / 3600, (totalSeconds / 60) % 60, totalSeconds % 60);
    }
}
