/*
 * Converts Chinese text between simplified and traditional forms one character at a time through
 * two static lookup maps. loadDictionaries fills both maps from the comma-separated asset files
 * ts/SStr.txt and ts/TStr.txt, pairing entries at equal positions in each direction. Until it has
 * run, the maps are empty and both conversions leave every character in place.
 */
package com.it.car.widgets;

import android.content.Context;

import java.util.HashMap;

public class CTSConverter {

   private static HashMap<String, String> simplifiedToTraditional = new HashMap<String, String>();
   private static HashMap<String, String> traditionalToSimplified = new HashMap<String, String>();


   public static void loadDictionaries(Context context) {
	   // Loads only while a map is empty, so repeated calls after a successful load do nothing;
	   // both maps are cleared first so a half-filled state is rebuilt whole.
	   if (simplifiedToTraditional.isEmpty() || traditionalToSimplified.isEmpty()) {
         simplifiedToTraditional.clear();
         traditionalToSimplified.clear();

		   String szstr = Strings.readAssetFile(context,"ts/SStr.txt", "utf-8" , "");
		   String tzstr = Strings.readAssetFile(context,"ts/TStr.txt", "utf-8", "");
         String[] s = szstr.split(",");
         String[] t = tzstr.split(",");
         // fillMap stops at the shorter array, so surplus entries in either file are ignored; for
         // a repeated key, the pair read last wins.
         Collections.fillMap(simplifiedToTraditional, s, t);
         Collections.fillMap(traditionalToSimplified, t, s);
	   }
	}

   // 简体转换为繁体
   public static String toTraditional(String inStr) {
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < inStr.length(); i++) {
			String key = Strings.substring(inStr, i, 1);

         // Characters with no entry in the map are copied through as they are.
         if (simplifiedToTraditional.containsKey(key)) {
            sb.append(simplifiedToTraditional.get(key));
			} else {
				sb.append(key);
			}
		}
		return sb.toString();
	}

   // 繁体转换为简体
   public static String toSimplified(String inStr) {
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < inStr.length(); i++) {
			String key = Strings.substring(inStr, i, 1);
         if (traditionalToSimplified.containsKey(key)) {
            sb.append(traditionalToSimplified.get(key));
			} else {
				sb.append(inStr.charAt(i));
			}
		}
		return sb.toString();
	}
}
