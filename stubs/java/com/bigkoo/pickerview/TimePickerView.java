/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview, 3.x nested-Builder API):
 * a date/time picker in a bottom dialog, one NumberPicker per field of its Type, kept inside the
 * range given with setRangDate; confirm reports the chosen Date.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY_HOUR_MIN,
        YEAR_MONTH_DAY,
        YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY_HOUR_MIN;
        private Calendar startDate;
        private Calendar endDate;
        private String title;
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /** true: one unit label beside each column; false: the unit follows every value. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final String title;
    private final boolean centerLabel;
    private final int shownColumns;
    private final int[] start;
    private final int[] end;
    /** Year, month (1-12), day, hour, minute currently chosen. */
    private final int[] value;

    private PickerDialog frame;
    private final NumberPicker[] pickers = new NumberPicker[5];

    private TimePickerView(Builder b) {
        context = b.context;
        listener = b.listener;
        title = b.title;
        centerLabel = b.centerLabel;
        Type type = b.type == null ? Type.YEAR_MONTH_DAY_HOUR_MIN : b.type;
        switch (type) {
            case YEAR_MONTH:
                shownColumns = 2;
                break;
            case YEAR_MONTH_DAY:
                shownColumns = 3;
                break;
            default:
                shownColumns = 5;
                break;
        }
        int[] s = b.startDate != null ? fields(b.startDate) : new int[]{1900, 1, 1, 0, 0};
        int[] e = b.endDate != null ? fields(b.endDate) : new int[]{2100, 12, 31, 23, 59};
        if (compare(s, e) > 0) {
            int[] t = s;
            s = e;
            e = t;
        }
        start = s;
        end = e;
        value = fields(Calendar.getInstance());
        normalize();
    }

    /** The value the picker shows next (clamped to the range). */
    public void setDate(Calendar date) {
        if (date == null) {
            return;
        }
        int[] f = fields(date);
        System.arraycopy(f, 0, value, 0, 5);
        normalize();
        refresh(0);
    }

    public void show() {
        if (frame == null) {
            frame = new PickerDialog(context, title, new Runnable() {
                @Override
                public void run() {
                    confirm();
                }
            });
            for (int col = 0; col < shownColumns; col++) {
                final int c = col;
                pickers[col] = frame.addColumn(centerLabel ? UNITS[col] : null);
                pickers[col].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        value[c] = newVal;
                        normalize();
                        refresh(c + 1);
                    }
                });
            }
        }
        refresh(0);
        frame.show();
    }

    private void confirm() {
        for (int col = 0; col < shownColumns; col++) {
            value[col] = pickers[col].getValue();
        }
        normalize();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value[YEAR], value[MONTH] - 1, value[DAY], value[HOUR], value[MINUTE], 0);
        if (listener != null) {
            listener.onTimeSelect(c.getTime(), null);
        }
    }

    /** Re-fills the shown columns from fromColumn on with their allowed values. */
    private void refresh(int fromColumn) {
        if (frame == null) {
            return;
        }
        for (int col = fromColumn; col < shownColumns; col++) {
            int lo = lower(col);
            int hi = upper(col);
            String[] labels = new String[hi - lo + 1];
            for (int i = 0; i < labels.length; i++) {
                int v = lo + i;
                String text = col == YEAR ? String.valueOf(v) : (v < 10 ? "0" + v : String.valueOf(v));
                labels[i] = centerLabel ? text : text + UNITS[col];
            }
            PickerDialog.fill(pickers[col], lo, labels, value[col]);
        }
    }

    /** Clamps each field, from year down, into what the range allows given the fields above it. */
    private void normalize() {
        for (int col = 0; col < 5; col++) {
            value[col] = Math.max(lower(col), Math.min(upper(col), value[col]));
        }
    }

    private int lower(int col) {
        if (samePrefix(start, col)) {
            return start[col];
        }
        return col == MONTH || col == DAY ? 1 : 0;
    }

    private int upper(int col) {
        int max;
        switch (col) {
            case MONTH:
                max = 12;
                break;
            case DAY:
                max = daysIn(value[YEAR], value[MONTH]);
                break;
            case HOUR:
                max = 23;
                break;
            case MINUTE:
                max = 59;
                break;
            default:
                max = end[YEAR];
                break;
        }
        if (samePrefix(end, col)) {
            max = Math.min(max, end[col]);
        }
        return max;
    }

    private boolean samePrefix(int[] bound, int col) {
        for (int i = 0; i < col; i++) {
            if (value[i] != bound[i]) {
                return false;
            }
        }
        return true;
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 5; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }
}
