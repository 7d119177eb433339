/*
 * Keeps one Retrofit area-list call for each of four area levels (city, district, town, village),
 * so a caller can store a call under its entity class and fetch it again later. setCall and
 * getCall share the four fields and choose the slot by the class's simple name.
 */
package com.zenratix.kankanlife.utils;

import com.zenratix.kankanlife.entity.Area_City;
import com.zenratix.kankanlife.entity.Area_District;
import com.zenratix.kankanlife.entity.Area_Town;
import com.zenratix.kankanlife.entity.Area_Village;
import com.zenratix.kankanlife.entity.ClassInfo;

import java.util.List;

import retrofit2.Call;

// 按实体类名保存/获取对应的地区请求
public class CallAreaManager2 {
    private Call<ClassInfo<List<Area_City>>> call_citys;
    private Call<ClassInfo<List<Area_District>>> call_districts;
    private Call<ClassInfo<List<Area_Town>>> call_town;
    private Call<ClassInfo<List<Area_Village>>> call_village;

    /**
     * Storing again replaces the earlier call without acting on it. A class whose simple name is
     * none of the four is silently ignored, and the raw Call type lets any call be stored in any
     * slot.
     */
    public <T> void setCall(Call call, Class<T> clz) {
        switch (clz.getSimpleName()) {
            case "Area_Village":
                call_village = call;
                break;
            case "Area_City":
                call_citys = call;
                break;
            case "Area_District":
                call_districts = call;
                break;
            case "Area_Town":
                call_town = call;
                break;
        }
    }

    /**
     * Returns null both for an unrecognised class and for a slot that was never set.
     */
    public <M> Call getCall(Class<M> clz) {

        switch (clz.getSimpleName()) {
            case "Area_Village":
                return call_village;
            case "Area_City":
                return call_citys;
            case "Area_District":
                return call_districts;
            case "Area_Town":
                return call_town;
        }

        return null;
    }
}
