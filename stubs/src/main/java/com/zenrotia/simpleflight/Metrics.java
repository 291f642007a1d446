// Stand-in for MCStats' Metrics: its stats server is gone, so it sends nothing.
package com.zenrotia.simpleflight;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {
	public Metrics(Plugin plugin) throws IOException {
	}

	public boolean start() {
		return false;
	}
}
