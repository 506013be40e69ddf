// Stand-in of Minecraft 1.20.1's MessageHandler (class_7594): game and chat messages from the server, through Fabric's events to the chat.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.time.Instant;

import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;

public class class_7594 {
    private final class_310 client;

    public class_7594(class_310 client) {
        this.client = client;
    }

    /** A game (system) message, such as a death message. */
    public void method_44736(class_2561 message, boolean overlay) {
        // ALLOW_GAME is never asked and overlay messages are dropped, unlike Minecraft with
        // Fabric.
        ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(message, overlay);
        if (!overlay) client.field_1705.method_1743().method_1812(message);
    }

    /** A player's chat message, shown unless a listener of ALLOW_CHAT holds it back. */
    public void method_44941(class_2561 message, GameProfile sender) {
        if (ClientReceiveMessageEvents.ALLOW_CHAT.invoker().allowReceiveChatMessage(
                message, null, sender, new class_2556.class_7602(), Instant.now())) {
            client.field_1705.method_1743().method_1812(message);
        }
    }
}
