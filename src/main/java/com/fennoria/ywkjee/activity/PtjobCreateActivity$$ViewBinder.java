/*
 * Connects the views of the PtjobCreateActivity layout to that activity's fields and routes their
 * clicks back to it, using ButterKnife's ViewBinder contract. bind looks up each required view by
 * resource id through the Finder, casts it to the field's type and stores it on the target.
 * Nineteen rows each contribute a right-hand text view, an input text view and a RelativeLayout
 * container, followed by one FrameLayout and one drop text view. All nineteen row containers and
 * the FrameLayout send clicks to the single target method onViewClicked. unbind clears all
 * fifty-nine fields again, so bind has to run before the activity uses any of them.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Parameterised on T so the same binder serves PtjobCreateActivity and any subclass of it; every
 * field is written directly on the target, so none of them can be private in PtjobCreateActivity.
 */
public class PtjobCreateActivity$$ViewBinder<T extends PtjobCreateActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Performs every lookup in a fixed order and throws on the first missing or mistyped view.
     * Because fields are assigned one at a time, a failure leaves the earlier fields set and the
     * later ones untouched. source is whatever object the finder searches for views, and target
     * receives the references.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView returns the view with this id from source or throws with a message
        // built from the description string. castView then casts it to the declared type of the
        // field on the left, inferred from the assignment, and throws with the same description on
        // a mismatch. The description only feeds these error messages, so keep it in step with the
        // field name to keep failures readable.
        target.textViewPositionNameRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionName_right, "field 'textViewPositionNameRight'"), com.fennoria.ywkjee.R.id.textView_positionName_right, "field 'textViewPositionNameRight'");
        // Each row binds its input text view right after its right-hand text view. Neither gets a
        // listener here, so only the activity's own code acts on them.
        target.textViewPositionNameInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionName_input, "field 'textViewPositionNameInput'"), com.fennoria.ywkjee.R.id.textView_positionName_input, "field 'textViewPositionNameInput'");
        // The container is fetched into the local view, which is reused for all twenty clickable
        // views. Holding it lets one instance be both stored in the field and given a listener.
        // Its description names the click method as well, so a missing view reports both uses.
        View view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionName, "field 'relativeLayoutPositionName' and method 'onViewClicked'");
        // This cast is written out because the local is typed as View and the field expects a
        // RelativeLayout. castView still checks the type and throws with the description if the
        // layout uses another widget.
        target.relativeLayoutPositionName = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionName, "field 'relativeLayoutPositionName'");
        // ButterKnife's DebouncingOnClickListener keeps one static enabled flag shared by all its
        // instances. A click clears the flag and a runnable posted to the view sets it again. A
        // second tap on this or any other debounced view before that runnable runs is dropped, so
        // onViewClicked fires once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            // doClick is the hook DebouncingOnClickListener calls only for clicks that pass its
            // debounce check.
            @Override
            public void doClick(View view) {
                // The parameter view shadows the outer local, so the clicked view itself is passed
                // on. By the end of bind the outer local points at the FrameLayout and would be
                // wrong here. The anonymous class captures target, which is why the bind parameter
                // is declared final.
                target.onViewClicked(view);
            }
        });
        // The sort row repeats the three-field pattern of the name row: two text views looked up
        // by their own ids, then the container.
        target.textViewPositionSortRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionSort_right, "field 'textViewPositionSortRight'"), com.fennoria.ywkjee.R.id.textView_positionSort_right, "field 'textViewPositionSortRight'");
        target.textViewPositionSortInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionSort_input, "field 'textViewPositionSortInput'"), com.fennoria.ywkjee.R.id.textView_positionSort_input, "field 'textViewPositionSortInput'");
        // The local has to be reassigned before setOnClickListener is called, because the listener
        // goes on whatever view the local holds. Swapping the two steps would put this row's
        // listener on the name row's container and replace the one set above.
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionSort, "field 'relativeLayoutPositionSort' and method 'onViewClicked'");
        target.relativeLayoutPositionSort = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionSort, "field 'relativeLayoutPositionSort'");
        // Every listener calls the same onViewClicked, so that method has to tell the views apart,
        // for example by view.getId(). A tap on this row arrives there with the id
        // relativeLayout_positionSort.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                // Each row gets its own anonymous listener instance, but all of them share the
                // debounce flag described above.
                target.onViewClicked(view);
            }
        });
        // In the term row the right and input fields take castView's inferred type. If a field's
        // declared type changes, the widget in the layout must match it or bind throws.
        target.textViewPositionTermRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionTerm_right, "field 'textViewPositionTermRight'"), com.fennoria.ywkjee.R.id.textView_positionTerm_right, "field 'textViewPositionTermRight'");
        target.textViewPositionTermInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionTerm_input, "field 'textViewPositionTermInput'"), com.fennoria.ywkjee.R.id.textView_positionTerm_input, "field 'textViewPositionTermInput'");
        // The row order only decides which missing view is reported first. Each row's lookups are
        // independent of the others.
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionTerm, "field 'relativeLayoutPositionTerm' and method 'onViewClicked'");
        target.relativeLayoutPositionTerm = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionTerm, "field 'relativeLayoutPositionTerm'");
        // From the sort row onward, each listener is set right after its container is cast and
        // stored, so the field and the listener always refer to the same view.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // In the start time row the binder only stores references. What the input view shows is
        // left to the activity.
        target.textViewPositionStartTimeRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionStartTime_right, "field 'textViewPositionStartTimeRight'"), com.fennoria.ywkjee.R.id.textView_positionStartTime_right, "field 'textViewPositionStartTimeRight'");
        target.textViewPositionStartTimeInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionStartTime_input, "field 'textViewPositionStartTimeInput'"), com.fennoria.ywkjee.R.id.textView_positionStartTime_input, "field 'textViewPositionStartTimeInput'");
        // The start time container uses the reused local again, replacing the term row's container
        // in it.
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionStartTime, "field 'relativeLayoutPositionStartTime' and method 'onViewClicked'");
        target.relativeLayoutPositionStartTime = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionStartTime, "field 'relativeLayoutPositionStartTime'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The end time row follows the start time row, but nothing in this binder links the two
        // values.
        target.textViewPositionEndTimeRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionEndTime_right, "field 'textViewPositionEndTimeRight'"), com.fennoria.ywkjee.R.id.textView_positionEndTime_right, "field 'textViewPositionEndTimeRight'");
        target.textViewPositionEndTimeInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionEndTime_input, "field 'textViewPositionEndTimeInput'"), com.fennoria.ywkjee.R.id.textView_positionEndTime_input, "field 'textViewPositionEndTimeInput'");
        // The end time container reaches onViewClicked with the id relativeLayout_positionEndTime.
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionEndTime, "field 'relativeLayoutPositionEndTime' and method 'onViewClicked'");
        target.relativeLayoutPositionEndTime = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionEndTime, "field 'relativeLayoutPositionEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The time table row follows the same pattern, with its own three ids.
        target.textViewPositionTimeTableRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionTimeTable_right, "field 'textViewPositionTimeTableRight'"), com.fennoria.ywkjee.R.id.textView_positionTimeTable_right, "field 'textViewPositionTimeTableRight'");
        target.textViewPositionTimeTableInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionTimeTable_input, "field 'textViewPositionTimeTableInput'"), com.fennoria.ywkjee.R.id.textView_positionTimeTable_input, "field 'textViewPositionTimeTableInput'");
        // The time table container is the sixth view whose clicks go to onViewClicked.
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionTimeTable, "field 'relativeLayoutPositionTimeTable' and method 'onViewClicked'");
        target.relativeLayoutPositionTimeTable = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionTimeTable, "field 'relativeLayoutPositionTimeTable'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The Nop row uses the ids textView_positionNop_right, textView_positionNop_input and
        // relativeLayout_positionNop, in the naming scheme every row follows.
        target.textViewPositionNopRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionNop_right, "field 'textViewPositionNopRight'"), com.fennoria.ywkjee.R.id.textView_positionNop_right, "field 'textViewPositionNopRight'");
        target.textViewPositionNopInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionNop_input, "field 'textViewPositionNopInput'"), com.fennoria.ywkjee.R.id.textView_positionNop_input, "field 'textViewPositionNopInput'");
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionNop, "field 'relativeLayoutPositionNop' and method 'onViewClicked'");
        target.relativeLayoutPositionNop = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionNop, "field 'relativeLayoutPositionNop'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // In the sex row, as in every row from here on, only the ids, field names and description
        // strings change.
        target.textViewPositionSexRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionSex_right, "field 'textViewPositionSexRight'"), com.fennoria.ywkjee.R.id.textView_positionSex_right, "field 'textViewPositionSexRight'");
        target.textViewPositionSexInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionSex_input, "field 'textViewPositionSexInput'"), com.fennoria.ywkjee.R.id.textView_positionSex_input, "field 'textViewPositionSexInput'");
        // Clicks on the sex container are dropped while another debounced click is still pending.
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionSex, "field 'relativeLayoutPositionSex' and method 'onViewClicked'");
        target.relativeLayoutPositionSex = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionSex, "field 'relativeLayoutPositionSex'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The edu row has the same three lookups. A missing textView_positionEdu_right would stop
        // binding here, with the edu input and container and every later field left unassigned.
        target.textViewPositionEduRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionEdu_right, "field 'textViewPositionEduRight'"), com.fennoria.ywkjee.R.id.textView_positionEdu_right, "field 'textViewPositionEduRight'");
        target.textViewPositionEduInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionEdu_input, "field 'textViewPositionEduInput'"), com.fennoria.ywkjee.R.id.textView_positionEdu_input, "field 'textViewPositionEduInput'");
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionEdu, "field 'relativeLayoutPositionEdu' and method 'onViewClicked'");
        target.relativeLayoutPositionEdu = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionEdu, "field 'relativeLayoutPositionEdu'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The wage row is followed by the wage unit and wage way rows. These are three separate
        // rows, each with its own container and listener, not one combined control.
        target.textViewPositionWageRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionWage_right, "field 'textViewPositionWageRight'"), com.fennoria.ywkjee.R.id.textView_positionWage_right, "field 'textViewPositionWageRight'");
        target.textViewPositionWageInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionWage_input, "field 'textViewPositionWageInput'"), com.fennoria.ywkjee.R.id.textView_positionWage_input, "field 'textViewPositionWageInput'");
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionWage, "field 'relativeLayoutPositionWage' and method 'onViewClicked'");
        target.relativeLayoutPositionWage = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionWage, "field 'relativeLayoutPositionWage'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // A tap on the wage unit container reaches onViewClicked with the id
        // relativeLayout_positionWageUnit.
        target.textViewPositionWageUnitRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionWageUnit_right, "field 'textViewPositionWageUnitRight'"), com.fennoria.ywkjee.R.id.textView_positionWageUnit_right, "field 'textViewPositionWageUnitRight'");
        target.textViewPositionWageUnitInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionWageUnit_input, "field 'textViewPositionWageUnitInput'"), com.fennoria.ywkjee.R.id.textView_positionWageUnit_input, "field 'textViewPositionWageUnitInput'");
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionWageUnit, "field 'relativeLayoutPositionWageUnit' and method 'onViewClicked'");
        target.relativeLayoutPositionWageUnit = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionWageUnit, "field 'relativeLayoutPositionWageUnit'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The wage way row is the last of the three wage rows and is bound the same way.
        target.textViewPositionWageWayRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionWageWay_right, "field 'textViewPositionWageWayRight'"), com.fennoria.ywkjee.R.id.textView_positionWageWay_right, "field 'textViewPositionWageWayRight'");
        target.textViewPositionWageWayInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionWageWay_input, "field 'textViewPositionWageWayInput'"), com.fennoria.ywkjee.R.id.textView_positionWageWay_input, "field 'textViewPositionWageWayInput'");
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionWageWay, "field 'relativeLayoutPositionWageWay' and method 'onViewClicked'");
        target.relativeLayoutPositionWageWay = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionWageWay, "field 'relativeLayoutPositionWageWay'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The area row follows the same pattern, with its own ids.
        target.textViewPositionAreaRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionArea_right, "field 'textViewPositionAreaRight'"), com.fennoria.ywkjee.R.id.textView_positionArea_right, "field 'textViewPositionAreaRight'");
        target.textViewPositionAreaInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionArea_input, "field 'textViewPositionAreaInput'"), com.fennoria.ywkjee.R.id.textView_positionArea_input, "field 'textViewPositionAreaInput'");
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionArea, "field 'relativeLayoutPositionArea' and method 'onViewClicked'");
        target.relativeLayoutPositionArea = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionArea, "field 'relativeLayoutPositionArea'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The address row is separate from the area row above and from the coordinate row below.
        // This binder treats each as an independent row.
        target.textViewPositionAddressRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionAddress_right, "field 'textViewPositionAddressRight'"), com.fennoria.ywkjee.R.id.textView_positionAddress_right, "field 'textViewPositionAddressRight'");
        target.textViewPositionAddressInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionAddress_input, "field 'textViewPositionAddressInput'"), com.fennoria.ywkjee.R.id.textView_positionAddress_input, "field 'textViewPositionAddressInput'");
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionAddress, "field 'relativeLayoutPositionAddress' and method 'onViewClicked'");
        target.relativeLayoutPositionAddress = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionAddress, "field 'relativeLayoutPositionAddress'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // In the coordinate row both text views are bound by reference only, with no listener of
        // their own.
        target.textViewPositionCoordinateRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionCoordinate_right, "field 'textViewPositionCoordinateRight'"), com.fennoria.ywkjee.R.id.textView_positionCoordinate_right, "field 'textViewPositionCoordinateRight'");
        target.textViewPositionCoordinateInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionCoordinate_input, "field 'textViewPositionCoordinateInput'"), com.fennoria.ywkjee.R.id.textView_positionCoordinate_input, "field 'textViewPositionCoordinateInput'");
        // Clicks on the coordinate container reach the same onViewClicked as every other row.
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionCoordinate, "field 'relativeLayoutPositionCoordinate' and method 'onViewClicked'");
        target.relativeLayoutPositionCoordinate = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionCoordinate, "field 'relativeLayoutPositionCoordinate'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The content row binds the right-hand and input text views, then the container.
        target.textViewPositionContentRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionContent_right, "field 'textViewPositionContentRight'"), com.fennoria.ywkjee.R.id.textView_positionContent_right, "field 'textViewPositionContentRight'");
        target.textViewPositionContentInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionContent_input, "field 'textViewPositionContentInput'"), com.fennoria.ywkjee.R.id.textView_positionContent_input, "field 'textViewPositionContentInput'");
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionContent, "field 'relativeLayoutPositionContent' and method 'onViewClicked'");
        target.relativeLayoutPositionContent = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionContent, "field 'relativeLayoutPositionContent'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The contacts row is bound the same way.
        target.textViewPositionContactsRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionContacts_right, "field 'textViewPositionContactsRight'"), com.fennoria.ywkjee.R.id.textView_positionContacts_right, "field 'textViewPositionContactsRight'");
        target.textViewPositionContactsInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionContacts_input, "field 'textViewPositionContactsInput'"), com.fennoria.ywkjee.R.id.textView_positionContacts_input, "field 'textViewPositionContactsInput'");
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionContacts, "field 'relativeLayoutPositionContacts' and method 'onViewClicked'");
        target.relativeLayoutPositionContacts = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionContacts, "field 'relativeLayoutPositionContacts'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The phone row and the telephone row after it are distinct rows with distinct ids and
        // listeners.
        target.textViewPositionPhoneRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionPhone_right, "field 'textViewPositionPhoneRight'"), com.fennoria.ywkjee.R.id.textView_positionPhone_right, "field 'textViewPositionPhoneRight'");
        target.textViewPositionPhoneInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionPhone_input, "field 'textViewPositionPhoneInput'"), com.fennoria.ywkjee.R.id.textView_positionPhone_input, "field 'textViewPositionPhoneInput'");
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionPhone, "field 'relativeLayoutPositionPhone' and method 'onViewClicked'");
        target.relativeLayoutPositionPhone = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionPhone, "field 'relativeLayoutPositionPhone'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The telephone row is the nineteenth and last of the three-field rows.
        target.textViewPositionTelephoneRight = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionTelephone_right, "field 'textViewPositionTelephoneRight'"), com.fennoria.ywkjee.R.id.textView_positionTelephone_right, "field 'textViewPositionTelephoneRight'");
        target.textViewPositionTelephoneInput = finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_positionTelephone_input, "field 'textViewPositionTelephoneInput'"), com.fennoria.ywkjee.R.id.textView_positionTelephone_input, "field 'textViewPositionTelephoneInput'");
        // The telephone container is the nineteenth container; the FrameLayout below is the
        // twentieth and last view to get a listener.
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.relativeLayout_positionTelephone, "field 'relativeLayoutPositionTelephone' and method 'onViewClicked'");
        target.relativeLayoutPositionTelephone = (RelativeLayout) finder.castView(view, com.fennoria.ywkjee.R.id.relativeLayout_positionTelephone, "field 'relativeLayoutPositionTelephone'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The FrameLayout has no text views of its own, but it is still fetched into the reused
        // local and cast explicitly. After this line the local keeps pointing at it until bind
        // returns.
        view = (View) finder.findRequiredView(source, com.fennoria.ywkjee.R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
        target.frameLayoutAnim = (FrameLayout) finder.castView(view, com.fennoria.ywkjee.R.id.frameLayout_anim, "field 'frameLayoutAnim'");
        // The FrameLayout shares the same debounce as the rows, so a tap here while a row click is
        // still pending is dropped.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The drop text view is bound last and gets no listener. Its explicit TextView cast means
        // the field's declared type must accept a TextView. If this lookup throws, every other
        // field has already been set.
        target.textViewDrop = (TextView) finder.castView(finder.findRequiredView(source, com.fennoria.ywkjee.R.id.textView_drop, "field 'textViewDrop'"), com.fennoria.ywkjee.R.id.textView_drop, "field 'textViewDrop'");
    }

    /**
     * Drops the target's references to every bound view so the activity no longer holds them after
     * this call. It removes no click listeners, which stay on the views themselves. Any later read
     * of these fields from the activity sees null.
     */
    @Override
    public void unbind(T target)
    {
        // Fields are cleared in the order bind assigned them, one line per field. A field added to
        // bind needs a matching line here, or it keeps its view after unbind.
        target.textViewPositionNameRight = null;
        target.textViewPositionNameInput = null;
        target.relativeLayoutPositionName = null;
        target.textViewPositionSortRight = null;
        target.textViewPositionSortInput = null;
        target.relativeLayoutPositionSort = null;
        target.textViewPositionTermRight = null;
        target.textViewPositionTermInput = null;
        target.relativeLayoutPositionTerm = null;
        // Each row's three fields are cleared together, right-hand text view first, then input,
        // then container, as bind set them.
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
        // The wage, wage unit and wage way rows are cleared one after another, like every other
        // row.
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
        // The telephone row's fields are the last of the row fields to be cleared.
        target.textViewPositionTelephoneRight = null;
        target.textViewPositionTelephoneInput = null;
        target.relativeLayoutPositionTelephone = null;
        // The FrameLayout field is cleared like the row containers; its listener stays on the
        // view.
        target.frameLayoutAnim = null;
        // This is the last field bind assigns, so it is also the last one cleared.
        target.textViewDrop = null;
    }
}
