package com.quabevik.libmarsview.intercept;

import static android.Manifest.permission.READ_CONTACTS;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.Log;

import com.quabevik.libmarsview.MarsView;
import com.quabevik.libmarsview.utils.PermissionCheck;

import org.json.JSONException;

public class EmergentContactIntercept extends MarsIntercept {

    private final Activity activity;
    private MarsView marsView;
    private Uri uri;

    public EmergentContactIntercept(Activity activity) {
        super("emergentContact");
        this.activity = activity;
    }

    @Override
    protected void handle(MarsView marsView, Uri uri) {
        this.marsView = marsView;
        this.uri = uri;
        if (PermissionCheck.getInstance().hasPermission(activity, READ_CONTACTS)) {
            onPermissionGranted(48048);
        } else {
            PermissionCheck.getInstance().request(activity, new String[]{READ_CONTACTS}, 48048);
        }
    }

    public void onPermissionGranted(int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, Phone.CONTENT_URI), 48048);
    }

    /** The pick's result; a cancelled pick answers nothing. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 48048 && resultCode == Activity.RESULT_OK) {
            try {
                answer(marsView, uri, ContactsIntercept.query(data.getData()).get(0));
            } catch (JSONException e) {
                Log.e("EmergentContact", "no contact picked", e);
            }
        }
    }
}
