/*
 * Connects a VisitorActivity to two radio buttons, their radio group and a container frame, all
 * looked up by id under source. No listeners are set, so unbind only nulls these four fields and
 * then target; calling unbind a second time throws IllegalStateException.
 */
package com.fennoria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennoria.ywkjee.R;

public class VisitorActivity_ViewBinding<T extends VisitorActivity> implements Unbinder {
    protected T target;

    /**
     * Every id must exist under source with the stated class, or the lookup throws naming the
     * quoted field.
     */
    @UiThread
    public VisitorActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.radioButtonVisitorPosition = Utils.findRequiredViewAsType(source, R.id.radioButton_visitor_position, "field 'radioButtonVisitorPosition'", RadioButton.class);
        target.radioButtonVisitorCom = Utils.findRequiredViewAsType(source, R.id.radioButton_visitor_com, "field 'radioButtonVisitorCom'", RadioButton.class);
        target.radioGroupVisitor = Utils.findRequiredViewAsType(source, R.id.radioGroup_visitor, "field 'radioGroupVisitor'", RadioGroup.class);
        target.layoutVisitorContainer = Utils.findRequiredViewAsType(source, R.id.layout_visitor_container, "field 'layoutVisitorContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.radioButtonVisitorPosition = null;
        target.radioButtonVisitorCom = null;
        target.radioGroupVisitor = null;
        target.layoutVisitorContainer = null;

        // Clearing target marks the binding as released for the check above.
        this.target = null;
    }
}
