/*
 * Tracks the local player's kills and deaths and warns when the current session runs well below
 * their long-run ratio. onDeath counts session kills and deaths from names supplied by the caller.
 * onHudRender compares the session ratio with the stored lifetime ratio scaled by the threshold
 * setting and draws a centred warning. onDisconnect adds the session counts to the lifetime
 * totals, writes them as pretty-printed JSON and resets the session; the totals are read once, in
 * the constructor.
 */
package com.bratelin.modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class TiltDetectorModule implements Module {

    private static final int MIN_DEATHS_FOR_WARNING = 3;
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once at class load inside Fabric's config directory; loading and saving both use
     * this single file.
     */
    private static final Path STATS_PATH = FabricLoader.getInstance().getConfigDir().resolve("bratelin_stats.json");

    /**
     * Gson fills these fields by name, so a JSON file lacking one keeps its zero default.
     */
    private static class Stats {
        long totalKills = 0;
        long totalDeaths = 0;
    }

    private final Stats stats;
    private final ConfigManager config;
    private long sessionKills = 0;
    private long sessionDeaths = 0;

    public TiltDetectorModule(ConfigManager config) {
        this.config = config;
        this.stats = loadStats();
    }

    @Override
    public String id() {
        return "tilt_detector";
    }

    @Override
    public String displayName() {
        return "TiltDetector";
    }

    @Override
    public boolean isEnabled() {
        return config.tiltDetector;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.tiltDetector = enabled;
    }

    @Override
    public List<Setting> settings() {
        return List.of(
                Setting.ofDouble("Warn below (fraction of avg K/D)", () -> config.tiltThreshold, v -> config.tiltThreshold = v)
        );
    }

    /**
     * Both checks run, so a name that is both killer and victim counts as a kill and a death;
     * ownName must not be null since equals is called on it, while a null killer or victim simply
     * fails to match.
     */
    public void onDeath(String victim, String killer, String ownName) {
        if (ownName.equals(killer)) sessionKills++;
        if (ownName.equals(victim)) sessionDeaths++;
    }

    private double averageKD() {
        // With no recorded deaths the kill total stands in for the ratio (4 kills, 0 deaths gives
        // 4.0), and a blank record defaults to 1.0.
        if (stats.totalDeaths == 0) return stats.totalKills > 0 ? stats.totalKills : 1.0;
        return (double) stats.totalKills / stats.totalDeaths;
    }

    private boolean isTilted() {
        // Fewer than three session deaths never warn, so one early death with a ratio of 0 cannot
        // trigger it.
        if (sessionDeaths < MIN_DEATHS_FOR_WARNING) return false;
        double sessionKD = (double) sessionKills / sessionDeaths;
        // Example: lifetime 30 kills over 20 deaths gives 1.5; with a threshold of 0.5 the bar is
        // 0.75, so a session of 2 kills and 3 deaths (0.67) warns while 3 and 3 (1.0) does not.
        return sessionKD < averageKD() * config.tiltThreshold;
    }

    @Override
    public void onHudRender(class_332 context, float tickDelta) {
        if (!isTilted()) return;
        class_310 client = class_310.method_1551();
        class_2561 warning = class_2561.method_43470("⚠ K/D well below your average — maybe take a break");
        // Centred by halving the scaled screen width minus the text width; drawn 20 pixels from
        // the top in opaque red.
        int x = (context.method_51421() - client.field_1772.method_27525(warning)) / 2;
        context.method_27535(client.field_1772, warning, x, 20, 0xFFFF5555);
    }

    @Override
    public void onDisconnect() {
        // An empty session skips the disk write entirely.
        if (sessionKills == 0 && sessionDeaths == 0) return;
        stats.totalKills += sessionKills;
        stats.totalDeaths += sessionDeaths;
        // Totals grow in memory before saving, so a failed write keeps them for this run only; the
        // session counters reset either way.
        saveStats();
        sessionKills = 0;
        sessionDeaths = 0;
    }

    private static Stats loadStats() {
        // A missing, unreadable or malformed file, or one Gson reads as null such as an empty
        // file, falls through to fresh zero totals.
        if (Files.exists(STATS_PATH)) {
            try (Reader reader = Files.newBufferedReader(STATS_PATH, StandardCharsets.UTF_8)) {
                Stats loaded = GSON.fromJson(reader, Stats.class);
                if (loaded != null) return loaded;
            } catch (IOException | JsonParseException e) {
                System.err.println("[BrateLin] Failed to load stats: " + e.getMessage());
            }
        }
        return new Stats();
    }

    private void saveStats() {
        try {
            // Creates the config directory when needed, then overwrites the whole file; IO
            // failures are only logged.
            Files.createDirectories(STATS_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(STATS_PATH, StandardCharsets.UTF_8)) {
                GSON.toJson(stats, writer);
            }
        } catch (IOException e) {
            System.err.println("[BrateLin] Failed to save stats: " + e.getMessage());
        }
    }
}
