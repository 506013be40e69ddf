package com.bratelin.mixin;

import com.bratelin.BrateLinMod;
import com.bratelin.modules.LowFireModule;

import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4603;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** LowFire: the fire overlay is drawn lower, by 1 − height(). */
@Mixin(class_4603.class)
public abstract class InGameOverlayRendererMixin {
    @Inject(method = "method_23070", at = @At("HEAD"))
    private static void bratelin$lowerFire(class_310 client, class_4587 matrices, CallbackInfo ci) {
        LowFireModule lowFire = BrateLinMod.INSTANCE.lowFire;
        if (!lowFire.isEnabled()) return;
        // Every push here is matched by the pop in the RETURN hook, which checks the same
        // isEnabled().
        matrices.method_22903();
        // The shift is 1 − height(): height 0.5 moves the overlay down 0.5, 1.0 leaves it in
        // place, and values above 1 move it up.
        matrices.method_22904(0.0, -(1.0 - lowFire.height()), 0.0);
    }

    @Inject(method = "method_23070", at = @At("RETURN"))
    private static void bratelin$restoreFire(class_310 client, class_4587 matrices, CallbackInfo ci) {
        if (BrateLinMod.INSTANCE.lowFire.isEnabled()) matrices.method_22909();
    }
}
