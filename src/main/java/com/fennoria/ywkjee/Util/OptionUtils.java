package com.fennoria.ywkjee.Util;

/**
 * Label ⇄ code tables for the option pickers. Each table is a pair of parallel arrays, so the
 * label-to-code and code-to-label lookups always agree. An unknown label or code gives "".
 */
public class OptionUtils {

    /** 兼职类别 (part-time category, type_id / intention). */
    private static final String[] SORT_LABELS = {"传单/举牌", "促销/导购", "销售/业务", "服务员/店员", "礼仪/模特",
            "文员/客服", "快递/配送", "老师/家教", "美工/设计", "技工/普工", "会计/出纳", "活动执行/安保", "其它"};
    private static final String[] SORT_CODES = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13"};

    /** 是否长期 (long_term). */
    private static final String[] TERM_LABELS = {"不长期", "长期"};
    private static final String[] TERM_CODES = {"0", "1"};

    /** 性别要求 (sex). */
    private static final String[] SEX_LABELS = {"男女不限", "男", "女"};
    private static final String[] SEX_CODES = {"0", "1", "2"};

    /** 学历 (education). */
    private static final String[] EDU_LABELS = {"学历不限", "初中", "高中", "中专", "大专", "本科", "硕士", "博士"};
    private static final String[] EDU_CODES = {"0", "10", "20", "30", "40", "50", "60", "70"};

    /** 薪资结算单位 (salary_unit). */
    private static final String[] WAGEUNIT_LABELS = {"元/小时", "元/天", "元/周", "元/月", "元/次"};
    private static final String[] WAGEUNIT_CODES = {"1", "2", "3", "4", "5"};

    /** 薪资结算方式 (salary_method). */
    private static final String[] WAGEWAY_LABELS = {"日结", "周结", "月结", "完工结算"};
    private static final String[] WAGEWAY_CODES = {"1", "2", "3", "4"};

    /** 只显示有相片的简历 (chkphoto_open). */
    private static final String[] PHOTO_LABELS = {"否", "是"};
    private static final String[] PHOTO_CODES = {"0", "1"};

    /** Head count "0" means an open number of people. */
    private static final String NOP_ANY = "若干人";

    /** Free-time slots per day: 上午, 中午, 下午. */
    private static final int SLOTS_PER_DAY = 3;
    /** Cells per grid row: the day name followed by the three slots. */
    private static final int CELLS_PER_ROW = 4;

    public static String optionSortNo(String label) {
        return lookup(label, SORT_LABELS, SORT_CODES);
    }

    public static String optionTermNo(String label) {
        return lookup(label, TERM_LABELS, TERM_CODES);
    }

    public static String optionTerm(String code) {
        return lookup(code, TERM_CODES, TERM_LABELS);
    }

    public static String optionSexNo(String label) {
        return lookup(label, SEX_LABELS, SEX_CODES);
    }

    public static String optionSex(String code) {
        return lookup(code, SEX_CODES, SEX_LABELS);
    }

    public static String optionEduNo(String label) {
        return lookup(label, EDU_LABELS, EDU_CODES);
    }

    public static String optionWageunitNo(String label) {
        return lookup(label, WAGEUNIT_LABELS, WAGEUNIT_CODES);
    }

    public static String optionWagewayNo(String label) {
        return lookup(label, WAGEWAY_LABELS, WAGEWAY_CODES);
    }

    public static String optionPhoto(String code) {
        return lookup(code, PHOTO_CODES, PHOTO_LABELS);
    }

    /**
     * Head count as shown: "0" is "若干人", any other number is shown as it is, so that editing
     * the row starts from the plain number.
     */
    public static String optionNop(String needNum) {
        if (needNum == null) {
            return "";
        }
        return "0".equals(needNum.trim()) ? NOP_ANY : needNum;
    }

    /**
     * Free-time code → cell of the 8×4 grid (a header row, then 周一…周日 with day name, 上午,
     * 中午, 下午). Codes run 1 to 21 day by day: code = day * 3 + slot, with day 0 (周一) to 6
     * (周日) and slot 1 (上午) to 3 (下午). So 1 is 周一上午 (cell 5), 3 is 周一下午 (cell 7),
     * 6 is 周二下午 (cell 11) and 21 is 周日下午 (cell 31).
     */
    public static int getChoose2(int code) {
        int day = (code - 1) / SLOTS_PER_DAY;
        int slot = (code - 1) % SLOTS_PER_DAY + 1;
        return CELLS_PER_ROW + CELLS_PER_ROW * day + slot;
    }

    private static String lookup(String key, String[] from, String[] to) {
        if (key == null) {
            return "";
        }
        String k = key.trim();
        for (int i = 0; i < from.length; i++) {
            if (from[i].equals(k)) {
                return to[i];
            }
        }
        return "";
    }
}
