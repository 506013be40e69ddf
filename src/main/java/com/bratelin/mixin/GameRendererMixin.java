package com.bratelin.mixin;

import com.bratelin.BrateLinMod;

import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** NauseaCancel: with no nausea intensity there is neither wobble nor overlay. */
@Mixin(class_757.class)
public abstract class GameRendererMixin {
    /**
     * Zeroed at HEAD, so the rest of the method reads zero. Nothing is restored, and with no
     * player, or the module off, nothing is touched.
     */
    @Inject(method = "method_3188", at = @At("HEAD"))
    private void bratelin$cancelNausea(float tickDelta, long limitTime, class_4587 matrices, CallbackInfo ci) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null || !BrateLinMod.INSTANCE.nauseaCancel.isEnabled()) return;
        player.field_44911 = 0f;
        player.field_44912 = 0f;
    }
}
