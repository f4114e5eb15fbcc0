/*
 * Connects a ShareActivity to its views and releases them later. The constructor fills eight
 * target fields by id, and only textView_share reacts to taps: its view is kept privately and
 * given a listener that calls the target's no-argument onViewClicked. unbind, valid once after
 * construction, nulls the fields, detaches that listener and clears target.
 */
package com.fennoria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennoria.ywkjee.R;

public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {
    protected T target;
    /**
     * The one clickable view, kept so unbind can remove its listener.
     */
    private View view2131756087;

    @UiThread
    public ShareActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.textView_share, "field 'textViewShare' and method 'onViewClicked'");
        target.textViewShare = Utils.castView(view, R.id.textView_share, "field 'textViewShare'", TextView.class);
        view2131756087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Called without the view; this is the only click wired to that method.
                target.onViewClicked();
            }
        });
        target.imageViewTop = Utils.findRequiredViewAsType(source, R.id.imageView_top, "field 'imageViewTop'", ImageView.class);
        target.imageViewText = Utils.findRequiredViewAsType(source, R.id.imageView_text, "field 'imageViewText'", ImageView.class);
        target.textViewShare1 = Utils.findRequiredViewAsType(source, R.id.textView_share1, "field 'textViewShare1'", TextView.class);
        target.textViewShare2 = Utils.findRequiredViewAsType(source, R.id.textView_share2, "field 'textViewShare2'", TextView.class);
        target.imageViewBottom = Utils.findRequiredViewAsType(source, R.id.imageView_bottom, "field 'imageViewBottom'", ImageView.class);
        target.relativeLayoutBackLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_backLayout, "field 'relativeLayoutBackLayout'", RelativeLayout.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_Title, "field 'textViewTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textViewShare = null;
        target.imageViewTop = null;
        target.imageViewText = null;
        target.textViewShare1 = null;
        target.textViewShare2 = null;
        target.imageViewBottom = null;
        target.relativeLayoutBackLayout = null;
        target.textViewTitle = null;

        // Removing the listener drops the captured target from the view.
        view2131756087.setOnClickListener(null);
        view2131756087 = null;

        this.target = null;
    }
}
