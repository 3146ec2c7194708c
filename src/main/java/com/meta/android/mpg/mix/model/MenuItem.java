/*
 * Gson model of one menu entry. selected and sortOrder carry no SerializedName, so Gson maps them
 * by field name if present.
 */
package com.meta.android.mpg.mix.model;

import com.google.gson.annotations.SerializedName;
import com.meta.android.mpg.mix.sort.Sortable;

/**
 * 菜单项
 */
public class MenuItem implements Sortable {

    /**
     * 图标地址
     */
    @SerializedName("icon")
    public String icon;

    /**
     * 选中图标地址
     */
    @SerializedName("iconSelected")
    public String iconSelected;

    /**
     * 名称
     */
    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    /**
     * 描述信息
     */
    @SerializedName("description")
    public String description;

    @SerializedName("url")
    public String url;

    /**
     * 是否选中，不需要配置
     */
    public boolean selected;

    /**
     * Defaults to 0 and is returned by getSortOrder for Sortable ordering.
     */
    public int sortOrder;

    @Override
    public int getSortOrder() {
        return sortOrder;
    }
}
