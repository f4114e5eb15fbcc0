/*
 * Shows job positions with their title and status, one item_recyclerview_position2 row each, and
 * reports taps and long presses to an OnRecyclerViewListener instead of acting on them. Each item
 * holder registers itself as the click and long-click listener when it is created. At click time
 * the holder asks the RecyclerView given to the constructor for the row's position before calling
 * the listener. The record list is shared by reference across setData, reloadAll, insert, remove
 * and clear.
 */
package com.fennoria.ywkjee.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.model.PositionPOJO;

import java.util.List;

public class MyRecyclerViewPosition2Adapter extends BaseRecyclerAdapter<MyRecyclerViewPosition2Adapter.SimpleAdapterViewHolder> {


    private Context context;
    private List<PositionPOJO.DataBean> list;
    private RecyclerView recyclerView = null;
    /**
     * Optional; while it is null, taps are ignored and long presses are reported as not handled.
     */
    private OnRecyclerViewListener onRecyclerViewListener;

    public MyRecyclerViewPosition2Adapter(List<PositionPOJO.DataBean> list, Context context, RecyclerView recyclerView) {
        this.list = list;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, final int position, boolean isItem) {
        final PositionPOJO.DataBean data = list.get(position);
        // The icon font is read from the app assets on every bind and applied only to the
        // right-hand text view, whose text this method leaves untouched.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        holder.textViewPositionRight.setTypeface(typeface);

        holder.textViewPositionName.setText(data.getJob_title());
        holder.textViewPositionStatus.setText(data.getJob_status_name());

    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, false);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public void setData(List<PositionPOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        //首先处理布局和子view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_position2, parent, false);

        SimpleAdapterViewHolder holder = new SimpleAdapterViewHolder(view, true);
        return holder;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private RelativeLayout relativeLayoutPosition;
        private TextView textViewPositionName;
        private TextView textViewPositionStatus;
        private TextView textViewPositionRight;

        public int position;

        public SimpleAdapterViewHolder(View view, boolean isItem) {   //某一个holder
            //注意这个view，也就是在RecyclerAdapter中我们绑定的itemLayout
            super(view);
            if (isItem) {
                relativeLayoutPosition = (RelativeLayout) view.findViewById(R.id.relativeLayout_position);
                textViewPositionName = (TextView) view.findViewById(R.id.textView_position_name);
                textViewPositionRight = (TextView) view.findViewById(R.id.textView_position_right);
                textViewPositionStatus = (TextView) view.findViewById(R.id.textView_position_status);

                // Listeners are attached once per holder, not per bind, so rebinding never stacks
                // them; the position is looked up at click time rather than stored.
                view.setOnClickListener(this);
                view.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            if (onRecyclerViewListener != null) {
                // getChildPosition maps the clicked row back to its position in the RecyclerView
                // passed to the constructor, so that must be the view this adapter is attached to.
                int position = recyclerView.getChildPosition(view);
                onRecyclerViewListener.onItemClick(view, position);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (onRecyclerViewListener != null) {
                int position = recyclerView.getChildPosition(view);
                // The listener's answer is passed back; returning true consumes the long press so
                // a normal click does not follow it.
                return onRecyclerViewListener.onItemLongClick(view, position);
            }
            return false;
        }


    }

    /**
     * Appends the new records, first emptying the current list when clear is true, then redraws
     * every row; the list object itself changes.
     */
    public void reloadAll(List<PositionPOJO.DataBean> list, boolean clear) {
        if (clear) {
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void insert(PositionPOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public PositionPOJO.DataBean getItem(int position) {
        // Positions at or past the end give null rather than an exception.
        if (position < list.size()) {
            return list.get(position);
        } else {
            return null;
        }

    }

    /**
     * Callback for row taps; onItemLongClick returns whether the long press was handled.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }

}
