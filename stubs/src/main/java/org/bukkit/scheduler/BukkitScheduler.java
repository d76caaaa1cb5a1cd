// Stand-in for the Bukkit API: tasks run on the server thread, 50 ms a tick.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

	public void runTaskLater(Plugin plugin, Runnable task, long delay){
		executor.schedule(task, delay * 50, TimeUnit.MILLISECONDS);
	}

	public void finish() throws InterruptedException{
		executor.shutdown();
		executor.awaitTermination(1, TimeUnit.DAYS);
	}
}
