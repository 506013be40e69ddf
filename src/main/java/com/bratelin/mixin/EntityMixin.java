package com.bratelin.mixin;

import com.bratelin.BrateLinMod;
import com.bratelin.modules.TargetBrandModule;

import net.minecraft.class_1297;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** TargetBrand: a branded player glows, in brandColor(). */
@Mixin(class_1297.class)
public abstract class EntityMixin {
    /**
     * At HEAD and cancellable: a branded player's result is fixed before the original logic runs,
     * and everyone else goes through unchanged.
     */
    @Inject(method = "method_5851", at = @At("HEAD"), cancellable = true)
    private void bratelin$brandGlow(CallbackInfoReturnable<Boolean> cir) {
        if (bratelin$isBranded()) cir.setReturnValue(true);
    }

    @Inject(method = "method_22861", at = @At("HEAD"), cancellable = true)
    private void bratelin$brandColor(CallbackInfoReturnable<Integer> cir) {
        if (bratelin$isBranded()) cir.setReturnValue(BrateLinMod.INSTANCE.targetBrand.brandColor());
    }

    /**
     * Only class_742 instances can be branded. Assigning this to Object lets the pattern match
     * compile inside the mixin class.
     */
    private boolean bratelin$isBranded() {
        TargetBrandModule targetBrand = BrateLinMod.INSTANCE.targetBrand;
        Object self = this;
        return targetBrand.isEnabled() && self instanceof class_742 player && targetBrand.isBranded(player.method_5667());
    }
}
