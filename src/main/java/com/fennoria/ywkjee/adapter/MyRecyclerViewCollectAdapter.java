/*
 * Shows each job as a card with its title above a MyListView of the resumes favorited for it, and
 * lets the user open or delete those favorites. A tap on a nested entry opens ResumeActivity with
 * the favorite, resume and job ids. A long press stores that favorite's id in collect_id and shows
 * the confirm dialog. Confirming goes through onItemClick to doPostDelete, which posts the id with
 * the api_token read in the constructor. On a successful reply it drops the matching favorite from
 * the in-memory lists and redraws. collect_id is the state shared between the long press and the
 * request, and each long press overwrites it.
 */
package com.fennoria.ywkjee.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.activity.ResumeActivity;
import com.fennoria.ywkjee.model.CollectPOJO;
import com.fennoria.ywkjee.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyRecyclerViewCollectAdapter extends BaseRecyclerAdapter<MyRecyclerViewCollectAdapter.SimpleAdapterViewHolder> implements OnDismissListener,OnItemClickListener {
    private List<CollectPOJO.DataBean> list;
    private MyListViewCollectAdapter myListViewCollectAdapter;
    /**
     * Holds the favorites list of whichever row was bound last; each bind replaces it, together
     * with myListViewCollectAdapter.
     */
    private List<CollectPOJO.DataBean.ResumeFavoriteBean> listFavorite =new ArrayList<>();
    private Context context;

    private AlertView alertDelete;

    private String api_token;
    /**
     * Id of the favorite chosen by the latest long press; doPostDelete reads it when the dialog is
     * confirmed.
     */
    private String collect_id;

    public MyRecyclerViewCollectAdapter(List<CollectPOJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;

        SharedPreferences preferences = this.context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Read once here, so a token saved later is not seen by this adapter; a missing key leaves
        // an empty token after "Bearer ".
        api_token =preferences.getString("api_token","");
        //删除
        alertDelete = new AlertView("提示", "请确认是否删除", "取消", new String[]{"确定"}, null, context, AlertView.Style.Alert, this)
                .setCancelable(true).setOnDismissListener(this);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, int position, boolean isItem) {
        final CollectPOJO.DataBean data =list.get(position);

        holder.textViewCollectTitle.setText(data.getJob_title());//职位名称

        //收藏简历列表
        listFavorite =list.get(position).getResume_favorite();
        // Every bind builds a new inner adapter over this job's own favorites list, so the nested
        // rows always match the bound job.
        myListViewCollectAdapter =new MyListViewCollectAdapter(context,listFavorite);//自定义adapter
        holder.myListViewCollect.setAdapter(myListViewCollectAdapter);
        //收藏listview点击事件
        holder.myListViewCollect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int itemPosition,

                                    long itemId) {

                // itemPosition indexes the same list the inner adapter was given, so it picks the
                // tapped favorite. send_id is the favorite's own id, and job_id is the id of the
                // job the card shows.
                String send_id =data.getResume_favorite().get(itemPosition).getId();//收藏ID
                String resume_id = data.getResume_favorite().get(itemPosition).getResume_id();//简历ID
                String id =data.getId();//收藏的职位
                String job_title =data.getJob_title();//收藏的职位
                Intent intent =new Intent();
                Bundle bundle =new Bundle();
                bundle.putString("send_id",send_id);
                bundle.putString("resume_id",resume_id);
                bundle.putString("job_id",id);
                bundle.putString("job_title",job_title);
                // have_nor is "0" here and the job fields are filled, while the plain resume list
                // sends "1" with empty job fields.
                bundle.putString("have_nor","0");
                bundle.putString("from","NEWS");
                intent.putExtras(bundle);
                intent.setClass(context,ResumeActivity.class);
                context.startActivity(intent);
            }
        });
        //收藏长按listview删除
        holder.myListViewCollect.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int itemPosition,

                                           long itemId) {
                // Only records the id and opens the dialog; nothing is deleted until the user
                // confirms. Returning true consumes the long press, so no item click follows it.
                collect_id =data.getResume_favorite().get(itemPosition).getId();//收藏ID
                alertDelete.show();
                return true;
            }
        });
    }


    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public int position;
        private TextView textViewCollectTitle;//标题

        private MyListView myListViewCollect;

        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                textViewCollectTitle =(TextView)view.findViewById(R.id.textView_collectTitle);
                myListViewCollect =(MyListView)view.findViewById(R.id.myListView_collect);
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

    public void setData(List<CollectPOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_collect, parent, false);

        return new SimpleAdapterViewHolder(view, true);
    }

    public void reloadAll(List<CollectPOJO.DataBean> data, boolean clear){
        if(clear){
            list.clear();
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void insert(CollectPOJO.DataBean item, int position){
        insert(list, item, position);
    }

    public void remove(int position){
        remove(list, position);
    }

    public void clear(){
        clear(list);
    }

    public CollectPOJO.DataBean getItem(int position){
        if (position < list.size()){
            return list.get(position);
        }else{
            return null;
        }
    }
    //解除收藏
    @Override
    public void onItemClick(Object o, int position) {
        // alertDelete is the only dialog registered with this listener. Position 0 is the single
        // entry in its others array, the confirm button.
        if (o == alertDelete) {
            if (position == 0) {//确定

                doPostDelete();

            } else {//取消
                alertDelete.dismiss();
            }
        }
    }

    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Posts collect_id as "id" with the bearer token. On error it shows a toast. On success, as
     * judged by ParseJson.parse, it removes the deleted entry from the list and redraws it.
     */
    private void doPostDelete() {
        // Copies collect_id before the request, so a later long press that overwrites the field
        // cannot change which favorite this response removes.
        final String delete_id = collect_id;
        Log.i("----->",collect_id);
        OkHttpUtils
                .post()
                .url("https://www.api-host.example/api/v1/resume_favorite/delete")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id",collect_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->",""+response);

                        // ParseJson.parse judges the reply; when it returns false, none of the
                        // lists change.
                        if (ParseJson.parse(context,response)) {
                            // Every job is scanned because only the favorite id was stored, not
                            // its row; jobs whose favorites list is null are skipped.
                            for (CollectPOJO.DataBean job : list) {
                                List<CollectPOJO.DataBean.ResumeFavoriteBean> favorites = job.getResume_favorite();
                                if (favorites == null) {
                                    continue;
                                }
                                for (int i = 0; i < favorites.size(); i++) {
                                    if (delete_id.equals(favorites.get(i).getId())) {
                                        // Removes the first match in this job and stops, since
                                        // removal shifts later indices. For example, ids "3", "7",
                                        // "9" with delete_id "7" leave "3", "9".
                                        favorites.remove(i);
                                        break;
                                    }
                                }
                            }
                            // Rebinds every card, which builds fresh inner adapters from the
                            // shortened lists.
                            notifyDataSetChanged();
                        }
                    }
                });
    }
}
