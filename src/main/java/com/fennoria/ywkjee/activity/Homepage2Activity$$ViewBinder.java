/*
 * Connects each widget field of Homepage2Activity to its view in the inflated layout, and clears
 * those fields again. When the activity calls ButterKnife.bind(this), control reaches bind, which
 * looks up a view id in the source for each field, casts the view to the field's declared type and
 * assigns it; unbind later sets the same fields back to null. Both methods write the activity's
 * fields directly, so they rely on those fields being non-private and on this class being in the
 * activity's package. The two methods must list the same fields: a field that is bound but not
 * cleared keeps its view referenced after unbinding.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.view.MyListView;

/**
 * Typed on T extends Homepage2Activity, so the same binder can fill the fields of a subclass
 * instance as well as the activity itself.
 */
public class Homepage2Activity$$ViewBinder<T extends Homepage2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is resolved in two steps that reuse the one local view variable: find the view by
   * id, then cast it to the field's type. A missing id or a view of the wrong class stops binding
   * with an error quoting the description string, so the fields after the failing one are left
   * unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text passed to both calls appears only in the failure message, so it has to
    // name the field being assigned for a failure to point at the right member.
    view = finder.findRequiredView(source, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'");
    target.imageViewResumeAvatar = (ImageView) finder.castView(view, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'");
    view = finder.findRequiredView(source, R.id.textView_comName, "field 'textViewComName'");
    target.textViewComName = (TextView) finder.castView(view, R.id.textView_comName, "field 'textViewComName'");
    // textViewComName2 is the view the activity fills with the industry name, not a second copy of
    // the company name.
    view = finder.findRequiredView(source, R.id.textView_comName2, "field 'textViewComName2'");
    target.textViewComName2 = (TextView) finder.castView(view, R.id.textView_comName2, "field 'textViewComName2'");
    view = finder.findRequiredView(source, R.id.textView_comNature, "field 'textViewComNature'");
    target.textViewComNature = (TextView) finder.castView(view, R.id.textView_comNature, "field 'textViewComNature'");
    // textViewComNum and textViewComYear receive the employee-count and founding-year values that
    // FillData reads from the response.
    view = finder.findRequiredView(source, R.id.textView_comNum, "field 'textViewComNum'");
    target.textViewComNum = (TextView) finder.castView(view, R.id.textView_comNum, "field 'textViewComNum'");
    view = finder.findRequiredView(source, R.id.textView_comYear, "field 'textViewComYear'");
    target.textViewComYear = (TextView) finder.castView(view, R.id.textView_comYear, "field 'textViewComYear'");
    // TagContainerLayout comes from the androidtagview library; the activity fills it with tags
    // split from a comma-separated string in the response.
    view = finder.findRequiredView(source, R.id.tagcontainerLayout_allWelfare, "field 'tagcontainerLayoutAllWelfare'");
    target.tagcontainerLayoutAllWelfare = (TagContainerLayout) finder.castView(view, R.id.tagcontainerLayout_allWelfare, "field 'tagcontainerLayoutAllWelfare'");
    // This is one of the four icon TextViews that initView gives the asset icon font; the others
    // are the contact, address and position icons.
    view = finder.findRequiredView(source, R.id.textView_homepage_comIntroduceIcon, "field 'textViewHomepageComIntroduceIcon'");
    target.textViewHomepageComIntroduceIcon = (TextView) finder.castView(view, R.id.textView_homepage_comIntroduceIcon, "field 'textViewHomepageComIntroduceIcon'");
    view = finder.findRequiredView(source, R.id.textView_homepage_comIntroduce, "field 'textViewHomepageComIntroduce'");
    target.textViewHomepageComIntroduce = (TextView) finder.castView(view, R.id.textView_homepage_comIntroduce, "field 'textViewHomepageComIntroduce'");
    view = finder.findRequiredView(source, R.id.textView_homepage_contactIcon, "field 'textViewHomepageContactIcon'");
    target.textViewHomepageContactIcon = (TextView) finder.castView(view, R.id.textView_homepage_contactIcon, "field 'textViewHomepageContactIcon'");
    view = finder.findRequiredView(source, R.id.textView_homepage_contacts, "field 'textViewHomepageContacts'");
    target.textViewHomepageContacts = (TextView) finder.castView(view, R.id.textView_homepage_contacts, "field 'textViewHomepageContacts'");
    // Contact details come in pairs of a TextView and the RelativeLayout row holding it. The
    // activity sets text on the TextView and switches the row to VISIBLE only when the value is
    // present, so both halves of each pair are bound.
    view = finder.findRequiredView(source, R.id.relativeLayout_homepage_contacts, "field 'relativeLayoutHomepageContacts'");
    target.relativeLayoutHomepageContacts = (RelativeLayout) finder.castView(view, R.id.relativeLayout_homepage_contacts, "field 'relativeLayoutHomepageContacts'");
    view = finder.findRequiredView(source, R.id.textView_homepage_mobile, "field 'textViewHomepageMobile'");
    target.textViewHomepageMobile = (TextView) finder.castView(view, R.id.textView_homepage_mobile, "field 'textViewHomepageMobile'");
    view = finder.findRequiredView(source, R.id.relativeLayout_homepage_mobile, "field 'relativeLayoutHomepageMobile'");
    target.relativeLayoutHomepageMobile = (RelativeLayout) finder.castView(view, R.id.relativeLayout_homepage_mobile, "field 'relativeLayoutHomepageMobile'");
    view = finder.findRequiredView(source, R.id.textView_homepage_phone, "field 'textViewHomepagePhone'");
    target.textViewHomepagePhone = (TextView) finder.castView(view, R.id.textView_homepage_phone, "field 'textViewHomepagePhone'");
    view = finder.findRequiredView(source, R.id.relativeLayout_homepage_phone, "field 'relativeLayoutHomepagePhone'");
    target.relativeLayoutHomepagePhone = (RelativeLayout) finder.castView(view, R.id.relativeLayout_homepage_phone, "field 'relativeLayoutHomepagePhone'");
    view = finder.findRequiredView(source, R.id.textView_homepage_email, "field 'textViewHomepageEmail'");
    target.textViewHomepageEmail = (TextView) finder.castView(view, R.id.textView_homepage_email, "field 'textViewHomepageEmail'");
    view = finder.findRequiredView(source, R.id.relativeLayout_homepage_email, "field 'relativeLayoutHomepageEmail'");
    target.relativeLayoutHomepageEmail = (RelativeLayout) finder.castView(view, R.id.relativeLayout_homepage_email, "field 'relativeLayoutHomepageEmail'");
    view = finder.findRequiredView(source, R.id.textView_homepage_qq, "field 'textViewHomepageQq'");
    target.textViewHomepageQq = (TextView) finder.castView(view, R.id.textView_homepage_qq, "field 'textViewHomepageQq'");
    view = finder.findRequiredView(source, R.id.relativeLayout_homepage_qq, "field 'relativeLayoutHomepageQq'");
    target.relativeLayoutHomepageQq = (RelativeLayout) finder.castView(view, R.id.relativeLayout_homepage_qq, "field 'relativeLayoutHomepageQq'");
    view = finder.findRequiredView(source, R.id.relativeLayout_homepage_contact, "field 'relativeLayoutHomepageContact'");
    target.relativeLayoutHomepageContact = (RelativeLayout) finder.castView(view, R.id.relativeLayout_homepage_contact, "field 'relativeLayoutHomepageContact'");
    view = finder.findRequiredView(source, R.id.textView_homepage_addressIcon, "field 'textViewHomepageAddressIcon'");
    target.textViewHomepageAddressIcon = (TextView) finder.castView(view, R.id.textView_homepage_addressIcon, "field 'textViewHomepageAddressIcon'");
    // Area, address and bus line follow the same text-plus-row pairing, but the activity sets
    // their text without any visibility check.
    view = finder.findRequiredView(source, R.id.textView_homepage_area, "field 'textViewHomepageArea'");
    target.textViewHomepageArea = (TextView) finder.castView(view, R.id.textView_homepage_area, "field 'textViewHomepageArea'");
    view = finder.findRequiredView(source, R.id.relativeLayout_homepage_area, "field 'relativeLayoutHomepageArea'");
    target.relativeLayoutHomepageArea = (RelativeLayout) finder.castView(view, R.id.relativeLayout_homepage_area, "field 'relativeLayoutHomepageArea'");
    view = finder.findRequiredView(source, R.id.textView_homepage_address, "field 'textViewHomepageAddress'");
    target.textViewHomepageAddress = (TextView) finder.castView(view, R.id.textView_homepage_address, "field 'textViewHomepageAddress'");
    view = finder.findRequiredView(source, R.id.relativeLayout_homepage_address, "field 'relativeLayoutHomepageAddress'");
    target.relativeLayoutHomepageAddress = (RelativeLayout) finder.castView(view, R.id.relativeLayout_homepage_address, "field 'relativeLayoutHomepageAddress'");
    view = finder.findRequiredView(source, R.id.textView_homepage_busLine, "field 'textViewHomepageBusLine'");
    target.textViewHomepageBusLine = (TextView) finder.castView(view, R.id.textView_homepage_busLine, "field 'textViewHomepageBusLine'");
    view = finder.findRequiredView(source, R.id.relativeLayout_homepage_busLine, "field 'relativeLayoutHomepageBusLine'");
    target.relativeLayoutHomepageBusLine = (RelativeLayout) finder.castView(view, R.id.relativeLayout_homepage_busLine, "field 'relativeLayoutHomepageBusLine'");
    view = finder.findRequiredView(source, R.id.relativeLayout_homepage_comAddress, "field 'relativeLayoutHomepageComAddress'");
    target.relativeLayoutHomepageComAddress = (RelativeLayout) finder.castView(view, R.id.relativeLayout_homepage_comAddress, "field 'relativeLayoutHomepageComAddress'");
    view = finder.findRequiredView(source, R.id.textView_homepage_positioIcon, "field 'textViewHomepagePositioIcon'");
    target.textViewHomepagePositioIcon = (TextView) finder.castView(view, R.id.textView_homepage_positioIcon, "field 'textViewHomepagePositioIcon'");
    // Cast to the project's MyListView. The activity gives it a MyListViewComPositionAdapter only
    // when the response holds at least one job, and in that case makes the row bound next visible.
    view = finder.findRequiredView(source, R.id.myListView_homepage_position, "field 'myListViewHomepagePosition'");
    target.myListViewHomepagePosition = (MyListView) finder.castView(view, R.id.myListView_homepage_position, "field 'myListViewHomepagePosition'");
    view = finder.findRequiredView(source, R.id.relativeLayout_homepage_position, "field 'relativeLayoutHomepagePosition'");
    target.relativeLayoutHomepagePosition = (RelativeLayout) finder.castView(view, R.id.relativeLayout_homepage_position, "field 'relativeLayoutHomepagePosition'");
    // scrollviewHomepage is bound for the activity but is not otherwise read by the activity code
    // shown.
    view = finder.findRequiredView(source, R.id.scrollview_homepage, "field 'scrollviewHomepage'");
    target.scrollviewHomepage = (ScrollView) finder.castView(view, R.id.scrollview_homepage, "field 'scrollviewHomepage'");
    // frameLayoutAnim is the loading overlay. The activity shows it before its request and hides
    // it on error or on a response that ParseJson.parse accepts.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = (FrameLayout) finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  /**
   * Mirrors bind field for field, nulling each reference so the activity no longer holds the
   * views. Any activity code that touches a widget after this, including a network callback that
   * arrives late, finds the field null.
   */
  @Override public void unbind(T target) {
    target.imageViewResumeAvatar = null;
    target.textViewComName = null;
    target.textViewComName2 = null;
    target.textViewComNature = null;
    target.textViewComNum = null;
    target.textViewComYear = null;
    target.tagcontainerLayoutAllWelfare = null;
    target.textViewHomepageComIntroduceIcon = null;
    target.textViewHomepageComIntroduce = null;
    target.textViewHomepageContactIcon = null;
    target.textViewHomepageContacts = null;
    target.relativeLayoutHomepageContacts = null;
    target.textViewHomepageMobile = null;
    target.relativeLayoutHomepageMobile = null;
    target.textViewHomepagePhone = null;
    target.relativeLayoutHomepagePhone = null;
    target.textViewHomepageEmail = null;
    target.relativeLayoutHomepageEmail = null;
    target.textViewHomepageQq = null;
    target.relativeLayoutHomepageQq = null;
    target.relativeLayoutHomepageContact = null;
    target.textViewHomepageAddressIcon = null;
    target.textViewHomepageArea = null;
    target.relativeLayoutHomepageArea = null;
    target.textViewHomepageAddress = null;
    target.relativeLayoutHomepageAddress = null;
    target.textViewHomepageBusLine = null;
    target.relativeLayoutHomepageBusLine = null;
    target.relativeLayoutHomepageComAddress = null;
    target.textViewHomepagePositioIcon = null;
    target.myListViewHomepagePosition = null;
    target.relativeLayoutHomepagePosition = null;
    // A field added to bind needs a matching line here, or its view stays referenced after
    // unbinding.
    target.scrollviewHomepage = null;
    target.frameLayoutAnim = null;
  }
}
