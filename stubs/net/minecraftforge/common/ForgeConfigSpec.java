// Stand-in for Forge: a value is read once its spec is loaded, which with no config file here gives
// each value its default.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void load() {
        values.forEach(value -> value.set(null));
        loaded = true;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) {
            // Push, pop and comment keep nothing, so names never form the nested paths that Forge
            // builds.
            return this;
        }

        public Builder pop() {
            return this;
        }

        public Builder comment(String comment) {
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            ConfigValue<T> value = new ConfigValue<>(defaultValue);
            values.add(value);
            return value;
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            // The element validator is ignored, whereas Forge checks each element and falls back
            // to the default on a failure.
            return define(name, defaultValue);
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final T defaultValue;
        private ForgeConfigSpec spec;
        private T value;

        private ConfigValue(T defaultValue) {
            this.defaultValue = defaultValue;
        }

        public T get() {
            if (!spec.loaded) {
                throw new IllegalStateException("Cannot get config value before config is loaded");
            }
            return value == null ? defaultValue : value;
        }

        public void set(T value) {
            this.value = value;
        }
    }
}
