/*
 * Maps Chinese news channel titles to fixed English alias strings through a static table filled
 * once at class load; unknown titles give an empty string.
 */
package com.zenratix.kankanlife.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 新闻频道名 → 频道别名
 */
public class NewsTitileUtil {

    /**
     * Keys are matched exactly, so a title with extra spaces finds no alias.
     */
    private static final Map<String, String> ALIAS = new HashMap<>();

    static {
        ALIAS.put("热点", "hot");
        ALIAS.put("推荐", "recommend");
        ALIAS.put("养老", "pension");
        ALIAS.put("本地", "local");
        ALIAS.put("国内", "domestic");
        ALIAS.put("国际", "world");
        ALIAS.put("社会", "society");
        ALIAS.put("娱乐", "entertainment");
        ALIAS.put("科学", "science");
        ALIAS.put("教育", "education");
        ALIAS.put("健康", "health");
        ALIAS.put("财经", "finance");
        ALIAS.put("军事", "military");
        ALIAS.put("体育", "sports");
    }

    /**
     * The alias of a channel title, "" for an unknown title.
     */
    public static String getTitleAlias(String title) {
        String alias = ALIAS.get(title);
        // Also covers a null title, since HashMap accepts a null key and finds nothing for it.
        return alias == null ? "" : alias;
    }
}
