/*
 * Keeps one Dialog_Select_Area2 per area level, province to village, under the entity class it
 * lists, so a dialog built once can be looked up again. setDialog and getDialog both key on the
 * class's simple name.
 */
package com.zenratix.kankanlife.custom;

import com.zenratix.kankanlife.entity.Area_City;
import com.zenratix.kankanlife.entity.Area_District;
import com.zenratix.kankanlife.entity.Area_Province;
import com.zenratix.kankanlife.entity.Area_Town;
import com.zenratix.kankanlife.entity.Area_Village;

/**
 * Dialog_Select_Area2 实例管理
 */

public class Dialog_Select_Area_Manager2 {
    public Dialog_Select_Area2<Area_Province> province_dialog;
    public Dialog_Select_Area2<Area_City> city_dialog;
    public Dialog_Select_Area2<Area_District> district_dialog;
    public Dialog_Select_Area2<Area_Town> town_dialog;
    public Dialog_Select_Area2<Area_Village> village_dialog;

    /**
     * Only the simple name of claz picks the field, so any class with the same simple name as one
     * of the five area classes matches. A name outside them stores nothing.
     */
    public <T> void setDialog(Dialog_Select_Area2 dialog, Class<T> claz) {
        switch (claz.getSimpleName()) {
            case "Area_Province":
                province_dialog = dialog;
                break;
            case "Area_City":
                city_dialog = dialog;
                break;
            case "Area_District":
                district_dialog = dialog;
                break;
            case "Area_Town":
                town_dialog = dialog;
                break;
            case "Area_Village":
                village_dialog = dialog;
                break;
        }
    }

    /**
     * Gives null when the class name matches no level or when that level has not been stored. For
     * example, asking for Area_Town before any setDialog with Area_Town returns null.
     */
    public <M> Dialog_Select_Area2 getDialog(Class<M> calss) {
        Dialog_Select_Area2 dialog_select_area = null;
        switch (calss.getSimpleName()) {
            case "Area_Province":
                dialog_select_area = province_dialog;
                break;
            case "Area_City":
                dialog_select_area = city_dialog;
                break;
            case "Area_District":
                dialog_select_area = district_dialog;
                break;
            case "Area_Town":
                dialog_select_area = town_dialog;
                break;
            case "Area_Village":
                dialog_select_area = village_dialog;
                break;
        }
        return dialog_select_area;
    }
}
