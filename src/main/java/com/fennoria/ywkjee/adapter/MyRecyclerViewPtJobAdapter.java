/*
 * Binds a list of part-time job postings to the rows of a pull-to-refresh RecyclerView. Each row
 * shows the title, update time, salary and headcount, a status text, and an icon-font glyph and
 * badge colored by job status. The from value given at construction decides what a tap does. With
 * "1" the job's id and title go back to a PtJobActivity as its result and that screen closes; with
 * any other value PtjobCreateActivity opens for that job. The list is held by reference and
 * changed through setData, reloadAll, insert, remove and clear.
 */
package com.fennoria.ywkjee.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.activity.PtJobActivity;
import com.fennoria.ywkjee.activity.PtjobCreateActivity;
import com.fennoria.ywkjee.model.PtJobPOJO;

import java.util.List;

public class MyRecyclerViewPtJobAdapter extends BaseRecyclerAdapter<MyRecyclerViewPtJobAdapter.SimpleAdapterViewHolder> {
    /**
     * Held by reference, so reloadAll's clear and addAll change the caller's list too; it must not
     * be null for counts and binds.
     */
    private List<PtJobPOJO.DataBean> list;
    private Context context;
    /**
     * Tap mode: "1" returns the tapped job to the caller; any other value, null included, opens
     * PtjobCreateActivity.
     */
    private String from;

    public MyRecyclerViewPtJobAdapter(List<PtJobPOJO.DataBean> listData, Context context,String from) {
        list = listData;
        this.context = context;
        this.from = from;
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // One layout for every row, since getAdapterItemViewType always returns 0.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_position, parent ,false);
        return new SimpleAdapterViewHolder(view,true);
    }

    @Override
    public int getAdapterItemViewType (int position){
        return 0;
    }

    @Override
    public void onBindViewHolder (final MyRecyclerViewPtJobAdapter.SimpleAdapterViewHolder holder, final int position,
                                  boolean isItem){
        // Captured as final so the click listener reads the record bound at this time.
        final PtJobPOJO.DataBean data = list.get(position);

        // The icon font is loaded from assets on every bind and set on the icon view further down,
        // so the icon strings draw as glyphs from this font.
        Typeface typeFace =Typeface.createFromAsset(context.getAssets(),"iconfont/iconfont.ttf");

        holder.textViewPositionName.setText(data.getTitle());
        holder.textViewPositionDate.setText(data.getUpdatetime());
        // A need_num of exactly "0" shows as 若干人 (several people); any other value gets 人
        // appended, e.g. "5" becomes "5人", and "00" shows as "00人" since the test compares
        // strings.
        String numName = "0".equals(data.getNeed_num()) ? "若干人" : data.getNeed_num() + "人";
        // Price and unit name are joined with no space, then the headcount follows after " | ".
        holder.textViewPositionData.setText(
                data.getSalary_price() +  data.getSalary_unit_name() + " | " + numName);
        // The status text comes from the record's own job_status_name; only the icon, its color
        // and the badge background are chosen here.
        holder.textViewPositionStatus.setText(data.getJob_status_name());

        // Job status "0" shows the in-audit icon in orange, "1" the pass icon in WeChat green, "2"
        // the shield icon in gray; other values set no icon, color or badge here.
        if("0".equals(data.getJob_status())){
            holder.textViewPositionIcon.setText(context.getString(R.string.icon_audit_in));
            holder.textViewPositionIcon.setTextColor(context.getResources().getColor(R.color.colorOrange));
            holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_orange));
        }else if("1".equals(data.getJob_status())){
            holder.textViewPositionIcon.setText(R.string.icon_audit_pass);
            holder.textViewPositionIcon.setTextColor(context.getResources().getColor(R.color.colorWeChat));
            holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_green));
        }else if("2".equals(data.getJob_status())){
            holder.textViewPositionIcon.setText(R.string.icon_shield);
            holder.textViewPositionIcon.setTextColor(context.getResources().getColor(R.color.colorTextGray));
            holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_gray));
        }

        holder.textViewPositionIcon.setTypeface(typeFace);

        holder.relativeLayoutPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In select mode the result is set and the screen finished only when the context
                // is a PtJobActivity; with any other context the tap does nothing.
                if("1".equals(from)){
                    Intent intent = new Intent();
                    Bundle bundle=new Bundle();
                    // The caller receives job_title and job_id in the RESULT_OK intent.
                    bundle.putString("job_title",data.getTitle());
                    bundle.putString("job_id",data.getId());
                    intent.putExtras(bundle);
                    if(PtJobActivity.class.isInstance(context)){
                        ((Activity) context).setResult(Activity.RESULT_OK,intent);
                        ((Activity)context).finish();
                    }
                }else{
                    Intent intent = new Intent();
                    Bundle bundle=new Bundle();
                    // PtjobCreateActivity gets job_id and job_status and is started from this
                    // adapter's context.
                    bundle.putString("job_id",data.getId());
                    bundle.putString("job_status",data.getJob_status());
                    intent.putExtras(bundle);
                    intent.setClass(context, PtjobCreateActivity.class);
                    context.startActivity(intent);
                }



            }
        });
    }

    @Override
    public int getAdapterItemCount () {
        // The count is the live list size, so list changes need a notify call, as setData and
        // reloadAll do.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Built with isItem false, so no child views are looked up and the fields stay null; only
        // holders from onCreateViewHolder can be bound.
        return new SimpleAdapterViewHolder(view, false);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        public int position;
        private RelativeLayout relativeLayoutPosition;
        private TextView textViewPositionName;
        private TextView textViewPositionDate;
        private TextView textViewPositionData;
        private TextView textViewPositionStatus;
        private TextView textViewPositionIcon;


        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                // The ids looked up here must exist in item_recyclerview_position.
                relativeLayoutPosition = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_position);
                textViewPositionName = (TextView) itemView.findViewById(R.id.textView_position_name);
                textViewPositionDate = (TextView) itemView.findViewById(R.id.textView_position_date);
                textViewPositionData = (TextView) itemView.findViewById(R.id.textView_position_data);
                textViewPositionStatus = (TextView) itemView.findViewById(R.id.textView_position_status);
                textViewPositionIcon = (TextView) itemView.findViewById(R.id.textView_position_icon);
            }
        }
    }

    public void setData(List<PtJobPOJO.DataBean> list) {
        // Swaps in the caller's reference, then redraws every row.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * When clear is true the rows are cleared before models is added; when false, models
     * is appended. Passing this same list with true leaves it empty.
     */
    public void reloadAll(List<PtJobPOJO.DataBean> models, boolean clear) {
        if(clear)
            this.list.clear();

        // Appends after the optional clear; the existing comment covers passing this same list.
        this.list.addAll(models);
        notifyDataSetChanged();
    }

    public void insert(PtJobPOJO.DataBean model, int position) {
        // insert, remove and clear hand this adapter's list to BaseRecyclerAdapter's helpers of
        // the same names.
        insert(list, model, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public PtJobPOJO.DataBean getItem(int position) {
        // A position at or past the end gives null, e.g. with 2 items position 2 returns null.
        if (position < list.size())
            return list.get(position);
        else
            return null;
    }
}
