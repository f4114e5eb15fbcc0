/*
 * Stand-in for the XRefreshView library (com.andview.refreshview.recyclerview): the RecyclerView
 * adapter base whose subclasses implement item-level methods. It puts an optional header row
 * before the items and the custom load-more footer after them (while there are items), and maps
 * RecyclerView's calls onto the item methods with item-relative positions.
 */
package com.andview.refreshview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View types of the extra rows; item view types come from getAdapterItemViewType. */
    private static final int TYPE_HEADER = -3002;
    private static final int TYPE_FOOTER = -3003;

    private View customHeaderView;
    private View customLoadMoreView;

    /** Wraps a header or footer view in a holder. */
    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    public abstract int getAdapterItemCount();

    public int getAdapterItemViewType(int position) {
        return 0;
    }

    /** Inflates the layout id as a header row above the items and returns it. */
    public View setHeaderView(int id, RecyclerView recyclerView) {
        View header = LayoutInflater.from(recyclerView.getContext()).inflate(id, recyclerView, false);
        customHeaderView = header;
        notifyDataSetChanged();
        return header;
    }

    /** Shows footerView as the last row, below the items. */
    public void setCustomLoadMoreView(View footerView) {
        if (footerView != null && footerView.getLayoutParams() == null) {
            footerView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        customLoadMoreView = footerView;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return customHeaderView != null ? 1 : 0;
    }

    private boolean footerShown() {
        return customLoadMoreView != null && getAdapterItemCount() > 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + getAdapterItemCount() + (footerShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        int item = position - headerCount();
        if (item >= getAdapterItemCount() && footerShown()) {
            return TYPE_FOOTER;
        }
        return getAdapterItemViewType(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return getViewHolder(customHeaderView);
        }
        if (viewType == TYPE_FOOTER) {
            return getViewHolder(customLoadMoreView);
        }
        return onCreateViewHolder(parent, viewType, true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
            return;
        }
        onBindViewHolder((VH) holder, position - headerCount(), true);
    }

    public <T> void insert(List<T> list, T object, int position) {
        boolean wasEmpty = list.isEmpty();
        list.add(position, object);
        if (wasEmpty && customLoadMoreView != null) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(position + headerCount());
        }
    }

    public void remove(List<?> list, int position) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        list.remove(position);
        if (list.isEmpty() && customLoadMoreView != null) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position + headerCount());
        }
    }

    public void clear(List<?> list) {
        list.clear();
        notifyDataSetChanged();
    }
}
