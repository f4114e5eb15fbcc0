/*
 * Looks up each widget of the resume screen in the given source and stores it in the matching
 * field of a PtResumeActivity, then clears those fields again on unbind. bind pairs each
 * findRequiredView with a castView on the same id and reuses one local view variable for all of
 * them. It attaches its one click handler, on frameLayoutAnim, between that lookup and the next.
 * unbind nulls the same fields bind assigned, so the activity's view fields are non-null only
 * between a bind and the matching unbind on the same target.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoria.ywkjee.R;

/**
 * Typed on the activity so a subclass of PtResumeActivity can be the target; it writes the fields
 * directly from the same package, so they must not be private.
 */
public class PtResumeActivity$$ViewBinder<T extends PtResumeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind(this) in the activity passes the activity as both target and source, so ids
   * resolve against activity_pt_resume. The first failing lookup throws and leaves every later
   * field unassigned, so any id missing from that layout aborts the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an IllegalStateException quoting the description text when the id is
    // absent. castView then casts to the field's declared type, here ImageView, and reports the
    // same text if the cast fails.
    view = finder.findRequiredView(source, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'");
    target.imageViewResumeAvatar = finder.castView(view, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'");
    view = finder.findRequiredView(source, R.id.textView_resume_name, "field 'textViewResumeName'");
    target.textViewResumeName = finder.castView(view, R.id.textView_resume_name, "field 'textViewResumeName'");
    view = finder.findRequiredView(source, R.id.textView_resume_phone, "field 'textViewResumePhone'");
    target.textViewResumePhone = finder.castView(view, R.id.textView_resume_phone, "field 'textViewResumePhone'");
    view = finder.findRequiredView(source, R.id.textView_resume_phoneIcon, "field 'textViewResumePhoneIcon'");
    target.textViewResumePhoneIcon = finder.castView(view, R.id.textView_resume_phoneIcon, "field 'textViewResumePhoneIcon'");
    // Each contact row binds its value text, its icon text and the RelativeLayout around them; the
    // container is kept because FillData hides the whole QQ or WeChat row, not just its text, when
    // the value is empty.
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_phone, "field 'relativeLayoutResumePhone'");
    target.relativeLayoutResumePhone = finder.castView(view, R.id.relativeLayout_resume_phone, "field 'relativeLayoutResumePhone'");
    view = finder.findRequiredView(source, R.id.textView_resume_qq, "field 'textViewResumeQq'");
    target.textViewResumeQq = finder.castView(view, R.id.textView_resume_qq, "field 'textViewResumeQq'");
    view = finder.findRequiredView(source, R.id.textView_resume_qqIcon, "field 'textViewResumeQqIcon'");
    target.textViewResumeQqIcon = finder.castView(view, R.id.textView_resume_qqIcon, "field 'textViewResumeQqIcon'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_qq, "field 'relativeLayoutResumeQq'");
    target.relativeLayoutResumeQq = finder.castView(view, R.id.relativeLayout_resume_qq, "field 'relativeLayoutResumeQq'");
    view = finder.findRequiredView(source, R.id.textView_resume_weChat, "field 'textViewResumeWeChat'");
    target.textViewResumeWeChat = finder.castView(view, R.id.textView_resume_weChat, "field 'textViewResumeWeChat'");
    view = finder.findRequiredView(source, R.id.textView_resume_weChatIcon, "field 'textViewResumeWeChatIcon'");
    target.textViewResumeWeChatIcon = finder.castView(view, R.id.textView_resume_weChatIcon, "field 'textViewResumeWeChatIcon'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_weChat, "field 'relativeLayoutResumeWeChat'");
    target.relativeLayoutResumeWeChat = finder.castView(view, R.id.relativeLayout_resume_weChat, "field 'relativeLayoutResumeWeChat'");
    // The wrapper around the QQ and WeChat rows is bound apart from each row; FillData changes the
    // visibility only of the rows themselves.
    view = finder.findRequiredView(source, R.id.linearLayout_resume_qqAndWeChat, "field 'linearLayoutResumeQqAndWeChat'");
    target.linearLayoutResumeQqAndWeChat = finder.castView(view, R.id.linearLayout_resume_qqAndWeChat, "field 'linearLayoutResumeQqAndWeChat'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_header, "field 'relativeLayoutResumeHeader'");
    target.relativeLayoutResumeHeader = finder.castView(view, R.id.relativeLayout_resume_header, "field 'relativeLayoutResumeHeader'");
    view = finder.findRequiredView(source, R.id.textView_resume_basicIcon, "field 'textViewResumeBasicIcon'");
    target.textViewResumeBasicIcon = finder.castView(view, R.id.textView_resume_basicIcon, "field 'textViewResumeBasicIcon'");
    view = finder.findRequiredView(source, R.id.textView_resume_basicTitle, "field 'textViewResumeBasicTitle'");
    target.textViewResumeBasicTitle = finder.castView(view, R.id.textView_resume_basicTitle, "field 'textViewResumeBasicTitle'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_basicTitle, "field 'relativeLayoutResumeBasicTitle'");
    target.relativeLayoutResumeBasicTitle = finder.castView(view, R.id.relativeLayout_resume_basicTitle, "field 'relativeLayoutResumeBasicTitle'");
    // The four basic lines are bound one by one; FillData writes age and profile, location, study
    // status and school period into them in that order.
    view = finder.findRequiredView(source, R.id.textView_resume_basic1, "field 'textViewResumeBasic1'");
    target.textViewResumeBasic1 = finder.castView(view, R.id.textView_resume_basic1, "field 'textViewResumeBasic1'");
    view = finder.findRequiredView(source, R.id.textView_resume_basic2, "field 'textViewResumeBasic2'");
    target.textViewResumeBasic2 = finder.castView(view, R.id.textView_resume_basic2, "field 'textViewResumeBasic2'");
    view = finder.findRequiredView(source, R.id.textView_resume_basic3, "field 'textViewResumeBasic3'");
    target.textViewResumeBasic3 = finder.castView(view, R.id.textView_resume_basic3, "field 'textViewResumeBasic3'");
    view = finder.findRequiredView(source, R.id.textView_resume_basic4, "field 'textViewResumeBasic4'");
    target.textViewResumeBasic4 = finder.castView(view, R.id.textView_resume_basic4, "field 'textViewResumeBasic4'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_basicContent, "field 'relativeLayoutResumeBasicContent'");
    target.relativeLayoutResumeBasicContent = finder.castView(view, R.id.relativeLayout_resume_basicContent, "field 'relativeLayoutResumeBasicContent'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_basic, "field 'relativeLayoutResumeBasic'");
    target.relativeLayoutResumeBasic = finder.castView(view, R.id.relativeLayout_resume_basic, "field 'relativeLayoutResumeBasic'");
    // The free-time section follows the same icon, title, title container pattern as the other
    // sections, plus the grid of time cells.
    view = finder.findRequiredView(source, R.id.textView_resume_freeTimeIcon, "field 'textViewResumeFreeTimeIcon'");
    target.textViewResumeFreeTimeIcon = finder.castView(view, R.id.textView_resume_freeTimeIcon, "field 'textViewResumeFreeTimeIcon'");
    view = finder.findRequiredView(source, R.id.textView_resume_freeTimeTitle, "field 'textViewResumeFreeTimeTitle'");
    target.textViewResumeFreeTimeTitle = finder.castView(view, R.id.textView_resume_freeTimeTitle, "field 'textViewResumeFreeTimeTitle'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_freeTimeTitle, "field 'relativeLayoutResumeFreeTimeTitle'");
    target.relativeLayoutResumeFreeTimeTitle = finder.castView(view, R.id.relativeLayout_resume_freeTimeTitle, "field 'relativeLayoutResumeFreeTimeTitle'");
    // The cast target here is MyGridView, so the layout must declare that class for this id; a
    // plain GridView would pass the lookup but fail castView.
    view = finder.findRequiredView(source, R.id.gridView_choosePtTime, "field 'gridViewChoosePtTime'");
    target.gridViewChoosePtTime = finder.castView(view, R.id.gridView_choosePtTime, "field 'gridViewChoosePtTime'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_freeTime, "field 'relativeLayoutResumeFreeTime'");
    target.relativeLayoutResumeFreeTime = finder.castView(view, R.id.relativeLayout_resume_freeTime, "field 'relativeLayoutResumeFreeTime'");
    view = finder.findRequiredView(source, R.id.textView_resume_wantIcon, "field 'textViewResumeWantIcon'");
    target.textViewResumeWantIcon = finder.castView(view, R.id.textView_resume_wantIcon, "field 'textViewResumeWantIcon'");
    view = finder.findRequiredView(source, R.id.textView_resume_wantTitle, "field 'textViewResumeWantTitle'");
    target.textViewResumeWantTitle = finder.castView(view, R.id.textView_resume_wantTitle, "field 'textViewResumeWantTitle'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_wantTitle, "field 'relativeLayoutResumeWantTitle'");
    target.relativeLayoutResumeWantTitle = finder.castView(view, R.id.relativeLayout_resume_wantTitle, "field 'relativeLayoutResumeWantTitle'");
    view = finder.findRequiredView(source, R.id.textView_resume_want, "field 'textViewResumeWant'");
    target.textViewResumeWant = finder.castView(view, R.id.textView_resume_want, "field 'textViewResumeWant'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_want, "field 'relativeLayoutResumeWant'");
    target.relativeLayoutResumeWant = finder.castView(view, R.id.relativeLayout_resume_want, "field 'relativeLayoutResumeWant'");
    view = finder.findRequiredView(source, R.id.textView_resume_addressIcon, "field 'textViewResumeAddressIcon'");
    target.textViewResumeAddressIcon = finder.castView(view, R.id.textView_resume_addressIcon, "field 'textViewResumeAddressIcon'");
    view = finder.findRequiredView(source, R.id.textView_resume_addressTitle, "field 'textViewResumeAddressTitle'");
    target.textViewResumeAddressTitle = finder.castView(view, R.id.textView_resume_addressTitle, "field 'textViewResumeAddressTitle'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_addressTitle, "field 'relativeLayoutResumeAddressTitle'");
    target.relativeLayoutResumeAddressTitle = finder.castView(view, R.id.relativeLayout_resume_addressTitle, "field 'relativeLayoutResumeAddressTitle'");
    view = finder.findRequiredView(source, R.id.textView_resume_address, "field 'textViewResumeAddress'");
    target.textViewResumeAddress = finder.castView(view, R.id.textView_resume_address, "field 'textViewResumeAddress'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_address, "field 'relativeLayoutResumeAddress'");
    target.relativeLayoutResumeAddress = finder.castView(view, R.id.relativeLayout_resume_address, "field 'relativeLayoutResumeAddress'");
    view = finder.findRequiredView(source, R.id.textView_resume_meIcon, "field 'textViewResumeMeIcon'");
    target.textViewResumeMeIcon = finder.castView(view, R.id.textView_resume_meIcon, "field 'textViewResumeMeIcon'");
    view = finder.findRequiredView(source, R.id.textView_resume_meTitle, "field 'textViewResumeMeTitle'");
    target.textViewResumeMeTitle = finder.castView(view, R.id.textView_resume_meTitle, "field 'textViewResumeMeTitle'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_meTitle, "field 'relativeLayoutResumeMeTitle'");
    target.relativeLayoutResumeMeTitle = finder.castView(view, R.id.relativeLayout_resume_meTitle, "field 'relativeLayoutResumeMeTitle'");
    view = finder.findRequiredView(source, R.id.textView_resume_me, "field 'textViewResumeMe'");
    target.textViewResumeMe = finder.castView(view, R.id.textView_resume_me, "field 'textViewResumeMe'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_me, "field 'relativeLayoutResumeMe'");
    target.relativeLayoutResumeMe = finder.castView(view, R.id.relativeLayout_resume_me, "field 'relativeLayoutResumeMe'");
    // The loading indicator and its RelativeLayout are bound, but the activity shows and hides
    // loading through frameLayoutAnim instead.
    view = finder.findRequiredView(source, R.id.load_anim, "field 'loadAnim'");
    target.loadAnim = finder.castView(view, R.id.load_anim, "field 'loadAnim'");
    view = finder.findRequiredView(source, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'");
    target.relativeLayoutLoadAnim = finder.castView(view, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'");
    // The description also names onViewClicked, so a missing frameLayout_anim is reported as
    // breaking both the field and its click binding.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    // The listener goes onto the local view before the next lookup reassigns it; moving this block
    // below that lookup would attach it to textViewLine.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener ignores further clicks until its posted re-enable step runs, so
      // a fast double tap reaches onViewClicked once.
      @Override public void doClick(View clicked) {
        // target is the final parameter captured by this listener, so the view keeps a reference
        // to the activity for as long as it holds the listener.
        target.onViewClicked();
      }
    });
    // textViewLine is the view FillData moves input focus onto once the screen is filled.
    view = finder.findRequiredView(source, R.id.textView_line, "field 'textViewLine'");
    target.textViewLine = finder.castView(view, R.id.textView_line, "field 'textViewLine'");
  }

  /**
   * Drops the activity's references to its views; the click listener set on frameLayoutAnim in
   * bind stays on that view.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order bind sets them; a field added to bind must be added
    // here too, or its view reference survives unbind.
    target.imageViewResumeAvatar = null;
    target.textViewResumeName = null;
    target.textViewResumePhone = null;
    target.textViewResumePhoneIcon = null;
    target.relativeLayoutResumePhone = null;
    target.textViewResumeQq = null;
    target.textViewResumeQqIcon = null;
    target.relativeLayoutResumeQq = null;
    target.textViewResumeWeChat = null;
    target.textViewResumeWeChatIcon = null;
    target.relativeLayoutResumeWeChat = null;
    target.linearLayoutResumeQqAndWeChat = null;
    target.relativeLayoutResumeHeader = null;
    target.textViewResumeBasicIcon = null;
    target.textViewResumeBasicTitle = null;
    target.relativeLayoutResumeBasicTitle = null;
    target.textViewResumeBasic1 = null;
    target.textViewResumeBasic2 = null;
    target.textViewResumeBasic3 = null;
    target.textViewResumeBasic4 = null;
    target.relativeLayoutResumeBasicContent = null;
    target.relativeLayoutResumeBasic = null;
    target.textViewResumeFreeTimeIcon = null;
    target.textViewResumeFreeTimeTitle = null;
    target.relativeLayoutResumeFreeTimeTitle = null;
    target.gridViewChoosePtTime = null;
    target.relativeLayoutResumeFreeTime = null;
    target.textViewResumeWantIcon = null;
    target.textViewResumeWantTitle = null;
    target.relativeLayoutResumeWantTitle = null;
    target.textViewResumeWant = null;
    target.relativeLayoutResumeWant = null;
    target.textViewResumeAddressIcon = null;
    target.textViewResumeAddressTitle = null;
    target.relativeLayoutResumeAddressTitle = null;
    target.textViewResumeAddress = null;
    target.relativeLayoutResumeAddress = null;
    target.textViewResumeMeIcon = null;
    target.textViewResumeMeTitle = null;
    target.relativeLayoutResumeMeTitle = null;
    target.textViewResumeMe = null;
    target.relativeLayoutResumeMe = null;
    target.loadAnim = null;
    target.relativeLayoutLoadAnim = null;
    target.frameLayoutAnim = null;
    target.textViewLine = null;
  }
}
