/*
 * Wires the views of HomepageActivity's layout into that activity's fields and later releases
 * them. The constructor looks up each view by resource id under the given root view and stores it,
 * checked against its expected class, straight into the matching field of the target, so the
 * target must expose those fields to this package. unbind reverses this by nulling every field the
 * constructor set and then dropping its own target reference, so it must follow the constructor
 * and can run only once. No click listeners are attached here, so unbinding has only fields to
 * clear.
 */
package com.fennoria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.view.MyListView;

/**
 * Generic over subclasses of HomepageActivity, so the same binding can fill the inherited fields
 * of a subclass instance.
 */
public class HomepageActivity_ViewBinding<T extends HomepageActivity> implements Unbinder {
  /**
   * Held so unbind can reach the fields to clear; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * Every lookup is required: if an id is absent from the inflated layout, or its view is not of
   * the requested class, the library throws an exception whose message includes the quoted field
   * description. The constructor then stops partway and the later fields stay unset.
   */
  @UiThread
  public HomepageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imageViewResumeAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'", ImageView.class);
    target.textViewHomepageComName = Utils.findRequiredViewAsType(source, R.id.textView_homepage_comName, "field 'textViewHomepageComName'", TextView.class);
    target.textViewHomepageComData = Utils.findRequiredViewAsType(source, R.id.textView_homepage_comData, "field 'textViewHomepageComData'", TextView.class);
    target.textViewHomepageComWelfare = Utils.findRequiredViewAsType(source, R.id.textView_homepage_comWelfare, "field 'textViewHomepageComWelfare'", TextView.class);
    target.textViewHomepageComIntroduce = Utils.findRequiredViewAsType(source, R.id.textView_homepage_comIntroduce, "field 'textViewHomepageComIntroduce'", TextView.class);
    target.textViewHomepageContacts = Utils.findRequiredViewAsType(source, R.id.textView_homepage_contacts, "field 'textViewHomepageContacts'", TextView.class);
    target.textViewHomepageMobile = Utils.findRequiredViewAsType(source, R.id.textView_homepage_mobile, "field 'textViewHomepageMobile'", TextView.class);
    target.textViewHomepagePhone = Utils.findRequiredViewAsType(source, R.id.textView_homepage_phone, "field 'textViewHomepagePhone'", TextView.class);
    target.textViewHomepageEmail = Utils.findRequiredViewAsType(source, R.id.textView_homepage_email, "field 'textViewHomepageEmail'", TextView.class);
    target.textViewHomepageQq = Utils.findRequiredViewAsType(source, R.id.textView_homepage_qq, "field 'textViewHomepageQq'", TextView.class);
    target.textViewHomepageArea = Utils.findRequiredViewAsType(source, R.id.textView_homepage_area, "field 'textViewHomepageArea'", TextView.class);
    target.textViewHomepageAddress = Utils.findRequiredViewAsType(source, R.id.textView_homepage_address, "field 'textViewHomepageAddress'", TextView.class);
    target.textViewHomepageBusLine = Utils.findRequiredViewAsType(source, R.id.textView_homepage_busLine, "field 'textViewHomepageBusLine'", TextView.class);
    // The position list is requested as the project's own MyListView class, so the layout must
    // declare that view type, or a subclass of it, at this id.
    target.myListViewHomepagePosition = Utils.findRequiredViewAsType(source, R.id.myListView_homepage_position, "field 'myListViewHomepagePosition'", MyListView.class);
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    target.imageViewHomepageBg = Utils.findRequiredViewAsType(source, R.id.imageView_homepage_bg, "field 'imageViewHomepageBg'", ImageView.class);
    target.relativeLayoutHomepageMobile = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_mobile, "field 'relativeLayoutHomepageMobile'", RelativeLayout.class);
    target.relativeLayoutHomepagePhone = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_phone, "field 'relativeLayoutHomepagePhone'", RelativeLayout.class);
    target.relativeLayoutHomepageEmail = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_email, "field 'relativeLayoutHomepageEmail'", RelativeLayout.class);
    target.relativeLayoutHomepageQq = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_qq, "field 'relativeLayoutHomepageQq'", RelativeLayout.class);
    target.relativeLayoutHomepagePosition = Utils.findRequiredViewAsType(source, R.id.relativeLayout_homepage_position, "field 'relativeLayoutHomepagePosition'", RelativeLayout.class);
  }

  /**
   * CallSuper obliges any overriding subclass to call up to this method, so the fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: after the first call target is null, so a second call fails
    // fast here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these drops the activity's references to the views once the binding is released.
    target.imageViewResumeAvatar = null;
    target.textViewHomepageComName = null;
    target.textViewHomepageComData = null;
    target.textViewHomepageComWelfare = null;
    target.textViewHomepageComIntroduce = null;
    target.textViewHomepageContacts = null;
    target.textViewHomepageMobile = null;
    target.textViewHomepagePhone = null;
    target.textViewHomepageEmail = null;
    target.textViewHomepageQq = null;
    target.textViewHomepageArea = null;
    target.textViewHomepageAddress = null;
    target.textViewHomepageBusLine = null;
    target.myListViewHomepagePosition = null;
    target.frameLayoutAnim = null;
    target.imageViewHomepageBg = null;
    target.relativeLayoutHomepageMobile = null;
    target.relativeLayoutHomepagePhone = null;
    target.relativeLayoutHomepageEmail = null;
    target.relativeLayoutHomepageQq = null;
    target.relativeLayoutHomepagePosition = null;

    // Cleared last, after the fields, so the guard above trips on any later call.
    this.target = null;
  }
}
