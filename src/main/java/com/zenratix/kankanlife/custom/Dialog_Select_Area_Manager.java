/*
 * Holds at most one Dialog_Select_Area per area level, from province to village, so a dialog
 * stored once can be fetched again by the entity class it lists. Both methods map a class to a
 * field through its simple name.
 */
package com.zenratix.kankanlife.custom;

import com.zenratix.kankanlife.entity.Area_City;
import com.zenratix.kankanlife.entity.Area_District;
import com.zenratix.kankanlife.entity.Area_Province;
import com.zenratix.kankanlife.entity.Area_Town;
import com.zenratix.kankanlife.entity.Area_Village;

/**
 * Dialog_Select_Area 实例管理
 */

public class Dialog_Select_Area_Manager {
    public Dialog_Select_Area<Area_Province> province_dialog;
    public Dialog_Select_Area<Area_City> city_dialog;
    public Dialog_Select_Area<Area_District> district_dialog;
    public Dialog_Select_Area<Area_Town> town_dialog;
    public Dialog_Select_Area<Area_Village> village_dialog;

    /**
     * The field is chosen from claz's simple name only; nothing checks it against the dialog's own
     * element type. A class whose simple name is none of the five leaves every field unchanged.
     */
    public <T> void setDialog(Dialog_Select_Area dialog, Class<T> claz) {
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
     * Returns null for an unmatched class name, or for a level whose dialog has not been set yet,
     * so the result must be checked for null before use.
     */
    public <M> Dialog_Select_Area getDialog(Class<M> calss) {
        Dialog_Select_Area dialog_select_area = null;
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
