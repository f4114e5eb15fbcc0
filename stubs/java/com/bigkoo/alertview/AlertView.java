/*
 * Stand-in for the AlertView library (com.bigkoo.alertview): an iOS-style alert or action sheet,
 * shown here as an Android Dialog built from plain views. Buttons: the destructive ones (positions
 * 0..n-1), then the others (n..), then cancel (CANCELPOSITION). A tap reports its position to the
 * OnItemClickListener and dismisses the dialog.
 */
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    public static final int CANCELPOSITION = -1;

    private static final int COLOR_NORMAL = 0xFF007AFF;
    private static final int COLOR_DESTRUCTIVE = 0xFFFF3B30;

    private final String title;
    private final String msg;
    private final String cancel;
    private final List<String> destructive = new ArrayList<String>();
    private final List<String> others = new ArrayList<String>();
    private final Context context;
    private final Style style;
    private final OnItemClickListener onItemClickListener;

    private OnDismissListener onDismissListener;
    private boolean cancelable;
    private Dialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        if (destructive != null) {
            for (String s : destructive) {
                this.destructive.add(s);
            }
        }
        if (others != null) {
            for (String s : others) {
                this.others.add(s);
            }
        }
        this.context = context;
        this.style = style == null ? Style.Alert : style;
        this.onItemClickListener = onItemClickListener;
    }

    /** Whether the back key or a tap outside dismisses the dialog. */
    public AlertView setCancelable(boolean isCancelable) {
        cancelable = isCancelable;
        if (dialog != null) {
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
        }
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private Dialog createDialog() {
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(cancelable);
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(AlertView.this);
                }
            }
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(8);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(rounded(Color.WHITE));
        root.addView(card, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (title != null) {
            TextView t = new TextView(context);
            t.setText(title);
            t.setGravity(Gravity.CENTER);
            t.setTextColor(0xFF333333);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, style == Style.Alert ? 18 : 14);
            if (style == Style.Alert) {
                t.setTypeface(Typeface.DEFAULT_BOLD);
            }
            t.setPadding(dp(16), dp(14), dp(16), msg == null ? dp(14) : dp(4));
            card.addView(t, matchWrap());
        }
        if (msg != null) {
            TextView m = new TextView(context);
            m.setText(msg);
            m.setGravity(Gravity.CENTER);
            m.setTextColor(0xFF666666);
            m.setPadding(dp(16), title == null ? dp(14) : dp(4), dp(16), dp(14));
            card.addView(m, matchWrap());
        }

        int buttonCount = destructive.size() + others.size() + (cancel != null ? 1 : 0);
        if (style == Style.Alert && buttonCount <= 2) {
            // One row: cancel on the left, the other button on the right.
            addDivider(card);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            if (cancel != null) {
                row.addView(button(cancel, CANCELPOSITION, false, true), weighted());
            }
            int pos = 0;
            for (String s : destructive) {
                addRowDivider(row);
                row.addView(button(s, pos++, true, false), weighted());
            }
            for (String s : others) {
                addRowDivider(row);
                row.addView(button(s, pos++, false, false), weighted());
            }
            card.addView(row, matchWrap());
        } else {
            int pos = 0;
            for (String s : destructive) {
                addDivider(card);
                card.addView(button(s, pos++, true, false), matchWrap());
            }
            for (String s : others) {
                addDivider(card);
                card.addView(button(s, pos++, false, false), matchWrap());
            }
            if (cancel != null) {
                if (style == Style.ActionSheet) {
                    // The sheet's cancel button sits apart, under the others.
                    LinearLayout cancelCard = new LinearLayout(context);
                    cancelCard.setOrientation(LinearLayout.VERTICAL);
                    cancelCard.setBackground(rounded(Color.WHITE));
                    cancelCard.addView(button(cancel, CANCELPOSITION, false, true), matchWrap());
                    LinearLayout.LayoutParams lp = matchWrap();
                    lp.topMargin = dp(8);
                    root.addView(cancelCard, lp);
                } else {
                    addDivider(card);
                    card.addView(button(cancel, CANCELPOSITION, false, true), matchWrap());
                }
            }
        }

        d.setContentView(root);
        Window w = d.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (style == Style.ActionSheet) {
                w.setGravity(Gravity.BOTTOM);
                w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
                w.setLayout(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        return d;
    }

    private TextView button(String text, final int position, boolean isDestructive, boolean isCancel) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setGravity(Gravity.CENTER);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        b.setTextColor(isDestructive ? COLOR_DESTRUCTIVE : COLOR_NORMAL);
        if (isCancel) {
            b.setTypeface(Typeface.DEFAULT_BOLD);
        }
        b.setMinHeight(dp(44));
        b.setPadding(dp(8), dp(10), dp(8), dp(10));
        b.setClickable(true);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
                dismiss();
            }
        });
        return b;
    }

    private void addDivider(LinearLayout parent) {
        View line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        parent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private void addRowDivider(LinearLayout row) {
        if (row.getChildCount() == 0) {
            return;
        }
        View line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        row.addView(line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(color);
        g.setCornerRadius(dp(10));
        return g;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static LinearLayout.LayoutParams weighted() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }
}
