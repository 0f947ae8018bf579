/*
 * Page transformer that turns pages around their shared edge like faces of a cube, hiding pages
 * more than one width away.
 */
package com.solrivia.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CubeOutRotationTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // At position -0.5 the outgoing page turns -45 degrees about its right edge; at 0.5 the
        // incoming page turns 45 degrees about its left edge.
        if (position < -1) {
            page.setAlpha(0);

        } else if (position <= 0) {
            page.setAlpha(1);
            page.setPivotX(page.getWidth());
            page.setRotationY(-90 * Math.abs(position));

        } else if (position <= 1) {
            page.setAlpha(1);
            page.setPivotX(0);
            page.setRotationY(90 * Math.abs(position));

        } else {
            page.setAlpha(0);
        }

    }
}
