/*
 * A Button whose background is set to the launcher icon when it is built.
 */
package com.fennoria.ywkjee.view;

import android.content.Context;
import android.widget.Button;

import com.fennoria.ywkjee.R;

public class FloatView extends Button {
    public FloatView(Context context) {
        super(context);
        setBackgroundResource(R.mipmap.ic_launcher);

    }
}
