// Stand-in for Bukkit's Command and PluginCommand: a command that plugin.yml names, run by its executor.
package org.bukkit.command;

public class Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// No permission check, unlike Bukkit.
		return executor.onCommand(sender, this, commandLabel, args);
	}
}
