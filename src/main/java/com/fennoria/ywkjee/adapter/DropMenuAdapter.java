package com.fennoria.ywkjee.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.fennoria.ywkjee.Util.DensityUtil;
import com.fennoria.ywkjee.Util.GetJsonDataUtil;
import com.fennoria.ywkjee.entity.FilterUrl;
import com.fennoria.ywkjee.model.AllPostionPOJO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter menu of the résumé search: tab 0 工作地区 (areas from province.json), tab 1 经验,
 * tab 2 学历, tab 3 更多 (the searchers). Every pick is written into FilterUrl (position,
 * positionTitle and, for tab 0, positionTid) before the listener's onFilterDone is called.
 */
public class DropMenuAdapter implements MenuAdapter {

    /** Work-experience labels the résumé search maps to its work_year codes. */
    private static final String[] EXP_LABELS = {"经验不限", "在校学术", "应届毕业生", "1年以上", "2年以上", "3年以上",
            "4年以上", "5年以上", "6年以上", "7年以上", "8年以上", "9年以上", "10年以上"};
    /** Education labels, the same as OptionUtils' education table. */
    protected static final String[] EDU_LABELS = {"学历不限", "初中", "高中", "中专", "大专", "本科", "硕士", "博士"};

    /** First row of the area list: no area filter. */
    private static final String AREA_ANY = "不限";

    private final Context mContext;
    private final String[] titles;
    private final OnFilterDoneListener onFilterDoneListener;

    public DropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this.mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    /**
     * Lists leave a strip under them for closing the menu; the short "更多" list needs none.
     */
    @Override
    public int getBottomMargin(int position) {
        if (position == 3) {
            return 0;
        }
        return DensityUtil.dip2px(mContext, 80);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        if (position == 0) {
            return createAreaView();
        }
        return createSingleListView(position, getOptions(position));
    }

    /**
     * Labels of tabs 1 to 3. The search screen turns the picked label into its request code.
     */
    protected String[] getOptions(int position) {
        switch (position) {
            case 1:
                return EXP_LABELS;
            case 2:
                return EDU_LABELS;
            default:
                return new String[]{"搜索器"};
        }
    }

    private ListView createSingleListView(final int position, final String[] labels) {
        ListView listView = createListView();
        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                onFilterDone(position, labels[i], labels[i]);
            }
        });
        return listView;
    }

    /**
     * Two lists side by side: "不限" and the provinces on the left, the cities of the tapped
     * province on the right. A province without cities is picked directly.
     */
    private View createAreaView() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);

        final List<AllPostionPOJO.DataBean> provinces = loadAreas();
        List<String> provinceNames = new ArrayList<>();
        provinceNames.add(AREA_ANY);
        for (AllPostionPOJO.DataBean province : provinces) {
            provinceNames.add(province.getName());
        }

        final List<AllPostionPOJO.DataBean.NextsBeanX> cities = new ArrayList<>();
        final List<String> cityNames = new ArrayList<>();
        final ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, cityNames);

        ListView left = createListView();
        left.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, provinceNames));
        ListView right = createListView();
        right.setAdapter(cityAdapter);

        left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (i == 0) {
                    // No area: the tab gets its own title back and the area code is empty.
                    onFilterDone(0, titles[0], "");
                    return;
                }
                AllPostionPOJO.DataBean province = provinces.get(i - 1);
                List<AllPostionPOJO.DataBean.NextsBeanX> nexts = province.getNexts();
                if ("1".equals(province.getNext()) && nexts != null && !nexts.isEmpty()) {
                    cities.clear();
                    cities.addAll(nexts);
                    cityNames.clear();
                    for (AllPostionPOJO.DataBean.NextsBeanX city : nexts) {
                        cityNames.add(city.getName());
                    }
                    cityAdapter.notifyDataSetChanged();
                } else {
                    onFilterDone(0, province.getName(), province.getCid());
                }
            }
        });
        right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                AllPostionPOJO.DataBean.NextsBeanX city = cities.get(i);
                onFilterDone(0, city.getName(), city.getCid());
            }
        });

        layout.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        layout.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return layout;
    }

    /**
     * The first level of province.json, or an empty list when the file is missing or unreadable.
     */
    private List<AllPostionPOJO.DataBean> loadAreas() {
        String json = new GetJsonDataUtil().getJson(mContext, "province.json");
        if (json == null || "".equals(json)) {
            return new ArrayList<>();
        }
        try {
            AllPostionPOJO areas = new Gson().fromJson(json, AllPostionPOJO.class);
            if (areas != null && areas.getData() != null) {
                return areas.getData();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    private ListView createListView() {
        ListView listView = new ListView(mContext);
        listView.setBackgroundColor(Color.WHITE);
        return listView;
    }

    /**
     * Records the pick in FilterUrl, then tells the screen. tid is the area code for tab 0 and
     * the label otherwise.
     */
    private void onFilterDone(int position, String title, String tid) {
        FilterUrl.instance().position = position;
        FilterUrl.instance().positionTitle = title;
        if (position == 0) {
            FilterUrl.instance().positionTid = tid;
        }
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(position, title, tid);
        }
    }
}
