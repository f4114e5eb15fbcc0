/*
 * Wires the views of a PositionFragment's inflated layout into its package-visible fields and
 * sends clicks on four of them to its single onViewClicked handler. bind looks up each view by
 * resource ID in the source, casts it to the field's type and stores it on the target. unbind
 * clears the same eight fields so the fragment holds no views after they are destroyed.
 */
package com.fennoria.ywkjee.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.fennoria.ywkjee.R;

/**
 * Generic over T so the binder serves PositionFragment and any subclass; it only writes the
 * target's fields and installs listeners.
 */
public class PositionFragment$$ViewBinder<T extends PositionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the ID is absent from the layout, and the description string
        // names the expected field and method in that error.
        view = finder.findRequiredView(source, R.id.textView_titleLeft, "field 'textViewTitleLeft' and method 'onViewClicked'");
        target.textViewTitleLeft = (TextView) finder.castView(view, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
        // The left title, right title, empty-state frame and empty-state image each get a
        // debouncing listener, so rapid repeated taps collapse into one call; onViewClicked tells
        // the four apart by view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are looked up and cast in one expression, since the local
        // view is only needed to attach a listener.
        target.textViewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'"), R.id.textView_Title, "field 'textViewTitle'");
        view = finder.findRequiredView(source, R.id.textView_titleRight, "field 'textViewTitleRight' and method 'onViewClicked'");
        target.textViewTitleRight = (TextView) finder.castView(view, R.id.textView_titleRight, "field 'textViewTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recyclerViewPosition = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_position, "field 'recyclerViewPosition'"), R.id.recyclerView_position, "field 'recyclerViewPosition'");
        view = finder.findRequiredView(source, R.id.frameLayout_position_noposition, "field 'frameLayoutPositionNoposition' and method 'onViewClicked'");
        target.frameLayoutPositionNoposition = (FrameLayout) finder.castView(view, R.id.frameLayout_position_noposition, "field 'frameLayoutPositionNoposition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.xrefreshview = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'"), R.id.xrefreshview, "field 'xrefreshview'");
        view = finder.findRequiredView(source, R.id.imageView_position_noposition, "field 'imageViewPositionNoposition' and method 'onViewClicked'");
        target.imageViewPositionNoposition = (ImageView) finder.castView(view, R.id.imageView_position_noposition, "field 'imageViewPositionNoposition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.frameLayoutAnim = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'"), R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    }

    /**
     * Nulls every field set in bind; the fragment's request callbacks check frameLayoutAnim for
     * null to notice this.
     */
    @Override
    public void unbind(T target) {
        target.textViewTitleLeft = null;
        target.textViewTitle = null;
        target.textViewTitleRight = null;
        target.recyclerViewPosition = null;
        target.frameLayoutPositionNoposition = null;
        target.xrefreshview = null;
        target.imageViewPositionNoposition = null;
        target.frameLayoutAnim = null;
    }
}
