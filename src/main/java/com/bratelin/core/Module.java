package com.bratelin.core;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.DoubleSupplier;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * A feature that can be switched on and off. BrateLinMod hands ticks, world frames and HUD frames to enabled
 * modules only, and a disconnect to every module.
 */
public interface Module {
    String id();

    String displayName();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    /**
     * Called only while the module is enabled; the same holds for the two render hooks below.
     */
    default void onTick(class_310 client) {}

    default void onWorldRender(WorldRenderContext context) {}

    default void onHudRender(class_332 context, float tickDelta) {}

    /**
     * Called for every module, enabled or not.
     */
    default void onDisconnect() {}

    /** What the module menu shows and changes. */
    default List<Setting> settings() {
        return List.of();
    }

    /** One value of a module, read and written through the module's own getter and setter. */
    final class Setting {
        private final String label;
        private final Supplier<Object> getter;
        private final Consumer<String> parser;

        private Setting(String label, Supplier<Object> getter, Consumer<String> parser) {
            this.label = label;
            this.getter = getter;
            this.parser = parser;
        }

        public static Setting ofDouble(String label, DoubleSupplier getter, DoubleConsumer setter) {
            // Double.parseDouble also accepts "NaN" and "Infinity"; no range is checked here.
            return new Setting(label, getter::getAsDouble, text -> setter.accept(Double.parseDouble(text)));
        }

        public static Setting ofInt(String label, IntSupplier getter, IntConsumer setter) {
            // Text such as "2.0", or a number beyond int range, throws NumberFormatException,
            // which set() ignores.
            return new Setting(label, getter::getAsInt, text -> setter.accept(Integer.parseInt(text)));
        }

        public static Setting ofBoolean(String label, BooleanSupplier getter, Consumer<Boolean> setter) {
            // Never throws: "true" in any case gives true, and any other text gives false.
            return new Setting(label, getter::getAsBoolean, text -> setter.accept(Boolean.parseBoolean(text)));
        }

        public static Setting ofString(String label, Supplier<String> getter, Consumer<String> setter) {
            // Receives the trimmed text unchanged, including an empty string.
            return new Setting(label, getter::get, setter);
        }

        public String label() {
            return label;
        }

        public Object value() {
            return getter.get();
        }

        public boolean isBoolean() {
            return value() instanceof Boolean;
        }

        /** Parses the text into the value; text that does not parse is ignored. */
        public void set(String text) {
            try {
                parser.accept(text.trim());
            } catch (NumberFormatException ignored) {
                // the value stays as it was
            }
        }
    }
}
