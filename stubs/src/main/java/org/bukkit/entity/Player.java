// Stand-in for the Bukkit API: prints what happens to the player.
package org.bukkit.entity;

import java.util.Collection;
import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player implements CommandSender {

	private final String name;
	private final Collection<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private Location location;
	private ItemStack hand = new ItemStack(Material.AIR, 0);
	private int exp;

	public Player(String name, Location location, Collection<String> permissions){
		this.name = name;
		this.location = location;
		this.permissions = permissions;
	}

	/**
	 * Only the listed nodes count here; Bukkit also grants default and op permissions.
	 */
	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}

	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}

	public String getDisplayName(){
		return name;
	}

	public Location getLocation(){
		return location;
	}

	public void teleport(Location location){
		this.location = Objects.requireNonNull(location);
		sendMessage("teleport " + location);
	}

	public ItemStack getItemInHand(){
		return hand;
	}

	public void setItemInHand(ItemStack item){
		hand = item;
	}

	public PlayerInventory getInventory(){
		return inventory;
	}

	/**
	 * Location, volume and pitch are ignored; only the sound name is printed.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch){
		sendMessage("sound " + sound);
	}

	public void setVelocity(Vector velocity){
		sendMessage("velocity " + velocity);
	}

	public void setFallDistance(float distance){
		sendMessage("fall distance " + distance);
	}

	public void giveExp(int amount){
		exp += amount;
		sendMessage("exp " + exp);
	}
}
