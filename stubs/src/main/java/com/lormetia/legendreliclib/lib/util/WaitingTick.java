// Stand-in for the LegendRelicLib library: runs tasks a number of server ticks later.
package com.lormetia.legendreliclib.lib.util;

import java.util.ArrayList;
import java.util.List;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class WaitingTick {
    private static final List<Task> TASKS = new ArrayList<>();

    static {
        NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post.class, event -> tick());
    }

    /** Runs {@code task} at the end of the {@code ticks}-th server tick from now (at least the next one). */
    public static synchronized void schedule(int ticks, Runnable task) {
        TASKS.add(new Task(Math.max(1, ticks), task));
    }

    private static void tick() {
        List<Runnable> due = new ArrayList<>();
        synchronized (WaitingTick.class) {
            TASKS.removeIf(t -> {
                if (--t.remaining <= 0) {
                    due.add(t.task);
                    return true;
                }
                return false;
            });
        }
        due.forEach(Runnable::run);
    }

    private static final class Task {
        private int remaining;
        private final Runnable task;

        Task(int remaining, Runnable task) {
            this.remaining = remaining;
            this.task = task;
        }
    }
}
