// Stand-in for the Bukkit server: starts the plug-in, then plays players by typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, Command> commands = new LinkedHashMap<String, Command>();
	private final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();

	public Collection<Player> getOnlinePlayers(){
		return players.values();
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public Command getPluginCommand(String name){
		return commands.get(name);
	}

	/**
	 * Unlike Bukkit's Server, which is an interface, this class has a main that reads plugin.yml,
	 * enables the main class it names, then plays standard-input lines.
	 */
	public static void main(String[] args) throws Exception{
		Server server = new Server();
		Bukkit.server = server;
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map> declared = (Map<String, Map>) yml.get("commands");
		for(String name : declared.keySet()){
			server.commands.put(name, new Command(name, (String) declared.get(name).get("usage")));
		}
		((JavaPlugin) Class.forName((String) yml.get("main")).newInstance()).onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		try{
			for(String line; (line = in.readLine()) != null;){
				String[] w = line.trim().split("\\s+");
				if(w.length < 2){
					continue;
				}
				// Each line runs on the scheduler thread and is waited for, so it shares one
				// thread with delayed tasks.
				server.scheduler.executor.submit(() -> {
					Player p = server.players.get(w[1]);
					if(w[0].equals("join")){
						Location at = new Location(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
						server.players.put(w[1], new Player(w[1], at, Arrays.asList(w).subList(5, w.length)));
					} else if(w[0].equals("hold")){
						p.setItemInHand(new ItemStack(Material.valueOf(w[2]), Integer.parseInt(w[3])));
					} else if(w[0].equals("exp")){
						PlayerExpChangeEvent event = new PlayerExpChangeEvent(p, Integer.parseInt(w[2]));
						server.pluginManager.callEvent(event);
						p.giveExp(event.getAmount());
					} else{
						server.commands.get(w[1]).execute(w[0].equals("console") ? message -> System.out.println("[console] " + message) : server.players.get(w[0]), w[1], Arrays.copyOfRange(w, 2, w.length));
					}
					return null;
				}).get();
			}
		} finally{
			server.scheduler.finish();
		}
	}
}
