/*
 * Connects the views of the discover screen's layout to the fields of a DiscoverFragment, and
 * routes their taps to it. The bind method looks up each view by id in the given source, casts it
 * to its field's type and stores it on the target. Most of these views also get a listener whose
 * only job is to call the target's onViewClicked with the tapped view. The fragment then tells the
 * views apart by id. The unbind method clears the same fields again, so the bind–unbind pair
 * brackets the time in which the fragment may touch its views.
 */
package com.fennoria.ywkjee.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoria.ywkjee.R;

/**
 * ButterKnife finds this binder for DiscoverFragment, and it is the only place that fills the
 * fragment's package-private view fields, so each field named here must stay non-private on the
 * fragment.
 */
public class DiscoverFragment$$ViewBinder<T extends DiscoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn, so it can be both cast into the field and given
    // a listener before the next lookup overwrites it.
    View view;
    // findRequiredView fails with the given description when the id is not in the inflated layout.
    // A layout that drops any of these ids therefore breaks binding as a whole, not just one
    // field.
    view = finder.findRequiredView(source, R.id.imageView_discover_bg, "field 'imageViewDiscoverBg'");
    // castView converts the found View to the type of the field being assigned, here an ImageView.
    // This background image has no click handler; the fragment later resizes it.
    target.imageViewDiscoverBg = finder.castView(view, R.id.imageView_discover_bg, "field 'imageViewDiscoverBg'");
    // The description names both the field and onViewClicked because this view is stored and also
    // wired for taps; the text only appears in the failure message.
    view = finder.findRequiredView(source, R.id.textView_discover_search, "field 'textViewDiscoverSearch' and method 'onViewClicked'");
    target.textViewDiscoverSearch = finder.castView(view, R.id.textView_discover_search, "field 'textViewDiscoverSearch'");
    // DebouncingOnClickListener ignores further taps that arrive before the first one has been
    // handled, so a double tap does not start two activities. The anonymous class captures the
    // final target, which is why the method's parameters are declared final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six category tiles, from sellers through warehousekeeper, are bound the same way. Each
    // sends its tap to onViewClicked, where the view's id picks a fixed search keyword.
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_sellers, "field 'relativeLayoutDiscoverSellers' and method 'onViewClicked'");
    target.relativeLayoutDiscoverSellers = finder.castView(view, R.id.relativeLayout_discover_sellers, "field 'relativeLayoutDiscoverSellers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_trade, "field 'relativeLayoutDiscoverTrade' and method 'onViewClicked'");
    target.relativeLayoutDiscoverTrade = finder.castView(view, R.id.relativeLayout_discover_trade, "field 'relativeLayoutDiscoverTrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_design, "field 'relativeLayoutDiscoverDesign' and method 'onViewClicked'");
    target.relativeLayoutDiscoverDesign = finder.castView(view, R.id.relativeLayout_discover_design, "field 'relativeLayoutDiscoverDesign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_clerk, "field 'relativeLayoutDiscoverClerk' and method 'onViewClicked'");
    target.relativeLayoutDiscoverClerk = finder.castView(view, R.id.relativeLayout_discover_clerk, "field 'relativeLayoutDiscoverClerk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_service, "field 'relativeLayoutDiscoverService' and method 'onViewClicked'");
    target.relativeLayoutDiscoverService = finder.castView(view, R.id.relativeLayout_discover_service, "field 'relativeLayoutDiscoverService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_accountant, "field 'relativeLayoutDiscoverAccountant' and method 'onViewClicked'");
    target.relativeLayoutDiscoverAccountant = finder.castView(view, R.id.relativeLayout_discover_accountant, "field 'relativeLayoutDiscoverAccountant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_warehousekeeper, "field 'relativeLayoutDiscoverWarehousekeeper' and method 'onViewClicked'");
    target.relativeLayoutDiscoverWarehousekeeper = finder.castView(view, R.id.relativeLayout_discover_warehousekeeper, "field 'relativeLayoutDiscoverWarehousekeeper'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tiles for more, recommend, location and part-time jobs follow the same pattern.
    // onViewClicked sends them to the search, recommendation or part-time screens instead of a
    // keyword search.
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_more, "field 'relativeLayoutDiscoverMore' and method 'onViewClicked'");
    target.relativeLayoutDiscoverMore = finder.castView(view, R.id.relativeLayout_discover_more, "field 'relativeLayoutDiscoverMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_recommend, "field 'relativeLayoutDiscoverRecommend' and method 'onViewClicked'");
    target.relativeLayoutDiscoverRecommend = finder.castView(view, R.id.relativeLayout_discover_recommend, "field 'relativeLayoutDiscoverRecommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_location, "field 'relativeLayoutDiscoverLocation' and method 'onViewClicked'");
    target.relativeLayoutDiscoverLocation = finder.castView(view, R.id.relativeLayout_discover_location, "field 'relativeLayoutDiscoverLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_ptJob, "field 'relativeLayoutDiscoverPtJob' and method 'onViewClicked'");
    target.relativeLayoutDiscoverPtJob = finder.castView(view, R.id.relativeLayout_discover_ptJob, "field 'relativeLayoutDiscoverPtJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This image opens the centred share dialog when tapped. The close button bound next only
    // hides the small share bar.
    view = finder.findRequiredView(source, R.id.imageView_hb, "field 'imageViewHb' and method 'onViewClicked'");
    target.imageViewHb = finder.castView(view, R.id.imageView_hb, "field 'imageViewHb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView_hb_close, "field 'imageViewHbClose' and method 'onViewClicked'");
    target.imageViewHbClose = finder.castView(view, R.id.imageView_hb_close, "field 'imageViewHbClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The small share bar gets a field but no listener; the fragment only switches its visibility
    // between gone and visible.
    view = finder.findRequiredView(source, R.id.relativeLayout_share_small, "field 'relativeLayoutShareSmall'");
    target.relativeLayoutShareSmall = finder.castView(view, R.id.relativeLayout_share_small, "field 'relativeLayoutShareSmall'");
    // These four share views are wired to onViewClicked, but that method has no case for their
    // ids, so their taps fall through to its default branch. The dialog built in
    // showshareWindowCenter attaches its own listeners to the views with the same ids inside its
    // window.
    view = finder.findRequiredView(source, R.id.imageView_hb_gone, "field 'imageViewHbGone' and method 'onViewClicked'");
    target.imageViewHbGone = finder.castView(view, R.id.imageView_hb_gone, "field 'imageViewHbGone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_share, "field 'textViewShare' and method 'onViewClicked'");
    target.textViewShare = finder.castView(view, R.id.textView_share, "field 'textViewShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView_share, "field 'imageViewShare' and method 'onViewClicked'");
    target.imageViewShare = finder.castView(view, R.id.imageView_share, "field 'imageViewShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_share, "field 'frameLayoutShare' and method 'onViewClicked'");
    target.frameLayoutShare = finder.castView(view, R.id.frameLayout_share, "field 'frameLayoutShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The overlay is bound without a listener here. The fragment gives it an empty one in initView
    // and hides it once the share check request returns.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  /**
   * ButterKnife.unbind in the fragment's onDestroyView reaches this method. After it runs, every
   * bound field is null.
   */
  @Override
  public void unbind(T target) {
    // Clearing each field lets the destroyed view tree be freed. The fragment's network callback
    // tests frameLayoutAnim for null to learn that its views are gone.
    target.imageViewDiscoverBg = null;
    target.textViewDiscoverSearch = null;
    target.relativeLayoutDiscoverSellers = null;
    target.relativeLayoutDiscoverTrade = null;
    target.relativeLayoutDiscoverDesign = null;
    target.relativeLayoutDiscoverClerk = null;
    target.relativeLayoutDiscoverService = null;
    target.relativeLayoutDiscoverAccountant = null;
    target.relativeLayoutDiscoverWarehousekeeper = null;
    target.relativeLayoutDiscoverMore = null;
    target.relativeLayoutDiscoverRecommend = null;
    target.relativeLayoutDiscoverLocation = null;
    target.relativeLayoutDiscoverPtJob = null;
    target.imageViewHb = null;
    target.imageViewHbClose = null;
    target.relativeLayoutShareSmall = null;
    target.imageViewHbGone = null;
    target.textViewShare = null;
    target.imageViewShare = null;
    target.frameLayoutShare = null;
    target.frameLayoutAnim = null;
  }
}
