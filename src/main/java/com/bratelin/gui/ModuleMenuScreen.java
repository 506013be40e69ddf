package com.bratelin.gui;

import com.bratelin.BrateLinMod;
import com.bratelin.core.Module;
import com.bratelin.core.Module.Setting;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Every module in two columns with its state; a click toggles it. The ⚙ beside a module shows its settings on
 * the right: booleans toggle, numbers and strings are typed. Closing the menu saves the config.
 */
public class ModuleMenuScreen extends class_437 {
    private static final int TOP = 24;
    private static final int ROW = 16;
    private static final int COLUMN = 140;
    private static final int SETTINGS_X = 290;
    private static final int SETTING_ROW = 32;

    private final BrateLinMod mod;
    /**
     * Null until a ⚙ is clicked; it keeps its value each time method_25426 runs again.
     */
    private Module shown;

    public ModuleMenuScreen(BrateLinMod mod) {
        super(class_2561.method_43470("BrateLin"));
        this.mod = mod;
    }

    @Override
    protected void method_25426() {
        // Rounds up so an odd count puts the extra module in the first column: 26 gives 13 and 13,
        // 25 gives 13 and 12.
        int perColumn = (mod.modules.size() + 1) / 2;
        for (int i = 0; i < mod.modules.size(); i++) {
            Module module = mod.modules.get(i);
            // The columns start at x = 6 and 146. The toggle is 116 wide and ⚙ sits at +118 with
            // width 14, so the second column ends at 278, left of SETTINGS_X.
            int x = 6 + (i / perColumn) * COLUMN;
            int y = TOP + (i % perColumn) * ROW;
            method_37063(class_4185.method_46430(state(module), button -> {
                module.setEnabled(!module.isEnabled());
                button.method_25355(state(module));
            }).method_46434(x, y, 116, 14).method_46431());
            if (!module.settings().isEmpty()) {
                method_37063(class_4185.method_46430(class_2561.method_43470("⚙"), button -> {
                    // Must be set before the next line, because method_25426 reads shown in its
                    // last step.
                    shown = module;
                    method_25423(field_22787, field_22789, field_22790);
                }).method_46434(x + 118, y, 14, 14).method_46431());
            }
        }
        if (shown != null) addSettingWidgets(shown.settings());
    }

    private void addSettingWidgets(List<Setting> settings) {
        for (int i = 0; i < settings.size(); i++) {
            Setting setting = settings.get(i);
            // The widget sits 10 below its label, which is drawn at TOP + i × SETTING_ROW; at 14
            // high it ends at +24, inside the 32-pixel row.
            int y = TOP + i * SETTING_ROW + 10;
            if (setting.isBoolean()) {
                method_37063(class_4185.method_46430(onOff(setting), button -> {
                    // The flipped value goes through set() as text, the same path a typed value
                    // takes.
                    setting.set(String.valueOf(!(Boolean) setting.value()));
                    button.method_25355(onOff(setting));
                }).method_46434(SETTINGS_X, y, 60, 14).method_46431());
            } else {
                class_342 field = new class_342(field_22793, SETTINGS_X, y, 130, 14, class_2561.method_43470(setting.label()));
                field.method_1852(String.valueOf(setting.value()));
                // Applied on every edit. Partial text that does not parse, such as "-", is
                // ignored, but "1" on the way to "16" is applied at once.
                field.method_1863(setting::set);
                method_37063(field);
            }
        }
    }

    private static class_2561 state(Module module) {
        return class_2561.method_43470(module.displayName() + ": " + (module.isEnabled() ? "ON" : "OFF"));
    }

    private static class_2561 onOff(Setting setting) {
        return class_2561.method_43470((Boolean) setting.value() ? "ON" : "OFF");
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27535(field_22793, field_22785, 6, 8, 0xFFFFFFFF);
        if (shown != null) {
            context.method_25303(field_22793, shown.displayName(), SETTINGS_X, 8, 0xFFFFFF55);
            List<Setting> settings = shown.settings();
            for (int i = 0; i < settings.size(); i++) {
                context.method_25303(field_22793, settings.get(i).label(), SETTINGS_X, TOP + i * SETTING_ROW, 0xFFAAAAAA);
            }
        }
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // The config is saved only here, before the screen closes.
        mod.config.save();
        super.method_25419();
    }
}
