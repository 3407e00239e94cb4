package com.quabevik.libmarsview.intercept;

import static android.Manifest.permission.READ_CONTACTS;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.quabevik.libmarsview.MarsView;
import com.quabevik.libmarsview.utils.AppContext;
import com.quabevik.libmarsview.utils.PermissionCheck;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsIntercept extends MarsIntercept {

    private MarsView marsView;
    private Uri uri;

    public ContactsIntercept() {
        super("contacts");
    }

    @Override
    protected void handle(MarsView marsView, Uri uri) throws JSONException {
        this.marsView = marsView;
        this.uri = uri;
        Activity activity = (Activity) marsView.getContext();
        if (PermissionCheck.getInstance().hasPermission(activity, READ_CONTACTS)) {
            answer(marsView, uri, query(Phone.CONTENT_URI));
        } else {
            PermissionCheck.getInstance().request(activity, new String[]{READ_CONTACTS}, 48050);
        }
    }

    public void onPermissionGranted(int requestCode) {
        intercept(marsView, uri.toString());
    }

    /** Name and number of each phone row under the content uri. */
    static JSONArray query(Uri contentUri) throws JSONException {
        JSONArray contacts = new JSONArray();
        Cursor cursor = AppContext.getContext().getContentResolver().query(contentUri,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                contacts.put(new JSONObject()
                        .put("name", cursor.getString(0))
                        .put("phone", cursor.getString(1)));
            }
            cursor.close();
        }
        return contacts;
    }
}
