/*
 * Holds the app-wide text converter: init loads the Chinese conversion dictionaries and then picks
 * a converter from the country of the device locale. Traditional conversion is chosen for TW and
 * HK. Any other country, or an error while reading the locale, leaves the converter null, and text
 * then passes through unchanged.
 */
package com.it.car.widgets;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public class I18N {
   private static I18NConvert converter = null;

   public static void init(Context context) {
	   CTSConverter.loadDictionaries(context);
	   detectLocale(context);
	}

   public static void detectLocale(Context context) {
	   try {
		   Locale defaultLocale = context.getResources().getConfiguration().locale;
		   if (defaultLocale.getCountry().equalsIgnoreCase("tw") ||
				   defaultLocale.getCountry().equalsIgnoreCase("hk")) {
			   converter = new S2TConvert();
		   }else{
			   converter = null;
		   }

       } catch (Exception e) {
           e.printStackTrace();
		   converter = null;
       }
	}

   public static String convert(CharSequence source) {
		// Null and empty input both give an empty string, and the result is always a plain String,
		// so any spans are dropped.
		if (TextUtils.isEmpty(source)) return "";

      return converter != null ?
            converter.convertText(source.toString()) : source.toString();
   }

   public interface I18NConvert {
      String convertText(String source);
	}

   public static class S2TConvert implements I18NConvert {
		@Override
		public String convertText(String source) {
			return CTSConverter.toTraditional(source);
		}
	}
}
