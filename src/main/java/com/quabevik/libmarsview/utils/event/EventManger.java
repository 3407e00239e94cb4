package com.quabevik.libmarsview.utils.event;

import org.greenrobot.eventbus.EventBus;

public class EventManger {

    private static final EventManger instance = new EventManger();

    public static EventManger a() {
        return instance;
    }

    public void a(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void b(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
