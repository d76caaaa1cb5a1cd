/*
 * Static flags shared across the plugin; xpevent drives double XP.
 */
package me.Prirodex.EventSYS;

public class Utils {

	public static boolean Falldmg = false;
	public static boolean xpevent = false;
	
}
