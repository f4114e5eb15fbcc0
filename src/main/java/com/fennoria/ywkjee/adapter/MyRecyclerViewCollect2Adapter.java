/*
 * Binds Collect2POJO.DataBean entries to resume cards through the refresh library's
 * BaseRecyclerAdapter. onCreateViewHolder inflates the card and builds a holder that looks up its
 * views. onBindViewHolder fills in the avatar, name, summary line, time and intention for the row,
 * and sets a click that opens ResumeActivity with that row's resume_id. The constructor keeps the
 * list it is given. reloadAll changes that list in place, setData swaps it for another, and both
 * then redraw every row.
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
import com.fennoria.ywkjee.model.Collect2POJO;

import java.util.List;

public class MyRecyclerViewCollect2Adapter extends BaseRecyclerAdapter<MyRecyclerViewCollect2Adapter.SimpleAdapterViewHolder> {
    private List<Collect2POJO.DataBean> list;
    private Context context;
    private int largeCardHeight;
    private int smallCardHeight;


    /**
     * Stores the caller's list object itself, so a later reloadAll clears and refills that same
     * list.
     */
    public MyRecyclerViewCollect2Adapter(List<Collect2POJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;

        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // There is a single view type, so every data row comes from the same card layout.
        return 0;
    }


    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, int position, boolean isItem) {
        final Collect2POJO.DataBean data =list.get(position);

        String sex="";
        // Only the exact string "1" gives the male label; any other value, null included, gives
        // the female label.
        if("1".equals(list.get(position).getSex())){
            sex="男";

        }else{
            sex="女";
        }

        // Any avatar other than the empty string, null included, goes to Picasso as an image path.
        // Only the empty string uses the bundled default picked by the gender label, which passes
        // through the same CircleTransform.
        if (!"".equals(list.get(position).getAvatar())){
            //有头像时
            Picasso.with(context)
                    .load(list.get(position).getAvatar())
                    .transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        }else{
            //无头像时
            int sexImage ="男".equals(sex)? R.mipmap.avatar_m :R.mipmap.avatar_f;
            Picasso.with(context).load(sexImage).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        }

        holder.textView_resume_name.setText(list.get(position).getName());
        // Joins four fields with " | " and an age suffix. For example, the female label, age 24, a
        // degree and a city give "女 | 24岁 | <degree> | <city>".
        holder.textView_resume_data.setText(sex+" | "+list.get(position).getAge()+"岁 | "+list.get(position).getEducation_name()+" | "+list.get(position).getHomeaddress_name());
        holder.textView_resume_time.setText(list.get(position).getTime());
        holder.textView_resume_intention.setText("意向: "+list.get(position).getIntentionjobs());

        // The listener is set again on every bind and captures this position's final data, so a
        // recycled holder opens the resume of the row it now shows.
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("====>","item点击了");
                String resume_id =data.getResume_id();

                Intent intent =new Intent();
                Bundle bundle =new Bundle();
                bundle.putString("resume_id",resume_id);
                bundle.putString("job_id","");
                bundle.putString("job_title","");
                bundle.putString("have_nor","1");
                bundle.putString("from","NEWS");

                intent.putExtras(bundle);
                intent.setClass(context,ResumeActivity.class);
                context.startActivity(intent);
            }
        });
    }


    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public int position;
        private RelativeLayout relativeLayout_receiver_resume;
        private ImageView imageView_resume_avatar;//头像
        private TextView textView_resume_name;
        private TextView textView_resume_data;//性别 | 年龄 | 学历 | 现居地
        private TextView textView_resume_time;
        private TextView textView_resume_intention;//意向工作
        private TextView textView_resume_status;
        /**
         * Only item views (isItem true) look up their children. Holders built with false keep
         * every view field null, so binding must only reach item holders.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                relativeLayout_receiver_resume =(RelativeLayout)view.findViewById(R.id.relativeLayout_receiver_resume);
                imageView_resume_avatar =(ImageView)view.findViewById(R.id.imageView_resume_avatar);
                textView_resume_name =(TextView)view.findViewById(R.id.textView_resume_name);
                textView_resume_data =(TextView)view.findViewById(R.id.textView_resume_data);
                textView_resume_time =(TextView)view.findViewById(R.id.textView_resume_time);
                textView_resume_intention =(TextView)view.findViewById(R.id.textView_resume_intention);
                textView_resume_status =(TextView)view.findViewById(R.id.textView_resume_status);

            }
        }
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, false);
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    public void setData(List<Collect2POJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume, parent, false);

        return new SimpleAdapterViewHolder(view, true);
    }

    /**
     * With clear true the kept list is emptied before data is appended; with false the new rows
     * follow the old ones. For example, 10 rows plus 5 give 15 when clear is false and 5 when it
     * is true.
     */
    public void reloadAll(List<Collect2POJO.DataBean> data, boolean clear){
        if(clear){
            list.clear();
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * insert, remove and clear hand the adapter's current list to the BaseRecyclerAdapter helpers
     * of the same name.
     */
    public void insert(Collect2POJO.DataBean item, int position){
        insert(list, item, position);
    }

    public void remove(int position){
        remove(list, position);
    }

    public void clear(){
        clear(list);
    }

    public Collect2POJO.DataBean getItem(int position){
        // Returns null when position is at or past the end, e.g. position 3 in a 3-item list; a
        // negative position still goes to list.get.
        if (position < list.size()){
            return list.get(position);
        }else{
            return null;
        }
    }
}
