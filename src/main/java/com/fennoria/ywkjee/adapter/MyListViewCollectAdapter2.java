/*
 * Shows the same resume favorite rows as MyListViewCollectAdapter, but inside swipeable rows from
 * the daimajia swipe library. BaseSwipeAdapter splits row handling in two. generateView inflates a
 * fresh row and wires up its SwipeLayout and trash button, and fillValues then writes a position's
 * data into that row or into a recycled one. Because no holder is kept, fillValues looks every
 * view up by id on each call. reloadAll edits the list passed to the constructor in place and
 * refreshes the list view.
 */
package com.fennoria.ywkjee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.squareup.picasso.Picasso;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CircleTransform;
import com.fennoria.ywkjee.model.CollectPOJO;

import java.util.List;

public class MyListViewCollectAdapter2 extends BaseSwipeAdapter {

    private List<CollectPOJO.DataBean.ResumeFavoriteBean> list = null;
    private LayoutInflater inflater = null;
    /**
     * Used for the Picasso loads, the toast and LayoutInflater.from in generateView.
     */
    private Context context;

    public MyListViewCollectAdapter2(Context context, List<CollectPOJO.DataBean.ResumeFavoriteBean> list) {
        this.list = list;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * BaseSwipeAdapter uses this id to find the SwipeLayout inside each row. It must match the id
     * in item_recyclerview_receiveresume2, or the cast in generateView gets null.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // Inflating with a null parent means the root's XML layout parameters are not applied
        // until the list attaches the view.
        final View v = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_receiveresume2, null);
        SwipeLayout swipeLayout = (SwipeLayout)v.findViewById(getSwipeLayoutResourceId(position));
        // Tapping the surface of an open row closes it again.
        swipeLayout.setClickToClose(true);
        // The listener is attached once, when the row is created rather than in fillValues, so it
        // has no position to work with; it only shows a short toast.
        v.findViewById(R.id.trash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "click delete",Toast.LENGTH_SHORT).show();
            }
        });
        return v;
    }

    @Override
    public void fillValues(int position, View convertView) {
        // list.get throws if position is outside the list, so the list must not shrink without a
        // notifyDataSetChanged.
        CollectPOJO.DataBean.ResumeFavoriteBean resumeBean = list.get(position);

        // These lookups are repeated on every fill because the adapter keeps no holder; each id
        // must exist in the swipe row layout.
        ImageView imageViewResumeAvatar = (ImageView) convertView.findViewById(R.id.imageView_resume_avatar);
        TextView textViewResumeName = (TextView) convertView.findViewById(R.id.textView_resume_name);
        TextView textViewResumeData = (TextView) convertView.findViewById(R.id.textView_resume_data);
        TextView textViewResumeTime = (TextView) convertView.findViewById(R.id.textView_resume_time);
        TextView textViewResumeIntention = (TextView) convertView.findViewById(R.id.textView_resume_intention);
        TextView textViewResumeStatus = (TextView) convertView.findViewById(R.id.textView_resume_status);

        // Only the exact string "1" selects the first sex label; any other value, including null,
        // gives the second.
        String sex = "1".equals(resumeBean.getSex()) ? "男" : "女";
        // An empty avatar URL falls back to the bundled default image, and both paths apply the
        // circular transform.
        if (!"".equals(resumeBean.getAvatar())) {
            Picasso.with(context).load(resumeBean.getAvatar()).transform(new CircleTransform()).into(imageViewResumeAvatar);
        } else {
            Picasso.with(context).load(R.mipmap.avatar_m).transform(new CircleTransform()).into(imageViewResumeAvatar);
        }
        textViewResumeName.setText(resumeBean.getName());
        // Joins sex, age with its unit suffix, education and home address with " | ", in the same
        // format as the non-swipe adapter.
        textViewResumeData.setText(sex + " | " + resumeBean.getAge() + "岁 | " + resumeBean.getEducation_name() + " | " + resumeBean.getHomeaddress_name());
        textViewResumeTime.setText(resumeBean.getTime());
        textViewResumeIntention.setText("意向: " + resumeBean.getIntentionjobs());
    }


    /**
     * With clear_old false the new items are appended; with true they replace the current ones.
     * Both cases act on the list passed to the constructor.
     */
    public void reloadAll(List<CollectPOJO.DataBean.ResumeFavoriteBean> data, boolean clear_old) {
        if (clear_old) this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }


}
