/*
 * Declares how to obtain the RxJava Scheduler on which results are observed.
 */
package co.normetec.domain.schedulers;

import io.reactivex.Scheduler;

public interface ObserveOn {
    Scheduler getScheduler();
}
