/*
 * Plugin entry point: on enable it stores itself as a static instance, writes the default config,
 * binds both commands to Commands and registers its own world-change listener. That listener
 * removes flight from players lacking sflight.worlds whenever they change world.
 */
package com.zenrotia.simpleflight;

import java.io.IOException;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Null until onEnable runs.
	 */
	private static Main inst;

	public static Main inst() {
		return inst;
	}

	public void onEnable() {
		inst = this;
		saveDefaultConfig();
		getCommand("sflight").setExecutor(new Commands());
		getCommand("fly").setExecutor(new Commands());
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(this, this);
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			// Metrics could not be started; the plugin runs on without them.
		}
	}

	@EventHandler
	public void changeWorld(PlayerChangedWorldEvent event) {
		Player player = event.getPlayer();
		if (player.hasPermission("sflight.worlds") == true) {
			return;
		} else {
			if (player.getAllowFlight() == true) {
				player.setAllowFlight(false);
			}
		}
	}
}
