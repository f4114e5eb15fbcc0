/*
 * Lists resume summaries in a RecyclerView under the refresh library's BaseRecyclerAdapter, each
 * row built from item_recyclerview_receiveresume. Binding turns the sex code into a label and
 * picks a circular avatar from the entry's URL or from a default image chosen by sex. It then
 * fills name, summary, time and intention, and sets a tap handler that opens ResumeActivity for
 * that entry's resume id. The list can be swapped with setData or edited in place through
 * reloadAll, insert, remove and clear.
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
import com.fennoria.ywkjee.model.BrowsePOJO;

import java.util.List;

public class MyRecyclerViewBrowseAdapter extends BaseRecyclerAdapter<MyRecyclerViewBrowseAdapter.SimpleAdapterViewHolder> {
    private List<BrowsePOJO.DataBean> list;
    private Context context;

    private int largeCardHeight, smallCardHeight;

    public MyRecyclerViewBrowseAdapter(List<BrowsePOJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;

        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);

    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position,boolean isItem) {
        // The entry is held in a final local so the click handler below reads the entry bound at
        // this moment.
        final BrowsePOJO.DataBean dataBean = list.get(position);

        String sex = "";

            // Only the string "1" maps to 男; any other value, null and empty included, maps to 女.
            if ("1".equals(list.get(position).getSex())) {
                sex = "男";
            } else {
                sex = "女";
            }


            // Only an avatar equal to the empty string takes the default-image branch; any other
            // value, null included, goes to Picasso as a path.
            if(!"".equals(list.get(position).getAvatar())) {
                Picasso.with(context).load(list.get(position).getAvatar()).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
            }else{
                int imageResource ;
                // The default image follows the label chosen above: avatar_m for 男, avatar_f
                // otherwise.
                if("男".equals(sex)){
                    imageResource = R.mipmap.avatar_m;
                }else{
                    imageResource = R.mipmap.avatar_f;
                }
                Picasso.with(context).load(imageResource).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
            }
            holder.textView_resume_name.setText(list.get(position).getName());
            // For sex 男, age 28, education E and home H this reads "男 | 28岁 | E | H".
            holder.textView_resume_data.setText(sex + " | " + list.get(position).getAge() + "岁" + " | " + list.get(position).getEducation_name() + " | " + list.get(position).getHomeaddress_name());
            holder.textView_resume_time.setText(list.get(position).getTime());
            holder.textView_resume_intention.setText("意向: " + list.get(position).getIntentionjobs());

            // A new listener replaces the old one on every bind, so a recycled row opens the
            // resume it currently shows.
            holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("====>", "item点击了");
                    String resume_id = dataBean.getResume_id();
                    Intent intent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("resume_id", resume_id);
                    // Only resume_id varies. job_id and job_title go out empty, and have_nor and
                    // from are fixed, so ResumeActivity receives the same extras for every tap
                    // from this list apart from the id.
                    mBundle.putString("job_id", "");
                    mBundle.putString("job_title", "");
                    mBundle.putString("have_nor", "1");
                    mBundle.putString("from", "NEWS");
                    intent.putExtras(mBundle);
                    intent.setClass(context, ResumeActivity.class);
                    // No FLAG_ACTIVITY_NEW_TASK is set, so context must be an Activity for this
                    // start to succeed.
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
        // Holders created through getViewHolder skip every findViewById, so all their view fields
        // stay null.
        return new SimpleAdapterViewHolder(view, false);
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemRecyclerViewReceiveResume = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recyclerview_receiveresume, parent, false);
        return new SimpleAdapterViewHolder(itemRecyclerViewReceiveResume, true);
    }

    public void setData(List<BrowsePOJO.DataBean> data) {
        // Swaps in the given list object, and later reloadAll, insert, remove and clear then
        // change that object.
        this.list = data;
        notifyDataSetChanged();
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView_resume_avatar;
        private TextView textView_resume_name;
        private TextView textView_resume_data;
        private TextView textView_resume_time;
        private TextView textView_resume_intention;
        private TextView textView_resume_status;
        private RelativeLayout relativeLayout_receiver_resume;
        public int position;

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);

            if(isItem) {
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

    /**
     * 刷新和加载更多调用的方法
     */

    /**
     * 更新数据
     */
    public void reloadAll(List<BrowsePOJO.DataBean> datas, boolean isClear) {
        // When isClear is false the new entries are appended after the existing ones;
        // notifyDataSetChanged redraws all rows in both cases.
        if (isClear) {
            list.clear();
        }
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void insert(BrowsePOJO.DataBean data, int position) {
        // Passes the adapter's current list to the base class helper.
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public BrowsePOJO.DataBean getItem(int position) {
        // An index at or beyond the size returns null; a negative index still reaches List.get and
        // throws.
        if (position < list.size()) {
            return list.get(position);
        }
        return null;
    }

}
