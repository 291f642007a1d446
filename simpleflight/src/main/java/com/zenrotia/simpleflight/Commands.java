/*
 * Handles the /sflight and /fly commands for players only, switching the Bukkit allow-flight flag
 * for the sender or for a named online player. The prefix and message colour come from the plugin
 * config and are read once, when this executor is constructed. Every path returns true, so Bukkit
 * never prints its own usage text.
 */
package com.zenrotia.simpleflight;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

	private String prefix = ChatColor.translateAlternateColorCodes('&',
			Main.inst().getConfig().getString("prefix"));
	private String colour = ChatColor.translateAlternateColorCodes('&',
			Main.inst().getConfig().getString("message-colour"));

	/**
	 * Shared start of every status message: the config prefix, then the message colour, then a
	 * space.
	 */
	private String base = prefix + colour + " ";

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Console and other non-player senders stop here, because every branch below casts the
		// sender to Player.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command.");
			return true;
		}
		Player player = (Player) sender;
		// Branching uses the label as typed, so a label matching neither name reaches no branch
		// and just returns true.
		if (commandLabel.equalsIgnoreCase("sflight")) {
			if (args.length == 0) {
				player.sendMessage(prefix + ChatColor.YELLOW + " Correct usage: /sflight on OR /sflight off");
				return true;
			}
			if (args[0].equalsIgnoreCase("on")) {
				if (player.hasPermission("sflight.fly")) {
					if (!player.getAllowFlight()) {
						player.setAllowFlight(true);
						player.sendMessage(base + "Flight enabled.");
						return true;
					}else{
						player.sendMessage(base + "Flight is already enabled.");
					}
				}else{
					player.sendMessage(ChatColor.RED + "Insufficient Permissions");
					return true;
				}
			}else if (args[0].equalsIgnoreCase("off")) {
				if (player.hasPermission("sflight.fly")) {
					if (player.getAllowFlight()) {
						player.setAllowFlight(false);
						player.sendMessage(base + "Flight disabled.");
						return true;
					}else{
						player.sendMessage(base + "Flight is already disabled");
						return true;
					}
				}else{
					player.sendMessage(ChatColor.RED + "Insufficient Permissions");
				}
			}else if (args[0].equalsIgnoreCase("toggle")) {
				// Toggle takes an optional second argument. The sender needs sflight.fly.others
				// and the name must match an online player; otherwise nothing is sent. For
				// example, /sflight toggle Steve flips Steve's flag and messages both players.
				Player targetPlayer = args.length > 1 ? player.getServer().getPlayer(args[1]) : null;
				if (player.hasPermission("sflight.fly.others") && targetPlayer != null) {
					if(!targetPlayer.getAllowFlight()){
						targetPlayer.setAllowFlight(true);
						player.sendMessage(base + "Flight has been enabled for " + targetPlayer.getName() + ".");
						targetPlayer.sendMessage(base + player.getName() + " has enabled your flight.");
					}else if(targetPlayer.getAllowFlight()){
						targetPlayer.setAllowFlight(false);
						player.sendMessage(base + "Flight has been disabled for " + targetPlayer.getName() + ".");
						targetPlayer.sendMessage(base + player.getName() + " has disabled your flight.");
					}
				}
			}else{
				player.sendMessage(prefix + ChatColor.YELLOW + " Correct usage: /sflight on OR /sflight off");
			}
		}else if (commandLabel.equalsIgnoreCase("fly")) {
			// With no arguments, /fly flips the sender's own flag. A sender without sflight.fly
			// gets no reply.
			if (args.length == 0) {
				if (player.hasPermission("sflight.fly")) {
					if (!player.getAllowFlight()) {
						player.setAllowFlight(true);
						player.sendMessage(base + "Flight enabled.");
					}else if (player.getAllowFlight()) {
						player.setAllowFlight(false);
						player.sendMessage(base + "Flight disabled.");
					}
				}
			}else if (args.length == 1){
				// One argument flips that player's flag, with the same permission rule and silent
				// failure as toggle.
				Player targetPlayer = player.getServer().getPlayer(args[0]);
				if (player.hasPermission("sflight.fly.others") && targetPlayer != null) {
					if(!targetPlayer.getAllowFlight()){
						targetPlayer.setAllowFlight(true);
						player.sendMessage(base + "Flight has been enabled for " + targetPlayer.getName() + ".");
						targetPlayer.sendMessage(base + player.getName() + " has enabled your flight.");
					}else if(targetPlayer.getAllowFlight()){
						targetPlayer.setAllowFlight(false);
						player.sendMessage(base + "Flight has been disabled for " + targetPlayer.getName() + ".");
						targetPlayer.sendMessage(base + player.getName() + " has disabled your flight.");
					}
				}
			}else{
				// Two or more arguments reach this usage message.
				player.sendMessage(base + "Correct usage: /fly <player>");
			}
		}
		return true;
	}
}
