package com.quabevik.libmarsview.utils;

public interface PermissionsResult {

    void onUIRequestPermissionsGrantedResult(int requestCode);
}
