/*
 * Stand-in for the Google Maps SDK for Android (play-services-maps), which is not served here and
 * whose map tiles and camera need Google's servers. Only the members the app calls are present.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move, made by {@link CameraUpdateFactory}. */
public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
