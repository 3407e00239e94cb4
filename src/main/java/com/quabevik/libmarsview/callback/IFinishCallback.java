package com.quabevik.libmarsview.callback;

public interface IFinishCallback extends MarsCallBack {

    /** 页面关闭 */
    void onMasClose();
}
