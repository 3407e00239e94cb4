package com.quabevik.libmarsview.event;

import org.greenrobot.eventbus.EventBus;

public class LoginEvent {

    private String userId;
    private String userName;
    private String sign;
    private String token;

    public String a() {
        return userId;
    }

    public void a(String userId) {
        this.userId = userId;
    }

    public String b() {
        return userName;
    }

    public void b(String userName) {
        this.userName = userName;
    }

    public String c() {
        return sign;
    }

    public void c(String sign) {
        this.sign = sign;
    }

    public String d() {
        return token;
    }

    public void d(String token) {
        this.token = token;
    }

    /** Posts sticky, so a page that opens later still receives it. */
    public void e() {
        EventBus.getDefault().postSticky(this);
    }
}
