/*
 * Stand-in for the Google Maps SDK for Android (play-services-maps), which is not served here and
 * whose map tiles and camera need Google's servers. Only the members the app calls are present.
 */
package com.google.android.gms.maps;

/** Receives the map once it is ready to be used. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
