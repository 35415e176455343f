package com.mimevia.pttlearn.utils;

import com.mimevia.pttlearn.bean.eventbus.Event;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    /**
     * Posts the event sticky, so a subscriber that registers later still receives it.
     */
    public static void sendStickyEvent(Event event) {
        EventBus.getDefault().postSticky(event);
    }
}
