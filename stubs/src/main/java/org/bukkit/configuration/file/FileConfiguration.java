// Stand-in for Bukkit's FileConfiguration: a YAML file, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values;

	public FileConfiguration(File file){
		try (Reader in = new FileReader(file)){
			values = new Yaml().load(in);
		} catch (IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public String getString(String path){
		return Objects.toString(values.get(path), null);
	}

	// As in Bukkit, numbers in the list come back as text.
	public List<String> getStringList(String path){
		List<String> list = new ArrayList<>();
		for (Object value : (List<?>) values.getOrDefault(path, list)){
			list.add(String.valueOf(value));
		}
		return list;
	}
}
