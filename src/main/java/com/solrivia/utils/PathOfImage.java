/*
 * Three static helpers that resolve a content Uri to the MediaStore DATA column of the first
 * matching row. They differ in how they query and in what they return when nothing is found.
 */
package com.solrivia.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class PathOfImage {

    @SuppressLint("Recycle")
    public static String Path_API19(Context con, Uri uri) {
        String filePath = "";
        String wholeID = DocumentsContract.getDocumentId(uri);
        // For a document ID like "image:42" only "42" is used; an ID without a colon is used
        // whole.
        String id = wholeID.contains(":") ? wholeID.split(":")[1] : wholeID;
        String[] column = {MediaStore.Images.Media.DATA};
        String sel = MediaStore.Images.Media._ID + "=?";
        Cursor cursor = con.getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        column, sel, new String[]{id}, null);
        if (cursor == null) {
            return filePath;
        }
        // getColumnIndex gives -1 for a missing column instead of throwing, unlike the other two
        // helpers.
        int columnIndex = cursor.getColumnIndex(column[0]);
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return filePath;
    }



    /**
     * Queries the given Uri through a CursorLoader and returns null when there is no cursor or no
     * row.
     */
    public static String Path_API18(Context context, Uri contentUri) {
        String result = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader   = new CursorLoader(context, contentUri, proj, null,
                null, null);
        // loadInBackground runs the query on the calling thread, so the result is ready on return.
        Cursor         cursor = loader.loadInBackground();

        if (cursor != null) {

            int column_index =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst()) {
                result = cursor.getString(column_index);
            }
            cursor.close();
        }
        return result;
    }
    /**
     * Queries the given Uri directly through the ContentResolver; returns null when there is no
     * cursor or no row, and getColumnIndexOrThrow throws IllegalArgumentException if the DATA
     * column is absent.
     */
    public static String PathAPI11(Context context, Uri contentUri) {
        String[]          proj   = { MediaStore.Images.Media.DATA };
        @SuppressLint("Recycle") Cursor cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        int column_index =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        String result = null;
        if (cursor.moveToFirst()) {
            result = cursor.getString(column_index);
        }
        cursor.close();

        return result;
    }
}
