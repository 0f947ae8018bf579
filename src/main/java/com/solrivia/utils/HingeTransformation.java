/*
 * Page transformer that keeps each page in place and swings the outgoing page down from its
 * top-left corner while fading it.
 */
package com.solrivia.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HingeTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {

        // Offsets the pager's own horizontal slide so pages stay put and only rotation and alpha
        // show movement.
        page.setTranslationX(-position * (page.getWidth()));
        page.setPivotX(0);
        page.setPivotY(0);

        if (position < -1) {
            page.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            // At position -0.5 the page is rotated 45 degrees about its top-left corner with alpha
            // 0.5; at -1 it reaches 90 degrees and alpha 0.
            page.setRotation(90 * Math.abs(position));
            page.setAlpha(1 - Math.abs(position));

        } else if (position <= 1) { // (0,1]
            page.setRotation(0);
            page.setAlpha(1);

        } else {
            page.setAlpha(0);
        }
    }
}
