/*
 * Stand-in for the AndroidTagView library (co.lujun.androidtagview): one tag of a
 * TagContainerLayout, a rounded TextView. A tap reports onTagClick, a long press onTagLongClick;
 * the tags have no cross, so onTagCrossClick is never called.
 */
package co.lujun.androidtagview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    private final String tagText;

    TagView(Context context, String text) {
        super(context);
        this.tagText = text == null ? "" : text;
        setText(this.tagText);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(0xFF666666);
        int h = dp(10);
        int v = dp(5);
        setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF5F5F5);
        bg.setStroke(Math.max(1, dp(1) / 2), 0xFFCCCCCC);
        bg.setCornerRadius(dp(14));
        setBackground(bg);
        setClickable(true);
        setLongClickable(true);
    }

    String getTagText() {
        return tagText;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
