// Stand-in of Fabric API's ClientReceiveMessageEvents: GAME, and ALLOW_CHAT (shown only if every listener allows).
package net.fabricmc.fabric.api.client.message.v1;

import com.mojang.authlib.GameProfile;

import java.time.Instant;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_7471;

/**
 * Unlike Fabric API's class, only GAME and ALLOW_CHAT exist here. The library also has ALLOW_GAME,
 * MODIFY_GAME, CHAT and more.
 */
public final class ClientReceiveMessageEvents {
    public static final Event<Game> GAME = new Event<>(listeners -> (message, overlay) -> {
        for (Game listener : listeners) listener.onReceiveGameMessage(message, overlay);
    });

    public static final Event<AllowChat> ALLOW_CHAT = new Event<>(listeners -> (message, signed, sender, params, time) -> {
        for (AllowChat listener : listeners) {
            if (!listener.allowReceiveChatMessage(message, signed, sender, params, time)) return false;
        }
        return true;
    });

    private ClientReceiveMessageEvents() {}

    @FunctionalInterface
    public interface Game {
        void onReceiveGameMessage(class_2561 message, boolean overlay);
    }

    @FunctionalInterface
    public interface AllowChat {
        boolean allowReceiveChatMessage(class_2561 message, class_7471 signedMessage, GameProfile sender,
                                        class_2556.class_7602 params, Instant receptionTimestamp);
    }
}
