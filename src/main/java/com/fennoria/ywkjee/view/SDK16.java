/*
 * A static helper that calls View.postOnAnimation, keeping the NewApi lint suppression to this one
 * method.
 */
package com.fennoria.ywkjee.view;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * 在下一个动画帧执行Runnable（API 16+）
 */
public class SDK16 {

    @SuppressLint("NewApi")
    public static void postOnAnimation(View v, Runnable r) {
        v.postOnAnimation(r);
    }
}
