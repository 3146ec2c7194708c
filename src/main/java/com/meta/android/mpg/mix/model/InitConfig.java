/*
 * Gson model of the startup configuration: whether the game is online, a status flag, maintenance
 * text and the menu list. getConfigKey chooses the compliance config key from the online flag.
 */
package com.meta.android.mpg.mix.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 初始化配置参数model
 */
public class InitConfig {

    private static final String SINGLE_GAME_CONFIG_KEY = "sdk_single_game_compliance_configure";
    private static final String ONLINE_GAME_CONFIG_KEY = "sdk_online_game_compliance_configure";

    /**
     * 是否联机
     */
    @SerializedName("online")
    public boolean online = false;

    /**
     * Defaults to true when the JSON omits it.
     */
    @SerializedName("status")
    public boolean status = true;

    /**
     * 维护内容
     */
    @SerializedName("content")
    public String maintain;

    /**
     * 菜单列表
     */
    @SerializedName("menuList")
    public List<MenuItem> menuList;

    public String getConfigKey() {
        // For example, online=true yields the online-game key, and the default false yields the
        // single-game key.
        return online ? ONLINE_GAME_CONFIG_KEY : SINGLE_GAME_CONFIG_KEY;
    }

    @Override
    public String toString() {
        return "InitConfig{" +
                "online=" + online +
                ", status=" + status +
                ", maintain='" + maintain + '\'' +
                ", menuList='" + menuList + '\'' +
                '}';
    }
}
