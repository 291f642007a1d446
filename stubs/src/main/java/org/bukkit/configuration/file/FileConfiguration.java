// Stand-in for Bukkit's FileConfiguration: the top-level keys of a YAML file over the plugin's defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();

	public FileConfiguration(File file, InputStream defaults) {
		put(defaults);
		try (InputStream in = new FileInputStream(file)) {
			put(in);
		} catch (IOException e) {
			// no file to read: the defaults stand
		}
	}

	private void put(InputStream in) {
		Map<String, Object> map = in == null ? null : new Yaml().load(in);
		if (map != null) {
			values.putAll(map);
		}
	}

	/**
	 * Dotted paths miss here; Bukkit reads nested sections.
	 */
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
}
