package com.bratelin.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Every value the modules read, kept as config/bratelin.json in the config directory. The field names are the
 * JSON keys; modules are off until switched on.
 */
public class ConfigManager {
    /**
     * Used only for writing; load() builds its own instance that reads into this object.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public boolean antiBlind = false;

    public boolean combatFocus = false;
    public double combatFocusTimeoutSeconds = 5.0;

    public boolean enderChestRadar = false;

    public boolean enemyFoodLevel = false;
    public double enemyFoodRadius = 16.0;

    public boolean engageSense = false;
    public double engageDot = 0.95;
    public double engageFov = 70.0;
    public double engageRange = 32.0;

    public boolean focusZone = false;
    public double focusFadeSeconds = 1.0;

    public boolean jitterCorrection = false;
    public double jitterThreshold = 3.0;
    public double jitterSmoothingWeight = 0.5;

    public boolean killFeedAnalyst = false;
    public int killFeedHotSeconds = 10;

    public boolean lowFire = false;
    public double lowFireHeight = 0.5;

    public boolean lowHpFocus = false;

    public boolean lowHpPulse = false;
    public double lowHpThresholdPercent = 30.0;

    public boolean nauseaCancel = false;

    public boolean nightVision = false;

    public boolean peekAssist = false;
    public double peekRayRange = 4.0;

    public boolean potionAimPredictor = false;

    public boolean projectileTracker = false;
    public double projectileTrackerRange = 64.0;

    public boolean rageShield = false;
    public boolean rageShieldShowQueue = true;

    public boolean strafeMirror = false;
    public int strafeTrailTicks = 20;

    public boolean streamMode = false;
    public String streamPseudonym = "Player";

    public boolean targetBrand = false;
    public int targetBrandHits = 3;
    public double targetBrandFadeSeconds = 5.0;

    public boolean threatRadar = false;
    public double threatRadarRadius = 16.0;
    public double threatRadarDot = 0.7;

    public boolean throwPreview = false;
    public boolean throwPreviewShowPotions = true;
    public boolean throwPreviewShowPearls = true;
    public boolean throwPreviewShowTridents = true;
    public boolean throwPreviewShowBow = true;
    public boolean throwPreviewShowCrossbow = true;

    public boolean tiltDetector = false;
    public double tiltThreshold = 0.5;

    public boolean tridentReturn = false;

    public boolean voidProximityAlert = false;
    public double voidProximityRadius = 24.0;

    public boolean witherHearts = false;
    public boolean witherHeartsShowValue = true;

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("bratelin.json");
    }

    /** Reads the saved values into this object; no file, or an empty one, leaves the defaults. */
    public void load() {
        Path path = path();
        if (!Files.exists(path)) return;
        // The InstanceCreator returns this, so Gson writes into the existing object instead of a
        // new one. Keys absent from the file keep their current values, and keys with no matching
        // field are ignored.
        Gson intoThis = new GsonBuilder()
                .registerTypeAdapter(ConfigManager.class, (InstanceCreator<ConfigManager>) type -> this)
                .create();
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            // An empty file yields null and changes nothing. A malformed one is reported below;
            // fields read before the error stay set, and the rest keep their values.
            intoThis.fromJson(reader, ConfigManager.class);
        } catch (IOException | JsonParseException e) {
            System.err.println("[BrateLin] Failed to load config: " + e.getMessage());
        }
    }

    /**
     * Writes every non-transient field, with the field names as keys; a failure is only reported,
     * and the values in memory stay as they are.
     */
    public void save() {
        Path path = path();
        try {
            // The config directory may not exist yet on a first save.
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            System.err.println("[BrateLin] Failed to save config: " + e.getMessage());
        }
    }
}
