package com.fennoria.ywkjee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.model.WalletPOJO;

import java.util.List;

/**
 * Wallet log rows: the entry kind and amount, then the remark and the time of the entry.
 */
public class MyRecyclerViewWalletAdapter extends BaseRecyclerAdapter<MyRecyclerViewWalletAdapter.SimpleAdapterViewHolder> {

    private List<WalletPOJO.DataBean> list;

    /**
     * The caller's list is kept, not copied, so reloadAll changes the caller's list too. The
     * context is the callers' usual second argument; rows inflate from their parent's context.
     */
    public MyRecyclerViewWalletAdapter(List<WalletPOJO.DataBean> list, Context context) {
        this.list = list;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        WalletPOJO.DataBean data = list.get(position);
        holder.textViewWalletType.setText(data.getType_name());
        // The amount is shown as returned, e.g. money "12.50" renders as "¥ 12.50".
        holder.textViewWalletMoney.setText("¥ " + data.getMoney());
        holder.textViewWalletRemark.setText(data.getRemark());
        holder.textViewWalletTime.setText(data.getCreated_at());
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Holders built with false have null view fields; they only wrap the load-more footer.
        return new SimpleAdapterViewHolder(view, false);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_wallet, parent, false);
        return new SimpleAdapterViewHolder(view, true);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewWalletType;
        private TextView textViewWalletMoney;
        private TextView textViewWalletRemark;
        private TextView textViewWalletTime;

        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                textViewWalletType = (TextView) view.findViewById(R.id.textView_wallet_type);
                textViewWalletMoney = (TextView) view.findViewById(R.id.textView_wallet_money);
                textViewWalletRemark = (TextView) view.findViewById(R.id.textView_wallet_remark);
                textViewWalletTime = (TextView) view.findViewById(R.id.textView_wallet_time);
            }
        }
    }

    /**
     * With clear true the current rows are replaced (a refresh); otherwise the page is appended
     * (a load-more).
     */
    public void reloadAll(List<WalletPOJO.DataBean> list, boolean clear) {
        if (clear) {
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
