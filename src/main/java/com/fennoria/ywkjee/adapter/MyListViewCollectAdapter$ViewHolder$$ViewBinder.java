/*
 * Binds the six view fields of MyListViewCollectAdapter.ViewHolder to views inside an inflated
 * row, and clears them again. bind looks up each id through the Finder, which fails when a
 * required view is missing, then casts the view to the field's type. unbind nulls the same six
 * fields so the holder stops referencing the row's views. The adapter calls ButterKnife.bind once
 * for each newly inflated row, before it stores the holder as the row's tag.
 */
package com.fennoria.ywkjee.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoria.ywkjee.R;

// ButterKnife finds this binder through its class name.
public class MyListViewCollectAdapter$ViewHolder$$ViewBinder<T extends MyListViewCollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every id must exist in the inflated item layout. The quoted field descriptions appear only
     * in the error raised when a lookup or cast fails.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'");
        target.imageViewResumeAvatar = (ImageView) finder.castView(view, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'");
        view = (View) finder.findRequiredView(source, R.id.textView_resume_name, "field 'textViewResumeName'");
        target.textViewResumeName = (TextView) finder.castView(view, R.id.textView_resume_name, "field 'textViewResumeName'");
        view = (View) finder.findRequiredView(source, R.id.textView_resume_data, "field 'textViewResumeData'");
        target.textViewResumeData = (TextView) finder.castView(view, R.id.textView_resume_data, "field 'textViewResumeData'");
        view = (View) finder.findRequiredView(source, R.id.textView_resume_time, "field 'textViewResumeTime'");
        target.textViewResumeTime = (TextView) finder.castView(view, R.id.textView_resume_time, "field 'textViewResumeTime'");
        view = (View) finder.findRequiredView(source, R.id.textView_resume_intention, "field 'textViewResumeIntention'");
        target.textViewResumeIntention = (TextView) finder.castView(view, R.id.textView_resume_intention, "field 'textViewResumeIntention'");
        view = (View) finder.findRequiredView(source, R.id.textView_resume_status, "field 'textViewResumeStatus'");
        target.textViewResumeStatus = (TextView) finder.castView(view, R.id.textView_resume_status, "field 'textViewResumeStatus'");
    }

    /**
     * Must null exactly the fields that bind assigns; a field bound above but not cleared here
     * would keep its view referenced after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.imageViewResumeAvatar = null;
        target.textViewResumeName = null;
        target.textViewResumeData = null;
        target.textViewResumeTime = null;
        target.textViewResumeIntention = null;
        target.textViewResumeStatus = null;
    }
}
