package com.quabevik.libmarsview.utils.event;

import org.greenrobot.eventbus.EventBus;

public class EventManger {

    private static final EventManger instance = new EventManger();

    public static EventManger getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
