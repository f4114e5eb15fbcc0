/*
 * Shows résumé cards for VisitorPostPOJO items. On a tap it opens ResumeActivity with the résumé
 * id and, when the item has one, the id and title of its company job. The adapter keeps a
 * reference to a list of VisitorPostPOJO.DataBean. onCreateViewHolder inflates the card layout,
 * onBindViewHolder fills it by index and installs the click listener, and getAdapterItemCount
 * reports the size. setData replaces the list reference, while reloadAll, insert, remove and clear
 * act on the held list in place.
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
import com.fennoria.ywkjee.activity.ResumeActivity;
import com.fennoria.ywkjee.model.VisitorPostPOJO;

import java.util.List;

public class MyRecyclerViewVisitorPostAdapter extends BaseRecyclerAdapter<MyRecyclerViewVisitorPostAdapter.SimpleAdapterViewHolder> {

    /**
     * Stored as passed, not copied, so reloadAll and clear also change the list object the caller
     * holds.
     */
    private List<VisitorPostPOJO.DataBean> list;

    private Context context;
    private int smallCardHeight;
    private int largeCardHeight;

    public MyRecyclerViewVisitorPostAdapter(List<VisitorPostPOJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;

        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeLayout_receiver_resume;
        private ImageView imageView_resume_avatar;
        private TextView textView_resume_name;
        private TextView textView_resume_data;
        private TextView textView_resume_time;
        private TextView textView_resume_intention;
        private TextView textView_resume_status;
        public int position;

        /**
         * Child views are looked up only when isItem is true; holders from getViewHolder keep
         * every field null.
         */
        public SimpleAdapterViewHolder(View view,boolean isItem) {
            super(view);
            if (isItem) {
                relativeLayout_receiver_resume = (RelativeLayout) view.findViewById(R.id.relativeLayout_receiver_resume);
                imageView_resume_avatar = (ImageView) view.findViewById(R.id.imageView_resume_avatar);
                textView_resume_name = (TextView) view.findViewById(R.id.textView_resume_name);
                textView_resume_data = (TextView) view.findViewById(R.id.textView_resume_data);
                textView_resume_time = (TextView) view.findViewById(R.id.textView_resume_time);
                textView_resume_intention = (TextView) view.findViewById(R.id.textView_resume_intention);
                textView_resume_status = (TextView) view.findViewById(R.id.textView_resume_status);
            }
        }

    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        // Made final for the click listener; each bind replaces the listener, so a tap uses the
        // item last bound to this holder.
        final VisitorPostPOJO.DataBean data = list.get(position);
        String strBunAndSex;
        // A getSex() of "1" gives "男", and anything else, null included, gives "女", which also
        // picks the default avatar.
        if ("1".equals(list.get(position).getSex())) {
            strBunAndSex = "男";
        } else {
            strBunAndSex = "女";
        }
        // Only an exactly empty avatar string uses the bundled drawable, and null still goes to
        // the remote load; both paths crop the image through CircleTransform.
        if (!"".equals(list.get(position).getAvatar())) {
            Picasso.with(context)
                    .load(list.get(position).getAvatar())
                    .transform(new CircleTransform())
                    .into(holder.imageView_resume_avatar);
        } else {
            int defaultAvatar = "男".equals(strBunAndSex) ? R.mipmap.avatar_m : R.mipmap.avatar_f;
            Picasso.with(context)
                    .load(defaultAvatar)
                    .transform(new CircleTransform())
                    .into(holder.imageView_resume_avatar);
        }

        holder.textView_resume_name.setText(list.get(position).getName());
        // Produces text such as "男 | 25岁 | " followed by education and home address, for sex "1"
        // and age "25"; null fields appear as the text "null".
        holder.textView_resume_data.setText(strBunAndSex + " | " + list.get(position).getAge() + "岁 | " + list.get(position).getEducation_name() + " | " + list.get(position).getHomeaddress_name() );
        holder.textView_resume_time.setText(list.get(position).getTime());
        holder.textView_resume_intention.setText("意向: " + list.get(position).getIntentionjobs());
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Job id and title start as empty strings and are read from getCompany_job() only
                // when it is non-null, so an item without a job sends empty job extras.
                String mJob_post_id="",mJob_post_title="";
                if (data.getCompany_job() != null) {
                    mJob_post_id = data.getCompany_job().getId();
                    mJob_post_title = data.getCompany_job().getJob_title();
                }
                Log.i("====>","item点击了");
                // The résumé id comes from getResume_id(), not getId().
                String mResume_id = data.getResume_id();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("resume_id", mResume_id);
                bundle.putString("job_id",mJob_post_id);
                bundle.putString("job_title",mJob_post_title);
                // have_nor and from are fixed to "1" and "NEWS" for every tap; the adapter's
                // context starts the activity.
                bundle.putString("have_nor","1");
                bundle.putString("from","NEWS");
                intent.putExtras(bundle);
                intent.setClass(MyRecyclerViewVisitorPostAdapter.this.context, ResumeActivity.class);
                MyRecyclerViewVisitorPostAdapter.this.context.startActivity(intent);
            }
        });
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Passing false skips the child-view lookups, so this holder has no usable card views.
        return new SimpleAdapterViewHolder(view, false);
    }

    public void setData(List<VisitorPostPOJO.DataBean> data) {
        // Replaces the reference, so later reloadAll, insert, remove and clear work on this new
        // list.
        this.list = data;
        notifyDataSetChanged();
    }


    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        final int layoutId = R.layout.item_recyclerview_receiveresume;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new SimpleAdapterViewHolder(view, true);
    }

    /**
     * Clearing comes before adding, so passing the held list itself with clearList true leaves it
     * empty; null data throws from addAll.
     */
    public void reloadAll(List<VisitorPostPOJO.DataBean> data, boolean clearList) {
        if (clearList) {
            list.clear();
        }

        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * insert, remove and clear pass the currently held list to the BaseRecyclerAdapter helpers of
     * the same name.
     */
    public void insert(VisitorPostPOJO.DataBean data, int position) {
        insert(list, data, position);
    }


    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    /**
     * Returns null at or past the end, for example position 5 in a list of size 5; a negative
     * position throws from list.get.
     */
    public VisitorPostPOJO.DataBean getItem(int position) {
        if (position < list.size()) {
            return list.get(position);
        }
        return null;
    }
}
