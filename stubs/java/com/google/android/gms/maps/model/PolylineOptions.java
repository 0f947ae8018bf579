/*
 * Stand-in for the Google Maps SDK for Android (play-services-maps), which is not served here and
 * whose map tiles and camera need Google's servers. Only the members the app calls are present.
 */
package com.google.android.gms.maps.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** What a polyline shows; {@code GoogleMap.addPolyline} copies these values into a new Polyline. */
public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10.0f;
    private int color = Color.BLACK;

    public PolylineOptions() {
    }

    /** Appends the points, in order. */
    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    /** Line width in screen pixels. */
    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
