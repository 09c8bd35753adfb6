/*
 * Stand-in for the Skeleton library's entry point: Skeleton.bind(view) starts a builder for a
 * placeholder layout that stands in the view's place until hide().
 */
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
