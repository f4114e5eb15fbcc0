/*
 * Connects LoginActivity's view fields and clicks to its inflated layout. bind looks up each
 * required view by id through the Finder and casts it into the matching field of the target. For
 * the two buttons, the two social-login icons, the two clear icons and the forgot-password row, it
 * also installs a DebouncingOnClickListener that forwards the click to target.onViewClicked, which
 * dispatches on the view id. unbind nulls the same twelve fields afterwards. bind has to run after
 * the layout is set, because findRequiredView throws when a required id is not present in the
 * source.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoria.ywkjee.R;

/**
 * Generic over T, so one binder serves LoginActivity and any subclass; ButterKnife finds it by the
 * target class name plus the $$ViewBinder suffix.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Required field for view 'R.id.textView_Title' expected.
        target.textViewTitle = finder.castView(finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'"), R.id.textView_Title, "field 'textViewTitle'");

        // The quoted descriptions only feed the exception message that findRequiredView or
        // castView raises when the id is absent or the view has an incompatible type.
        target.editTextLoginUsername = finder.castView(finder.findRequiredView(source, R.id.editText_login_username, "field 'editTextLoginUsername'"),R.id.editText_login_username,"field 'editTextLoginUsername'");
        target.editTextLoginPassword = finder.castView(finder.findRequiredView(source, R.id.editText_login_password, "field 'editTextLoginPassword'"),R.id.editText_login_password,"field 'editTextLoginPassword'");

        // Required field for view 'R.id.button_login_toLogin' expected.
        View view_toLogin = finder.findRequiredView(source,R.id.button_login_toLogin, "field 'buttonLoginToLogin' and method 'onViewClicked'");
        // The view is looked up once and reused for both the cast and the listener, so the field
        // and the click source are always the same object.
        target.buttonLoginToLogin = finder.castView(view_toLogin,R.id.button_login_toLogin, "field 'buttonLoginToLogin'");
        // ButterKnife's debouncing listener ignores further clicks on debounced views until the
        // main thread re-enables them, so a fast double tap reaches onViewClicked once. The login
        // and register branches there add their own two-second guard on top.
        view_toLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same handler; onViewClicked tells them apart by
                // v.getId().
                target.onViewClicked(v);
            }
        });

        View view_toRegister = finder.findRequiredView(source, R.id.button_login_toRegister, "field 'buttonLoginToRegister' and method 'onViewClicked'");
        target.buttonLoginToRegister = finder.castView(view_toRegister, R.id.button_login_toRegister, "field 'buttonLoginToRegister'");
        view_toRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view_qq = finder.findRequiredView(source, R.id.imageView_login_qq, "field 'imageViewLoginQq' and method 'onViewClicked'");
        target.imageViewLoginQq = finder.castView(view_qq, R.id.imageView_login_qq, "field 'imageViewLoginQq'");
        view_qq.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view_weChat = finder.findRequiredView(source, R.id.imageView_login_weChat, "field 'imageViewLoginWeChat' and method 'onViewClicked'");
        target.imageViewLoginWeChat = finder.castView(view_weChat, R.id.imageView_login_weChat, "field 'imageViewLoginWeChat'");
        view_weChat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // loadAnim and its container get no listener; the activity only toggles the container's
        // visibility around network requests.
        target.loadAnim = finder.castView(finder.findRequiredView(source, R.id.load_anim, "field 'loadAnim'"),R.id.load_anim, "field 'loadAnim'");

        target.relativeLayoutLoadAnim = finder.castView(finder.findRequiredView(source, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'"), R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'");

        View view_username_clear = finder.findRequiredView(source, R.id.textView_username_clear, "field 'textViewUsernameClear' and method 'onViewClicked'");
        target.textViewUsernameClear = finder.castView(view_username_clear, R.id.textView_username_clear, "field 'textViewUsernameClear'");
        view_username_clear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view_password_clear = finder.findRequiredView(source, R.id.textView_password_clear, "field 'textViewPasswordClear' and method 'onViewClicked'");
        target.textViewPasswordClear = finder.castView(view_password_clear, R.id.textView_password_clear, "field 'textViewPasswordClear'");
        view_password_clear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view_forget = finder.findRequiredView(source, R.id.relativeLayout_login_forget, "field 'relativeLayoutLoginForget' and method 'onViewClicked'");
        target.relativeLayoutLoginForget = finder.castView(view_forget, R.id.relativeLayout_login_forget, "field 'relativeLayoutLoginForget'");
        view_forget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields bind assigned; the click listeners stay attached to the views
        // themselves.
        target.textViewTitle = null;
        target.editTextLoginUsername = null;
        target.editTextLoginPassword = null;
        target.buttonLoginToLogin = null;
        target.buttonLoginToRegister = null;
        target.imageViewLoginQq = null;
        target.imageViewLoginWeChat = null;
        target.loadAnim = null;
        target.relativeLayoutLoadAnim = null;
        target.textViewUsernameClear = null;
        target.textViewPasswordClear = null;
        target.relativeLayoutLoginForget = null;
    }
}
