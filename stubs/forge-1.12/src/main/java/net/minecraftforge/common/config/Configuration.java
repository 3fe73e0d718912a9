// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.Configuration: reads the file when built, answers each
// get from it (adding the default, and clamping ints), and saves in Forge's layout ("I:name=5", "S:name <" lists).
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {

	private final File file;
	private final Map<String, Map<String, String[]>> categories = new LinkedHashMap<String, Map<String, String[]>>();
	private boolean changed;

	public Configuration(File file) {
		this.file = file;
		load();
	}

	public void load() {
		categories.clear();
		try {
			// A missing file reads as empty and is not created here, while Forge creates the
			// folder and an empty file when it loads.
			List<String> lines = file.isFile() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>();
			Map<String, String[]> category = null;
			for (int i = 0; i < lines.size(); i++) {
				String line = lines.get(i).trim();
				if (line.endsWith("{")) {
					category = category(line.substring(0, line.length() - 1).trim());
				} else if (line.equals("}")) {
					category = null;
				} else if (category != null && line.length() > 2 && line.charAt(1) == ':') {
					if (line.endsWith("<")) {
						List<String> values = new ArrayList<String>();
						while (!lines.get(++i).trim().equals(">")) {
							values.add(lines.get(i).trim());
						}
						// Every list is stored as type L and saved as S:, so an I: list comes back
						// as a string list, whereas Forge keeps a list's own type.
						category.put(line.substring(2, line.length() - 1).trim(), prop('L', "", values.toArray(new String[0])));
					} else if (line.contains("=")) {
						category.put(line.substring(2, line.indexOf('=')), prop(line.charAt(0), "", new String[] {line.substring(line.indexOf('=') + 1)}));
					}
				}
			}
		} catch (IOException e) {
			// Read failures throw here, whereas Forge's constructor moves a file it cannot parse
			// aside as .errored and loads afresh.
			throw new RuntimeException("Error loading " + file, e);
		}
		changed = false;
	}

	private Map<String, String[]> category(String name) {
		if (!categories.containsKey(name)) {
			categories.put(name, new LinkedHashMap<String, String[]>());
		}
		return categories.get(name);
	}

	private static String[] prop(char type, String comment, String[] values) {
		String[] prop = new String[values.length + 2];
		prop[0] = String.valueOf(type);
		prop[1] = comment;
		System.arraycopy(values, 0, prop, 2, values.length);
		return prop;
	}

	private String[] get(String name, String category, char type, String comment, String... defaults) {
		String[] prop = category(category).get(name);
		if (prop == null) {
			prop = prop(type, comment, defaults);
			changed = true;
		}
		prop[1] = comment;
		category(category).put(name, prop);
		return Arrays.copyOfRange(prop, 2, prop.length);
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		int value;
		try {
			value = Integer.parseInt(get(name, category, 'I', comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]", String.valueOf(defaultValue))[0].trim());
		} catch (NumberFormatException e) {
			value = defaultValue;
		}
		return Math.max(minValue, Math.min(maxValue, value));
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
		String value = get(name, category, 'B', comment + " [default: " + defaultValue + "]", String.valueOf(defaultValue))[0].trim();
		return value.equalsIgnoreCase("true") || !value.equalsIgnoreCase("false") && defaultValue;
	}

	public String getString(String name, String category, String defaultValue, String comment) {
		return get(name, category, 'S', comment + " [default: " + defaultValue + "]", defaultValue)[0];
	}

	public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
		return get(name, category, 'L', comment, defaultValues);
	}

	public boolean hasChanged() {
		return changed;
	}

	public void save() {
		StringBuilder out = new StringBuilder("# Configuration file\n");
		for (Map.Entry<String, Map<String, String[]>> category : categories.entrySet()) {
			out.append('\n').append(category.getKey()).append(" {\n");
			for (Map.Entry<String, String[]> prop : category.getValue().entrySet()) {
				String[] p = prop.getValue();
				out.append(p[1].isEmpty() ? "" : "    # " + p[1] + "\n").append("    ").append(p[0].equals("L") ? "S" : p[0]).append(':').append(prop.getKey());
				if (!p[0].equals("L")) {
					out.append('=').append(p[2]).append("\n\n");
				} else {
					out.append(" <\n");
					for (int i = 2; i < p.length; i++) {
						out.append("        ").append(p[i]).append('\n');
					}
					out.append("     >\n\n");
				}
			}
			out.append("}\n");
		}
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RuntimeException("Error saving " + file, e);
		}
		changed = false;
	}

}
