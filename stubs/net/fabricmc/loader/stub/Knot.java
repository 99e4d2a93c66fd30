// Stand-in for Fabric Loader: defines the build's classes through Mixin, then starts the mod.
package net.fabricmc.loader.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Knot extends ClassLoader {
	static IMixinTransformer transformer;
	static Knot instance;

	private Knot(ClassLoader parent) {
		super(parent);
	}

	public static synchronized Knot boot() throws Exception {
		if (instance != null) {
			return instance;
		}
		instance = new Knot(Knot.class.getClassLoader());
		MixinBootstrap.init();
		JsonObject mod = readJson("fabric.mod.json");
		for (JsonElement config : mod.getAsJsonArray("mixins")) {
			Mixins.addConfiguration(config.getAsString());
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		// Each main entrypoint is read as a plain class name and run through onInitialize, whereas
		// Fabric Loader also accepts entries with a language adapter or a member reference, and on
		// a real game also runs client or server entrypoints.
		for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			Object initializer = instance.loadClass(entry.getAsString()).getConstructor().newInstance();
			initializer.getClass().getMethod("onInitialize").invoke(initializer);
		}
		return instance;
	}

	static JsonObject readJson(String resource) throws IOException {
		try (InputStream in = Knot.class.getClassLoader().getResourceAsStream(resource)) {
			return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
	}

	// Classes in the build's class folders, but for this package, are defined here; the rest come from the parent.
	static boolean isOwn(String name) {
		URL url = Knot.class.getClassLoader().getResource(name.replace('.', '/') + ".class");
		return url != null && "file".equals(url.getProtocol()) && !name.startsWith(Knot.class.getPackageName() + ".");
	}

	static byte[] readClass(String name) throws IOException {
		try (InputStream in = Knot.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		}
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		// Only classes found as files in the build's class folders go through Mixin here, while
		// Fabric Loader's Knot also transforms classes loaded from the game and mod jars.
		if (!isOwn(name)) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				try {
					byte[] bytes = transformer.transformClassBytes(name, name, readClass(name));
					loaded = defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
			return loaded;
		}
	}

	public static void main(String[] args) throws Exception {
		Knot knot = boot();
		// Loads every mixin target, so that all the mixins are applied.
		MixinEnvironment.getCurrentEnvironment().audit();
		for (Field registry : knot.loadClass("net.minecraft.core.registries.BuiltInRegistries").getFields()) {
			Object entries = registry.get(null);
			for (Object id : (Iterable<?>) entries.getClass().getMethod("keySet").invoke(entries)) {
				if (id.toString().startsWith("orescape:")) {
					System.out.println(registry.getName().toLowerCase() + " " + id);
				}
			}
		}
	}
}
