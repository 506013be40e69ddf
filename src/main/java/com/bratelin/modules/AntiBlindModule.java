package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;

import net.minecraft.class_1294;
import net.minecraft.class_310;

/** Raises screen gamma to full while Blindness is active and restores it afterwards. */
public class AntiBlindModule implements Module {

    private final ConfigManager config;
    /**
     * Saved only on the first blind tick. Saving again while overriding would capture 1.0 and lose
     * the user's own value.
     */
    private Double savedGamma; // non-null while we are overriding gamma

    public AntiBlindModule(ConfigManager config) {
        this.config = config;
    }

    @Override public String id() { return "anti_blind"; }
    @Override public String displayName() { return "AntiBlind"; }
    @Override public boolean isEnabled() { return config.antiBlind; }

    @Override
    public void setEnabled(boolean enabled) {
        config.antiBlind = enabled;
        if (!enabled) restore();
    }

    @Override
    public void onTick(class_310 client) {
        // With no player, blindness can't be checked, so any override is undone instead of left in
        // place.
        if (client.field_1724 == null) {
            restore();
            return;
        }
        boolean blind = client.field_1724.method_6059(class_1294.field_5919);
        if (blind && savedGamma == null) {
            savedGamma = client.field_1690.method_42473().method_41753();
            client.field_1690.method_42473().method_41748(1.0); // full brightness while blinded
        } else if (!blind && savedGamma != null) {
            restore();
        }
    }

    private void restore() {
        if (savedGamma == null) return;
        // Uses the static client because setEnabled and onDisconnect also call this and have no
        // client argument.
        class_310.method_1551().field_1690.method_42473().method_41748(savedGamma);
        savedGamma = null;
    }

    @Override
    public void onDisconnect() {
        restore();
    }
}
