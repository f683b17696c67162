// Stand-in for RongCloud IMKit 2.x's event bus: post(Object) hands the event to the stand-in's open
// conversation views on the main looper, which redraw (or reload, for RongIM.MESSAGES_CHANGED).
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus {
    private final List<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

    public void post(Object event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Consumer<Object> l : listeners) l.accept(event);
        });
    }

    public void register(Consumer<Object> listener) {
        listeners.add(listener);
    }

    public void unregister(Consumer<Object> listener) {
        listeners.remove(listener);
    }
}
