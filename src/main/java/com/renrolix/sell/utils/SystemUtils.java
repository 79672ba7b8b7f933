package com.renrolix.sell.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * 系统功能: picking a contact from the phone's address book.
 */
public class SystemUtils {

    /**
     * Request code of the contact picker; the result comes back to onActivityResult with it.
     */
    private static final int REQUEST_CONTACTS = 10086;

    public static void JumpToContacts(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_CONTACTS);
    }

    /**
     * Name and phone number of the picked contact, as {name, phone}. Either is "" when it can't
     * be read.
     */
    public static String[] getPhoneContacts(Activity activity, Uri uri) {
        String[] contact = {"", ""};
        if (uri == null) {
            return contact;
        }
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                contact[0] = name == null ? "" : name;
                contact[1] = number == null ? "" : number.replace(" ", "").replace("-", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contact;
    }
}
