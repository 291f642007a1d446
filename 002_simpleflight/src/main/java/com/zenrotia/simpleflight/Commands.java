package com.zenrotia.simpleflight;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
   @Override
   public boolean onCommand(CommandSender sender, Command cmd,
         String commandLabel, String[] args) {
      // Flight is a per-player setting, so console and other senders stop here; the cast below
      // relies on this check.
      if (!(sender instanceof Player)) {
         sender.sendMessage(ChatColor.RED + "Only players can use this command.");
         return true;
      }
      Player player = (Player) sender;
      
      // /sflight command event/logic
      if (commandLabel.equalsIgnoreCase("sflight")){
         // /sflight on command event/logic
    	  if (args.length > 0 && args[0].equalsIgnoreCase("on")){
    		  if (player.hasPermission("sflight.fly")){
    			  // checks to see if flying is allowed for player
    			  boolean fly = player.getAllowFlight();
    			  // if flying disabled; enables flight
    			  if (fly == false){
    				  player.setAllowFlight(true);
    				  player.sendMessage(ChatColor.GOLD + "[" + ChatColor.AQUA + "Simple Flight" + ChatColor.GOLD + "]" + ChatColor.YELLOW + " Flight enabled.");
    			  // if flying enabled; display message
    			  }else{
    				  player.sendMessage(ChatColor.GOLD + "[" + ChatColor.AQUA + "Simple Flight" + ChatColor.GOLD + "]" + ChatColor.YELLOW + " Flight is already enabled.");
    			  }
    		  // if insufficient perms; display message
    		  }else{
    			  player.sendMessage(ChatColor.RED + "Insufficient Permissions");
    		  }
    	  // /sflight off event/logic
    	  }else if(args.length > 0 && args[0].equalsIgnoreCase("off")){
    		  // The same node gates both on and off, so turning flight off needs the permission
    		  // too.
    		  if (player.hasPermission("sflight.fly")){
    			  // checks to see if flying is allowed for player
    			  boolean fly = player.getAllowFlight();
    			  // if flying enabled; disables flight
    			  if (fly == true){
    				  player.setAllowFlight(false);
    				  player.sendMessage(ChatColor.GOLD + "[" + ChatColor.AQUA + "Simple Flight" + ChatColor.GOLD + "]" + ChatColor.YELLOW + " Flight disabled.");
    			  // if flying disabled; display message
    			  }else{
    				  player.sendMessage(ChatColor.GOLD + "[" + ChatColor.AQUA + "Simple Flight" + ChatColor.GOLD + "]" + ChatColor.YELLOW + " Flight is already disabled");
    			  }
    		  // if insufficient perms; display message
    		  }else{
    			  player.sendMessage(ChatColor.RED + "Insufficient Permissions");
    		  }
    	  // if missing or incorrect args; display message
		  }else{
		    	 // Reached on no arguments or an unknown first word; any words after the first are
		    	 // ignored.
		    	 player.sendMessage(ChatColor.GOLD + "[" + ChatColor.AQUA + "Simple Flight" + ChatColor.GOLD + "]" + ChatColor.YELLOW + " Correct usage: /sflight on OR /sflight off");
		  }
      }
      // Returning true even on bad input keeps Bukkit from also printing the plugin.yml usage
      // text. commandLabel is the alias the sender typed, so any other alias reaches here
      // silently.
      return true;
   }
}
