// Stand-in for Forge 36, not the real host.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec
{
	private final List<ConfigValue<?>> values;

	private ForgeConfigSpec(List<ConfigValue<?>> values)
	{
		this.values = values;
	}

	/**
	 * Creates or reads the file. A value that is missing or not of its default's type is written
	 * back as the default, with its comment; any other value is kept as written.
	 */
	public void load(Path file)
	{
		try (CommentedFileConfig config = CommentedFileConfig.of(file, TomlFormat.instance()))
		{
			config.load();
			boolean changed = false;
			for (ConfigValue<?> value : values)
			{
				if (!value.defaultValue.getClass().isInstance(config.get(value.path)))
				{
					config.set(value.path, value.defaultValue);
					config.setComment(value.path, value.comment);
					changed = true;
				}
				value.value = config.get(value.path);
			}
			if (changed)
			{
				config.save();
			}
		}
	}

	public static class Builder
	{
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder push(String name)
		{
			// Unlike Forge, a dotted name stays one level here.
			path.add(name);
			return this;
		}

		public Builder pop()
		{
			// An empty path throws IndexOutOfBoundsException here; Forge throws
			// IllegalArgumentException.
			path.remove(path.size() - 1);
			return this;
		}

		public Builder comment(String comment)
		{
			this.comment = comment;
			return this;
		}

		public <T> ConfigValue<T> define(String name, T defaultValue)
		{
			List<String> valuePath = new ArrayList<>(path);
			// Forge splits a dotted name here too; this stub does not.
			valuePath.add(name);
			ConfigValue<T> value = new ConfigValue<>(valuePath, defaultValue, comment);
			comment = null;
			values.add(value);
			return value;
		}

		public ForgeConfigSpec build()
		{
			return new ForgeConfigSpec(values);
		}
	}

	public static class ConfigValue<T>
	{
		private final List<String> path;
		private final T defaultValue;
		private final String comment;
		private Object value;

		private ConfigValue(List<String> path, T defaultValue, String comment)
		{
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
		}

		@SuppressWarnings("unchecked")
		public T get()
		{
			if (value == null)
			{
				throw new IllegalStateException("Cannot get config value before config is loaded");
			}
			return (T) value;
		}
	}
}
