/*
 * Plugin entry point: on enable, it stores itself in static fields, binds the event command to its
 * executor, and registers the XP listener.
 */
package me.Prirodex.EventSYS.Main;

import me.Prirodex.EventSYS.Commands.CommandEvent;
import me.Prirodex.EventSYS.Listener.PlayerXPListener;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	public static Plugin plugin;
	public static Plugin pl = null;
	
	public void onEnable(){		
		
		plugin = this;
		
		getCommand("event").setExecutor(new CommandEvent());
		
		getServer().getPluginManager().registerEvents(new PlayerXPListener(), this);
		pl = this;
	}
	
	
}
