package com.fennoria.ywkjee.adapter;

import android.content.Context;

import com.baiiu.filter.interfaces.OnFilterDoneListener;

/**
 * Filter menu of the part-time résumé search: tab 0 工作地区 (as in DropMenuAdapter), tab 1
 * 兼职类型, tab 2 学历, tab 3 更多 (the free-time picker). The labels of tabs 1 and 2 are the ones
 * OptionUtils.optionSortNo and optionEduNo map to codes.
 */
public class DropMenu2Adapter extends DropMenuAdapter {

    /** "不限" first: OptionUtils maps it to "", i.e. any category. */
    private static final String[] SORT_LABELS = {"不限", "传单/举牌", "促销/导购", "销售/业务", "服务员/店员", "礼仪/模特",
            "文员/客服", "快递/配送", "老师/家教", "美工/设计", "技工/普工", "会计/出纳", "活动执行/安保", "其它"};

    public DropMenu2Adapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        super(context, titles, onFilterDoneListener);
    }

    @Override
    protected String[] getOptions(int position) {
        switch (position) {
            case 1:
                return SORT_LABELS;
            case 2:
                return EDU_LABELS;
            default:
                return new String[]{"空闲时间"};
        }
    }
}
