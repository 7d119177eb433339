// Stand-in for the youth picker's PickerData (com.youth.picker.entity): up to three cascading levels and the chosen texts.
package com.youth.picker.entity;

import java.util.Map;

public class PickerData {
    private String[] firstDatas = new String[0];
    private Map<String, String[]> secondDatas;
    private Map<String, String[]> thirdDatas;
    private int height;
    private String initSelectText = "";
    private final String[] selected = new String[3];

    public void setFirstDatas(String[] firstDatas) {
        this.firstDatas = firstDatas;
    }

    public void setSecondDatas(Map<String, String[]> secondDatas) {
        this.secondDatas = secondDatas;
    }

    public void setThirdDatas(Map<String, String[]> thirdDatas) {
        this.thirdDatas = thirdDatas;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setInitSelectText(String initSelectText) {
        this.initSelectText = initSelectText;
    }

    public int getHeight() {
        return height;
    }

    public String getInitSelectText() {
        return initSelectText;
    }

    /** Items shown at a level (0, 1, 2) for the current choice above it. */
    public String[] getItems(int level) {
        if (level == 0) {
            return firstDatas;
        }
        Map<String, String[]> map = level == 1 ? secondDatas : thirdDatas;
        String parent = selected[level - 1];
        String[] items = map == null || parent == null ? null : map.get(parent);
        return items == null ? new String[0] : items;
    }

    /** Chooses a text at a level and forgets the choices below it. */
    public void select(int level, String text) {
        selected[level] = text;
        for (int i = level + 1; i < selected.length; i++) {
            selected[i] = null;
        }
    }

    /** The chosen texts joined without a separator, or the initial text before any choice. */
    public String getSelectText() {
        StringBuilder sb = new StringBuilder();
        for (String s : selected) {
            if (s != null) {
                sb.append(s);
            }
        }
        return sb.length() == 0 ? initSelectText : sb.toString();
    }
}
