package com.it.car.widgets;

import java.util.Map;

public class Collections {
	/**
	 * 两个数组填充Map
	 * @param target 目标Map
	 * @param keys 健值数组
	 * @param values 对应值数组
	 */
	public static void fillMap(final Map target, final Object[] keys, final Object[] values) {
		// A null target does nothing; null arrays throw. Example: 3 keys and 2 values give 2
		// entries.
		if (target != null) {
			int minLength = Math.min(keys.length, values.length);
			for (int i = 0; i < minLength; i++)
				target.put(keys[i], values[i]);
		}
	}

}
