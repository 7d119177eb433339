package com.zenratix.kankanlife.civil.utils.schedulers;

import rx.Scheduler;

/**
 * Allow providing different types of {@link rx.Scheduler}s.
 *
 */
public interface BaseSchedulerProvider {

    /**
     * Implementations choose which real scheduler backs each of these three methods.
     */
    Scheduler computation();

    Scheduler io();

    Scheduler ui();
}
