// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerExpChangeEvent {

	private final Player player;
	/**
	 * Amount is fixed here; Bukkit's event also has setAmount.
	 */
	private final int amount;

	public PlayerExpChangeEvent(Player player, int amount){
		this.player = player;
		this.amount = amount;
	}

	public Player getPlayer(){
		return player;
	}

	public int getAmount(){
		return amount;
	}
}
