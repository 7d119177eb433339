package com.zenratix.kankanlife.utils;

import com.zenratix.kankanlife.entity.Area_City;
import com.zenratix.kankanlife.entity.Area_District;
import com.zenratix.kankanlife.entity.Area_Town;
import com.zenratix.kankanlife.entity.Area_Village;
import com.zenratix.kankanlife.entity.ClassInfo;

import java.util.List;

import retrofit2.Call;

/**
 * Keeps Retrofit calls for area lookups so they can be fetched later. A call is keyed by its
 * entity class's simple name and, for cities and districts, by a slot from 1 to 3. setCall and
 * getCall use the same switch, so the class and slot that store a call also return it.
 */
public class CallAreaManager {
    private Call<ClassInfo<List<Area_City>>> call_citys;
    private Call<ClassInfo<List<Area_City>>> call_citys2;
    private Call<ClassInfo<List<Area_City>>> call_citys3;
    private Call<ClassInfo<List<Area_District>>> call_districts;
    private Call<ClassInfo<List<Area_District>>> call_districts2;
    private Call<ClassInfo<List<Area_District>>> call_districts3;
    private Call<ClassInfo<List<Area_Town>>> call_town;
    private Call<ClassInfo<List<Area_Village>>> call_village;

    /**
     * Takes a raw Call, so nothing checks that its body type matches clazz. For cities and
     * districts, slots outside 1 to 3 store nothing, and unlisted class names store nothing. Towns
     * and villages ignore type. Storing into a used slot replaces the earlier call without
     * cancelling it.
     */
    public <T> void setCall(Call call, Class<T> clazz, int type) {
        String simpleName = clazz.getSimpleName();
        switch (simpleName) {
            case "Area_City":
                if (type == 1) {
                    call_citys = call;
                } else if (type == 2) {
                    call_citys2 = call;
                } else if (type == 3) {
                    call_citys3 = call;
                }
                break;
            case "Area_District":
                if (type == 1) {
                    call_districts = call;
                } else if (type == 2) {
                    call_districts2 = call;
                } else if (type == 3) {
                    call_districts3 = call;
                }
                break;
            case "Area_Town":
                call_town = call;
                break;
            case "Area_Village":
                call_village = call;
                break;
        }
    }

    /**
     * After setCall(c, Area_District.class, 2), getCall(Area_District.class, 2) returns c.
     * getCall(Area_District.class, 4), an unlisted class or a slot never set returns null.
     * Matching uses the simple name only, so any class named Area_City matches.
     */
    public <M> Call getCall(Class<M> clazz, int type) {
        Call callResult = null;
        String simpleName = clazz.getSimpleName();
        switch (simpleName) {
            case "Area_City":
                if (type == 1) {
                    callResult = call_citys;
                } else if (type == 2) {
                    callResult = call_citys2;
                } else if (type == 3) {
                    callResult = call_citys3;
                } else {
                    callResult = null;
                }
                break;
            case "Area_District":
                if (type == 1) {
                    callResult = call_districts;
                } else if (type == 2) {
                    callResult = call_districts2;
                } else if (type == 3) {
                    callResult = call_districts3;
                } else {
                    callResult = null;
                }
                break;
            case "Area_Town":
                callResult = call_town;
                break;
            case "Area_Village":
                callResult = call_village;
                break;
        }
        return callResult;
    }
}
