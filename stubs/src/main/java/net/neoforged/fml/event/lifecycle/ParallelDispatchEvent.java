// Stand-in for NeoForge 21.1 (FML): lifecycle event whose enqueued work runs after every mod has handled it.
package net.neoforged.fml.event.lifecycle;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.neoforged.fml.ModContainer;

public abstract class ParallelDispatchEvent extends ModLifecycleEvent {
    private final List<Runnable> workQueue;

    /** The stand-in loader passes the queue it drains once the event has been posted to every mod. */
    public ParallelDispatchEvent(ModContainer container, List<Runnable> workQueue) {
        super(container);
        this.workQueue = workQueue;
    }

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        workQueue.add(() -> {
            work.run();
            future.complete(null);
        });
        return future;
    }

    public <T> CompletableFuture<T> enqueueWork(Supplier<T> work) {
        CompletableFuture<T> future = new CompletableFuture<>();
        workQueue.add(() -> future.complete(work.get()));
        return future;
    }
}
