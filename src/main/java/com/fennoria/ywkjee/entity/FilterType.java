/*
 * Holds one filter column's description, its child strings and its id fields, all public.
 */
package com.fennoria.ywkjee.entity;

import java.util.List;

/**
 * 筛选栏目的数据实体
 */

public class FilterType {
    public String desc;
    public List<String> child;
    public List<String> tidlist;
    public String tid;
}
