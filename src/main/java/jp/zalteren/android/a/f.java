/*
 * Timer timeout task: run calls d.access$3100 on the d instance passed to the constructor.
 */
package jp.zalteren.android.a;

final class f implements Runnable {
    final d a;

    f(d timerJob) {
        this.a = timerJob;
    }

    @Override
    public final void run() {
        new StringBuilder("timer timeout: ").append(this.a.c.a());
        d.access$3100(this.a);
    }
}
