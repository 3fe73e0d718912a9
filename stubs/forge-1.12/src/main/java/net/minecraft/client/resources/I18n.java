// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.I18n: en_us translations read from every
// assets/<domain>/lang/en_us.lang directory resource on the class path.
package net.minecraft.client.resources;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class I18n {

	private static Map<String, String> translations;

	public static String func_135052_a(String translateKey, Object... parameters) {
		if (translations == null) {
			translations = new HashMap<String, String>();
			try {
				for (URL url : java.util.Collections.list(I18n.class.getClassLoader().getResources("assets"))) {
					// Jar resources are skipped and only en_us is read, while the real game reads
					// the selected language from its resource packs.
					File[] domains = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
					for (File domain : domains == null ? new File[0] : domains) {
						File lang = new File(domain, "lang/en_us.lang");
						for (String line : lang.isFile() ? Files.readAllLines(lang.toPath(), StandardCharsets.UTF_8) : new java.util.ArrayList<String>()) {
							if (!line.startsWith("#") && line.contains("=")) {
								translations.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
							}
						}
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		String format = translations.get(translateKey);
		if (format == null) {
			return translateKey;
		}
		try {
			return String.format(format, parameters);
		} catch (IllegalFormatException e) {
			return "Format error: " + format;
		}
	}

}
