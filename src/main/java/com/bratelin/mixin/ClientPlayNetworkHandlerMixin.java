package com.bratelin.mixin;

import com.bratelin.BrateLinMod;
import com.bratelin.modules.EnderChestRadarModule;

import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_2623;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** EnderChestRadar: an ender chest opening marks the other player nearest to it. */
@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin {
    @Inject(method = "method_11158", at = @At("TAIL"))
    private void bratelin$enderChestOpened(class_2623 packet, CallbackInfo ci) {
        // INSTANCE is used without a null check, so this relies on the entrypoint having run
        // before this hook fires.
        EnderChestRadarModule radar = BrateLinMod.INSTANCE.enderChestRadar;
        class_310 client = class_310.method_1551();
        // Only that one block counts, and only with method_11296() above zero.
        if (!radar.isEnabled() || client.field_1687 == null
                || packet.method_11295() != class_2246.field_10443 || packet.method_11296() <= 0) return;
        class_243 chest = class_243.method_24953(packet.method_11298());
        class_742 nearest = null;
        // The local player is skipped. There is no distance limit, so a lone far player is still
        // marked, and the strict < keeps the first in list order on a tie.
        for (class_742 player : client.field_1687.method_18456()) {
            if (player == client.field_1724) continue;
            if (nearest == null || player.method_19538().method_1022(chest) < nearest.method_19538().method_1022(chest)) {
                nearest = player;
            }
        }
        if (nearest != null) radar.markOpen(nearest.method_5667());
    }
}
