/*
 * Connects the views of BasicInformationActivity's layout to its fields and click handler, and
 * clears them again. bind looks up each view by resource id in the given source, casts it to the
 * field's type and assigns it. Eight of them, the title's right text and the seven company rows,
 * also get a debounced listener that forwards to target.onViewClicked, where the view id picks the
 * action. unbind sets the same nineteen fields back to null, so bind must run before the activity
 * reads any of them.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoria.ywkjee.R;

/**
 * Generic over T, so one binder serves the activity and any subclass of it; it writes the
 * package-private fields directly, which only works because it lives in the same package.
 */
public class BasicInformationActivity$$ViewBinder<T extends com.fennoria.ywkjee.activity.BasicInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder controls where views are looked up and source is what it searches, such as the activity
   * itself when it calls ButterKnife.bind(this). One local view is reused for every lookup, and
   * each view is stored in its field before its listener is attached.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // a renamed or removed id shows up at bind time rather than as a null field later; castView
    // reports a view of the wrong class with the same text.
    view = finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'");
    target.textViewTitle = (TextView) finder.castView(view, R.id.textView_Title, "field 'textViewTitle'");
    // The description names both the field and onViewClicked because this view plays both roles:
    // it is stored in the field and also receives the click listener below.
    view = finder.findRequiredView(source, R.id.textView_titleRight, "field 'textViewTitleRight' and method 'onViewClicked'");
    target.textViewTitleRight = (TextView) finder.castView(view, R.id.textView_titleRight, "field 'textViewTitleRight'");
    // The debouncing listener drops rapid repeat taps, so one quick double tap is not delivered
    // twice; p0 is the clicked view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seven company rows follow the same pattern and all share onViewClicked, so a new row
    // needs its own case for its id there as well.
    view = finder.findRequiredView(source, R.id.relativeLayout_com_name, "field 'relativeLayoutComName' and method 'onViewClicked'");
    target.relativeLayoutComName = (RelativeLayout) finder.castView(view, R.id.relativeLayout_com_name, "field 'relativeLayoutComName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_com_brand, "field 'relativeLayoutComBrand' and method 'onViewClicked'");
    target.relativeLayoutComBrand = (RelativeLayout) finder.castView(view, R.id.relativeLayout_com_brand, "field 'relativeLayoutComBrand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_com_industry, "field 'relativeLayoutComIndustry' and method 'onViewClicked'");
    target.relativeLayoutComIndustry = (RelativeLayout) finder.castView(view, R.id.relativeLayout_com_industry, "field 'relativeLayoutComIndustry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_com_nature, "field 'relativeLayoutComNature' and method 'onViewClicked'");
    target.relativeLayoutComNature = (RelativeLayout) finder.castView(view, R.id.relativeLayout_com_nature, "field 'relativeLayoutComNature'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_com_year, "field 'relativeLayoutComYear' and method 'onViewClicked'");
    target.relativeLayoutComYear = (RelativeLayout) finder.castView(view, R.id.relativeLayout_com_year, "field 'relativeLayoutComYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_com_staff, "field 'relativeLayoutComStaff' and method 'onViewClicked'");
    target.relativeLayoutComStaff = (RelativeLayout) finder.castView(view, R.id.relativeLayout_com_staff, "field 'relativeLayoutComStaff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_com_abstract, "field 'relativeLayoutComAbstract' and method 'onViewClicked'");
    target.relativeLayoutComAbstract = (RelativeLayout) finder.castView(view, R.id.relativeLayout_com_abstract, "field 'relativeLayoutComAbstract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The value labels from here on are plain field bindings with no listener attached.
    view = finder.findRequiredView(source, R.id.textView_com_name, "field 'textViewComName'");
    target.textViewComName = (TextView) finder.castView(view, R.id.textView_com_name, "field 'textViewComName'");
    view = finder.findRequiredView(source, R.id.textView_com_brand, "field 'textViewComBrand'");
    target.textViewComBrand = (TextView) finder.castView(view, R.id.textView_com_brand, "field 'textViewComBrand'");
    view = finder.findRequiredView(source, R.id.textView_com_industry, "field 'textViewComIndustry'");
    target.textViewComIndustry = (TextView) finder.castView(view, R.id.textView_com_industry, "field 'textViewComIndustry'");
    view = finder.findRequiredView(source, R.id.textView_com_nature, "field 'textViewComNature'");
    target.textViewComNature = (TextView) finder.castView(view, R.id.textView_com_nature, "field 'textViewComNature'");
    view = finder.findRequiredView(source, R.id.textView_com_year, "field 'textViewComYear'");
    target.textViewComYear = (TextView) finder.castView(view, R.id.textView_com_year, "field 'textViewComYear'");
    view = finder.findRequiredView(source, R.id.textView_com_staff, "field 'textViewComStaff'");
    target.textViewComStaff = (TextView) finder.castView(view, R.id.textView_com_staff, "field 'textViewComStaff'");
    view = finder.findRequiredView(source, R.id.textView_com_abstract, "field 'textViewComAbstract'");
    target.textViewComAbstract = (TextView) finder.castView(view, R.id.textView_com_abstract, "field 'textViewComAbstract'");
    // These three are bound here, but their visibility and listeners are set by the activity
    // itself depending on how it was opened.
    view = finder.findRequiredView(source, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    target.textViewTitleLeft = (TextView) finder.castView(view, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    view = finder.findRequiredView(source, R.id.base_backLayout, "field 'baseBackLayout'");
    target.baseBackLayout = (RelativeLayout) finder.castView(view, R.id.base_backLayout, "field 'baseBackLayout'");
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = (FrameLayout) finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  /**
   * Nulls each of the nineteen fields set in bind so the activity no longer holds the views; the
   * click listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.textViewTitle = null;
    target.textViewTitleRight = null;
    target.relativeLayoutComName = null;
    target.relativeLayoutComBrand = null;
    target.relativeLayoutComIndustry = null;
    target.relativeLayoutComNature = null;
    target.relativeLayoutComYear = null;
    target.relativeLayoutComStaff = null;
    target.relativeLayoutComAbstract = null;
    target.textViewComName = null;
    target.textViewComBrand = null;
    target.textViewComIndustry = null;
    target.textViewComNature = null;
    target.textViewComYear = null;
    target.textViewComStaff = null;
    target.textViewComAbstract = null;
    target.textViewTitleLeft = null;
    target.baseBackLayout = null;
    target.frameLayoutAnim = null;
  }
}
