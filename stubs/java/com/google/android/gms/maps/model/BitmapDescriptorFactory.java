/*
 * Stand-in for the Google Maps SDK for Android (play-services-maps), which is not served here and
 * whose map tiles and camera need Google's servers. Only the members the app calls are present.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Makes {@link BitmapDescriptor}s. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** An icon showing a copy of the given bitmap. */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image must not be null");
        }
        return new BitmapDescriptor(image.copy(image.getConfig() != null ? image.getConfig() : Bitmap.Config.ARGB_8888, false));
    }
}
