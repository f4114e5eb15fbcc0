/*
 * Connects each widget field of a HomepageActivity to the view with the matching layout id, and
 * later drops those references. bind walks twenty-one id/field pairs in a fixed sequence. For each
 * pair it looks the view up through the ButterKnife Finder, casts it to the field's declared type
 * and stores it on the target. unbind sets the same twenty-one fields back to null. The target's
 * fields must stay accessible from this package and keep their names and types, or these
 * assignments no longer compile.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.view.MyListView;

/**
 * The type parameter lets one binder serve HomepageActivity or any subclass of it, because every
 * assignment goes through fields that T inherits.
 */
public class HomepageActivity$$ViewBinder<T extends HomepageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup; each pair overwrites it before its
    // cast reads it, so no pair depends on another.
    View view;
    view = (View) finder.findRequiredView(source, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'");
    target.imageViewResumeAvatar = finder.<ImageView>castView(view, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'");
    view = (View) finder.findRequiredView(source, R.id.textView_homepage_comName, "field 'textViewHomepageComName'");
    target.textViewHomepageComName = finder.<TextView>castView(view, R.id.textView_homepage_comName, "field 'textViewHomepageComName'");
    view = (View) finder.findRequiredView(source, R.id.textView_homepage_comData, "field 'textViewHomepageComData'");
    target.textViewHomepageComData = finder.<TextView>castView(view, R.id.textView_homepage_comData, "field 'textViewHomepageComData'");
    view = (View) finder.findRequiredView(source, R.id.textView_homepage_comWelfare, "field 'textViewHomepageComWelfare'");
    target.textViewHomepageComWelfare = finder.<TextView>castView(view, R.id.textView_homepage_comWelfare, "field 'textViewHomepageComWelfare'");
    view = (View) finder.findRequiredView(source, R.id.textView_homepage_comIntroduce, "field 'textViewHomepageComIntroduce'");
    target.textViewHomepageComIntroduce = finder.<TextView>castView(view, R.id.textView_homepage_comIntroduce, "field 'textViewHomepageComIntroduce'");
    view = (View) finder.findRequiredView(source, R.id.textView_homepage_contacts, "field 'textViewHomepageContacts'");
    target.textViewHomepageContacts = finder.<TextView>castView(view, R.id.textView_homepage_contacts, "field 'textViewHomepageContacts'");
    view = (View) finder.findRequiredView(source, R.id.textView_homepage_mobile, "field 'textViewHomepageMobile'");
    target.textViewHomepageMobile = finder.<TextView>castView(view, R.id.textView_homepage_mobile, "field 'textViewHomepageMobile'");
    view = (View) finder.findRequiredView(source, R.id.textView_homepage_phone, "field 'textViewHomepagePhone'");
    target.textViewHomepagePhone = finder.<TextView>castView(view, R.id.textView_homepage_phone, "field 'textViewHomepagePhone'");
    view = (View) finder.findRequiredView(source, R.id.textView_homepage_email, "field 'textViewHomepageEmail'");
    target.textViewHomepageEmail = finder.<TextView>castView(view, R.id.textView_homepage_email, "field 'textViewHomepageEmail'");
    view = (View) finder.findRequiredView(source, R.id.textView_homepage_qq, "field 'textViewHomepageQq'");
    target.textViewHomepageQq = finder.<TextView>castView(view, R.id.textView_homepage_qq, "field 'textViewHomepageQq'");
    view = (View) finder.findRequiredView(source, R.id.textView_homepage_area, "field 'textViewHomepageArea'");
    target.textViewHomepageArea = finder.<TextView>castView(view, R.id.textView_homepage_area, "field 'textViewHomepageArea'");
    view = (View) finder.findRequiredView(source, R.id.textView_homepage_address, "field 'textViewHomepageAddress'");
    target.textViewHomepageAddress = finder.<TextView>castView(view, R.id.textView_homepage_address, "field 'textViewHomepageAddress'");
    view = (View) finder.findRequiredView(source, R.id.textView_homepage_busLine, "field 'textViewHomepageBusLine'");
    target.textViewHomepageBusLine = finder.<TextView>castView(view, R.id.textView_homepage_busLine, "field 'textViewHomepageBusLine'");
    // The cast only requires the view at this id to be the app's MyListView class, as the field
    // declares.
    view = (View) finder.findRequiredView(source, R.id.myListView_homepage_position, "field 'myListViewHomepagePosition'");
    target.myListViewHomepagePosition = finder.<MyListView>castView(view, R.id.myListView_homepage_position, "field 'myListViewHomepagePosition'");
    // The activity shows and hides this frame as a loading overlay, so it must exist in the layout
    // even while it is gone.
    view = (View) finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.<FrameLayout>castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view = (View) finder.findRequiredView(source, R.id.imageView_homepage_bg, "field 'imageViewHomepageBg'");
    target.imageViewHomepageBg = finder.<ImageView>castView(view, R.id.imageView_homepage_bg, "field 'imageViewHomepageBg'");
    // The four contact rows and the positions row are looked up here whether or not they end up
    // visible; the activity only toggles their visibility later, so they must be present in the
    // layout at all times.
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_homepage_mobile, "field 'relativeLayoutHomepageMobile'");
    target.relativeLayoutHomepageMobile = finder.<RelativeLayout>castView(view, R.id.relativeLayout_homepage_mobile, "field 'relativeLayoutHomepageMobile'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_homepage_phone, "field 'relativeLayoutHomepagePhone'");
    target.relativeLayoutHomepagePhone = finder.<RelativeLayout>castView(view, R.id.relativeLayout_homepage_phone, "field 'relativeLayoutHomepagePhone'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_homepage_email, "field 'relativeLayoutHomepageEmail'");
    target.relativeLayoutHomepageEmail = finder.<RelativeLayout>castView(view, R.id.relativeLayout_homepage_email, "field 'relativeLayoutHomepageEmail'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_homepage_qq, "field 'relativeLayoutHomepageQq'");
    target.relativeLayoutHomepageQq = finder.<RelativeLayout>castView(view, R.id.relativeLayout_homepage_qq, "field 'relativeLayoutHomepageQq'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_homepage_position, "field 'relativeLayoutHomepagePosition'");
    target.relativeLayoutHomepagePosition = finder.<RelativeLayout>castView(view, R.id.relativeLayout_homepage_position, "field 'relativeLayoutHomepagePosition'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order, so the activity holds no view
   * references afterwards; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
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
  }
}
