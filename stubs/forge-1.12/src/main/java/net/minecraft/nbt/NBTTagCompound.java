// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagCompound: named values, read back with the type's default when absent.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound {

	private final Map<String, Object> tagMap = new LinkedHashMap<String, Object>();

	public void func_74768_a(String key, int value) {
		tagMap.put(key, value);
	}

	public void func_74757_a(String key, boolean value) {
		tagMap.put(key, (byte) (value ? 1 : 0));
	}

	public void func_74778_a(String key, String value) {
		tagMap.put(key, value);
	}

	/**
	 * The array is copied on the way in and out here, whereas Minecraft's tag keeps and returns
	 * the caller's array itself.
	 */
	public void func_74783_a(String key, int[] value) {
		tagMap.put(key, value.clone());
	}

	public boolean func_74764_b(String key) {
		return tagMap.containsKey(key);
	}

	public int func_74762_e(String key) {
		Object value = tagMap.get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean func_74767_n(String key) {
		Object value = tagMap.get(key);
		return value instanceof Number && ((Number) value).byteValue() != 0;
	}

	public String func_74779_i(String key) {
		Object value = tagMap.get(key);
		return value instanceof String ? (String) value : "";
	}

	public int[] func_74759_k(String key) {
		Object value = tagMap.get(key);
		return value instanceof int[] ? ((int[]) value).clone() : new int[0];
	}

	/**
	 * Bytes print without Minecraft's b suffix and int arrays as [1, 2] rather than [I;1,2].
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("{");
		for (Map.Entry<String, Object> entry : tagMap.entrySet()) {
			Object value = entry.getValue();
			builder.append(builder.length() > 1 ? "," : "").append(entry.getKey()).append(':').append(value instanceof int[] ? java.util.Arrays.toString((int[]) value) : value instanceof String ? "\"" + value + "\"" : value);
		}
		return builder.append('}').toString();
	}

}
