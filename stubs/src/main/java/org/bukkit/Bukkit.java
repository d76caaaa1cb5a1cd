// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {

	static Server server;

	public static Server getServer(){
		return server;
	}

	public static BukkitScheduler getScheduler(){
		return server.scheduler;
	}

	/**
	 * Reaches only players here; Bukkit also sends broadcasts to the console.
	 */
	public static void broadcastMessage(String message){
		for(Player player : server.getOnlinePlayers()){
			player.sendMessage(message);
		}
	}
}
