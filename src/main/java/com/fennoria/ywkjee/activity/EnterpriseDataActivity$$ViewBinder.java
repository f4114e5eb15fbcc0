/*
 * Connects the enterprise-data screen's views to the activity's fields and tap handling, and
 * clears those fields again. bind looks up each view by id in source through the Finder and casts
 * it into the matching field on target. For the eight tappable rows it also attaches a listener
 * that forwards the tap to target.onViewClicked, so one method handles every row by switching on
 * the view id. The activity calls bind right after setContentView, before it touches any of these
 * fields, and unbind sets all thirteen fields back to null.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoria.ywkjee.R;

public class EnterpriseDataActivity$$ViewBinder<T extends EnterpriseDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reports a missing view using the quoted description, which names the field and,
   * for tappable rows, the method as well. Because the view is required, a layout that lacks one
   * of these ids fails here instead of leaving a null field for later code to trip over.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, so each listener must be attached before the
    // next findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.imageView_enterprise_logo, "field 'imageViewEnterpriseLogo'");
    target.imageViewEnterpriseLogo = finder.castView(view, R.id.imageView_enterprise_logo, "field 'imageViewEnterpriseLogo'");
    view = finder.findRequiredView(source, R.id.relativeLayout_enterprise_logo, "field 'relativeLayoutEnterpriseLogo' and method 'onViewClicked'");
    target.relativeLayoutEnterpriseLogo = finder.castView(view, R.id.relativeLayout_enterprise_logo, "field 'relativeLayoutEnterpriseLogo'");
    // ButterKnife's debouncing listener ignores a further tap that arrives before it re-enables
    // itself, so a quick double tap on a row does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged; onViewClicked picks its action from
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_basic_information, "field 'relativeLayoutBasicInformation' and method 'onViewClicked'");
    target.relativeLayoutBasicInformation = finder.castView(view, R.id.relativeLayout_basic_information, "field 'relativeLayoutBasicInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_contact_way, "field 'relativeLayoutContactWay' and method 'onViewClicked'");
    target.relativeLayoutContactWay = finder.castView(view, R.id.relativeLayout_contact_way, "field 'relativeLayoutContactWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_corporate_welfare, "field 'relativeLayoutCorporateWelfare' and method 'onViewClicked'");
    target.relativeLayoutCorporateWelfare = finder.castView(view, R.id.relativeLayout_corporate_welfare, "field 'relativeLayoutCorporateWelfare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_company_departments, "field 'relativeLayoutCompanyDepartments' and method 'onViewClicked'");
    target.relativeLayoutCompanyDepartments = finder.castView(view, R.id.relativeLayout_company_departments, "field 'relativeLayoutCompanyDepartments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_enterprise_photo, "field 'relativeLayoutEnterprisePhoto' and method 'onViewClicked'");
    target.relativeLayoutEnterprisePhoto = finder.castView(view, R.id.relativeLayout_enterprise_photo, "field 'relativeLayoutEnterprisePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_searcher, "field 'relativeLayoutSearcher' and method 'onViewClicked'");
    target.relativeLayoutSearcher = finder.castView(view, R.id.relativeLayout_searcher, "field 'relativeLayoutSearcher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The certification label gets no listener; the activity fills its text from the cert_status
    // value in the server response.
    view = finder.findRequiredView(source, R.id.textView_cert_status, "field 'textViewCertStatus'");
    target.textViewCertStatus = finder.castView(view, R.id.textView_cert_status, "field 'textViewCertStatus'");
    view = finder.findRequiredView(source, R.id.relativeLayout_enterprise_authentication, "field 'relativeLayoutEnterpriseAuthentication' and method 'onViewClicked'");
    target.relativeLayoutEnterpriseAuthentication = finder.castView(view, R.id.relativeLayout_enterprise_authentication, "field 'relativeLayoutEnterpriseAuthentication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back layout is bound without a click listener here because the activity attaches its own
    // handler that calls onBackPressed.
    view = finder.findRequiredView(source, R.id.base_backLayout, "field 'baseBackLayout'");
    target.baseBackLayout = finder.castView(view, R.id.base_backLayout, "field 'baseBackLayout'");
    view = finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.textView_Title, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    target.textViewTitleLeft = finder.castView(view, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
  }

  /**
   * Clears every field that bind set, so the activity holds no view references after unbinding;
   * reading a field afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.imageViewEnterpriseLogo = null;
    target.relativeLayoutEnterpriseLogo = null;
    target.relativeLayoutBasicInformation = null;
    target.relativeLayoutContactWay = null;
    target.relativeLayoutCorporateWelfare = null;
    target.relativeLayoutCompanyDepartments = null;
    target.relativeLayoutEnterprisePhoto = null;
    target.relativeLayoutSearcher = null;
    target.textViewCertStatus = null;
    target.relativeLayoutEnterpriseAuthentication = null;
    target.baseBackLayout = null;
    target.textViewTitle = null;
    target.textViewTitleLeft = null;
  }
}
