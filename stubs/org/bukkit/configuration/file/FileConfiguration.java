// Stand-in for Bukkit's FileConfiguration: the top-level keys of a configuration file.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.configuration.*;

public abstract class FileConfiguration {
	protected final Map<String, Object> values = new LinkedHashMap<>();
	/** Replaces the contents with those of the text. */
	public abstract void loadFromString(String contents) throws InvalidConfigurationException;
	public abstract String saveToString();
	public void load(File file) throws IOException, InvalidConfigurationException { loadFromString(Files.readString(file.toPath())); }
	public void save(File file) throws IOException { Files.writeString(file.toPath(), saveToString()); }
	/**
	 * Keys are flat here; Bukkit reads dots in a path as nested sections.
	 */
	public Object get(String path) { return values.get(path); }
	public void set(String path, Object value) { values.put(path, value); }
	/**
	 * ignoreDefault is unused, as this stub keeps no defaults.
	 */
	public boolean contains(String path, boolean ignoreDefault) { return values.containsKey(path); }
	public boolean isDouble(String path) { return get(path) instanceof Double; }
	public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
	public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }
	public double getDouble(String path) { return get(path) instanceof Number number ? number.doubleValue() : 0; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> values)
			for (Object value : values) list.add(String.valueOf(value));
		return list;
	}
}
