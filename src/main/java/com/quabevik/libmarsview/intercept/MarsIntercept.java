package com.quabevik.libmarsview.intercept;

import android.net.Uri;
import android.util.Log;

import com.quabevik.libmarsview.MarsView;
import com.quabevik.libmarsview.protocol.IUrlIntercept;

import org.json.JSONException;

import java.util.Arrays;

/** Handles mars://<name>?... URLs of the given names. */
public abstract class MarsIntercept implements IUrlIntercept {

    private final String[] names;

    public MarsIntercept(String... names) {
        this.names = names;
    }

    @Override
    public boolean intercept(MarsView marsView, String url) {
        Uri uri = Uri.parse(url);
        if (!"mars".equals(uri.getScheme()) || !Arrays.asList(names).contains(uri.getHost())) {
            return false;
        }
        try {
            handle(marsView, uri);
        } catch (JSONException e) {
            Log.e("MarsIntercept", url, e);
        }
        return true;
    }

    protected abstract void handle(MarsView marsView, Uri uri) throws JSONException;

    protected static void answer(MarsView marsView, Uri uri, Object answer) {
        marsView.callFunction(uri.getQueryParameter("callback"), answer.toString(), null);
    }
}
