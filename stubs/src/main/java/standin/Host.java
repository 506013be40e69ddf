// Part of the stand-in host: starts the mod as Fabric Loader does, and makes the small world it plays in.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_746;

public final class Host {
    private static int nextEntityId = 1;

    private Host() {}

    /**
     * A new client with no world, then each client entrypoint that fabric.mod.json names, created and initialised.
     * Listeners, key bindings and the draw log of an earlier start are forgotten first.
     */
    public static class_310 start() throws Exception {
        Event.clearAll();
        class_304.ALL.clear();
        DrawLog.clear();
        class_310 client = new class_310();
        JsonObject mod;
        try (Reader reader = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // Only client entrypoints run, though Fabric Loader runs main ones first, and each must be
        // a plain class name, not an object or a member reference.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            Object instance = Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
            ((ClientModInitializer) instance).onInitializeClient();
        }
        return client;
    }

    /** Joins a new world: a 33 by 33 stone floor at y 63 and the local player standing on it at (0.5, 64, 0.5). */
    public static class_746 join(class_310 client, String name) {
        class_638 world = new class_638();
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                world.method_8501(new class_2338(x, 63, z), class_2246.field_10340.method_9564());
            }
        }
        class_746 player = new class_746(world, new GameProfile(UUID.randomUUID(), name));
        player.method_5814(0.5, 64, 0.5);
        spawn(world, player);
        client.field_1687 = world;
        client.field_1724 = player;
        return player;
    }

    public static class_742 addPlayer(class_638 world, String name, double x, double y, double z) {
        class_742 player = spawn(world, new class_742(world, new GameProfile(UUID.randomUUID(), name)));
        player.method_5814(x, y, z);
        return player;
    }

    public static <T extends class_1297> T spawn(class_638 world, T entity) {
        world.method_2942(nextEntityId++, entity);
        return entity;
    }
}
