/*
 * Connects a SettingActivity to the views of its layout and later releases them. The constructor
 * looks up each view by id under the given root and stores it in the matching field of the target.
 * For the six clickable views it also keeps a private reference and installs a click listener that
 * passes the tapped view to target.onViewClicked. unbind must follow the constructor and succeeds
 * only once: it nulls the target's fields, detaches the six listeners and then clears target, so a
 * second call throws.
 */
package com.fennoria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennoria.ywkjee.R;

/**
 * Holds the target plus one View per clickable element, so unbind can remove exactly the listeners
 * this binding installed; views that take no clicks are reached only through the target's fields.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    protected T target;
    /**
     * Each of these six fields keeps one clickable view found in the constructor; each is set
     * there and set back to null in unbind.
     */
    private View view2131756064;
    private View view2131756068;
    private View view2131756072;
    private View view2131756080;
    private View view2131756076;
    private View view2131755233;

    /**
     * Must run on the UI thread with source being a root that contains every id below; a missing
     * id, or a view of another class, makes the Utils lookup throw, and the quoted description
     * names the field in the message.
     */
    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // view is reused for each clickable element: it is cast into the target field, copied into
        // its own private field for unbind, then given a listener.
        View view;
        target.textViewSettingChangePswRight = Utils.findRequiredViewAsType(source, R.id.textView_settingChangePsw_right, "field 'textViewSettingChangePswRight'", TextView.class);
        target.textViewSettingChangePswInput = Utils.findRequiredViewAsType(source, R.id.textView_settingChangePsw_input, "field 'textViewSettingChangePswInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_settingChangePsw, "field 'relativeLayoutSettingChangePsw' and method 'onViewClicked'");
        target.relativeLayoutSettingChangePsw = Utils.castView(view, R.id.relativeLayout_settingChangePsw, "field 'relativeLayoutSettingChangePsw'", RelativeLayout.class);
        view2131756064 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; all six
        // listeners send the clicked view to the same onViewClicked, so the activity must tell the
        // rows apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewSettingClearCacheRight = Utils.findRequiredViewAsType(source, R.id.textView_settingClearCache_right, "field 'textViewSettingClearCacheRight'", TextView.class);
        target.textViewSettingClearCacheInput = Utils.findRequiredViewAsType(source, R.id.textView_settingClearCache_input, "field 'textViewSettingClearCacheInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_settingClearCache, "field 'relativeLayoutSettingClearCache' and method 'onViewClicked'");
        target.relativeLayoutSettingClearCache = Utils.castView(view, R.id.relativeLayout_settingClearCache, "field 'relativeLayoutSettingClearCache'", RelativeLayout.class);
        view2131756068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewSettingAboutUsRight = Utils.findRequiredViewAsType(source, R.id.textView_settingAboutUs_right, "field 'textViewSettingAboutUsRight'", TextView.class);
        target.textViewSettingAboutUsInput = Utils.findRequiredViewAsType(source, R.id.textView_settingAboutUs_input, "field 'textViewSettingAboutUsInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_settingAboutUs, "field 'relativeLayoutSettingAboutUs' and method 'onViewClicked'");
        target.relativeLayoutSettingAboutUs = Utils.castView(view, R.id.relativeLayout_settingAboutUs, "field 'relativeLayoutSettingAboutUs'", RelativeLayout.class);
        view2131756072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_settingLogOut, "field 'buttonSettingLogOut' and method 'onViewClicked'");
        target.buttonSettingLogOut = Utils.castView(view, R.id.button_settingLogOut, "field 'buttonSettingLogOut'", Button.class);
        view2131756080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewSettingCheckUpadteRight = Utils.findRequiredViewAsType(source, R.id.textView_settingCheckUpadte_right, "field 'textViewSettingCheckUpadteRight'", TextView.class);
        target.textViewSettingCheckUpadteInput = Utils.findRequiredViewAsType(source, R.id.textView_settingCheckUpadte_input, "field 'textViewSettingCheckUpadteInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_settingCheckUpadte, "field 'relativeLayoutSettingCheckUpadte' and method 'onViewClicked'");
        target.relativeLayoutSettingCheckUpadte = Utils.castView(view, R.id.relativeLayout_settingCheckUpadte, "field 'relativeLayoutSettingCheckUpadte'", RelativeLayout.class);
        view2131756076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The loading overlay is clickable as well, so a tap on it also reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
        target.frameLayoutAnim = Utils.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
        view2131755233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after a successful unbind, so a second call ends here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding on to the view tree after unbind.
        target.textViewSettingChangePswRight = null;
        target.textViewSettingChangePswInput = null;
        target.relativeLayoutSettingChangePsw = null;
        target.textViewSettingClearCacheRight = null;
        target.textViewSettingClearCacheInput = null;
        target.relativeLayoutSettingClearCache = null;
        target.textViewSettingAboutUsRight = null;
        target.textViewSettingAboutUsInput = null;
        target.relativeLayoutSettingAboutUs = null;
        target.buttonSettingLogOut = null;
        target.textViewSettingCheckUpadteRight = null;
        target.textViewSettingCheckUpadteInput = null;
        target.relativeLayoutSettingCheckUpadte = null;
        target.frameLayoutAnim = null;

        // Listeners are removed through the private fields because each anonymous listener
        // captures target; leaving them set would keep target reachable from the views.
        view2131756064.setOnClickListener(null);
        view2131756064 = null;
        view2131756068.setOnClickListener(null);
        view2131756068 = null;
        view2131756072.setOnClickListener(null);
        view2131756072 = null;
        view2131756080.setOnClickListener(null);
        view2131756080 = null;
        view2131756076.setOnClickListener(null);
        view2131756076 = null;
        view2131755233.setOnClickListener(null);
        view2131755233 = null;

        // Cleared last, since this is the value the check at the top reads.
        this.target = null;
    }
}
