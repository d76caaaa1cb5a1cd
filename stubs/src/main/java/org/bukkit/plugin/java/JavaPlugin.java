// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	public abstract void onEnable();

	public Server getServer(){
		return Bukkit.getServer();
	}

	/**
	 * Returns Command, not Bukkit's PluginCommand.
	 */
	public Command getCommand(String name){
		return getServer().getPluginCommand(name);
	}
}
