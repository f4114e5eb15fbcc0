/*
 * Shows album pictures in a RecyclerView driven by the refresh library's BaseRecyclerAdapter. Item
 * holders come from onCreateViewHolder with isItem true, which finds the image and registers click
 * and long-click handlers. Views routed through getViewHolder get neither. Each bind applies the
 * shared layout params and loads the picture URL with Picasso. Clicks work out their position
 * through the RecyclerView passed to the constructor and go to the optional
 * OnRecyclerViewListener.
 */
package com.fennoria.ywkjee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.squareup.picasso.Picasso;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.model.AlbumPOJO;

import java.util.List;

public class MyRecyclerViewAlbumAdapter extends BaseRecyclerAdapter<MyRecyclerViewAlbumAdapter.SimpleAdapterViewHolder> {
    private List<AlbumPOJO.DataBean> list;
    private Context context;
    private RecyclerView recyclerView = null;
    private OnRecyclerViewListener onRecyclerViewListener;
    /**
     * One LayoutParams instance is set on every item's image, so all bound pictures take its size.
     */
    private RelativeLayout.LayoutParams lp_pic;

    public MyRecyclerViewAlbumAdapter(List<AlbumPOJO.DataBean> list, Context context, RelativeLayout.LayoutParams lp_pic, RecyclerView recyclerView) {
        this.list = list;
        this.context = context;
        this.lp_pic = lp_pic;
        this.recyclerView = recyclerView;
    }


    /**
     * Callbacks for taps on album items; the long-click return value decides whether the long
     * press is consumed.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener){
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Always 0, so every row uses the same view type and holder kind.
        return 0;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position,boolean isItem) {
        final AlbumPOJO.DataBean dataBean = list.get(position);

        holder.imageViewShow.setLayoutParams(lp_pic);
        Log.e("img","http://www.recruit.example/");
        Log.e("img",dataBean.getFile());
        // If the load fails, Picasso shows the default avatar in place of the picture.
        Picasso.with(context).load(dataBean.getFile()).error(R.mipmap.default_avatar).into(holder.imageViewShow);
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }



    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookup and listeners, so imageViewShow stays null for
        // them.
        return new SimpleAdapterViewHolder(view, false);
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemRecyclerViewAlbum = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recyclerview_album, parent, false);
        return new SimpleAdapterViewHolder(itemRecyclerViewAlbum, true);
    }

    public void setData(List<AlbumPOJO.DataBean> data) {
        // Replaces the list reference, unlike reloadAll, which edits the current list in place.
        this.list = data;
        notifyDataSetChanged();
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener{

        private ImageView imageViewShow;

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);

            if(isItem) {
                imageViewShow = (ImageView) itemView.findViewById(R.id.imageView_show);
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if(onRecyclerViewListener!=null){
                // The position comes from the RecyclerView given to the constructor, not from the
                // holder, so that view must be the one showing these items.
                int position = recyclerView.getChildPosition(v);
                onRecyclerViewListener.onItemClick(v,position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if(onRecyclerViewListener!=null){
                int position = recyclerView.getChildPosition(v);
                return onRecyclerViewListener.onItemLongClick(v,position);
            }
            // With no listener set, the long press is reported as not consumed.
            return false;
        }
    }

    /**
     * 刷新和加载更多调用的方法
     */

    /**
     * 更新数据
     */
    public void reloadAll(List<AlbumPOJO.DataBean> datas, boolean isClear) {
        // Clearing empties whatever list the adapter holds, which may be the caller's list from
        // the constructor or from setData.
        if (isClear) {
            list.clear();
        }
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void insert(AlbumPOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public AlbumPOJO.DataBean getItem(int position) {
        // Positions at or past the end give null instead of an exception; a negative position
        // still throws from List.get.
        if (position < list.size()) {
            return list.get(position);
        }
        return null;
    }
}
