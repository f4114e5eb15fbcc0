package com.fennoria.ywkjee.Util;

import android.content.Context;

/**
 * Converts between dp and pixels.
 */
public class DensityUtil {

    /**
     * dp转px. Adding 0.5 rounds to the nearest pixel instead of truncating.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
