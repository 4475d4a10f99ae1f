// Stand-in for Bukkit's YamlConfiguration, on snakeyaml; ItemStacks are beans.
package org.bukkit.configuration.file;

import java.util.*;
import org.bukkit.configuration.*;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.constructor.*;
import org.yaml.snakeyaml.error.*;

public class YamlConfiguration extends FileConfiguration {
	@Override
	public void loadFromString(String contents) throws InvalidConfigurationException {
		LoaderOptions options = new LoaderOptions();
		// Accepts org.bukkit bean tags; Bukkit stores ItemStacks as maps with a == type key
		// instead.
		options.setTagInspector(tag -> tag.getClassName().startsWith("org.bukkit."));
		try {
			Map<?, ?> loaded = new Yaml(new Constructor(options)).load(contents);
			values.clear();
			if (loaded != null) loaded.forEach((key, value) -> values.put(key.toString(), value));
		} catch (YAMLException | ClassCastException e) {
			throw new InvalidConfigurationException(e);
		}
	}
	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(values);
	}
}
