/*
 * Binds resumes received for company job postings to the rows of a pull-to-refresh RecyclerView
 * and opens the full resume when a row is tapped. onCreateViewHolder inflates a row and the holder
 * finds its widgets, including an extra line for the applied job. onBindViewHolder then fills each
 * row from the list entry, loading the applicant's avatar URL or falling back to a bundled image
 * by sex. Tapping a row with send status 0 first stores its id in the shared send_id field, then
 * calls doPost, which sends it with status 1 to the resume-send update endpoint. The click then
 * starts ResumeActivity without waiting for the reply. The list is held by reference and changed
 * in place by reloadAll, insert, remove and clear.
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
import android.widget.Toast;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.squareup.picasso.Picasso;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CircleTransform;
import com.fennoria.ywkjee.Util.DensityUtil;
import com.fennoria.ywkjee.activity.ResumeActivity;
import com.fennoria.ywkjee.model.ReceiveResumePOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class MyRecyclerViewReceiveResumeAdapter extends BaseRecyclerAdapter<MyRecyclerViewReceiveResumeAdapter.SimpleAdapterViewHolder> {

    /**
     * Held by reference, not copied; every bind, count and getItem reads it directly.
     */
    private List<ReceiveResumePOJO.DataBean> list;
    private Context context;
    private int largeCardHeight;//较大卡片高度
    private int smallCardHeight;//较小卡片高度
    /**
     * Bearer token put in the Authorization header of each doPost request.
     */
    private String api_token;
    /**
     * A row click writes this just before doPost reads it, since doPost takes no parameter.
     */
    private String send_id;

    public MyRecyclerViewReceiveResumeAdapter(List<ReceiveResumePOJO.DataBean> list, Context context, String token) {
        this.list = list;
        this.context = context;
        this.api_token = token;
        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    public void onBindViewHolder(final SimpleAdapterViewHolder holder, int position, boolean isItem) {
        final ReceiveResumePOJO.DataBean data = list.get(position);
        String sex;
        // Only the exact string "1" gives 男; anything else, null included, gives 女.
        if ("1".equals(list.get(position).getSex())) {
            sex = "男";
        } else {
            sex = "女";
        }
            // Logs with the applicant's name as the tag and the avatar URL as the message.
            Log.i(list.get(position).getName(),  list.get(position).getAvatar());
            // Only the exact empty string falls back to a bundled image. Any other value, null
            // included, is handed to Picasso as a URL.
            if (!"".equals(list.get(position).getAvatar())) {

                Picasso.with(context).load(list.get(position).getAvatar()).transform(new CircleTransform()).into(holder.imageView_resume_avatar);//头像

            }else {
                int avatar;
                if ("男".equals(sex)) {
                    avatar = R.mipmap.avatar_m;
                } else {
                    avatar = R.mipmap.avatar_f;
                }

                Picasso.with(context).load(avatar).transform(new CircleTransform()).into(holder.imageView_resume_avatar);//头像

            }

            holder.textView_resume_name.setText(list.get(position).getName());
            // For example, sex "1", age 25, education 大专 and home address 杭州 produce "男 | 25岁 | 大专
            // | 杭州".
            holder.textView_resume_data.setText(sex + " | " + list.get(position).getAge() + "岁" + " | " + list.get(position).getEducation_name() + " | " + list.get(position).getHomeaddress_name());
            holder.textView_resume_time.setText(list.get(position).getTime());
            holder.textView_resume_intention.setText("求职意向: " + list.get(position).getIntentionjobs());
            // The company job is read without a null check, so each entry needs one for the bind
            // to finish.
            holder.textView_resume_job.setText("应聘岗位：" + list.get(position).getCompany_job().getJob_title());

        // Status codes 0 to 4 each set a label and a colored background; any other code sets
        // neither.
        if (list.get(position).getSend_status() == 0) {
            holder.textView_resume_status.setText("未查看");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_orange));
        } else if (list.get(position).getSend_status() == 1) {
            holder.textView_resume_status.setText("未回复");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_red));
        } else if (list.get(position).getSend_status() == 2) {
            holder.textView_resume_status.setText("已邀约");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_green));
        } else if (list.get(position).getSend_status() == 3) {
            holder.textView_resume_status.setText("已婉拒");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_gray));
        } else if (list.get(position).getSend_status() == 4) {
            holder.textView_resume_status.setText("已删除");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_gray));
        }
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("====>", "item点击了");
                // The entry's id is stored in the field so that doPost can send it.
                send_id = data.getId();
                String resume_id = data.getResume_id();
                String company_job_id = data.getCompany_job().getId();
                String job_title = data.getCompany_job().getJob_title();
                // Mark an unread application as viewed on the server
                if (data.getSend_status() == 0) {
                    // The request runs asynchronously; the activity below starts at once, and the
                    // local entry keeps status 0 until the list is reloaded.
                    doPost();
                }
                // The ids and the job title go as String extras under fixed keys, with from set to
                // NEWS for ResumeActivity to read.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("send_id", send_id);
                bundle.putString("resume_id", resume_id);
                bundle.putString("job_id", company_job_id);
                bundle.putString("job_title", job_title);
                bundle.putString("from", "NEWS");
                intent.putExtras(bundle);
                intent.setClass(context, ResumeActivity.class);
                context.startActivity(intent);

            }
        });


    }

    /**
     * Posts the stored send_id with status 1 to the resume-send update endpoint, asking for JSON
     * and authenticating with the token. The callback only shows a short toast on failure and only
     * logs the reply, so the list and the views are not touched.
     */
    private void doPost() {
        OkHttpUtils
                .post()
                .url("https://www.jobboard.example/api/v1/resume_send/update")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", send_id)
                .addParams("status", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");

                    }
                });
    }

    @Override
    public int getAdapterItemCount() {

        // The row count is the list size; a null list would throw here.
        return list.size();

    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every row has the same view type, so one layout serves all positions.
        return 0;
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {

        // Passing false skips the widget lookups, leaving each widget field of this holder null.
        return new SimpleAdapterViewHolder(view, false);

    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated with attachToRoot false so that the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume, parent, false);
        return new SimpleAdapterViewHolder(view, true);
    }

    /**
     * Replaces the list reference and redraws everything; later in-place changes act on the new
     * list.
     */
    public void setData(List<ReceiveResumePOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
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
        private TextView textView_resume_job;


        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Only item views get their widgets looked up, and the bind code uses them without
            // null checks, so it must only see holders built with isItem true.
            if (isItem) {
                relativeLayout_receiver_resume = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_receiver_resume);
                imageView_resume_avatar = (ImageView) itemView.findViewById(R.id.imageView_resume_avatar);
                textView_resume_name = (TextView) itemView.findViewById(R.id.textView_resume_name);
                textView_resume_data = (TextView) itemView.findViewById(R.id.textView_resume_data);
                textView_resume_time = (TextView) itemView.findViewById(R.id.textView_resume_time);
                textView_resume_intention = (TextView) itemView.findViewById(R.id.textView_resume_intention);
                textView_resume_status = (TextView) itemView.findViewById(R.id.textView_resume_status);
                textView_resume_job = (TextView) itemView.findViewById(R.id.textView_resume_job);

            }
        }
    }

    /**
     * With isClear true the held list is emptied before the new entries are appended, which
     * replaces the page. With false the entries are appended, as when loading more. Either way the
     * whole list is redrawn.
     */
    public void reloadAll(List<ReceiveResumePOJO.DataBean> list, boolean isClear) {
        if (isClear) {
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * insert, remove and clear pass the held list to the base adapter's helpers of the same name.
     */
    public void insert(ReceiveResumePOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    /**
     * Returns null instead of throwing for a position at or past the end; with 5 entries, position
     * 5 gives null.
     */
    public ReceiveResumePOJO.DataBean getItem(int position) {
        if (position < list.size())
            return list.get(position);
        return null;
    }
}
