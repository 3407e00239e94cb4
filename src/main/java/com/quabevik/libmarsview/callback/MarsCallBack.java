package com.quabevik.libmarsview.callback;

/** What the host hands MarsConfig to hear from the page. */
public interface MarsCallBack {
}
