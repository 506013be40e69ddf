package com.bratelin.mixin;

import com.bratelin.BrateLinMod;
import com.bratelin.modules.StreamModeModule;

import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_5223;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** StreamMode: every drawn string shows pseudonym() where the local player's name would be. */
@Mixin(class_5223.class)
public abstract class TextVisitFactoryMixin {
    /**
     * ordinal 0 with argsOnly: the first String parameter of the target method.
     */
    @ModifyVariable(method = "method_27473", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private static String bratelin$maskName(String text) {
        // Text is drawn on the title screen too, before the mod has started.
        if (BrateLinMod.INSTANCE == null) return text;
        StreamModeModule streamMode = BrateLinMod.INSTANCE.streamMode;
        class_746 player = class_310.method_1551().field_1724;
        // There is no local player outside a world, so nothing is masked there.
        if (player == null || !streamMode.shouldMask()) return text;
        // Every literal, case-sensitive occurrence is replaced, including ones inside longer
        // words.
        return text.replace(player.method_5820(), streamMode.pseudonym());
    }
}
