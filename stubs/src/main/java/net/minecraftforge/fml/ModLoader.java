// Stand-in for Forge 36, not the real host.
package net.minecraftforge.fml;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public final class ModLoader
{
	private static final Map<Path, ModLoadingContext> LOADED = new HashMap<>();

	/**
	 * Loads a mod jar or classes folder once: constructs its @Mod class and registers its FORGE bus
	 * subscribers. Then, each time, creates or reads the configs it registered.
	 */
	public static void load(Path mod, Path configFolder) throws Exception
	{
		ModLoadingContext context = LOADED.get(mod.toAbsolutePath());
		if (context == null)
		{
			context = ModLoadingContext.current = new ModLoadingContext();
			URLClassLoader classLoader = new URLClassLoader(new URL[] {mod.toUri().toURL()}, ModLoader.class.getClassLoader());
			Config modsToml = new TomlParser().parse(classLoader.findResource("META-INF/mods.toml"));
			context.modId = modsToml.<List<Config>>get("mods").get(0).get("modId");
			try (FileSystem jar = Files.isDirectory(mod) ? null : FileSystems.newFileSystem(mod, (ClassLoader) null);
				Stream<Path> files = Files.walk(jar == null ? mod : jar.getPath("/")))
			{
				Path root = jar == null ? mod : jar.getPath("/");
				for (Iterator<Path> file = files.filter(path -> path.toString().endsWith(".class")).iterator(); file.hasNext();)
				{
					String name = root.relativize(file.next()).toString().replace('/', '.');
					Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, classLoader);
					Mod modMark = type.getAnnotation(Mod.class);
					Mod.EventBusSubscriber subscriberMark = type.getAnnotation(Mod.EventBusSubscriber.class);
					// Only @Mod classes whose value matches the first mods.toml entry's modId are
					// built; unlike Forge, this stub reads no further entries.
					if (modMark != null && modMark.value().equals(context.modId))
					{
						type.getConstructor().newInstance();
					}
					// Unlike Forge, which also registers Bus.MOD subscribers on the mod's own bus,
					// this stub ignores them.
					if (subscriberMark != null && subscriberMark.bus() == Mod.EventBusSubscriber.Bus.FORGE)
					{
						MinecraftForge.EVENT_BUS.register(type);
					}
				}
			}
			LOADED.put(mod.toAbsolutePath(), context);
		}
		Files.createDirectories(configFolder);
		for (Map.Entry<ForgeConfigSpec, ModConfig.Type> config : context.configs.entrySet())
		{
			config.getKey().load(configFolder.resolve(context.modId + "-" + config.getValue().name().toLowerCase(Locale.ROOT) + ".toml"));
		}
	}
}
