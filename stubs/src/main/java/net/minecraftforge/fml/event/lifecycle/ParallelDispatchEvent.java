// Stand-in for Forge's ParallelDispatchEvent (stubs/, not the real Forge).
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /** The work runs after every listener has seen the event (on the loader's thread). */
    public CompletableFuture<Void> enqueueWork(Runnable r) {
        CompletableFuture<Void> f = new CompletableFuture<>();
        work.add(() -> {
            r.run();
            f.complete(null);
        });
        return f;
    }

    /** Host: runs the enqueued work. */
    public void runWork() {
        for (Runnable r : work) r.run();
        work.clear();
    }
}
