/*
 * Binds resume search results to the rows of a pull-to-refresh RecyclerView, using the same row
 * layout as the interview list. Each row shows a round avatar picked by sex, the name, a line of
 * sex, age, education and address, the time and the stated intention. Nothing is written to the
 * status view. Tapping a row opens PtResumeActivity with the result's id as resume_id and both
 * from and find set to "1". The list is held by reference and changed through setData, reloadAll,
 * insert, remove and clear.
 */
package com.fennoria.ywkjee.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.squareup.picasso.Picasso;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CircleTransform;
import com.fennoria.ywkjee.Util.DensityUtil;
import com.fennoria.ywkjee.activity.PtResumeActivity;
import com.fennoria.ywkjee.model.PtSearchPOJO;

import java.util.List;

public class MyRecyclerViewPtSearchAdapter extends BaseRecyclerAdapter<MyRecyclerViewPtSearchAdapter.SimpleAdapterViewHolder> {
    /**
     * Held by reference, so reloadAll also changes the caller's list; it must not be null.
     */
    private List<PtSearchPOJO.DataBean> list;
    private Context context;
    private int smallCardHeight;
    private int largeCardHeight;

    public MyRecyclerViewPtSearchAdapter(List<PtSearchPOJO.DataBean> listData, Context context) {
        list = listData;
        this.context = context;
        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Same row layout as the interview list; the status view keeps whatever the layout itself
        // defines.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume, parent ,false);
        return new SimpleAdapterViewHolder(view,true);
    }

    @Override
    public int getAdapterItemViewType (int position){
        return 0;
    }

    @Override
    public void onBindViewHolder (final SimpleAdapterViewHolder holder, final int position,
                                  boolean isItem){
        // Captured as final so the click listener reads the record bound at this time.
        final PtSearchPOJO.DataBean data = list.get(position);
        final String sex;
        // Only "1" maps to 男 (male); any other value, null included, maps to 女 (female) without
        // throwing.
        if("1".equals(list.get(position).getSex())){
            sex = "男";
        }else{
            sex = "女";
        }

        // The avatar resource follows the mapped sex and is cut to a circle by CircleTransform
        // before Picasso sets it.
        int avatar = "男".equals(sex) ? R.mipmap.avatar_m : R.mipmap.avatar_f;
        Picasso.with(context)
                .load(avatar)
                .transform(new CircleTransform())
                .into(holder.imageView_resume_avatar);
        holder.textView_resume_name.setText(list.get(position).getName());
        // Adds the address to the interview list's format, e.g. sex "1" and age 30 give "男 | 30岁 |
        // " followed by the education, " | " and the address name.
        holder.textView_resume_data.setText(sex + " | " + list.get(position).getAge()+"岁 | "
                + list.get(position).getEducation_name() + " | " + data.getAddress_name());
        holder.textView_resume_time.setText(list.get(position).getTime());
        // 意向 (intention) is followed by the record's intention name.
        holder.textView_resume_intention.setText("意向: " + list.get(position).getIntention_name());

        // A new listener is set on each bind, replacing the row's earlier one.
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("====>","item点击了");
                Intent intent = new Intent();
                Bundle bundle=new Bundle();
                // The record's own id is sent as the resume id, with no send or job ids; the
                // receiver must read the keys resume_id, from and find.
                bundle.putString("resume_id",data.getId());
                bundle.putString("from","1");
                bundle.putString("find","1");

                intent.putExtras(bundle);
                intent.setClass(context, PtResumeActivity.class);

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemCount () {
        // The count is the live list size; list changes need a notify call.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Built with isItem false, so the view fields stay null; only holders from
        // onCreateViewHolder can be bound.
        return new SimpleAdapterViewHolder(view, false);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        public int position;

        private RelativeLayout relativeLayout_receiver_resume;
        private ImageView imageView_resume_avatar;
        private TextView textView_resume_name;
        private TextView textView_resume_data;
        private TextView textView_resume_time;
        private TextView textView_resume_intention;
        private TextView textView_resume_status;

        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            // The ids looked up here must exist in item_recyclerview_receiveresume.
            if (isItem) {
                relativeLayout_receiver_resume = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_receiver_resume);
                imageView_resume_avatar = (ImageView) itemView.findViewById(R.id.imageView_resume_avatar);
                textView_resume_name = (TextView) itemView.findViewById(R.id.textView_resume_name);
                textView_resume_data = (TextView) itemView.findViewById(R.id.textView_resume_data);
                textView_resume_time = (TextView) itemView.findViewById(R.id.textView_resume_time);
                textView_resume_intention = (TextView) itemView.findViewById(R.id.textView_resume_intention);
                textView_resume_status = (TextView) itemView.findViewById(R.id.textView_resume_status);
            }
        }
    }

    public void setData(List<PtSearchPOJO.DataBean> list) {
        // Swaps in the caller's reference, then redraws every row.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * When clear is true the rows are cleared before models is added; when false, models
     * is appended. Passing this same list with true leaves it empty.
     */
    public void reloadAll(List<PtSearchPOJO.DataBean> models, boolean clear) {
        if(clear)
            this.list.clear();

        this.list.addAll(models);
        notifyDataSetChanged();
    }

    public void insert(PtSearchPOJO.DataBean model, int position) {
        // insert, remove and clear pass this adapter's list to BaseRecyclerAdapter's helpers of
        // the same names.
        insert(list, model, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public PtSearchPOJO.DataBean getItem(int position) {
        // A position at or past the end gives null instead of throwing.
        if (position < list.size())
            return list.get(position);
        else
            return null;
    }
}
