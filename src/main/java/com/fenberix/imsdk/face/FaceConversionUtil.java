/*
 * Turns bracketed emoji codes in text into image spans. A single shared instance loads the table
 * once from the assets file and maps each code to a drawable id, found by the image name without
 * its extension. getExpressionString then scans the text and places a 20dp ImageSpan over each
 * code that is in the table. Codes not in the table stay as plain text.
 */
package com.fenberix.imsdk.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把消息文字中的表情代码（如 [微笑]）换成表情图片。
 * 表情表在 assets/emoji：每行 "图片文件名,[表情代码]"，图片为同名的 drawable。
 */
public class FaceConversionUtil {

	private static FaceConversionUtil instance;

	/**
	 * Matches "[" followed by one or more non-bracket characters and then "]", so "[a][b]" yields
	 * two matches and "[]" yields none.
	 */
	private static final Pattern FACE_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

	/** 表情代码 -> drawable 资源 id */
	private Map<String, Integer> faces;

	public static synchronized FaceConversionUtil getInstace() {
		if (instance == null) {
			instance = new FaceConversionUtil();
		}
		return instance;
	}

	public SpannableString getExpressionString(Context context, String text) {
		SpannableString span = new SpannableString(text == null ? "" : text);
		Map<String, Integer> faceMap = getFaces(context);
		if (faceMap.isEmpty()) {
			return span;
		}
		Matcher matcher = FACE_PATTERN.matcher(span);
		while (matcher.find()) {
			Integer resId = faceMap.get(matcher.group());
			if (resId == null) {
				continue;
			}
			Drawable drawable = context.getResources().getDrawable(resId);
			// 20 density-independent pixels; on a screen with density 2.0, each icon is 40 by 40
			// pixels.
			int size = (int) (context.getResources().getDisplayMetrics().density * 20);
			drawable.setBounds(0, 0, size, size);
			span.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	private synchronized Map<String, Integer> getFaces(Context context) {
		if (faces != null) {
			return faces;
		}
		// The map is assigned before reading, so a missing or broken table leaves an empty map
		// that later calls reuse without retrying.
		faces = new HashMap<String, Integer>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("emoji"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.trim().split(",");
				if (parts.length != 2) {
					continue;
				}
				// The extension is stripped only when the dot is past index 0, so "smile.png"
				// becomes "smile" while ".png" keeps its whole text.
				String name = parts[0].substring(0, parts[0].lastIndexOf('.') > 0 ? parts[0].lastIndexOf('.') : parts[0].length());
				int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
				if (resId != 0) {
					faces.put(parts[1], resId);
				}
			}
			reader.close();
		} catch (Exception e) {
			// 没有表情表时原样显示文字
		}
		return faces;
	}
}
