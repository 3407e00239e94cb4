package com.quabevik.libmarsview.intercept;

import com.quabevik.libmarsview.MarsView;
import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.quabevik.libmarsview.utils.plugin.MXAuthUtils;

public class AlipayAuthIntercept implements IUrlIntercept {

    @Override
    public boolean intercept(MarsView marsView, String url) {
        if (!url.startsWith("alipays://") && !url.startsWith("alipay://")) {
            return false;
        }
        MXAuthUtils.openUrl(url);
        return true;
    }
}
