package com.quabevik.libmarsview.utils;

public interface PermissionsResult {

    /** The permission asked for with this request code was granted. */
    void onUIRequestPermissionsGrantedResult(int requestCode);
}
