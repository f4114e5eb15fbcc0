/*
 * Binds the job-creation screen's views into a JobCreateActivity and later releases them. bind
 * looks up each view by resource id through the given Finder, casts it to the type of the matching
 * target field and stores it. For every row container it also installs a debouncing click listener
 * that forwards the tapped view to the target's single onViewClicked method. Each row follows one
 * pattern: a "Right" text view, an "Input" text view and a RelativeLayout that takes the click.
 * Two extra views, frameLayoutAnim and textViewDrop, are only stored. unbind is meant to follow
 * bind and sets every stored field back to null.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoria.ywkjee.R;

/**
 * The bound T extends JobCreateActivity lets the same binder serve subclasses; because it writes
 * target's fields directly from another class in the same package, none of those fields can be
 * private in JobCreateActivity.
 */
public class JobCreateActivity$$ViewBinder<T extends JobCreateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom with no catch, so a lookup or cast failure part way leaves the earlier
   * fields assigned and the later ones untouched; target is final because each anonymous listener
   * captures it. The Finder decides how source is searched, so the same code serves whatever kind
   * of root the caller passes in.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an exception whose message carries the description string when
    // the id is absent, and castView repeats the id and description so that a view of the wrong
    // type is reported the same way; the cast goes to the declared type of the field being
    // assigned.
    target.textViewPositionNameRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionName_right, "field 'textViewPositionNameRight'"),
        R.id.textView_positionName_right, "field 'textViewPositionNameRight'");
    // Within a row the Input view is bound right after the Right view and before the row's
    // container, an order kept throughout bind.
    target.textViewPositionNameInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionName_input, "field 'textViewPositionNameInput'"),
        R.id.textView_positionName_input, "field 'textViewPositionNameInput'");
    // The container is kept in a local because it is needed twice, once for the field and once to
    // attach the listener; its description names both the field and onViewClicked, so a missing id
    // reports every binding that depends on it.
    View positionNameLayout = finder.findRequiredView(source, R.id.relativeLayout_positionName,
        "field 'relativeLayoutPositionName' and method 'onViewClicked'");
    // castView gets only the field description here, since a wrong type concerns the field alone.
    target.relativeLayoutPositionName = finder.castView(positionNameLayout, R.id.relativeLayout_positionName,
        "field 'relativeLayoutPositionName'");
    // The library's DebouncingOnClickListener drops clicks that arrive in quick succession and
    // calls doClick only for the one that gets through, so a rapid double tap on a row reaches the
    // activity once.
    positionNameLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every row forwards to the same onViewClicked with the clicked view; that view, here the
        // layout found for relativeLayout_positionName, is the only thing that tells the rows
        // apart.
        target.onViewClicked(clicked);
      }
    });
    // From here on each block repeats the name row's steps with its own ids; fields are assigned
    // strictly in block order, which matters only for which fields are already set when a later
    // lookup throws.
    target.textViewPositionSortRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionSort_right, "field 'textViewPositionSortRight'"),
        R.id.textView_positionSort_right, "field 'textViewPositionSortRight'");
    target.textViewPositionSortInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionSort_input, "field 'textViewPositionSortInput'"),
        R.id.textView_positionSort_input, "field 'textViewPositionSortInput'");
    View positionSortLayout = finder.findRequiredView(source, R.id.relativeLayout_positionSort,
        "field 'relativeLayoutPositionSort' and method 'onViewClicked'");
    // If the view with this id were some class other than the field's type, castView would fail
    // here rather than at a later use of relativeLayoutPositionSort.
    target.relativeLayoutPositionSort = finder.castView(positionSortLayout, R.id.relativeLayout_positionSort,
        "field 'relativeLayoutPositionSort'");
    positionSortLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // clicked is the same object as positionSortLayout, since this listener is set on that
        // view only.
        target.onViewClicked(clicked);
      }
    });
    // Each row costs three required lookups; with 23 rows plus the two field-only views, bind
    // makes 71 findRequiredView calls, and unbind clears the same 71 fields.
    target.textViewPositionIndustryRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionIndustry_right, "field 'textViewPositionIndustryRight'"),
        R.id.textView_positionIndustry_right, "field 'textViewPositionIndustryRight'");
    target.textViewPositionIndustryInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionIndustry_input, "field 'textViewPositionIndustryInput'"),
        R.id.textView_positionIndustry_input, "field 'textViewPositionIndustryInput'");
    View positionIndustryLayout = finder.findRequiredView(source, R.id.relativeLayout_positionIndustry,
        "field 'relativeLayoutPositionIndustry' and method 'onViewClicked'");
    target.relativeLayoutPositionIndustry = finder.castView(positionIndustryLayout,
        R.id.relativeLayout_positionIndustry, "field 'relativeLayoutPositionIndustry'");
    // A fresh listener object is created per row, while the debouncing lives in the library base
    // class, so every row gets the same behaviour without extra code here.
    positionIndustryLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Neither the Right nor the Input view gets a listener in this binder; click wiring exists
    // only on the row containers.
    target.textViewPositionAddressRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionAddress_right, "field 'textViewPositionAddressRight'"),
        R.id.textView_positionAddress_right, "field 'textViewPositionAddressRight'");
    target.textViewPositionAddressInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionAddress_input, "field 'textViewPositionAddressInput'"),
        R.id.textView_positionAddress_input, "field 'textViewPositionAddressInput'");
    View positionAddressLayout = finder.findRequiredView(source, R.id.relativeLayout_positionAddress,
        "field 'relativeLayoutPositionAddress' and method 'onViewClicked'");
    target.relativeLayoutPositionAddress = finder.castView(positionAddressLayout,
        R.id.relativeLayout_positionAddress, "field 'relativeLayoutPositionAddress'");
    positionAddressLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Adding a row means adding three ids, three fields, one block like this and three null
    // assignments in unbind, keeping bind and unbind in step.
    target.textViewPositionDepartmentRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionDepartment_right, "field 'textViewPositionDepartmentRight'"),
        R.id.textView_positionDepartment_right, "field 'textViewPositionDepartmentRight'");
    target.textViewPositionDepartmentInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionDepartment_input, "field 'textViewPositionDepartmentInput'"),
        R.id.textView_positionDepartment_input, "field 'textViewPositionDepartmentInput'");
    View positionDepartmentLayout = finder.findRequiredView(source, R.id.relativeLayout_positionDepartment,
        "field 'relativeLayoutPositionDepartment' and method 'onViewClicked'");
    target.relativeLayoutPositionDepartment = finder.castView(positionDepartmentLayout,
        R.id.relativeLayout_positionDepartment, "field 'relativeLayoutPositionDepartment'");
    positionDepartmentLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // If the layout had no textView_positionNop_input, the lookup below would throw with "field
    // 'textViewPositionNopInput'" in its message, after the name through department rows and
    // textViewPositionNopRight had already been assigned.
    target.textViewPositionNopRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionNop_right, "field 'textViewPositionNopRight'"), R.id.textView_positionNop_right,
        "field 'textViewPositionNopRight'");
    target.textViewPositionNopInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionNop_input, "field 'textViewPositionNopInput'"), R.id.textView_positionNop_input,
        "field 'textViewPositionNopInput'");
    View positionNopLayout = finder.findRequiredView(source, R.id.relativeLayout_positionNop,
        "field 'relativeLayoutPositionNop' and method 'onViewClicked'");
    target.relativeLayoutPositionNop = finder.castView(positionNopLayout, R.id.relativeLayout_positionNop,
        "field 'relativeLayoutPositionNop'");
    // Only click listeners are installed; long presses and other events on this container are not
    // handled by this binder.
    positionNopLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The minimum and maximum wage rows are bound independently; no relation between their values
    // is checked in this binder.
    target.textViewPositionMinWageRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionMinWage_right, "field 'textViewPositionMinWageRight'"),
        R.id.textView_positionMinWage_right, "field 'textViewPositionMinWageRight'");
    target.textViewPositionMinWageInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionMinWage_input, "field 'textViewPositionMinWageInput'"),
        R.id.textView_positionMinWage_input, "field 'textViewPositionMinWageInput'");
    View positionMinWageLayout = finder.findRequiredView(source, R.id.relativeLayout_positionMinWage,
        "field 'relativeLayoutPositionMinWage' and method 'onViewClicked'");
    target.relativeLayoutPositionMinWage = finder.castView(positionMinWageLayout,
        R.id.relativeLayout_positionMinWage, "field 'relativeLayoutPositionMinWage'");
    positionMinWageLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The maximum-wage block follows the minimum one; swapping the two blocks changes no behaviour
    // as long as all ids exist.
    target.textViewPositionMaxWageRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionMaxWage_right, "field 'textViewPositionMaxWageRight'"),
        R.id.textView_positionMaxWage_right, "field 'textViewPositionMaxWageRight'");
    target.textViewPositionMaxWageInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionMaxWage_input, "field 'textViewPositionMaxWageInput'"),
        R.id.textView_positionMaxWage_input, "field 'textViewPositionMaxWageInput'");
    View positionMaxWageLayout = finder.findRequiredView(source, R.id.relativeLayout_positionMaxWage,
        "field 'relativeLayoutPositionMaxWage' and method 'onViewClicked'");
    target.relativeLayoutPositionMaxWage = finder.castView(positionMaxWageLayout,
        R.id.relativeLayout_positionMaxWage, "field 'relativeLayoutPositionMaxWage'");
    positionMaxWageLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The container description names onViewClicked, so a missing relativeLayout_positionDescribe
    // would be reported against both the field and the handler.
    target.textViewPositionDescribeRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionDescribe_right, "field 'textViewPositionDescribeRight'"),
        R.id.textView_positionDescribe_right, "field 'textViewPositionDescribeRight'");
    target.textViewPositionDescribeInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionDescribe_input, "field 'textViewPositionDescribeInput'"),
        R.id.textView_positionDescribe_input, "field 'textViewPositionDescribeInput'");
    View positionDescribeLayout = finder.findRequiredView(source, R.id.relativeLayout_positionDescribe,
        "field 'relativeLayoutPositionDescribe' and method 'onViewClicked'");
    target.relativeLayoutPositionDescribe = finder.castView(positionDescribeLayout,
        R.id.relativeLayout_positionDescribe, "field 'relativeLayoutPositionDescribe'");
    positionDescribeLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Education row, bound with the same three required lookups and one listener.
    target.textViewPositionEduRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionEdu_right, "field 'textViewPositionEduRight'"), R.id.textView_positionEdu_right,
        "field 'textViewPositionEduRight'");
    target.textViewPositionEduInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionEdu_input, "field 'textViewPositionEduInput'"), R.id.textView_positionEdu_input,
        "field 'textViewPositionEduInput'");
    View positionEduLayout = finder.findRequiredView(source, R.id.relativeLayout_positionEdu,
        "field 'relativeLayoutPositionEdu' and method 'onViewClicked'");
    target.relativeLayoutPositionEdu = finder.castView(positionEduLayout, R.id.relativeLayout_positionEdu,
        "field 'relativeLayoutPositionEdu'");
    positionEduLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // A tap here passes the layout found for relativeLayout_positionEdu, the same object just
        // stored in relativeLayoutPositionEdu, so the handler can match it against that field or
        // its id.
        target.onViewClicked(clicked);
      }
    });
    target.textViewPositionExpRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionExp_right, "field 'textViewPositionExpRight'"), R.id.textView_positionExp_right,
        "field 'textViewPositionExpRight'");
    target.textViewPositionExpInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionExp_input, "field 'textViewPositionExpInput'"), R.id.textView_positionExp_input,
        "field 'textViewPositionExpInput'");
    View positionExpLayout = finder.findRequiredView(source, R.id.relativeLayout_positionExp,
        "field 'relativeLayoutPositionExp' and method 'onViewClicked'");
    target.relativeLayoutPositionExp = finder.castView(positionExpLayout, R.id.relativeLayout_positionExp,
        "field 'relativeLayoutPositionExp'");
    positionExpLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like the wage pair, the minimum and maximum age rows are separate bindings with no shared
    // state.
    target.textViewPositionMinAgeRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionMinAge_right, "field 'textViewPositionMinAgeRight'"),
        R.id.textView_positionMinAge_right, "field 'textViewPositionMinAgeRight'");
    target.textViewPositionMinAgeInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionMinAge_input, "field 'textViewPositionMinAgeInput'"),
        R.id.textView_positionMinAge_input, "field 'textViewPositionMinAgeInput'");
    View positionMinAgeLayout = finder.findRequiredView(source, R.id.relativeLayout_positionMinAge,
        "field 'relativeLayoutPositionMinAge' and method 'onViewClicked'");
    target.relativeLayoutPositionMinAge = finder.castView(positionMinAgeLayout,
        R.id.relativeLayout_positionMinAge, "field 'relativeLayoutPositionMinAge'");
    positionMinAgeLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewPositionMaxAgeRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionMaxAge_right, "field 'textViewPositionMaxAgeRight'"),
        R.id.textView_positionMaxAge_right, "field 'textViewPositionMaxAgeRight'");
    target.textViewPositionMaxAgeInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionMaxAge_input, "field 'textViewPositionMaxAgeInput'"),
        R.id.textView_positionMaxAge_input, "field 'textViewPositionMaxAgeInput'");
    View positionMaxAgeLayout = finder.findRequiredView(source, R.id.relativeLayout_positionMaxAge,
        "field 'relativeLayoutPositionMaxAge' and method 'onViewClicked'");
    target.relativeLayoutPositionMaxAge = finder.castView(positionMaxAgeLayout,
        R.id.relativeLayout_positionMaxAge, "field 'relativeLayoutPositionMaxAge'");
    positionMaxAgeLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No view's text or visibility is changed during binding; the fields hold the views exactly as
    // the layout created them.
    target.textViewPositionSexRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionSex_right, "field 'textViewPositionSexRight'"), R.id.textView_positionSex_right,
        "field 'textViewPositionSexRight'");
    target.textViewPositionSexInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionSex_input, "field 'textViewPositionSexInput'"), R.id.textView_positionSex_input,
        "field 'textViewPositionSexInput'");
    View positionSexLayout = finder.findRequiredView(source, R.id.relativeLayout_positionSex,
        "field 'relativeLayoutPositionSex' and method 'onViewClicked'");
    target.relativeLayoutPositionSex = finder.castView(positionSexLayout, R.id.relativeLayout_positionSex,
        "field 'relativeLayoutPositionSex'");
    positionSexLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each castView result is assigned before the next lookup runs, so a failure never leaves a
    // half-built row's earlier views unassigned.
    target.textViewPositionLanguageRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionLanguage_right, "field 'textViewPositionLanguageRight'"),
        R.id.textView_positionLanguage_right, "field 'textViewPositionLanguageRight'");
    target.textViewPositionLanguageInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionLanguage_input, "field 'textViewPositionLanguageInput'"),
        R.id.textView_positionLanguage_input, "field 'textViewPositionLanguageInput'");
    View positionLanguageLayout = finder.findRequiredView(source, R.id.relativeLayout_positionLanguage,
        "field 'relativeLayoutPositionLanguage' and method 'onViewClicked'");
    target.relativeLayoutPositionLanguage = finder.castView(positionLanguageLayout,
        R.id.relativeLayout_positionLanguage, "field 'relativeLayoutPositionLanguage'");
    positionLanguageLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewPositionStatusRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionStatus_right, "field 'textViewPositionStatusRight'"),
        R.id.textView_positionStatus_right, "field 'textViewPositionStatusRight'");
    target.textViewPositionStatusInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionStatus_input, "field 'textViewPositionStatusInput'"),
        R.id.textView_positionStatus_input, "field 'textViewPositionStatusInput'");
    View positionStatusLayout = finder.findRequiredView(source, R.id.relativeLayout_positionStatus,
        "field 'relativeLayoutPositionStatus' and method 'onViewClicked'");
    target.relativeLayoutPositionStatus = finder.castView(positionStatusLayout,
        R.id.relativeLayout_positionStatus, "field 'relativeLayoutPositionStatus'");
    positionStatusLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Contact (singular) and Contacts (further down) are separate rows with separate ids and
    // fields; editing one block leaves the other untouched.
    target.textViewPositionContactRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionContact_right, "field 'textViewPositionContactRight'"),
        R.id.textView_positionContact_right, "field 'textViewPositionContactRight'");
    target.textViewPositionContactInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionContact_input, "field 'textViewPositionContactInput'"),
        R.id.textView_positionContact_input, "field 'textViewPositionContactInput'");
    View positionContactLayout = finder.findRequiredView(source, R.id.relativeLayout_positionContact,
        "field 'relativeLayoutPositionContact' and method 'onViewClicked'");
    target.relativeLayoutPositionContact = finder.castView(positionContactLayout,
        R.id.relativeLayout_positionContact, "field 'relativeLayoutPositionContact'");
    positionContactLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewPositionWelfareRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionWelfare_right, "field 'textViewPositionWelfareRight'"),
        R.id.textView_positionWelfare_right, "field 'textViewPositionWelfareRight'");
    target.textViewPositionWelfareInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionWelfare_input, "field 'textViewPositionWelfareInput'"),
        R.id.textView_positionWelfare_input, "field 'textViewPositionWelfareInput'");
    View positionWelfareLayout = finder.findRequiredView(source, R.id.relativeLayout_positionWelfare,
        "field 'relativeLayoutPositionWelfare' and method 'onViewClicked'");
    target.relativeLayoutPositionWelfare = finder.castView(positionWelfareLayout,
        R.id.relativeLayout_positionWelfare, "field 'relativeLayoutPositionWelfare'");
    positionWelfareLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a field only, with no listener and no method in its description; its position
    // between the welfare and contacts rows affects only which fields are set if a later lookup
    // fails.
    target.frameLayoutAnim = finder.castView(finder.findRequiredView(source, R.id.frameLayout_anim,
        "field 'frameLayoutAnim'"), R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.textViewPositionContactsRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionContacts_right, "field 'textViewPositionContactsRight'"),
        R.id.textView_positionContacts_right, "field 'textViewPositionContactsRight'");
    target.textViewPositionContactsInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionContacts_input, "field 'textViewPositionContactsInput'"),
        R.id.textView_positionContacts_input, "field 'textViewPositionContactsInput'");
    View positionContactsLayout = finder.findRequiredView(source, R.id.relativeLayout_positionContacts,
        "field 'relativeLayoutPositionContacts' and method 'onViewClicked'");
    target.relativeLayoutPositionContacts = finder.castView(positionContactsLayout,
        R.id.relativeLayout_positionContacts, "field 'relativeLayoutPositionContacts'");
    positionContactsLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The mobile, phone, fax and email rows follow the same three-step pattern, with textViewDrop
    // bound between phone and fax.
    target.textViewPositionMobileRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionMobile_right, "field 'textViewPositionMobileRight'"),
        R.id.textView_positionMobile_right, "field 'textViewPositionMobileRight'");
    target.textViewPositionMobileInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionMobile_input, "field 'textViewPositionMobileInput'"),
        R.id.textView_positionMobile_input, "field 'textViewPositionMobileInput'");
    View positionMobileLayout = finder.findRequiredView(source, R.id.relativeLayout_positionMobile,
        "field 'relativeLayoutPositionMobile' and method 'onViewClicked'");
    target.relativeLayoutPositionMobile = finder.castView(positionMobileLayout,
        R.id.relativeLayout_positionMobile, "field 'relativeLayoutPositionMobile'");
    positionMobileLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewPositionPhoneRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionPhone_right, "field 'textViewPositionPhoneRight'"),
        R.id.textView_positionPhone_right, "field 'textViewPositionPhoneRight'");
    target.textViewPositionPhoneInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionPhone_input, "field 'textViewPositionPhoneInput'"),
        R.id.textView_positionPhone_input, "field 'textViewPositionPhoneInput'");
    View positionPhoneLayout = finder.findRequiredView(source, R.id.relativeLayout_positionPhone,
        "field 'relativeLayoutPositionPhone' and method 'onViewClicked'");
    target.relativeLayoutPositionPhone = finder.castView(positionPhoneLayout, R.id.relativeLayout_positionPhone,
        "field 'relativeLayoutPositionPhone'");
    positionPhoneLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Another field-only view: a required lookup and cast, but no click wiring.
    target.textViewDrop = finder.castView(finder.findRequiredView(source, R.id.textView_drop,
        "field 'textViewDrop'"), R.id.textView_drop, "field 'textViewDrop'");
    target.textViewPositionFaxRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionFax_right, "field 'textViewPositionFaxRight'"), R.id.textView_positionFax_right,
        "field 'textViewPositionFaxRight'");
    target.textViewPositionFaxInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionFax_input, "field 'textViewPositionFaxInput'"), R.id.textView_positionFax_input,
        "field 'textViewPositionFaxInput'");
    View positionFaxLayout = finder.findRequiredView(source, R.id.relativeLayout_positionFax,
        "field 'relativeLayoutPositionFax' and method 'onViewClicked'");
    target.relativeLayoutPositionFax = finder.castView(positionFaxLayout, R.id.relativeLayout_positionFax,
        "field 'relativeLayoutPositionFax'");
    positionFaxLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // A tap on the fax row hands onViewClicked the view found for relativeLayout_positionFax;
        // each of the other 22 row listeners passes its own container instead.
        target.onViewClicked(clicked);
      }
    });
    // Email is the last row; once its listener is set, bind returns with all 71 fields assigned
    // and 23 listeners installed.
    target.textViewPositionEmailRight = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionEmail_right, "field 'textViewPositionEmailRight'"),
        R.id.textView_positionEmail_right, "field 'textViewPositionEmailRight'");
    target.textViewPositionEmailInput = finder.castView(finder.findRequiredView(source,
        R.id.textView_positionEmail_input, "field 'textViewPositionEmailInput'"),
        R.id.textView_positionEmail_input, "field 'textViewPositionEmailInput'");
    View positionEmailLayout = finder.findRequiredView(source, R.id.relativeLayout_positionEmail,
        "field 'relativeLayoutPositionEmail' and method 'onViewClicked'");
    target.relativeLayoutPositionEmail = finder.castView(positionEmailLayout, R.id.relativeLayout_positionEmail,
        "field 'relativeLayoutPositionEmail'");
    positionEmailLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Resets fields only; the listeners installed by bind stay on their views and each still holds
   * the target it captured. The null assignments follow bind's order, which makes the two lists
   * easy to compare when rows change.
   */
  @Override
  public void unbind(T target) {
    // After this, any read of these fields on target yields null, so code running after unbind
    // that uses them would throw.
    target.textViewPositionNameRight = null;
    target.textViewPositionNameInput = null;
    target.relativeLayoutPositionName = null;
    target.textViewPositionSortRight = null;
    target.textViewPositionSortInput = null;
    target.relativeLayoutPositionSort = null;
    target.textViewPositionIndustryRight = null;
    target.textViewPositionIndustryInput = null;
    target.relativeLayoutPositionIndustry = null;
    target.textViewPositionAddressRight = null;
    target.textViewPositionAddressInput = null;
    target.relativeLayoutPositionAddress = null;
    target.textViewPositionDepartmentRight = null;
    target.textViewPositionDepartmentInput = null;
    target.relativeLayoutPositionDepartment = null;
    target.textViewPositionNopRight = null;
    target.textViewPositionNopInput = null;
    target.relativeLayoutPositionNop = null;
    target.textViewPositionMinWageRight = null;
    target.textViewPositionMinWageInput = null;
    target.relativeLayoutPositionMinWage = null;
    target.textViewPositionMaxWageRight = null;
    target.textViewPositionMaxWageInput = null;
    target.relativeLayoutPositionMaxWage = null;
    target.textViewPositionDescribeRight = null;
    target.textViewPositionDescribeInput = null;
    target.relativeLayoutPositionDescribe = null;
    target.textViewPositionEduRight = null;
    target.textViewPositionEduInput = null;
    target.relativeLayoutPositionEdu = null;
    target.textViewPositionExpRight = null;
    target.textViewPositionExpInput = null;
    target.relativeLayoutPositionExp = null;
    target.textViewPositionMinAgeRight = null;
    target.textViewPositionMinAgeInput = null;
    target.relativeLayoutPositionMinAge = null;
    target.textViewPositionMaxAgeRight = null;
    target.textViewPositionMaxAgeInput = null;
    target.relativeLayoutPositionMaxAge = null;
    target.textViewPositionSexRight = null;
    target.textViewPositionSexInput = null;
    target.relativeLayoutPositionSex = null;
    target.textViewPositionLanguageRight = null;
    target.textViewPositionLanguageInput = null;
    target.relativeLayoutPositionLanguage = null;
    target.textViewPositionStatusRight = null;
    target.textViewPositionStatusInput = null;
    target.relativeLayoutPositionStatus = null;
    target.textViewPositionContactRight = null;
    target.textViewPositionContactInput = null;
    target.relativeLayoutPositionContact = null;
    target.textViewPositionWelfareRight = null;
    target.textViewPositionWelfareInput = null;
    target.relativeLayoutPositionWelfare = null;
    // The two field-only views are nulled at the same positions they held in bind.
    target.frameLayoutAnim = null;
    target.textViewPositionContactsRight = null;
    target.textViewPositionContactsInput = null;
    target.relativeLayoutPositionContacts = null;
    target.textViewPositionMobileRight = null;
    target.textViewPositionMobileInput = null;
    target.relativeLayoutPositionMobile = null;
    target.textViewPositionPhoneRight = null;
    target.textViewPositionPhoneInput = null;
    target.relativeLayoutPositionPhone = null;
    target.textViewDrop = null;
    target.textViewPositionFaxRight = null;
    target.textViewPositionFaxInput = null;
    target.relativeLayoutPositionFax = null;
    target.textViewPositionEmailRight = null;
    target.textViewPositionEmailInput = null;
    // Last of the 71 assignments, matching the 71 fields bind set.
    target.relativeLayoutPositionEmail = null;
  }
}
