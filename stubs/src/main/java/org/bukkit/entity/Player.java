// Stand-in for Bukkit's Player: a name, its permissions, whether it may fly, and its messages printed on the console.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Server server;
	private final PrintStream out;
	private final Collection<String> permissions;
	private boolean allowFlight;

	public Player(String name, Server server, PrintStream out, Collection<String> permissions) {
		this.name = name;
		this.server = server;
		this.out = out;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Only the names given at join count here; Bukkit also weighs operator status, defaults
		// and child permissions.
		return permissions.contains(permission);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public Server getServer() {
		return server;
	}
}
