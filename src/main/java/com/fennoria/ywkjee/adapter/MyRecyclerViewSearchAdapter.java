/*
 * Shows search results as résumé cards in a pull-to-refresh list built on BaseRecyclerAdapter, and
 * opens ResumeActivity when a card is tapped. The adapter keeps a reference to a list of
 * SearchPOJO.DataBean. onCreateViewHolder inflates one card layout, onBindViewHolder fills that
 * card from the item at the same index, and getAdapterItemCount reports the list size. setData
 * swaps the list reference, while reloadAll, insert, remove and clear change the held list in
 * place, and each of them ends in notifyDataSetChanged or a base-class helper.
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
import com.fennoria.ywkjee.model.SearchPOJO;

import java.util.List;

public class MyRecyclerViewSearchAdapter extends BaseRecyclerAdapter<MyRecyclerViewSearchAdapter.SimpleAdapterViewHolder> {

    /**
     * The caller's list is stored as passed, not copied, so reloadAll and clear also change the
     * list object the caller holds.
     */
    private List<SearchPOJO.DataBean> list;

    private Context context;
    private int smallCardHeight;
    private int largeCardHeight;

    public MyRecyclerViewSearchAdapter(List<SearchPOJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;

        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    /**
     * Every row has view type 0, so onCreateViewHolder can ignore viewType and always inflate the
     * same card.
     */
    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    /**
     * Caches the card's child views; when isItem is false, all of them stay null.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeLayout_receiver_resume;
        private ImageView imageView_resume_avatar;
        private TextView textView_resume_name;
        private TextView textView_resume_data;
        private TextView textView_resume_time;
        private TextView textView_resume_intention;
        private TextView textView_resume_status;
        public int position;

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
        // Made final for the click listener below; each bind installs a new listener, so a tap
        // uses the item last bound to this holder.
        final SearchPOJO.DataBean data = list.get(position);
        String strBunAndSex;
        // A getSex() of "1" gives "男", and any other value, null included, gives "女"; the default
        // avatar below follows the same choice.
        if ("1".equals(list.get(position).getSex())) {
            strBunAndSex = "男";
        } else {
            strBunAndSex = "女";
        }
        // Only an exactly empty avatar string falls back to a bundled drawable, and a null avatar
        // still takes the remote-load branch; both branches crop the image through
        // CircleTransform.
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
        // Joins sex, age with a 岁 suffix, education and home address with " | ", so sex "1" and
        // age "25" start the text as "男 | 25岁 | "; a null field shows as the text "null".
        holder.textView_resume_data.setText(strBunAndSex + " | " + list.get(position).getAge() + "岁 | " + list.get(position).getEducation_name() + " | " + list.get(position).getHomeaddress_name() );
        holder.textView_resume_time.setText(list.get(position).getTime());
        holder.textView_resume_intention.setText("意向: " + list.get(position).getIntentionjobs());
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("====>","item点击了");
                String mResume_id = data.getId();
                // The item's getId() is sent as resume_id, job_id and job_title are sent empty,
                // and have_nor and from are fixed to "1" and "NEWS"; the adapter's context starts
                // the activity.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("resume_id", mResume_id);
                bundle.putString("job_id","");
                bundle.putString("job_title","");
                bundle.putString("have_nor","1");
                bundle.putString("from","NEWS");
                intent.putExtras(bundle);
                intent.setClass(MyRecyclerViewSearchAdapter.this.context, ResumeActivity.class);
                MyRecyclerViewSearchAdapter.this.context.startActivity(intent);
            }
        });
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Builds a holder without looking up child views, so every view field in it is null.
        return new SimpleAdapterViewHolder(view, false);
    }

    /**
     * Replaces the list reference itself, so later reloadAll, insert, remove and clear act on this
     * new list.
     */
    public void setData(List<SearchPOJO.DataBean> data) {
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
     * With clearList true the held list is emptied first, so passing that same list object as data
     * leaves it empty; null data throws from addAll.
     */
    public void reloadAll(List<SearchPOJO.DataBean> data, boolean clearList) {
        if (clearList) {
            list.clear();
        }

        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * insert, remove and clear hand the currently held list to the BaseRecyclerAdapter helpers of
     * the same name.
     */
    public void insert(SearchPOJO.DataBean data, int position) {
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
     * Returns null for any position at or past the end, for example position 3 in a list of size
     * 3; a negative position still throws from list.get.
     */
    public SearchPOJO.DataBean getItem(int position) {
        if (position < list.size()) {
            return list.get(position);
        }
        return null;
    }
}
