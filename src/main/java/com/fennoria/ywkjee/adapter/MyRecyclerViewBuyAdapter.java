/*
 * Renders BuyPOJO resume entries with the same row layout and binding steps as the browse adapter.
 * These steps are: sex code to label, a circular avatar from a URL or a default chosen by sex, a
 * summary line, and a tap that opens ResumeActivity with the entry's resume id. The refresh
 * library's BaseRecyclerAdapter drives creation and binding through onCreateViewHolder,
 * getViewHolder and onBindViewHolder. setData swaps the backing list, while reloadAll, insert,
 * remove and clear change it in place.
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
import com.fennoria.ywkjee.model.BuyPOJO;

import java.util.List;

public class MyRecyclerViewBuyAdapter extends BaseRecyclerAdapter<MyRecyclerViewBuyAdapter.SimpleAdapterViewHolder> {
    private List<BuyPOJO.DataBean> list;
    private Context context;

    private int largeCardHeight, smallCardHeight;

    public MyRecyclerViewBuyAdapter(List<BuyPOJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;

        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);

    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every row has view type 0, so one holder kind serves all items.
        return 0;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position,boolean isItem) {
        // Kept final so the anonymous click handler can read it, which ties each tap to the entry
        // bound in this call.
        final BuyPOJO.DataBean dataBean = list.get(position);

            String sex = "";

            // Sex "1" gives 男; anything else, null and empty included, gives 女, which also chooses
            // the fallback avatar below.
            if ("1".equals(list.get(position).getSex())) {
                sex = "男";
            } else {
                sex = "女";
            }


            // The fallback applies only to an empty-string avatar; null or any other text is
            // handed to Picasso as the image path.
            if(!"".equals(list.get(position).getAvatar())) {
                // Both branches pass through CircleTransform, so remote and default avatars get
                // the same treatment.
                Picasso.with(context).load(list.get(position).getAvatar()).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
            }else{
                int imageResource ;
                if("男".equals(sex)){
                    imageResource = R.mipmap.avatar_m;
                }else{
                    imageResource = R.mipmap.avatar_f;
                }
                Picasso.with(context).load(imageResource).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
            }
            holder.textView_resume_name.setText(list.get(position).getName());
            // Example: sex code "2", age 30, education E and home H give "女 | 30岁 | E | H".
            holder.textView_resume_data.setText(sex + " | " + list.get(position).getAge() + "岁" + " | " + list.get(position).getEducation_name() + " | " + list.get(position).getHomeaddress_name());
            holder.textView_resume_time.setText(list.get(position).getTime());
            holder.textView_resume_intention.setText("意向: " + list.get(position).getIntentionjobs());

            // Set anew on each bind, so a reused row's tap follows the entry now bound to it.
            holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("====>", "item点击了");
                    String resume_id = dataBean.getResume_id();
                    Intent intent = new Intent();
                    Bundle mBundle = new Bundle();
                    // The extras carry the entry's resume id, empty job_id and job_title, have_nor
                    // "1" and from "NEWS", the same values the browse adapter sends.
                    mBundle.putString("resume_id", resume_id);
                    mBundle.putString("job_id", "");
                    mBundle.putString("job_title", "");
                    mBundle.putString("have_nor", "1");
                    mBundle.putString("from", "NEWS");
                    intent.putExtras(mBundle);
                    intent.setClass(context, ResumeActivity.class);
                    // Starting without FLAG_ACTIVITY_NEW_TASK needs an Activity as context.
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
        // Views given here get a holder whose fields are never looked up and stay null.
        return new SimpleAdapterViewHolder(view, false);
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemRecyclerViewReceiveResume = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recyclerview_receiveresume, parent, false);
        return new SimpleAdapterViewHolder(itemRecyclerViewReceiveResume, true);
    }

    public void setData(List<BuyPOJO.DataBean> data) {
        // Assigns the list object directly, so the caller and the adapter share it from then on.
        this.list = data;
        notifyDataSetChanged();
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public int position;
        private ImageView imageView_resume_avatar;
        private TextView textView_resume_name;
        private TextView textView_resume_data;
        private TextView textView_resume_time;
        private TextView textView_resume_intention;
        private TextView textView_resume_status;
        private RelativeLayout relativeLayout_receiver_resume;

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);

            if(isItem) {
                relativeLayout_receiver_resume = (RelativeLayout)itemView.findViewById(R.id.relativeLayout_receiver_resume);
                imageView_resume_avatar = (ImageView)itemView.findViewById(R.id.imageView_resume_avatar);
                textView_resume_name = (TextView)itemView.findViewById(R.id.textView_resume_name);
                textView_resume_data = (TextView)itemView.findViewById(R.id.textView_resume_data);
                textView_resume_time = (TextView)itemView.findViewById(R.id.textView_resume_time);
                textView_resume_intention = (TextView)itemView.findViewById(R.id.textView_resume_intention);
                textView_resume_status = (TextView)itemView.findViewById(R.id.textView_resume_status);
            }
        }

    }

    /**
     * 刷新和加载更多调用的方法
     */

    /**
     * 更新数据
     */
    public void reloadAll(List<BuyPOJO.DataBean> datas, boolean isClear) {
        if (isClear) {
            // With isClear true the current list is emptied first, otherwise entries are appended;
            // the view is refreshed in both cases.
            list.clear();
        }
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void insert(BuyPOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        // Removes from the adapter's current list through the base class helper.
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public BuyPOJO.DataBean getItem(int position) {
        // Returns null for an index at or past the end rather than throwing; negative indexes are
        // not guarded.
        if (position < list.size()) {
            return list.get(position);
        }
        return null;
    }

}
