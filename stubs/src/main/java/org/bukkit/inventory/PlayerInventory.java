// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class PlayerInventory {

	private final Player owner;

	public PlayerInventory(Player owner){
		this.owner = owner;
	}

	/**
	 * Only prints; Bukkit stores the items and returns leftovers.
	 */
	public void addItem(ItemStack... items){
		for(ItemStack item : items){
			owner.sendMessage("receives " + item.getAmount() + " " + item.getType());
		}
	}
}
