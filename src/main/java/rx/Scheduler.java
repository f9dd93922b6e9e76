/*
 * Base for schedulers that create Workers to run actions now or after a delay, with a wall-clock
 * now in milliseconds. Periodic scheduling has no primitive of its own: an action reschedules
 * itself after each run, aiming each run at start + count × period so that delays do not build up.
 * If the clock jumps back, or forward by more than a period, beyond a tolerance, the schedule is
 * rebased onto the new time. when wraps this scheduler in a SchedulerWhen built from a combine
 * function.
 */
package rx;

import java.util.concurrent.TimeUnit;

import rx.annotations.Experimental;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.internal.schedulers.SchedulerWhen;
import rx.subscriptions.MultipleAssignmentSubscription;

public abstract class Scheduler {

    public abstract Worker createWorker();

    public long now() {
        return System.currentTimeMillis();
    }

    /**
     * Tolerance in minutes, read from the system property rx.scheduler.drift-tolerance with a
     * default of 15, stored in nanoseconds.
     */
    static final long CLOCK_DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(
            Long.getLong("rx.scheduler.drift-tolerance", 15));

    public static abstract class Worker implements Subscription {

        public abstract Subscription schedule(Action0 action);

        public abstract Subscription schedule(final Action0 action, final long delayTime, final TimeUnit unit);

        public long now() {
            return System.currentTimeMillis();
        }

        /**
         * Example: initial delay 0, period 100 ms, first run at start S. After a run that ends at
         * S+30 ms, count becomes 1, the next tick is S+100 ms and the delay is 70 ms, so the time
         * the action takes is not added to the period.
         */
        public Subscription schedulePeriodically(final Action0 action, long initialDelay, long period, TimeUnit unit) {

            final long periodInNanos = unit.toNanos(period);
            final long firstNowNanos = TimeUnit.MILLISECONDS.toNanos(now());
            final long firstStartNanos = firstNowNanos + unit.toNanos(initialDelay);

            final MultipleAssignmentSubscription mas = new MultipleAssignmentSubscription();
            final Action0 recursiveAction = new Action0() {
                long count;
                long lastNowNanos = firstNowNanos;
                long startInNanos = firstStartNanos;

                @Override
                public void call() {
                    action.call();

                    // If unsubscribed, no need to reschedule
                    if (!mas.isUnsubscribed()) {

                        long nextTick;

                        long nowNanos = TimeUnit.MILLISECONDS.toNanos(now());
                        // If the clock moved in a direction quite a bit, rebase the repetition period
                        if (nowNanos + CLOCK_DRIFT_TOLERANCE_NANOS < lastNowNanos || nowNanos >= lastNowNanos + periodInNanos + CLOCK_DRIFT_TOLERANCE_NANOS) {
                            nextTick = nowNanos + periodInNanos;
                            /*
                             * Shift the start point back by the drift as if the whole thing
                             * started count periods ago.
                             */
                            startInNanos = nextTick - (periodInNanos * (++count));
                        } else {
                            nextTick = startInNanos + (++count * periodInNanos);
                        }
                        lastNowNanos = nowNanos;

                        long delay = nextTick - nowNanos;
                        // mas always holds the latest pending run, so unsubscribing the returned
                        // subscription cancels whichever run comes next.
                        mas.set(schedule(this, delay, TimeUnit.NANOSECONDS));
                    }
                }
            };

            MultipleAssignmentSubscription first = new MultipleAssignmentSubscription();
            // first is placed in mas before the initial schedule call, so unsubscribing mas also
            // cancels that first run.
            mas.set(first);
            first.set(schedule(recursiveAction, initialDelay, unit));

            return mas;
        }
    }

    @Experimental
    public <S extends Scheduler & Subscription> S when(Func1<Observable<Observable<Completable>>, Completable> combine) {
        // Unchecked cast: the caller's type S must be one that SchedulerWhen satisfies.
        return (S) new SchedulerWhen(combine, this);
    }
}
