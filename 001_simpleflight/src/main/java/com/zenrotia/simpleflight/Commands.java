/*
 * Handles the sflight and fly commands for players. sflight on/off sets whether the sender may
 * fly, and fly toggles it, each gated on the sflight.fly permission. The branch is picked by the
 * label typed, and every path returns true.
 */
package com.zenrotia.simpleflight;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Flight is a player state, so non-player senders such as the console are turned away
		// before the cast below.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command.");
			return true;
		}
		Player player = (Player) sender;
		// Branches on the label actually typed rather than cmd's name, so one executor class can
		// serve both commands registered in Main.
		if (commandLabel.equalsIgnoreCase("sflight")) {

			// The length check comes first so an empty argument list falls to the usage message
			// instead of throwing on args[0].
			if(args.length > 0 && args[0].equalsIgnoreCase("on")){

				if(player.hasPermission("sflight.fly")){
					// Checking first gives an already-enabled player a distinct message instead of
					// a repeated enable.
					if(!player.getAllowFlight()){
						player.setAllowFlight(true);
						player.sendMessage(ChatColor.GOLD + "[" + ChatColor.AQUA + "Simple Flight" + ChatColor.GOLD +"]" +ChatColor.YELLOW+ " Flight enabled.");
						return true;
					}
					else{
						player.sendMessage(ChatColor.GOLD + "[" + ChatColor.AQUA + "Simple Flight" + ChatColor.GOLD +"]" +ChatColor.YELLOW+ " Flight is already enabled.");
						return true;
					}
				}
				else{
					player.sendMessage(ChatColor.RED + "Insufficient Permissions");
					return true;
				}
			}
			else if(args.length > 0 && args[0].equalsIgnoreCase("off")){
				if(player.hasPermission("sflight.fly")){
					if(player.getAllowFlight()){
						player.setAllowFlight(false);
						player.sendMessage(ChatColor.GOLD+ "["+ChatColor.AQUA+"Simple Flight"+ChatColor.GOLD+"]"+ChatColor.YELLOW+" Flight disabled.");
						return true;
					}
					else{
						player.sendMessage(ChatColor.GOLD+ "["+ChatColor.AQUA+"Simple Flight"+ChatColor.GOLD+"]"+ChatColor.YELLOW+" Flight is already disabled");
						return true;
					}
				}
				else{
					player.sendMessage(ChatColor.RED + "Insufficient Permissions");
					return true;
				}
			}
			else{
				player.sendMessage(ChatColor.GOLD+ "["+ChatColor.AQUA+"Simple Flight"+ChatColor.GOLD+"]"+ChatColor.YELLOW+" Correct usage: /sflight on OR /sflight off");
				return true;
			}
		}
		// Unlike sflight, fly ignores arguments and flips the current allow-flight state, so false
		// becomes true and true becomes false.
		if (commandLabel.equalsIgnoreCase("fly")) {
			// Without the permission no message is sent and control falls through to the final
			// return.
			if (player.hasPermission("sflight.fly")) {
				if (!player.getAllowFlight()){
					player.setAllowFlight(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.AQUA + "Simple Flight" + ChatColor.GOLD
							+ "]" + ChatColor.YELLOW + " Flight enabled.");
					return true;
				}
				else if (player.getAllowFlight()) {
					player.setAllowFlight(false);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.AQUA + "Simple Flight" + ChatColor.GOLD
							+ "]" + ChatColor.YELLOW + " Flight disabled.");
					return true;
				}
			}
		}
		// Returning true marks the command as handled, so Bukkit does not print the command's
		// registered usage text.
		return true;
	}
}
