/*
 * Stand-in for the AndroidTagView library (co.lujun.androidtagview): one tag of a
 * TagContainerLayout, a rounded TextView that may end with a cross. A tap on the cross reports
 * onTagCrossClick, elsewhere onTagClick; a long press reports onTagLongClick.
 */
package co.lujun.androidtagview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    private static final String CROSS = "  ×";

    private final String tagText;
    private final boolean crossEnabled;
    private float lastTouchX = -1;

    TagView(Context context, String text, boolean crossEnabled) {
        super(context);
        this.tagText = text == null ? "" : text;
        this.crossEnabled = crossEnabled;
        setText(crossEnabled ? this.tagText + CROSS : this.tagText);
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

    /** Whether the last touch landed on the cross at the tag's end. */
    boolean lastTouchOnCross() {
        if (!crossEnabled || lastTouchX < 0) {
            return false;
        }
        float crossWidth = getPaint().measureText(CROSS) + getPaddingRight();
        return lastTouchX >= getWidth() - crossWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getX();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        lastTouchX = -1;
        return handled;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
