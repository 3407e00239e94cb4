package com.quabevik.libmarsview.protocol;

import com.quabevik.libmarsview.MarsView;

public interface IUrlIntercept {

    /** True when the URL was handled here, so the page does not load it. */
    boolean intercept(MarsView marsView, String url);
}
