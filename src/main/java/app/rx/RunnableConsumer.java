/*
 * Adapts a Runnable to an RxJava Consumer that runs it on each value. The value is cast to Long
 * first, so a non-null value of another type throws ClassCastException before the run.
 */
package app.rx;

import io.reactivex.rxjava3.functions.Consumer;

public final class RunnableConsumer implements Consumer<Object> {
  public final Runnable runnable;

  @Override
  public final void accept(Object value) {
    Runnable target = this.runnable;
    Long tick = (Long) value;
    target.run();
  }

  public RunnableConsumer(Runnable runnable) {
    this.runnable = runnable;
  }
}
