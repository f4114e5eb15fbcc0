/*
 * Lists departments as rows showing the name, an iconfont arrow and a contact line, and makes each
 * row either an edit entry or a picker choice. The from string given to the constructor decides
 * what a click does. "from_manage" opens DepartmentCreateActivity with the department id. Any
 * other value sends the chosen name and id back to a DepartmentActivity and closes it. The list is
 * handled as in the other adapters: the constructor keeps it, reloadAll changes it in place and
 * setData swaps it.
 */
package com.fennoria.ywkjee.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.DensityUtil;
import com.fennoria.ywkjee.activity.DepartmentActivity;
import com.fennoria.ywkjee.activity.DepartmentCreateActivity;
import com.fennoria.ywkjee.model.DepartmentPOJO;

import java.util.List;

public class MyRecyclerViewDepartmentAdapter extends BaseRecyclerAdapter<MyRecyclerViewDepartmentAdapter.SimpleAdapterViewHolder> {
    private List<DepartmentPOJO.DataBean> list;
    private Context context;
    private int largeCardHeight;
    private int smallCardHeight;

    /**
     * Compared only against "from_manage" when a row is clicked; null or any other value selects
     * picker mode.
     */
    private String from ="";

    public MyRecyclerViewDepartmentAdapter(List<DepartmentPOJO.DataBean> list, Context context,String from) {
        this.list = list;
        this.context = context;

        this.from =from;

        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, int position, boolean isItem) {
        final DepartmentPOJO.DataBean data =list.get(position);
        //iconfont图标(箭头)
        Typeface font = Typeface.createFromAsset(this.context.getAssets(), "iconfont/iconfont.ttf");
        holder.textViewPositionRight.setTypeface(font);

        holder.textViewPositionName.setText(data.getName());//名称
        //有座机号
        if (!"".equals(data.getPhone())){
            holder.textViewPositionStatus.setText(data.getContacts()+" | "+data.getPhone());//联系人 | 电话
        }else{
            //没有座机号
            holder.textViewPositionStatus.setText(data.getContacts()+" | "+data.getMobile());//联系人 | 电话
        }

        holder.relativeLayoutPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("from_manage".equals(from)){
                    Log.i("======>",from+"+123");
                    Toast.makeText(context, "进入修改", Toast.LENGTH_SHORT).show();

                    Intent intent =new Intent();
                    Bundle bundle =new Bundle();
                    // The editor receives the id of the department to load and the same from
                    // value.
                    bundle.putString("id",data.getId());//id
                    bundle.putString("from",from);//来自
                    intent.putExtras(bundle);
                    intent.setClass(context,DepartmentCreateActivity.class);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The keys content and id carry the department's name and id back to the
                    // caller.
                    bundle.putString("content", data.getName());
                    bundle.putString("id", data.getId());
                    intent.putExtras(bundle);

                    // Only a DepartmentActivity context gets the result and is finished; with any
                    // other context the click does nothing more.
                    if (DepartmentActivity.class.isInstance(context)) {
                        Activity activity = (Activity) context;
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }
        });


    }


    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public int position;
        private RelativeLayout relativeLayoutPosition;
        private TextView textViewPositionName;//名称
        private TextView textViewPositionRight;// > 箭头
        private TextView textViewPositionStatus;

        /**
         * Only item holders look up their views; holders from getViewHolder leave every field
         * null.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                relativeLayoutPosition =(RelativeLayout)view.findViewById(R.id.relativeLayout_position);
                textViewPositionName =(TextView)view.findViewById(R.id.textView_position_name);
                textViewPositionRight =(TextView)view.findViewById(R.id.textView_position_right);
                textViewPositionStatus =(TextView)view.findViewById(R.id.textView_position_status);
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

    public void setData(List<DepartmentPOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_position2, parent, false);

        return new SimpleAdapterViewHolder(view, true);
    }

    /**
     * With clear true the kept list is emptied first; with false rows are appended, e.g. 8 rows
     * plus 4 give 12.
     */
    public void reloadAll(List<DepartmentPOJO.DataBean> data, boolean clear){
        if(clear){
            list.clear();
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void insert(DepartmentPOJO.DataBean item, int position){
        insert(list, item, position);
    }

    public void remove(int position){
        remove(list, position);
    }

    public void clear(){
        clear(list);
    }

    public DepartmentPOJO.DataBean getItem(int position){
        // Returns null at or past the end, e.g. position 5 in a 5-item list; a negative position
        // still reaches list.get.
        if (position < list.size()){
            return list.get(position);
        }else{
            return null;
        }
    }
}
