/*
 * Connects a JobCreateActivity to the views of its layout: each looked-up view is written into one
 * of the activity's fields, and clicks on the form rows are sent back to the activity. The
 * constructor does all the binding at once from a single source view. unbind reverses it by
 * nulling those same fields, removing every click listener and dropping the activity reference.
 * The two calls must come in that order, and unbind may run only once, because a second call finds
 * the target already null and throws. The binding's own View fields exist only so that unbind can
 * reach the clickable rows again.
 */
package com.fennoria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennoria.ywkjee.R;

/**
 * The type parameter lets a subclass of JobCreateActivity use this binding, since every field is
 * written through T. As an Unbinder it gives the caller one handle whose unbind method undoes
 * everything the constructor did.
 */
public class JobCreateActivity_ViewBinding<T extends JobCreateActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. unbind treats null here as the sign
   * that bindings were already cleared, so nothing else should set it to null. It is protected so
   * that a subclass can read the same target.
   */
  protected T target;

  /**
   * Keeps the position-name row so unbind can remove its listener after the activity field for the
   * same view has been nulled. Each of the 23 View fields here follows this pattern, one for each
   * row that gets a click listener.
   */
  private View viewPositionName;

  private View viewPositionSort;

  private View viewPositionIndustry;

  private View viewPositionAddress;

  private View viewPositionDepartment;

  private View viewPositionNop;

  private View viewPositionMinWage;

  private View viewPositionMaxWage;

  private View viewPositionDescribe;

  private View viewPositionEdu;

  private View viewPositionExp;

  private View viewPositionMinAge;

  private View viewPositionMaxAge;

  private View viewPositionSex;

  private View viewPositionLanguage;

  private View viewPositionStatus;

  private View viewPositionContact;

  private View viewPositionWelfare;

  private View viewPositionContacts;

  private View viewPositionMobile;

  private View viewPositionPhone;

  private View viewPositionFax;

  private View viewPositionEmail;

  /**
   * Must run on the main thread because it sets click listeners on views. It looks up every
   * required view under source by resource id. If an id is missing, or a view has the wrong class,
   * a Utils call throws IllegalStateException whose message names the field. The binding is then
   * never returned, and the fields already written into the activity stay set.
   */
  @UiThread
  public JobCreateActivity_ViewBinding(final T target, View source) {
    // The listeners below do not read this field. They capture the final constructor parameter
    // instead, so they still reach the activity after unbind nulls this field. That is why unbind
    // must remove the listeners as well.
    this.target = target;

    // Scratch variable reused by each clickable row. It holds the untyped view long enough to cast
    // it into the activity's field and also keep it in the binding's own field.
    View view;
    // findRequiredViewAsType finds and casts each row's pair of TextViews in one step. It throws
    // IllegalStateException with the quoted description if the id is missing or the view is not a
    // TextView. A layout change that removes or retypes one therefore fails here, not later as a
    // NullPointerException in the activity.
    target.textViewPositionNameRight = Utils.findRequiredViewAsType(source, R.id.textView_positionName_right, "field 'textViewPositionNameRight'", TextView.class);
    target.textViewPositionNameInput = Utils.findRequiredViewAsType(source, R.id.textView_positionName_input, "field 'textViewPositionNameInput'", TextView.class);
    // The row is first found untyped because it serves two bindings: a typed RelativeLayout field
    // and a click handler. The description names both, so a missing row reports which field and
    // which method lost their view.
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionName, "field 'relativeLayoutPositionName' and method 'onViewClicked'");
    // castView checks that the row really is a RelativeLayout. For example, if
    // relativeLayout_positionName were declared as a LinearLayout, the line above would succeed,
    // this line would throw, and no listener would be attached.
    target.relativeLayoutPositionName = Utils.castView(view, R.id.relativeLayout_positionName, "field 'relativeLayoutPositionName'", RelativeLayout.class);
    // Saved in the binding itself because unbind nulls target.relativeLayoutPositionName before it
    // removes listeners.
    viewPositionName = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners.
    // After one click is handled, further clicks on any debounced view are ignored until a task
    // posted to the main thread turns the flag back on. So a fast double tap, or taps on two rows
    // in one frame, produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to the same onViewClicked with the clicked row view. The activity
        // must therefore tell rows apart by the view's id. A new row needs its id handled there as
        // well as a block like this one.
        target.onViewClicked(p0);
      }
    });
    // The sort row repeats the name-row pattern: two TextViews, then the row with its typed field,
    // its saved reference and its listener. The blocks do not depend on each other. Their order
    // only decides which broken lookup throws first.
    target.textViewPositionSortRight = Utils.findRequiredViewAsType(source, R.id.textView_positionSort_right, "field 'textViewPositionSortRight'", TextView.class);
    target.textViewPositionSortInput = Utils.findRequiredViewAsType(source, R.id.textView_positionSort_input, "field 'textViewPositionSortInput'", TextView.class);
    // As with every row, the untyped reference found here is the one later passed to
    // setOnClickListener(null) in unbind, through viewPositionSort.
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionSort, "field 'relativeLayoutPositionSort' and method 'onViewClicked'");
    target.relativeLayoutPositionSort = Utils.castView(view, R.id.relativeLayout_positionSort, "field 'relativeLayoutPositionSort'", RelativeLayout.class);
    viewPositionSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Industry row. Same lookup, cast and listener steps, and the same IllegalStateException if
    // either TextView id or the row id is absent from the layout.
    target.textViewPositionIndustryRight = Utils.findRequiredViewAsType(source, R.id.textView_positionIndustry_right, "field 'textViewPositionIndustryRight'", TextView.class);
    target.textViewPositionIndustryInput = Utils.findRequiredViewAsType(source, R.id.textView_positionIndustry_input, "field 'textViewPositionIndustryInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionIndustry, "field 'relativeLayoutPositionIndustry' and method 'onViewClicked'");
    target.relativeLayoutPositionIndustry = Utils.castView(view, R.id.relativeLayout_positionIndustry, "field 'relativeLayoutPositionIndustry'", RelativeLayout.class);
    viewPositionIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionAddressRight = Utils.findRequiredViewAsType(source, R.id.textView_positionAddress_right, "field 'textViewPositionAddressRight'", TextView.class);
    target.textViewPositionAddressInput = Utils.findRequiredViewAsType(source, R.id.textView_positionAddress_input, "field 'textViewPositionAddressInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionAddress, "field 'relativeLayoutPositionAddress' and method 'onViewClicked'");
    target.relativeLayoutPositionAddress = Utils.castView(view, R.id.relativeLayout_positionAddress, "field 'relativeLayoutPositionAddress'", RelativeLayout.class);
    viewPositionAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Department row. A click on it reaches onViewClicked with the RelativeLayout as argument, not
    // either of its TextViews.
    target.textViewPositionDepartmentRight = Utils.findRequiredViewAsType(source, R.id.textView_positionDepartment_right, "field 'textViewPositionDepartmentRight'", TextView.class);
    target.textViewPositionDepartmentInput = Utils.findRequiredViewAsType(source, R.id.textView_positionDepartment_input, "field 'textViewPositionDepartmentInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionDepartment, "field 'relativeLayoutPositionDepartment' and method 'onViewClicked'");
    target.relativeLayoutPositionDepartment = Utils.castView(view, R.id.relativeLayout_positionDepartment, "field 'relativeLayoutPositionDepartment'", RelativeLayout.class);
    viewPositionDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row for the field named Nop. It is bound exactly like the rows around it, and its click goes
    // to the shared onViewClicked handler.
    target.textViewPositionNopRight = Utils.findRequiredViewAsType(source, R.id.textView_positionNop_right, "field 'textViewPositionNopRight'", TextView.class);
    target.textViewPositionNopInput = Utils.findRequiredViewAsType(source, R.id.textView_positionNop_input, "field 'textViewPositionNopInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionNop, "field 'relativeLayoutPositionNop' and method 'onViewClicked'");
    target.relativeLayoutPositionNop = Utils.castView(view, R.id.relativeLayout_positionNop, "field 'relativeLayoutPositionNop'", RelativeLayout.class);
    viewPositionNop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The minimum and maximum wage rows are bound independently. Nothing in this binding relates
    // their values; it only connects views and clicks.
    target.textViewPositionMinWageRight = Utils.findRequiredViewAsType(source, R.id.textView_positionMinWage_right, "field 'textViewPositionMinWageRight'", TextView.class);
    target.textViewPositionMinWageInput = Utils.findRequiredViewAsType(source, R.id.textView_positionMinWage_input, "field 'textViewPositionMinWageInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionMinWage, "field 'relativeLayoutPositionMinWage' and method 'onViewClicked'");
    target.relativeLayoutPositionMinWage = Utils.castView(view, R.id.relativeLayout_positionMinWage, "field 'relativeLayoutPositionMinWage'", RelativeLayout.class);
    viewPositionMinWage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionMaxWageRight = Utils.findRequiredViewAsType(source, R.id.textView_positionMaxWage_right, "field 'textViewPositionMaxWageRight'", TextView.class);
    target.textViewPositionMaxWageInput = Utils.findRequiredViewAsType(source, R.id.textView_positionMaxWage_input, "field 'textViewPositionMaxWageInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionMaxWage, "field 'relativeLayoutPositionMaxWage' and method 'onViewClicked'");
    target.relativeLayoutPositionMaxWage = Utils.castView(view, R.id.relativeLayout_positionMaxWage, "field 'relativeLayoutPositionMaxWage'", RelativeLayout.class);
    viewPositionMaxWage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Describe row. As elsewhere, the "right" and "input" TextViews get no listener of their own,
    // so only the surrounding row reacts to taps.
    target.textViewPositionDescribeRight = Utils.findRequiredViewAsType(source, R.id.textView_positionDescribe_right, "field 'textViewPositionDescribeRight'", TextView.class);
    target.textViewPositionDescribeInput = Utils.findRequiredViewAsType(source, R.id.textView_positionDescribe_input, "field 'textViewPositionDescribeInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionDescribe, "field 'relativeLayoutPositionDescribe' and method 'onViewClicked'");
    target.relativeLayoutPositionDescribe = Utils.castView(view, R.id.relativeLayout_positionDescribe, "field 'relativeLayoutPositionDescribe'", RelativeLayout.class);
    viewPositionDescribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionEduRight = Utils.findRequiredViewAsType(source, R.id.textView_positionEdu_right, "field 'textViewPositionEduRight'", TextView.class);
    target.textViewPositionEduInput = Utils.findRequiredViewAsType(source, R.id.textView_positionEdu_input, "field 'textViewPositionEduInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionEdu, "field 'relativeLayoutPositionEdu' and method 'onViewClicked'");
    target.relativeLayoutPositionEdu = Utils.castView(view, R.id.relativeLayout_positionEdu, "field 'relativeLayoutPositionEdu'", RelativeLayout.class);
    viewPositionEdu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionExpRight = Utils.findRequiredViewAsType(source, R.id.textView_positionExp_right, "field 'textViewPositionExpRight'", TextView.class);
    target.textViewPositionExpInput = Utils.findRequiredViewAsType(source, R.id.textView_positionExp_input, "field 'textViewPositionExpInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionExp, "field 'relativeLayoutPositionExp' and method 'onViewClicked'");
    target.relativeLayoutPositionExp = Utils.castView(view, R.id.relativeLayout_positionExp, "field 'relativeLayoutPositionExp'", RelativeLayout.class);
    viewPositionExp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The minimum and maximum age rows, like the wage pair, are two separate blocks with separate
    // saved references and listeners.
    target.textViewPositionMinAgeRight = Utils.findRequiredViewAsType(source, R.id.textView_positionMinAge_right, "field 'textViewPositionMinAgeRight'", TextView.class);
    target.textViewPositionMinAgeInput = Utils.findRequiredViewAsType(source, R.id.textView_positionMinAge_input, "field 'textViewPositionMinAgeInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionMinAge, "field 'relativeLayoutPositionMinAge' and method 'onViewClicked'");
    target.relativeLayoutPositionMinAge = Utils.castView(view, R.id.relativeLayout_positionMinAge, "field 'relativeLayoutPositionMinAge'", RelativeLayout.class);
    viewPositionMinAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionMaxAgeRight = Utils.findRequiredViewAsType(source, R.id.textView_positionMaxAge_right, "field 'textViewPositionMaxAgeRight'", TextView.class);
    target.textViewPositionMaxAgeInput = Utils.findRequiredViewAsType(source, R.id.textView_positionMaxAge_input, "field 'textViewPositionMaxAgeInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionMaxAge, "field 'relativeLayoutPositionMaxAge' and method 'onViewClicked'");
    target.relativeLayoutPositionMaxAge = Utils.castView(view, R.id.relativeLayout_positionMaxAge, "field 'relativeLayoutPositionMaxAge'", RelativeLayout.class);
    viewPositionMaxAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Sex row. Same three lookups and one debounced listener.
    target.textViewPositionSexRight = Utils.findRequiredViewAsType(source, R.id.textView_positionSex_right, "field 'textViewPositionSexRight'", TextView.class);
    target.textViewPositionSexInput = Utils.findRequiredViewAsType(source, R.id.textView_positionSex_input, "field 'textViewPositionSexInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionSex, "field 'relativeLayoutPositionSex' and method 'onViewClicked'");
    target.relativeLayoutPositionSex = Utils.castView(view, R.id.relativeLayout_positionSex, "field 'relativeLayoutPositionSex'", RelativeLayout.class);
    viewPositionSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionLanguageRight = Utils.findRequiredViewAsType(source, R.id.textView_positionLanguage_right, "field 'textViewPositionLanguageRight'", TextView.class);
    target.textViewPositionLanguageInput = Utils.findRequiredViewAsType(source, R.id.textView_positionLanguage_input, "field 'textViewPositionLanguageInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionLanguage, "field 'relativeLayoutPositionLanguage' and method 'onViewClicked'");
    target.relativeLayoutPositionLanguage = Utils.castView(view, R.id.relativeLayout_positionLanguage, "field 'relativeLayoutPositionLanguage'", RelativeLayout.class);
    viewPositionLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionStatusRight = Utils.findRequiredViewAsType(source, R.id.textView_positionStatus_right, "field 'textViewPositionStatusRight'", TextView.class);
    target.textViewPositionStatusInput = Utils.findRequiredViewAsType(source, R.id.textView_positionStatus_input, "field 'textViewPositionStatusInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionStatus, "field 'relativeLayoutPositionStatus' and method 'onViewClicked'");
    target.relativeLayoutPositionStatus = Utils.castView(view, R.id.relativeLayout_positionStatus, "field 'relativeLayoutPositionStatus'", RelativeLayout.class);
    viewPositionStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Contact row. It is distinct from the Contacts row further down: each has its own ids,
    // activity fields and saved View field.
    target.textViewPositionContactRight = Utils.findRequiredViewAsType(source, R.id.textView_positionContact_right, "field 'textViewPositionContactRight'", TextView.class);
    target.textViewPositionContactInput = Utils.findRequiredViewAsType(source, R.id.textView_positionContact_input, "field 'textViewPositionContactInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionContact, "field 'relativeLayoutPositionContact' and method 'onViewClicked'");
    target.relativeLayoutPositionContact = Utils.castView(view, R.id.relativeLayout_positionContact, "field 'relativeLayoutPositionContact'", RelativeLayout.class);
    viewPositionContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Welfare row, the last one before the animation container.
    target.textViewPositionWelfareRight = Utils.findRequiredViewAsType(source, R.id.textView_positionWelfare_right, "field 'textViewPositionWelfareRight'", TextView.class);
    target.textViewPositionWelfareInput = Utils.findRequiredViewAsType(source, R.id.textView_positionWelfare_input, "field 'textViewPositionWelfareInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionWelfare, "field 'relativeLayoutPositionWelfare' and method 'onViewClicked'");
    target.relativeLayoutPositionWelfare = Utils.castView(view, R.id.relativeLayout_positionWelfare, "field 'relativeLayoutPositionWelfare'", RelativeLayout.class);
    viewPositionWelfare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This FrameLayout gets no click listener, so it has no saved View field here. unbind only
    // nulls the activity field that points to it.
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    target.textViewPositionContactsRight = Utils.findRequiredViewAsType(source, R.id.textView_positionContacts_right, "field 'textViewPositionContactsRight'", TextView.class);
    target.textViewPositionContactsInput = Utils.findRequiredViewAsType(source, R.id.textView_positionContacts_input, "field 'textViewPositionContactsInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionContacts, "field 'relativeLayoutPositionContacts' and method 'onViewClicked'");
    target.relativeLayoutPositionContacts = Utils.castView(view, R.id.relativeLayout_positionContacts, "field 'relativeLayoutPositionContacts'", RelativeLayout.class);
    viewPositionContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Mobile row. Same pattern as the other rows, and its click also debounces against every other
    // row.
    target.textViewPositionMobileRight = Utils.findRequiredViewAsType(source, R.id.textView_positionMobile_right, "field 'textViewPositionMobileRight'", TextView.class);
    target.textViewPositionMobileInput = Utils.findRequiredViewAsType(source, R.id.textView_positionMobile_input, "field 'textViewPositionMobileInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionMobile, "field 'relativeLayoutPositionMobile' and method 'onViewClicked'");
    target.relativeLayoutPositionMobile = Utils.castView(view, R.id.relativeLayout_positionMobile, "field 'relativeLayoutPositionMobile'", RelativeLayout.class);
    viewPositionMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionPhoneRight = Utils.findRequiredViewAsType(source, R.id.textView_positionPhone_right, "field 'textViewPositionPhoneRight'", TextView.class);
    target.textViewPositionPhoneInput = Utils.findRequiredViewAsType(source, R.id.textView_positionPhone_input, "field 'textViewPositionPhoneInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionPhone, "field 'relativeLayoutPositionPhone' and method 'onViewClicked'");
    target.relativeLayoutPositionPhone = Utils.castView(view, R.id.relativeLayout_positionPhone, "field 'relativeLayoutPositionPhone'", RelativeLayout.class);
    viewPositionPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This TextView, like frameLayoutAnim, is bound only as a field with no listener. Taps on it
    // are not routed to onViewClicked by this binding.
    target.textViewDrop = Utils.findRequiredViewAsType(source, R.id.textView_drop, "field 'textViewDrop'", TextView.class);
    target.textViewPositionFaxRight = Utils.findRequiredViewAsType(source, R.id.textView_positionFax_right, "field 'textViewPositionFaxRight'", TextView.class);
    target.textViewPositionFaxInput = Utils.findRequiredViewAsType(source, R.id.textView_positionFax_input, "field 'textViewPositionFaxInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionFax, "field 'relativeLayoutPositionFax' and method 'onViewClicked'");
    target.relativeLayoutPositionFax = Utils.castView(view, R.id.relativeLayout_positionFax, "field 'relativeLayoutPositionFax'", RelativeLayout.class);
    viewPositionFax = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Email row, the last block. When the constructor returns normally, all 23 saved View fields
    // are non-null and each holds a listener.
    target.textViewPositionEmailRight = Utils.findRequiredViewAsType(source, R.id.textView_positionEmail_right, "field 'textViewPositionEmailRight'", TextView.class);
    target.textViewPositionEmailInput = Utils.findRequiredViewAsType(source, R.id.textView_positionEmail_input, "field 'textViewPositionEmailInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionEmail, "field 'relativeLayoutPositionEmail' and method 'onViewClicked'");
    target.relativeLayoutPositionEmail = Utils.castView(view, R.id.relativeLayout_positionEmail, "field 'relativeLayoutPositionEmail'", RelativeLayout.class);
    viewPositionEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor. It must run on the same binding only once. A subclass that overrides
   * it must call super, or the activity fields and listeners set here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the null check and the field writes below use one value; this.target is
    // only cleared at the end.
    T target = this.target;
    // Guards against a second unbind, which throws this clearer error instead of a
    // NullPointerException on the view fields cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor wrote into the activity, including frameLayoutAnim and
    // textViewDrop. Activity code that reads these fields after unbind gets null.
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
    target.relativeLayoutPositionEmail = null;

    // Listeners are removed through the binding's own references because the activity fields were
    // just nulled. Removing them also drops each anonymous listener's captured reference to the
    // activity, so the views no longer point back at it.
    viewPositionName.setOnClickListener(null);
    viewPositionName = null;
    viewPositionSort.setOnClickListener(null);
    viewPositionSort = null;
    viewPositionIndustry.setOnClickListener(null);
    viewPositionIndustry = null;
    viewPositionAddress.setOnClickListener(null);
    viewPositionAddress = null;
    viewPositionDepartment.setOnClickListener(null);
    viewPositionDepartment = null;
    viewPositionNop.setOnClickListener(null);
    viewPositionNop = null;
    viewPositionMinWage.setOnClickListener(null);
    viewPositionMinWage = null;
    viewPositionMaxWage.setOnClickListener(null);
    viewPositionMaxWage = null;
    viewPositionDescribe.setOnClickListener(null);
    viewPositionDescribe = null;
    viewPositionEdu.setOnClickListener(null);
    viewPositionEdu = null;
    viewPositionExp.setOnClickListener(null);
    viewPositionExp = null;
    viewPositionMinAge.setOnClickListener(null);
    viewPositionMinAge = null;
    viewPositionMaxAge.setOnClickListener(null);
    viewPositionMaxAge = null;
    viewPositionSex.setOnClickListener(null);
    viewPositionSex = null;
    viewPositionLanguage.setOnClickListener(null);
    viewPositionLanguage = null;
    viewPositionStatus.setOnClickListener(null);
    viewPositionStatus = null;
    viewPositionContact.setOnClickListener(null);
    viewPositionContact = null;
    viewPositionWelfare.setOnClickListener(null);
    viewPositionWelfare = null;
    viewPositionContacts.setOnClickListener(null);
    viewPositionContacts = null;
    viewPositionMobile.setOnClickListener(null);
    viewPositionMobile = null;
    viewPositionPhone.setOnClickListener(null);
    viewPositionPhone = null;
    viewPositionFax.setOnClickListener(null);
    viewPositionFax = null;
    // Email is the last saved row. After this, no view bound here carries a listener from this
    // binding.
    viewPositionEmail.setOnClickListener(null);
    viewPositionEmail = null;

    // Cleared last, so the check at the top makes any later unbind throw. This also drops the
    // binding's own reference to the activity.
    this.target = null;
  }
}
