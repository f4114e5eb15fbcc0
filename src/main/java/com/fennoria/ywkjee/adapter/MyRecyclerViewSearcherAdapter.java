/*
 * Lists saved searches by name and update time, and opens SearcherCreateActivity for a tapped row
 * only in one caller mode. The adapter keeps a reference to a list of SearcherPOJO.DataBean that
 * onBindViewHolder reads by index. setData, reloadAll, insert, remove and clear replace or change
 * that list and refresh the view. The from string given at construction decides whether taps do
 * anything.
 */
package com.fennoria.ywkjee.adapter;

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

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.DensityUtil;
import com.fennoria.ywkjee.activity.SearcherCreateActivity;
import com.fennoria.ywkjee.model.SearcherPOJO;

import java.util.List;

public class MyRecyclerViewSearcherAdapter extends BaseRecyclerAdapter<MyRecyclerViewSearcherAdapter.SimpleAdapterViewHolder> {

    /**
     * Kept as passed, not copied, so reloadAll and clear change the caller's list object too.
     */
    private List<SearcherPOJO.DataBean> list;
    /**
     * The constructor always overwrites the "" default; only the value "from_manage" makes tapped
     * rows open SearcherCreateActivity.
     */
    private String from="";
    private Context context;
    private int smallCardHeight;
    private int largeCardHeight;


    public MyRecyclerViewSearcherAdapter(List<SearcherPOJO.DataBean> list, Context context,String from) {
        this.list = list;
        this.context = context;
        this.from = from;

        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeLayoutPosition;
        private TextView textViewPositionRight;
        private TextView textViewPositionName;
        private TextView textViewPositionStatus;
        public int position;

        /**
         * View fields are looked up only when isItem is true, so holders from getViewHolder keep
         * them null.
         */
        public SimpleAdapterViewHolder(View view,boolean isItem) {
            super(view);
            if (isItem) {
                relativeLayoutPosition = (RelativeLayout) view.findViewById(R.id.relativeLayout_position);
                textViewPositionName = (TextView) view.findViewById(R.id.textView_position_name);
                textViewPositionRight = (TextView) view.findViewById(R.id.textView_position_right);
                textViewPositionStatus = (TextView) view.findViewById(R.id.textView_position_status);
            }
        }

    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        final SearcherPOJO.DataBean data = list.get(position);
        // The icon font is read from the iconfont/iconfont.ttf asset on each bind and applied only
        // to the right-hand text view.
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(),
                "iconfont/iconfont.ttf");

        holder.textViewPositionRight.setTypeface(iconfont);
        holder.textViewPositionName.setText(data.getSearch_name());
        holder.textViewPositionStatus.setText(data.getUpdated_at());
        // Each bind installs a new listener that captures this row's item, replacing the one set
        // for the holder's previous row.
        holder.relativeLayoutPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any other from value, null included, leaves the tap with no effect; in manage
                // mode the item id and the from value go into the bundle.
                if ("from_manage".equals(from)) {
                    Log.i("======>",from+"+123");
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getId());
                    bundle.putString("from",from);
                    intent.putExtras(bundle);
                    intent.setClass(MyRecyclerViewSearcherAdapter.this.context, SearcherCreateActivity.class);
                    MyRecyclerViewSearcherAdapter.this.context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, false);
    }

    /**
     * Swaps the list reference; later in-place operations act on the new list.
     */
    public void setData(List<SearcherPOJO.DataBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }


    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        final int layoutId = R.layout.item_recyclerview_position2;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new SimpleAdapterViewHolder(view, true);
    }

    /**
     * The list is cleared before adding, so passing the held list itself with clearList true
     * leaves it empty; null data throws from addAll.
     */
    public void reloadAll(List<SearcherPOJO.DataBean> data, boolean clearList) {
        if (clearList) {
            list.clear();
        }

        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Hands the currently held list to the BaseRecyclerAdapter helper; remove and clear below do
     * the same.
     */
    public void insert(SearcherPOJO.DataBean data, int position) {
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
     * Returns null for positions at or past the end; a negative position still throws from
     * list.get.
     */
    public SearcherPOJO.DataBean getItem(int position) {
        if (position < list.size()) {
            return list.get(position);
        }
        return null;
    }
}
