// Stand-in for the Bukkit API: a tick is 50 ms.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

	public void runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay){
		executor.schedule(task, delay * 50, TimeUnit.MILLISECONDS);
	}

	/** Runs the tasks still scheduled, then stops. */
	public void finish() throws InterruptedException{
		executor.shutdown();
		executor.awaitTermination(1, TimeUnit.DAYS);
	}
}
