package com.fennoria.ywkjee.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.OptionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Weekly free-time picker: the 8×4 table of PtResumeActivity (header row "", 上午, 中午, 下午, then
 * 周一…周日), made editable. Extra "content" is the current comma list of free-time codes; tapping
 * a slot cell toggles it, and the header's right button returns the selected codes as "content"
 * (ascending, comma-separated, "" when nothing is selected) with RESULT_OK. Codes are the ones
 * OptionUtils.getChoose2 decodes into grid cells.
 */
public class ChoosePtTimeActivity extends BaseActivity {

    /** Cells per grid row: the day name followed by three slots. */
    private static final int COLUMNS = 4;
    /** Slots per day (上午, 中午, 下午). */
    private static final int SLOTS = 3;
    private static final int DAYS = 7;

    GridView gridViewChoosePtTime;

    /**
     * list, booleans and status run in parallel: index k describes the same grid cell in all
     * three.
     */
    private List<String> list = new ArrayList<>();// 时间段
    private List<Integer> booleans = new ArrayList<>();// 行样式：0 表头行，1、2 交替行
    private List<Integer> status = new ArrayList<>();// 时间段状态 0：没选择 1：选择
    private TableAdapter adapter;
    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pt_time);
        gridViewChoosePtTime = (GridView) findViewById(R.id.gridView_choosePtTime);
        initData();
        initView();
        addHeader();
        addData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            content = bundle.getString("content", "");
        }
        if (content == null) {
            content = "";
        }
    }

    private void initView() {
        setBackBtn();
        setTitle("空闲时间");
        setTitleR("确定");
        adapter = new TableAdapter();
        gridViewChoosePtTime.setNumColumns(COLUMNS);
        gridViewChoosePtTime.setAdapter(adapter);
        gridViewChoosePtTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only slot cells toggle: the header row and the day-name column are labels.
                if (!isSlot(position)) {
                    return;
                }
                status.set(position, status.get(position) == 1 ? 0 : 1);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private boolean isSlot(int position) {
        return position >= COLUMNS && position < COLUMNS * (DAYS + 1) && position % COLUMNS != 0;
    }

    //添加gridView头
    private void addHeader() {
        String[] strs = {"", "上午", "中午", "下午"};
        for (String str : strs) {
            booleans.add(0);
            status.add(0);
            list.add(str);
        }
    }

    //添加gridView数据
    private void addData() {
        // Cell index is 4 + 4 * day + slot, e.g. 周二 (day 1) 下午 (slot 3) is 11.
        String[] strs = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        for (int i = 0; i < DAYS; i++) {
            for (int j = 0; j < COLUMNS; j++) {
                if (j == 0) {
                    list.add(strs[i]);
                } else {
                    list.add(" ");
                }
                if (i % 2 == 0) {
                    booleans.add(1);
                } else {
                    booleans.add(2);
                }
                status.add(0);
            }
        }
        // Marks the incoming codes. Tokens are trimmed; a token that is not a code of the table
        // is skipped instead of failing the whole screen.
        if (!"".equals(content.trim())) {
            String[] free_time = content.split(",");
            for (String token : free_time) {
                int code;
                try {
                    code = Integer.parseInt(token.trim());
                } catch (NumberFormatException e) {
                    continue;
                }
                if (code < 1 || code > DAYS * SLOTS) {
                    continue;
                }
                int cell = OptionUtils.getChoose2(code);
                if (isSlot(cell)) {
                    status.set(cell, 1);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Inverse of OptionUtils.getChoose2 (cell = 4 + 4 * day + slot, code = day * 3 + slot).
     */
    private int cellToCode(int cell) {
        int day = cell / COLUMNS - 1;
        int slot = cell % COLUMNS;
        return day * SLOTS + slot;
    }

    /**
     * Cells are visited in index order, which is also ascending code order, e.g. 周一上午 and
     * 周二下午 give "1,6".
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < status.size(); i++) {
            if (isSlot(i) && status.get(i) == 1) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(cellToCode(i));
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("content", sb.toString());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 空闲时间表格适配器
     */
    class TableAdapter extends BaseAdapter {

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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
                convertView = View.inflate(ChoosePtTimeActivity.this, R.layout.item_gridview_choosetime, null);
                holder = new ViewHolder();
                convertView.setTag(holder);
                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                holder.tv_choose = (TextView) convertView.findViewById(R.id.tv_choose);
                holder.ll_item = (RelativeLayout) convertView.findViewById(R.id.ll_item);
                holder.tv_choose.setTypeface(iconfont);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_item.setText(list.get(position));
            if (booleans.get(position) == 0) {//表头行
                holder.tv_item.setBackgroundColor(Color.parseColor("#95c5ef"));
                holder.ll_item.setBackgroundColor(Color.WHITE);
            } else if (booleans.get(position) == 1) {//交替行（周一、三、五、日）
                holder.tv_item.setBackgroundColor(Color.parseColor("#EAEBEB"));
                holder.ll_item.setBackgroundColor(Color.parseColor("#dadada"));
            } else {//交替行（周二、四、六）
                holder.tv_item.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.ll_item.setBackgroundColor(Color.parseColor("#dadada"));
            }
            if (status.get(position) == 1) {//是否选择
                holder.tv_choose.setVisibility(View.VISIBLE);
            } else {
                holder.tv_choose.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            private TextView tv_item, tv_choose;
            private RelativeLayout ll_item;
        }
    }
}
