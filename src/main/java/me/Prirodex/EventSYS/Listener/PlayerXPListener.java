package me.Prirodex.EventSYS.Listener;

import me.Prirodex.EventSYS.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerExpChangeEvent;

public class PlayerXPListener implements Listener{

	@EventHandler
	public static void XPGain(PlayerExpChangeEvent event){
		
	// Only acts while /event xp on is set; applies to all players.
	if(Utils.xpevent) {
		Player p = event.getPlayer();		//double the XP: the server still gives the event's own amount
		p.giveExp(event.getAmount());	
	}
	}
}
