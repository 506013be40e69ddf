package com.bratelin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_742;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;

import standin.DrawLog;
import standin.Host;

/** Boots the mod through its client entrypoint, as the stand-in host does, into a small world with no saved files. */
abstract class ModHarness {
    protected class_310 client;
    protected BrateLinMod mod;
    protected class_746 player;

    @BeforeEach
    void boot() throws Exception {
        Path configDir = FabricLoader.getInstance().getConfigDir();
        Files.deleteIfExists(configDir.resolve("bratelin.json"));
        Files.deleteIfExists(configDir.resolve("bratelin_stats.json"));
        start();
    }

    /** Starts the mod again, keeping what the last run saved. */
    protected void start() throws Exception {
        client = Host.start();
        // Taken from INSTANCE, so the tests hold the same object the mixins reach.
        mod = BrateLinMod.INSTANCE;
        player = Host.join(client, "Me");
    }

    protected class_742 other(String name, double x, double y, double z) {
        return Host.addPlayer(client.field_1687, name, x, y, z);
    }

    protected void ticks(int count) {
        for (int i = 0; i < count; i++) client.method_1574();
    }

    /** The lines logged over the ticks: sounds and chat. */
    protected List<String> ticksLog(int count) {
        DrawLog.clear();
        ticks(count);
        return DrawLog.lines();
    }

    /** The lines drawn in one frame. */
    protected List<String> frame() {
        DrawLog.clear();
        client.field_1773.method_3192(1f, 0L, true);
        return DrawLog.lines();
    }

    protected static List<String> matching(List<String> lines, String part) {
        return lines.stream().filter(line -> line.contains(part)).toList();
    }

    protected static String read(String configFileName) throws IOException {
        return Files.readString(FabricLoader.getInstance().getConfigDir().resolve(configFileName));
    }

    /**
     * Timeouts run on real time, so tests sleep before ticking. An interrupt is rethrown unchecked
     * to fail the test.
     */
    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
