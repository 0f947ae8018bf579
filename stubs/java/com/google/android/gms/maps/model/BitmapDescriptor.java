/*
 * Stand-in for the Google Maps SDK for Android (play-services-maps), which is not served here and
 * whose map tiles and camera need Google's servers. Only the members the app calls are present.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** An image for a marker icon, made by {@link BitmapDescriptorFactory}. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
