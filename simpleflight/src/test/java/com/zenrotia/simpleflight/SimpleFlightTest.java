/*
 * Drives the plugin end to end through the console Server stub: each test deletes config.yml and
 * loads the plugin from the test class path, then replays lines such as "join NAME PERMISSIONS",
 * "NAME /COMMAND ARGS" and "world NAME". type returns only the text those lines print, told builds
 * the coloured reply a player should see, and flies reads a player's allow-flight flag.
 */
package com.zenrotia.simpleflight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class SimpleFlightTest {
	/**
	 * The path JavaPlugin.init builds for a plugin named SimpleFlight, relative to the working
	 * directory.
	 */
	private static final Path CONFIG = Paths.get("plugins", "SimpleFlight", "config.yml");

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// Deleting first makes load write the default file again, so an edited config cannot carry
		// into the next test.
		Files.deleteIfExists(CONFIG);
		load();
	}

	private void load() throws Exception {
		// A fresh Server has no players, so reloading starts with nobody joined.
		server = new Server(new PrintStream(out, true, "UTF-8"));
		server.load(getClass().getClassLoader());
	}

	private String type(String... lines) throws Exception {
		// Clears earlier output, including load's Enabled line and the joins.
		out.reset();
		for (String line : lines) {
			server.dispatch(line);
		}
		return out.toString("UTF-8");
	}

	private static String told(String name, String message) {
		// For the message "Flight enabled." this gives a gold-bracketed aqua "Simple Flight" tag,
		// then the message in yellow.
		return "[" + name + "] \u00a76[\u00a7bSimple Flight\u00a76]\u00a7e " + message + "\n";
	}

	private boolean flies(String name) {
		return server.getPlayer(name).getAllowFlight();
	}

	@Test
	public void sflightOnAndOff() throws Exception {
		type("join Alice sflight.fly", "join Bob");
		assertEquals(told("Alice", "Flight enabled.") + told("Alice", "Flight is already enabled."),
				type("Alice /sflight on", "Alice /sflight on"));
		assertTrue(flies("Alice"));
		assertEquals(told("Alice", "Flight disabled.") + told("Alice", "Flight is already disabled"),
				type("Alice /sflight off", "Alice /sflight off"));
		assertFalse(flies("Alice"));
		// Without sflight.fly each attempt gets a bare red line with no plugin tag.
		assertEquals("[Bob] \u00a7cInsufficient Permissions\n[Bob] \u00a7cInsufficient Permissions\n",
				type("Bob /sflight on", "Bob /sflight off"));
		assertFalse(flies("Bob"));
	}

	@Test
	public void sflightUsage() throws Exception {
		String usage = told("Alice", "Correct usage: /sflight on OR /sflight off");
		assertEquals(usage + usage, type("join Alice sflight.fly", "Alice /sflight", "Alice /sflight up"));
	}

	@Test
	public void sflightToggle() throws Exception {
		type("join Alice sflight.fly.others", "join Bob");
		// Lacking sflight.fly.others, Bob is refused silently.
		assertEquals("", type("Bob /sflight toggle Alice"));
		assertFalse(flies("Alice"));
		assertEquals(told("Alice", "Flight has been enabled for Bob.") + told("Bob", "Alice has enabled your flight."),
				type("Alice /sflight toggle Bob"));
		assertTrue(flies("Bob"));
		assertEquals(told("Alice", "Flight has been disabled for Bob.") + told("Bob", "Alice has disabled your flight."),
				type("Alice /sflight toggle Bob"));
		assertFalse(flies("Bob"));
	}

	@Test
	public void flyTogglesOwnFlight() throws Exception {
		type("join Alice sflight.fly", "join Bob");
		assertEquals(told("Alice", "Flight enabled."), type("Alice /fly"));
		assertTrue(flies("Alice"));
		assertEquals(told("Alice", "Flight disabled."), type("Alice /fly"));
		assertFalse(flies("Alice"));
		// Unlike /sflight, /fly without permission prints nothing.
		assertEquals("", type("Bob /fly"));
		assertFalse(flies("Bob"));
		assertEquals("[console] \u00a7cOnly players can use this command.\n", type("console /fly"));
	}

	@Test
	public void flyTogglesAnothersFlight() throws Exception {
		type("join Alice sflight.fly.others", "join Bob");
		assertEquals(told("Alice", "Flight has been enabled for Bob.") + told("Bob", "Alice has enabled your flight."),
				type("Alice /fly Bob"));
		assertTrue(flies("Bob"));
		assertEquals(told("Alice", "Correct usage: /fly <player>"), type("Alice /fly Bob Carol"));
	}

	@Test
	public void changeOfWorldTakesFlightAway() throws Exception {
		// Only Bob holds sflight.worlds, so only he keeps flight after changing world.
		type("join Alice sflight.fly", "join Bob sflight.fly sflight.worlds", "Alice /fly", "Bob /fly");
		assertEquals("[Alice] may fly: false\n[Bob] may fly: true\n", type("world Alice", "world Bob"));
	}

	@Test
	public void prefixAndColourComeFromConfig() throws Exception {
		assertTrue(new String(Files.readAllBytes(CONFIG), "UTF-8").contains("prefix: '&6[&bSimple Flight&6]'"));
		// Reloading after this rewrite makes &2 and &d come out as §2 and §d.
		Files.write(CONFIG, "prefix: '&2<Sky>'\nmessage-colour: '&d'\n".getBytes("UTF-8"));
		load();
		assertEquals("[Alice] \u00a72<Sky>\u00a7d Flight enabled.\n", type("join Alice sflight.fly", "Alice /fly"));
	}
}
