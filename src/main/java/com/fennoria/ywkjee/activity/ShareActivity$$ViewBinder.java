/*
 * Wires ShareActivity's view fields to the views found by id in the given source, and routes
 * clicks on the share text to the activity's onViewClicked. bind looks up each view with
 * findRequiredView, which fails at once if the layout lacks that id, then casts it into the
 * matching field on the target. unbind sets all eight of those fields back to null so the activity
 * stops holding the views.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoria.ywkjee.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_share, "field 'textViewShare' and method 'onViewClicked'");
    target.textViewShare = finder.castView(view, R.id.textView_share, "field 'textViewShare'");
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on the share text
    // opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.imageView_top, "field 'imageViewTop'");
    target.imageViewTop = finder.castView(view, R.id.imageView_top, "field 'imageViewTop'");
    view = finder.findRequiredView(source, R.id.imageView_text, "field 'imageViewText'");
    target.imageViewText = finder.castView(view, R.id.imageView_text, "field 'imageViewText'");
    view = finder.findRequiredView(source, R.id.textView_share1, "field 'textViewShare1'");
    target.textViewShare1 = finder.castView(view, R.id.textView_share1, "field 'textViewShare1'");
    view = finder.findRequiredView(source, R.id.textView_share2, "field 'textViewShare2'");
    target.textViewShare2 = finder.castView(view, R.id.textView_share2, "field 'textViewShare2'");
    view = finder.findRequiredView(source, R.id.imageView_bottom, "field 'imageViewBottom'");
    target.imageViewBottom = finder.castView(view, R.id.imageView_bottom, "field 'imageViewBottom'");
    view = finder.findRequiredView(source, R.id.relativeLayout_backLayout, "field 'relativeLayoutBackLayout'");
    target.relativeLayoutBackLayout = finder.castView(view, R.id.relativeLayout_backLayout, "field 'relativeLayoutBackLayout'");
    view = finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.textView_Title, "field 'textViewTitle'");
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays attached to the view
   * itself.
   */
  @Override public void unbind(T target) {
    target.textViewShare = null;
    target.imageViewTop = null;
    target.imageViewText = null;
    target.textViewShare1 = null;
    target.textViewShare2 = null;
    target.imageViewBottom = null;
    target.relativeLayoutBackLayout = null;
    target.textViewTitle = null;
  }
}
