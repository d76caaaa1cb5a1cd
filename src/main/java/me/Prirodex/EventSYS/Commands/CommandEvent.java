/*
 * Handles the event command for players: admins store, remove and teleport to one event location,
 * send effects or items to online players and switch the double XP flag, while user-permission
 * holders can only warp after a delay or view the status. Control branches on sender type, then
 * permission, then argument count and the first argument. The location lives in this executor's
 * map under the single key "EventLOC", and the XP flag is the static Utils.xpevent, which the XP
 * listener also reads.
 */
package me.Prirodex.EventSYS.Commands;

import java.util.HashMap;

import me.Prirodex.EventSYS.Main.Main;
import me.Prirodex.EventSYS.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class CommandEvent implements CommandExecutor{

	/**
	 * Holds at most one entry, under the key "EventLOC"; every branch that sets, reads or removes
	 * the warp uses that key, so a new set replaces the old location.
	 */
	HashMap<String, Location> EventLocMap = new HashMap<String, Location>();
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders stop here, because every branch below works on a
		// Player.
		if(!(sender instanceof Player)){
			sender.sendMessage("§5Event» §eOnly players can use this command");
			return true;
		}
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("event")){
			// The admin check comes first, so a player holding both permissions gets the admin
			// branch; a player with neither gets no reply.
			if(p.hasPermission("EventSYS.ADMIN") ){
				
				if(args.length == 0){
					p.sendMessage("§d├───§5Event Help§d───┤");
					p.sendMessage("§6/Event set: §eSets the event spawn");
					p.sendMessage("§6/Event warp: §eTeleports you to the event");
					p.sendMessage("§6/Event end: §eDeletes the event spawn");
					p.sendMessage("§6/Event jump: §eLaunches all player in the air");
					p.sendMessage("§6/Event sound: §ePlays a sound to all players");
					p.sendMessage("§6/Event give: §eGives all players the item in your hand");
					p.sendMessage("§6/Event xp off/on: §e(De)activates the double XP event");
					p.sendMessage("§6/Event status: §eShows active events");
				} else if(args.length == 1){
					if(args[0].equalsIgnoreCase("set")){
						EventLocMap.put("EventLOC", p.getLocation());
						p.sendMessage("§5Event» §eEvent set");
					} else if(args[0].equalsIgnoreCase("warp")){
						try{
						// When no warp is stored, get returns null, and the catch reports any
						// failure of the teleport as no warp being set.
						p.teleport(EventLocMap.get("EventLOC"));
						p.sendMessage("§5Event» §eYou are now at the event location");
						} catch(Exception e){
							p.sendMessage("§5Event» §eThere is no event warp set");
						}
					} else if(args[0].equalsIgnoreCase("end")){
						EventLocMap.remove("EventLOC");
						p.sendMessage("§5Event» §eEvent warp removed");
					} else if(args[0].equalsIgnoreCase("status")){
						p.sendMessage("§d├───§5Event Status§d───┤");
						// Both branches read the same flag that the XP listener checks before
						// adding a second copy of the gained XP.
						if(Utils.xpevent){
						p.sendMessage("»§eDouble XP is activated");
						} else { p.sendMessage("»§eDouble XP is deactivated");}
						if(EventLocMap.containsKey("EventLOC")){
							p.sendMessage("»§eThere is an event warp set");
						} else { p.sendMessage("»§eThere is no event warp set");}
					} else if(args[0].equalsIgnoreCase("give")){
						// The whole stack in hand is used, so each receiver gets am items; with 16
						// in hand, each other player gets 16.
						ItemStack it = p.getItemInHand();
						int am = p.getItemInHand().getAmount();
						p.sendMessage("§5Event» §eYou gave all players " + am + "x " + it.getType());
						Bukkit.broadcastMessage("§5Event»§e" + p.getDisplayName() + " §egave all players " + am + "x " + it.getType());
						for( Player PlayerTarget : Bukkit.getServer().getOnlinePlayers() ){
							if(PlayerTarget.getDisplayName() != p.getDisplayName()){
							PlayerTarget.getInventory().addItem(it);}
						}
					} else if(args[0].equalsIgnoreCase("sound")){
						for( Player PlayerTarget : Bukkit.getServer().getOnlinePlayers() ){
							PlayerTarget.playSound(
									PlayerTarget.getLocation(), Sound.ENDERDRAGON_DEATH, 1, 1);
						}
					} else if(args[0].equalsIgnoreCase("jump")){
						Bukkit.broadcastMessage("§5Event» §eAll players were launched into the air");
						for( Player PlayerTarget : Bukkit.getServer().getOnlinePlayers() ){
							if(PlayerTarget.getDisplayName() != p.getDisplayName()){
								// An upward velocity of 5 launches the player, and the negative
								// fall distance is meant to offset the long drop before any fall
								// damage.
								PlayerTarget.setVelocity(new Vector(0, 5, 0));
								PlayerTarget.setFallDistance(-60);
							}
						}
					} else if(args[0].equalsIgnoreCase("author")){
						p.sendMessage("§5Event» §eThis plugin was written by RiverFox");
					}
				} else if(args.length == 2){
					// Only "on" or "off" change the flag; any other second argument does nothing.
					if(args[0].equalsIgnoreCase("xp")){
						if(args[1].equalsIgnoreCase("on")){
							Utils.xpevent = true;
							Bukkit.broadcastMessage("§5Event» §e" + p.getDisplayName() + " §eactivated the double XP event");
						} else if(args[1].equalsIgnoreCase("off")){
							Utils.xpevent = false;
							Bukkit.broadcastMessage("§5Event» §e" + p.getDisplayName() + " §edeactivated the double XP event");
						}
					}
				}
			} else if(p.hasPermission("EventSYS.USER")){

				// A user's help lists only warp and status, the two actions this branch handles.
				if(args.length == 0){
					p.sendMessage("§d├───§5Event Help§d───┤");
					p.sendMessage("§6/Event warp: §eTeleports you to the event");
					p.sendMessage("§6/Event status: §eShows active events");
				} else if(args.length == 1){
					if(args[0].equalsIgnoreCase("warp")){
						p.sendMessage("§5Event» §eThe teleportation will begin in 3 seconds");
						// The delay of 60 ticks is three seconds at the server's usual 20 ticks
						// per second, and the task reads the map only when it runs, so a warp set
						// or removed during the wait changes the result.
						Bukkit.getScheduler().runTaskLater(Main.plugin, new BukkitRunnable(){

							@Override
							public void run() {
								try{
								// As with the admin warp, a missing location gives null from get,
								// and the catch turns the failed teleport into the message below.
								p.teleport(EventLocMap.get("EventLOC"));
								p.sendMessage("§5Event» §eYou are now at the event location");
								} catch(Exception e){
									p.sendMessage("§5Event» §eThere is no event set");
								}
							}
							
						}, 60L);
					} else if(args[0].equalsIgnoreCase("status")){
						p.sendMessage("§d├───§5Event Status§d───┤");
						if(Utils.xpevent){
						p.sendMessage("»§eDouble XP is activated");
						} else { p.sendMessage("»§eDouble XP is deactivated");}
						if(EventLocMap.containsKey("EventLOC")){
							p.sendMessage("»§eThere is an event warp set");
						} else { p.sendMessage("»§eThere is no event warp set");}
					}
				}
			}
		}
		// Every path has handled the command, so Bukkit sends no usage text.
		return true;
	}
}
