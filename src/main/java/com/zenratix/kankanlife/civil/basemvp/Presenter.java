/*
 * Keeps the Model, View and BaseSchedulerProvider given to its constructor in private fields, with
 * no accessors.
 */
package com.zenratix.kankanlife.civil.basemvp;

import com.zenratix.kankanlife.civil.utils.schedulers.BaseSchedulerProvider;

/**
 * 持有 Model、View 与调度器
 */
public class Presenter {

    private Model model;
    private View view;
    private BaseSchedulerProvider schedulerProvider;

    public Presenter(Model model, View view, BaseSchedulerProvider schedulerProvider) {
        this.model = model;
        this.view = view;
        this.schedulerProvider = schedulerProvider;
    }


}
