// Stand-in for Minecraft's ResourceManager: reads a data pack JSON file from the class path.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.Identifier;

public final class ResourceManager {
	public static JsonObject read(String directory, Identifier id) {
		// Reads only the class path, not the loaded packs as Minecraft does.
		String path = "data/" + id.getNamespace() + "/" + directory + "/" + id.getPath() + ".json";
		try (InputStream in = ResourceManager.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) {
				throw new IllegalStateException("Missing " + path);
			}
			return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException(path, e);
		}
	}
}
