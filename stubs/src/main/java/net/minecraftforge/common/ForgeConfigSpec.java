// Stand-in for Forge's ForgeConfigSpec, backed by a NightConfig file (stubs/, not the real Forge).
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

/**
 * Builder collects values under the pushed section path, each taking the pending comment once.
 * build links them to the spec, and bind writes defaults for missing or mistyped entries. get then
 * reads the bound file on each call, converts numbers to the default's type and falls back to the
 * default, throwing before bind.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Host: binds the loaded file; writes each missing or mistyped value's default, and every comment. Returns true when the file must be saved. */
    public boolean bind(CommentedFileConfig file) {
        boolean changed = false;
        for (ConfigValue<?> v : values) {
            Object cur = file.get(v.path);
            if (cur == null || v.convert(cur) == null) {
                file.set(v.path, v.defaultValue);
                changed = true;
            }
            if (v.comment != null && !v.comment.equals(file.getComment(v.path))) {
                file.setComment(v.path, v.comment);
                changed = true;
            }
        }
        this.config = file;
        return changed;
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            ConfigValue<T> v = new ConfigValue<>(List.copyOf(path), defaultValue, comment);
            comment = null;
            values.add(v);
            return v;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
            for (ConfigValue<?> v : values) v.spec = spec;
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        public T get() {
            if (spec == null || spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            T v = convert(spec.config.get(path));
            return v != null ? v : defaultValue;
        }

        @SuppressWarnings("unchecked")
        private T convert(Object raw) {
            if (raw instanceof Number n) {
                if (defaultValue instanceof Integer) return (T) Integer.valueOf(n.intValue());
                if (defaultValue instanceof Long) return (T) Long.valueOf(n.longValue());
                if (defaultValue instanceof Double) return (T) Double.valueOf(n.doubleValue());
            }
            return defaultValue.getClass().isInstance(raw) ? (T) raw : null;
        }
    }
}
