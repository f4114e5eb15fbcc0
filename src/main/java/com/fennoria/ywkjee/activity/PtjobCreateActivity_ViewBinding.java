/*
 * Connects a PtjobCreateActivity instance to the views of its layout using ButterKnife. The
 * constructor finds each required view under the given source view, casts it and stores it in a
 * field of the target. It also hooks twenty clickable views to the target's single onViewClicked
 * handler through debounced listeners. Those twenty views are kept in private fields of this
 * object, so unbind can still reach them after it has nulled the target's fields. The expected
 * order is one construction on the UI thread, then one call to unbind; a second unbind throws.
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
 * Every write goes straight to a field of target, so the bound fields of PtjobCreateActivity
 * cannot be private. T lets the same bindings serve a subclass of that activity.
 */
public class PtjobCreateActivity_ViewBinding<T extends PtjobCreateActivity> implements Unbinder {
    /**
     * Set first in the constructor and set to null last in unbind; unbind treats null here as
     * proof that it already ran.
     */
    protected T target;

    /**
     * Each view field below holds one clickable view, so unbind can remove its listener. The
     * twenty fields pair in order with the twenty setOnClickListener calls in the constructor.
     */
    private View view2131691992;

    private View view2131691997;

    private View view2131692002;

    private View view2131692007;

    private View view2131692012;

    private View view2131692017;

    private View view2131692022;

    private View view2131692027;

    private View view2131692032;

    private View view2131692037;

    private View view2131692042;

    private View view2131692047;

    private View view2131692052;

    private View view2131692057;

    private View view2131692062;

    private View view2131692067;

    private View view2131692072;

    private View view2131692077;

    private View view2131692082;

    private View view2131692087;

    /**
     * Must run on the UI thread after the layout holding all these ids is inflated under source.
     * Binding runs top to bottom and stops at the first missing id or wrong type with an
     * IllegalStateException from Utils. The rows before that point are then already bound and
     * listening, while the rows after it stay null.
     */
    @UiThread
    public PtjobCreateActivity_ViewBinding(final T target, View source) {
        // Stored before any lookup. The parameter is final because every anonymous listener below
        // captures it.
        this.target = target;

        // Plain views are found and cast in one call. The quoted string only feeds the exception
        // message, naming the field that could not be bound.
        target.textViewPositionNameRight = Utils.findRequiredViewAsType(source, R.id.textView_positionName_right, "field 'textViewPositionNameRight'", TextView.class);
        target.textViewPositionNameInput = Utils.findRequiredViewAsType(source, R.id.textView_positionName_input, "field 'textViewPositionNameInput'", TextView.class);
        // Clickable rows are looked up first as a bare View, so the same object can be cast into
        // the target field and also kept for the listener. The local view variable is reused for
        // every clickable row that follows.
        View view = Utils.findRequiredView(source, R.id.relativeLayout_positionName, "field 'relativeLayoutPositionName' and method 'onViewClicked'");
        // castView checks the type. If this id resolves to something other than a RelativeLayout,
        // it throws IllegalStateException with this description rather than letting a
        // ClassCastException escape.
        target.relativeLayoutPositionName = Utils.castView(view, R.id.relativeLayout_positionName, "field 'relativeLayoutPositionName'", RelativeLayout.class);
        // A private copy is needed because unbind nulls the target field before it detaches
        // listeners.
        view2131691992 = view;
        // DebouncingOnClickListener uses a flag shared by all such listeners and re-enables it
        // through a post to the main thread. A fast double tap on this row therefore yields one
        // onViewClicked call, and a tap on another row in that same window is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every row forwards to this same handler with the clicked view, so onViewClicked
                // must tell the rows apart by the view it receives, for example by its id.
                target.onViewClicked(view);
            }
        });
        // This repeats the name-row pattern: two TextViews bound as plain fields, then the
        // clickable RelativeLayout that gets the listener.
        target.textViewPositionSortRight = Utils.findRequiredViewAsType(source, R.id.textView_positionSort_right, "field 'textViewPositionSortRight'", TextView.class);
        target.textViewPositionSortInput = Utils.findRequiredViewAsType(source, R.id.textView_positionSort_input, "field 'textViewPositionSortInput'", TextView.class);
        // Reassigning view here leaves the earlier listener untouched. That listener gets the
        // clicked view as the doClick argument, not this local variable.
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionSort, "field 'relativeLayoutPositionSort' and method 'onViewClicked'");
        target.relativeLayoutPositionSort = Utils.castView(view, R.id.relativeLayout_positionSort, "field 'relativeLayoutPositionSort'", RelativeLayout.class);
        // This field and relativeLayoutPositionSort now point at the same View.
        view2131691997 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Example: if textView_positionTerm_right exists but is not a TextView, the call throws
        // here. relativeLayoutPositionTerm and every later row then stay null, while the name and
        // sort rows keep their listeners.
        target.textViewPositionTermRight = Utils.findRequiredViewAsType(source, R.id.textView_positionTerm_right, "field 'textViewPositionTermRight'", TextView.class);
        target.textViewPositionTermInput = Utils.findRequiredViewAsType(source, R.id.textView_positionTerm_input, "field 'textViewPositionTermInput'", TextView.class);
        // The description names both the field and onViewClicked, so a missing id reports both the
        // field that needs it and the handler that needs it.
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionTerm, "field 'relativeLayoutPositionTerm' and method 'onViewClicked'");
        target.relativeLayoutPositionTerm = Utils.castView(view, R.id.relativeLayout_positionTerm, "field 'relativeLayoutPositionTerm'", RelativeLayout.class);
        view2131692002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The start-time row follows the same order: TextViews first, then the layout, its stored
        // copy and its listener.
        target.textViewPositionStartTimeRight = Utils.findRequiredViewAsType(source, R.id.textView_positionStartTime_right, "field 'textViewPositionStartTimeRight'", TextView.class);
        target.textViewPositionStartTimeInput = Utils.findRequiredViewAsType(source, R.id.textView_positionStartTime_input, "field 'textViewPositionStartTimeInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionStartTime, "field 'relativeLayoutPositionStartTime' and method 'onViewClicked'");
        target.relativeLayoutPositionStartTime = Utils.castView(view, R.id.relativeLayout_positionStartTime, "field 'relativeLayoutPositionStartTime'", RelativeLayout.class);
        // A missing assignment here would make unbind call setOnClickListener on null and throw
        // partway through detaching.
        view2131692007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The end-time row is bound separately from the start-time row. Nothing here links the two
        // values; any relation between them is up to the activity.
        target.textViewPositionEndTimeRight = Utils.findRequiredViewAsType(source, R.id.textView_positionEndTime_right, "field 'textViewPositionEndTimeRight'", TextView.class);
        target.textViewPositionEndTimeInput = Utils.findRequiredViewAsType(source, R.id.textView_positionEndTime_input, "field 'textViewPositionEndTimeInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionEndTime, "field 'relativeLayoutPositionEndTime' and method 'onViewClicked'");
        target.relativeLayoutPositionEndTime = Utils.castView(view, R.id.relativeLayout_positionEndTime, "field 'relativeLayoutPositionEndTime'", RelativeLayout.class);
        view2131692012 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The time-table row is the sixth clickable view.
        target.textViewPositionTimeTableRight = Utils.findRequiredViewAsType(source, R.id.textView_positionTimeTable_right, "field 'textViewPositionTimeTableRight'", TextView.class);
        target.textViewPositionTimeTableInput = Utils.findRequiredViewAsType(source, R.id.textView_positionTimeTable_input, "field 'textViewPositionTimeTableInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionTimeTable, "field 'relativeLayoutPositionTimeTable' and method 'onViewClicked'");
        target.relativeLayoutPositionTimeTable = Utils.castView(view, R.id.relativeLayout_positionTimeTable, "field 'relativeLayoutPositionTimeTable'", RelativeLayout.class);
        view2131692017 = view;
        // Each row gets its own listener instance, but they all share the debounce flag described
        // on the first listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The nop row is bound with the same three lookups; all three ids must exist in the
        // layout.
        target.textViewPositionNopRight = Utils.findRequiredViewAsType(source, R.id.textView_positionNop_right, "field 'textViewPositionNopRight'", TextView.class);
        target.textViewPositionNopInput = Utils.findRequiredViewAsType(source, R.id.textView_positionNop_input, "field 'textViewPositionNopInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionNop, "field 'relativeLayoutPositionNop' and method 'onViewClicked'");
        target.relativeLayoutPositionNop = Utils.castView(view, R.id.relativeLayout_positionNop, "field 'relativeLayoutPositionNop'", RelativeLayout.class);
        view2131692022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The sex row is the eighth clickable view.
        target.textViewPositionSexRight = Utils.findRequiredViewAsType(source, R.id.textView_positionSex_right, "field 'textViewPositionSexRight'", TextView.class);
        target.textViewPositionSexInput = Utils.findRequiredViewAsType(source, R.id.textView_positionSex_input, "field 'textViewPositionSexInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionSex, "field 'relativeLayoutPositionSex' and method 'onViewClicked'");
        target.relativeLayoutPositionSex = Utils.castView(view, R.id.relativeLayout_positionSex, "field 'relativeLayoutPositionSex'", RelativeLayout.class);
        view2131692027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The edu row follows the same pattern.
        target.textViewPositionEduRight = Utils.findRequiredViewAsType(source, R.id.textView_positionEdu_right, "field 'textViewPositionEduRight'", TextView.class);
        target.textViewPositionEduInput = Utils.findRequiredViewAsType(source, R.id.textView_positionEdu_input, "field 'textViewPositionEduInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionEdu, "field 'relativeLayoutPositionEdu' and method 'onViewClicked'");
        target.relativeLayoutPositionEdu = Utils.castView(view, R.id.relativeLayout_positionEdu, "field 'relativeLayoutPositionEdu'", RelativeLayout.class);
        view2131692032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The wage row, followed by the wage unit and wage way rows, covers three separate
        // clickable views that all call the same handler.
        target.textViewPositionWageRight = Utils.findRequiredViewAsType(source, R.id.textView_positionWage_right, "field 'textViewPositionWageRight'", TextView.class);
        target.textViewPositionWageInput = Utils.findRequiredViewAsType(source, R.id.textView_positionWage_input, "field 'textViewPositionWageInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionWage, "field 'relativeLayoutPositionWage' and method 'onViewClicked'");
        target.relativeLayoutPositionWage = Utils.castView(view, R.id.relativeLayout_positionWage, "field 'relativeLayoutPositionWage'", RelativeLayout.class);
        // This is the tenth stored view, paired with the tenth detach in unbind.
        view2131692037 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The wage-unit row is bound the same way.
        target.textViewPositionWageUnitRight = Utils.findRequiredViewAsType(source, R.id.textView_positionWageUnit_right, "field 'textViewPositionWageUnitRight'", TextView.class);
        target.textViewPositionWageUnitInput = Utils.findRequiredViewAsType(source, R.id.textView_positionWageUnit_input, "field 'textViewPositionWageUnitInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionWageUnit, "field 'relativeLayoutPositionWageUnit' and method 'onViewClicked'");
        target.relativeLayoutPositionWageUnit = Utils.castView(view, R.id.relativeLayout_positionWageUnit, "field 'relativeLayoutPositionWageUnit'", RelativeLayout.class);
        view2131692042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The wage-way row is bound the same way.
        target.textViewPositionWageWayRight = Utils.findRequiredViewAsType(source, R.id.textView_positionWageWay_right, "field 'textViewPositionWageWayRight'", TextView.class);
        target.textViewPositionWageWayInput = Utils.findRequiredViewAsType(source, R.id.textView_positionWageWay_input, "field 'textViewPositionWageWayInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionWageWay, "field 'relativeLayoutPositionWageWay' and method 'onViewClicked'");
        target.relativeLayoutPositionWageWay = Utils.castView(view, R.id.relativeLayout_positionWageWay, "field 'relativeLayoutPositionWageWay'", RelativeLayout.class);
        view2131692047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The area row is bound the same way.
        target.textViewPositionAreaRight = Utils.findRequiredViewAsType(source, R.id.textView_positionArea_right, "field 'textViewPositionAreaRight'", TextView.class);
        target.textViewPositionAreaInput = Utils.findRequiredViewAsType(source, R.id.textView_positionArea_input, "field 'textViewPositionAreaInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionArea, "field 'relativeLayoutPositionArea' and method 'onViewClicked'");
        target.relativeLayoutPositionArea = Utils.castView(view, R.id.relativeLayout_positionArea, "field 'relativeLayoutPositionArea'", RelativeLayout.class);
        view2131692052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The address row is bound the same way.
        target.textViewPositionAddressRight = Utils.findRequiredViewAsType(source, R.id.textView_positionAddress_right, "field 'textViewPositionAddressRight'", TextView.class);
        target.textViewPositionAddressInput = Utils.findRequiredViewAsType(source, R.id.textView_positionAddress_input, "field 'textViewPositionAddressInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionAddress, "field 'relativeLayoutPositionAddress' and method 'onViewClicked'");
        target.relativeLayoutPositionAddress = Utils.castView(view, R.id.relativeLayout_positionAddress, "field 'relativeLayoutPositionAddress'", RelativeLayout.class);
        view2131692057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The coordinate row is bound the same way.
        target.textViewPositionCoordinateRight = Utils.findRequiredViewAsType(source, R.id.textView_positionCoordinate_right, "field 'textViewPositionCoordinateRight'", TextView.class);
        target.textViewPositionCoordinateInput = Utils.findRequiredViewAsType(source, R.id.textView_positionCoordinate_input, "field 'textViewPositionCoordinateInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionCoordinate, "field 'relativeLayoutPositionCoordinate' and method 'onViewClicked'");
        target.relativeLayoutPositionCoordinate = Utils.castView(view, R.id.relativeLayout_positionCoordinate, "field 'relativeLayoutPositionCoordinate'", RelativeLayout.class);
        view2131692062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The content row is bound the same way.
        target.textViewPositionContentRight = Utils.findRequiredViewAsType(source, R.id.textView_positionContent_right, "field 'textViewPositionContentRight'", TextView.class);
        target.textViewPositionContentInput = Utils.findRequiredViewAsType(source, R.id.textView_positionContent_input, "field 'textViewPositionContentInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionContent, "field 'relativeLayoutPositionContent' and method 'onViewClicked'");
        target.relativeLayoutPositionContent = Utils.castView(view, R.id.relativeLayout_positionContent, "field 'relativeLayoutPositionContent'", RelativeLayout.class);
        view2131692067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The contacts row is bound the same way.
        target.textViewPositionContactsRight = Utils.findRequiredViewAsType(source, R.id.textView_positionContacts_right, "field 'textViewPositionContactsRight'", TextView.class);
        target.textViewPositionContactsInput = Utils.findRequiredViewAsType(source, R.id.textView_positionContacts_input, "field 'textViewPositionContactsInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionContacts, "field 'relativeLayoutPositionContacts' and method 'onViewClicked'");
        target.relativeLayoutPositionContacts = Utils.castView(view, R.id.relativeLayout_positionContacts, "field 'relativeLayoutPositionContacts'", RelativeLayout.class);
        view2131692072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The phone row and the telephone row below are distinct ids, each with its own TextViews
        // and listener.
        target.textViewPositionPhoneRight = Utils.findRequiredViewAsType(source, R.id.textView_positionPhone_right, "field 'textViewPositionPhoneRight'", TextView.class);
        target.textViewPositionPhoneInput = Utils.findRequiredViewAsType(source, R.id.textView_positionPhone_input, "field 'textViewPositionPhoneInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionPhone, "field 'relativeLayoutPositionPhone' and method 'onViewClicked'");
        target.relativeLayoutPositionPhone = Utils.castView(view, R.id.relativeLayout_positionPhone, "field 'relativeLayoutPositionPhone'", RelativeLayout.class);
        view2131692077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The telephone row is the last three-part row; nineteen rows give fifty-seven of the
        // target's bound fields.
        target.textViewPositionTelephoneRight = Utils.findRequiredViewAsType(source, R.id.textView_positionTelephone_right, "field 'textViewPositionTelephoneRight'", TextView.class);
        target.textViewPositionTelephoneInput = Utils.findRequiredViewAsType(source, R.id.textView_positionTelephone_input, "field 'textViewPositionTelephoneInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_positionTelephone, "field 'relativeLayoutPositionTelephone' and method 'onViewClicked'");
        target.relativeLayoutPositionTelephone = Utils.castView(view, R.id.relativeLayout_positionTelephone, "field 'relativeLayoutPositionTelephone'", RelativeLayout.class);
        view2131692082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // frameLayoutAnim is bound like a row's layout but has no paired TextViews. It is the
        // twentieth and last view given a listener.
        view = Utils.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
        // The cast target here is FrameLayout, not RelativeLayout, so the id must name a
        // FrameLayout or a subclass.
        target.frameLayoutAnim = Utils.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
        view2131692087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // textViewDrop is bound last and gets no listener. It therefore has no private view field
        // and is only nulled in the target during unbind.
        target.textViewDrop = Utils.findRequiredViewAsType(source, R.id.textView_drop, "field 'textViewDrop'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds null here and throws instead of doing nothing, so callers must
        // unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // From here on the activity's view fields are null, so activity code that touches them
        // after unbind gets a NullPointerException.
        target.textViewPositionNameRight = null;
        target.textViewPositionNameInput = null;
        target.relativeLayoutPositionName = null;
        target.textViewPositionSortRight = null;
        target.textViewPositionSortInput = null;
        target.relativeLayoutPositionSort = null;
        target.textViewPositionTermRight = null;
        target.textViewPositionTermInput = null;
        target.relativeLayoutPositionTerm = null;
        target.textViewPositionStartTimeRight = null;
        target.textViewPositionStartTimeInput = null;
        target.relativeLayoutPositionStartTime = null;
        target.textViewPositionEndTimeRight = null;
        target.textViewPositionEndTimeInput = null;
        target.relativeLayoutPositionEndTime = null;
        target.textViewPositionTimeTableRight = null;
        target.textViewPositionTimeTableInput = null;
        target.relativeLayoutPositionTimeTable = null;
        target.textViewPositionNopRight = null;
        target.textViewPositionNopInput = null;
        target.relativeLayoutPositionNop = null;
        target.textViewPositionSexRight = null;
        target.textViewPositionSexInput = null;
        target.relativeLayoutPositionSex = null;
        target.textViewPositionEduRight = null;
        target.textViewPositionEduInput = null;
        target.relativeLayoutPositionEdu = null;
        target.textViewPositionWageRight = null;
        target.textViewPositionWageInput = null;
        target.relativeLayoutPositionWage = null;
        target.textViewPositionWageUnitRight = null;
        target.textViewPositionWageUnitInput = null;
        target.relativeLayoutPositionWageUnit = null;
        target.textViewPositionWageWayRight = null;
        target.textViewPositionWageWayInput = null;
        target.relativeLayoutPositionWageWay = null;
        target.textViewPositionAreaRight = null;
        target.textViewPositionAreaInput = null;
        target.relativeLayoutPositionArea = null;
        target.textViewPositionAddressRight = null;
        target.textViewPositionAddressInput = null;
        target.relativeLayoutPositionAddress = null;
        target.textViewPositionCoordinateRight = null;
        target.textViewPositionCoordinateInput = null;
        target.relativeLayoutPositionCoordinate = null;
        target.textViewPositionContentRight = null;
        target.textViewPositionContentInput = null;
        target.relativeLayoutPositionContent = null;
        target.textViewPositionContactsRight = null;
        target.textViewPositionContactsInput = null;
        target.relativeLayoutPositionContacts = null;
        target.textViewPositionPhoneRight = null;
        target.textViewPositionPhoneInput = null;
        target.relativeLayoutPositionPhone = null;
        target.textViewPositionTelephoneRight = null;
        target.textViewPositionTelephoneInput = null;
        target.relativeLayoutPositionTelephone = null;
        target.frameLayoutAnim = null;
        target.textViewDrop = null;

        // Listeners are removed through the private copies because the target fields were already
        // nulled above. Each listener captures target, so detaching it breaks the reference from
        // the view back to the activity.
        view2131691992.setOnClickListener(null);
        view2131691992 = null;
        view2131691997.setOnClickListener(null);
        view2131691997 = null;
        view2131692002.setOnClickListener(null);
        view2131692002 = null;
        view2131692007.setOnClickListener(null);
        view2131692007 = null;
        view2131692012.setOnClickListener(null);
        view2131692012 = null;
        view2131692017.setOnClickListener(null);
        view2131692017 = null;
        view2131692022.setOnClickListener(null);
        view2131692022 = null;
        view2131692027.setOnClickListener(null);
        view2131692027 = null;
        view2131692032.setOnClickListener(null);
        view2131692032 = null;
        view2131692037.setOnClickListener(null);
        view2131692037 = null;
        view2131692042.setOnClickListener(null);
        view2131692042 = null;
        view2131692047.setOnClickListener(null);
        view2131692047 = null;
        view2131692052.setOnClickListener(null);
        view2131692052 = null;
        view2131692057.setOnClickListener(null);
        view2131692057 = null;
        view2131692062.setOnClickListener(null);
        view2131692062 = null;
        view2131692067.setOnClickListener(null);
        view2131692067 = null;
        view2131692072.setOnClickListener(null);
        view2131692072 = null;
        view2131692077.setOnClickListener(null);
        view2131692077 = null;
        view2131692082.setOnClickListener(null);
        view2131692082 = null;
        view2131692087.setOnClickListener(null);
        view2131692087 = null;

        // Cleared last, so a repeated call is caught by the null check at the start.
        this.target = null;
    }
}
