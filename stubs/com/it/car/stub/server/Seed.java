// Stand-in for the app's back end (一修大师 server, not to be had): loads its seed data (stubs/server-seed.json).
package com.it.car.stub.server;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

class Seed {

	/** The seed file: system property car.server.seed, else stubs/server-seed.json from the working directory, else the classpath. */
	static Map<String, Object> load(File file) {
		try {
			if (file == null) {
				String prop = System.getProperty("car.server.seed");
				file = new File(prop != null ? prop : "stubs/server-seed.json");
			}
			InputStream in = file.exists() ? new FileInputStream(file) : Seed.class.getResourceAsStream("/server-seed.json");
			if (in == null) throw new IllegalStateException("seed not found: " + file.getAbsolutePath());
			try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				return new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
						.fromJson(reader, new TypeToken<Map<String, Object>>() {}.getType());
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
