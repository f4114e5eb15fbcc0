/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview, 3.x nested-Builder API):
 * a one-column option picker in a bottom dialog; confirm reports the chosen index.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final List<String> items = new ArrayList<String>();
    private int selected;

    private PickerDialog frame;
    private NumberPicker column;

    private OptionsPickerView(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        title = builder.title;
    }

    /** The items of the single column, shown by their String.valueOf. */
    public void setPicker(List<?> optionsItems) {
        items.clear();
        if (optionsItems != null) {
            for (Object o : optionsItems) {
                items.add(String.valueOf(o));
            }
        }
        selected = 0;
        refresh();
    }

    public void show() {
        if (frame == null) {
            frame = new PickerDialog(context, title, new Runnable() {
                @Override
                public void run() {
                    confirm();
                }
            });
            column = frame.addColumn(null);
            column.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected = newVal;
                }
            });
        }
        refresh();
        frame.show();
    }

    private void refresh() {
        if (column == null) {
            return;
        }
        String[] labels = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        PickerDialog.fill(column, 0, labels, selected);
    }

    private void confirm() {
        if (items.isEmpty()) {
            return;
        }
        selected = Math.max(0, Math.min(items.size() - 1, column.getValue()));
        if (listener != null) {
            listener.onOptionsSelect(selected, 0, 0, null);
        }
    }
}
