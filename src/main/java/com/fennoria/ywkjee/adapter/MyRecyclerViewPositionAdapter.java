/*
 * Lists job positions as item_recyclerview_position rows. Each row shows the title, update time,
 * salary with headcount and a status label, plus an icon-font glyph whose character, colour and
 * badge background come from the job status and urgency. Tapping a row opens JobCreateActivity
 * with that job's id and status. onCreateViewHolder creates the holders and onBindViewHolder fills
 * them. The record list is shared by reference with setData, reloadAll, insert, remove and clear.
 */
package com.fennoria.ywkjee.adapter;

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
import com.fennoria.ywkjee.Util.DensityUtil;
import com.fennoria.ywkjee.activity.JobCreateActivity;
import com.fennoria.ywkjee.model.PositionPOJO;

import java.util.List;

public class MyRecyclerViewPositionAdapter extends BaseRecyclerAdapter<MyRecyclerViewPositionAdapter.SimpleAdapterViewHolder> {

    private Context context;
    private List<PositionPOJO.DataBean> list;
    private int largeCardHeight;
    private int smallCardHeight;

    public MyRecyclerViewPositionAdapter(List<PositionPOJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, final int position, boolean isItem) {
        final PositionPOJO.DataBean data = list.get(position);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");

        holder.textViewPositionName.setText(data.getJob_title());
        holder.textViewPositionDate.setText(data.getUpdatetime());

        String headcount;
        // A recruiting number of 0 shows a fixed placeholder instead of a count; any other value
        // gets the unit suffix, e.g. 5 becomes "5人", and the result follows the salary after " |
        // ".
        if (data.getRecruiting_num() == 0) {
            headcount = "若干人";
        } else {
            headcount = data.getRecruiting_num() + "人";
        }
        holder.textViewPositionData.setText(data.getSalary() + " | " + headcount);
        holder.textViewPositionStatus.setText(data.getJob_status_name());

        // Only the glyph text is reset before branching; colour and status background are set
        // inside each branch, and status "1" with an is_urgent other than 0 or 1 sets neither, so
        // those keep what the reused holder last showed.
        holder.textViewPositionIcon.setText("");
        // job_status is compared as a string: "0" gives orange, "1" splits on is_urgent into green
        // for 0 and red for 1, "2" gives gray, and any other value, including null, gets a gray
        // background with no glyph.
        if ("0".equals(data.getJob_status())) {
            holder.textViewPositionIcon.setText(context.getString(R.string.icon_audit_in));
            holder.textViewPositionIcon.setTextColor(context.getResources().getColor(R.color.colorOrange));
            holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_orange));
        } else if ("1".equals(data.getJob_status())) {
            if (data.getIs_urgent() == 0) {
                holder.textViewPositionIcon.setText(R.string.icon_audit_pass);
                holder.textViewPositionIcon.setTextColor(context.getResources().getColor(R.color.colorWeChat));
                holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_green));
            } else if (data.getIs_urgent() == 1) {
                holder.textViewPositionIcon.setText(R.string.icon_urgent);
                holder.textViewPositionIcon.setTextColor(context.getResources().getColor(R.color.colorRed));
                holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_red));
            }
        } else if ("2".equals(data.getJob_status())) {
            holder.textViewPositionIcon.setText(R.string.icon_shield);
            holder.textViewPositionIcon.setTextColor(context.getResources().getColor(R.color.colorTextGray));
            holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_gray));
        }  else {
            holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_gray));
        }

        // The asset typeface is set on the icon view on every bind, whichever glyph was chosen
        // above.
        holder.textViewPositionIcon.setTypeface(typeface);

        // The listener captures the final data record, and each bind replaces it, so a reused row
        // opens the job it now shows; only job_id and job_status are passed on.
        holder.relativeLayoutPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("job_id", data.getId());
                bundle.putString("job_status", data.getJob_status());
                intent.putExtras(bundle);
                intent.setClass(context, JobCreateActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Holders from here skip the view lookups and keep every field null, so onBindViewHolder
        // works only with holders made by onCreateViewHolder.
        return new SimpleAdapterViewHolder(view, false);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Always type 0, so one layout serves every row.
        return 0;
    }

    public void setData(List<PositionPOJO.DataBean> list) {
        // Swaps in the given list itself without copying, then redraws all rows.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        //首先处理布局和子view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_position, parent, false);

        SimpleAdapterViewHolder holder = new SimpleAdapterViewHolder(view, true);
        return holder;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        public int position;

        private RelativeLayout relativeLayoutPosition;
        private TextView textViewPositionName, textViewPositionIcon, textViewPositionDate, textViewPositionData, textViewPositionStatus;

        public SimpleAdapterViewHolder(View view, boolean isItem) {   //某一个holder
            //注意这个view，也就是在RecyclerAdapter中我们绑定的itemLayout
            super(view);
            if (isItem) {
                relativeLayoutPosition = (RelativeLayout) view.findViewById(R.id.relativeLayout_position);

                textViewPositionName = (TextView) view.findViewById(R.id.textView_position_name);
                textViewPositionDate = (TextView) view.findViewById(R.id.textView_position_date);
                textViewPositionData = (TextView) view.findViewById(R.id.textView_position_data);
                textViewPositionStatus = (TextView) view.findViewById(R.id.textView_position_status);
                textViewPositionIcon = (TextView) view.findViewById(R.id.textView_position_icon);
            }
        }

    }

    public void reloadAll(List<PositionPOJO.DataBean> list, boolean clear) {
        // When clear is false the new records are appended after the existing ones, e.g. 10 shown
        // plus a page of 10 gives 20.
        if (clear) {
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void insert(PositionPOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public PositionPOJO.DataBean getItem(int position) {
        // Returns null for positions at or past the end instead of throwing.
        if (position < list.size()) {
            return list.get(position);
        } else {
            return null;
        }

    }

}
