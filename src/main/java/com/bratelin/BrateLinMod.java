package com.bratelin;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;
import com.bratelin.gui.ModuleMenuScreen;
import com.bratelin.modules.AntiBlindModule;
import com.bratelin.modules.CombatFocusModule;
import com.bratelin.modules.EnderChestRadarModule;
import com.bratelin.modules.EnemyFoodLevelModule;
import com.bratelin.modules.EngageSenseModule;
import com.bratelin.modules.FocusZoneModule;
import com.bratelin.modules.JitterCorrectionModule;
import com.bratelin.modules.KillFeedAnalystModule;
import com.bratelin.modules.LowFireModule;
import com.bratelin.modules.LowHpFocusModule;
import com.bratelin.modules.LowHpPulseModule;
import com.bratelin.modules.NauseaCancelModule;
import com.bratelin.modules.NightVisionModule;
import com.bratelin.modules.PeekAssistModule;
import com.bratelin.modules.PotionAimPredictorModule;
import com.bratelin.modules.ProjectileTrackerModule;
import com.bratelin.modules.RageShieldModule;
import com.bratelin.modules.StrafeMirrorModule;
import com.bratelin.modules.StreamModeModule;
import com.bratelin.modules.TargetBrandModule;
import com.bratelin.modules.ThreatRadarModule;
import com.bratelin.modules.ThrowPreviewModule;
import com.bratelin.modules.TiltDetectorModule;
import com.bratelin.modules.TridentReturnModule;
import com.bratelin.modules.VoidProximityAlertModule;
import com.bratelin.modules.WitherHeartsModule;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_746;

/** The client entrypoint: loads the config, holds every module and feeds them the game's events. */
public class BrateLinMod implements ClientModInitializer {
    /** GLFW's Right Shift. */
    private static final int MENU_KEY = 344;

    /**
     * Set once, by onInitializeClient. The mixins reach every module through it, and it is null
     * before that call, which TextVisitFactoryMixin checks for.
     */
    public static BrateLinMod INSTANCE;

    /**
     * Must stay above the module fields. Java runs field initializers in textual order, so moving
     * it below them would hand every module a null config.
     */
    public final ConfigManager config = new ConfigManager();
    public final AntiBlindModule antiBlind = new AntiBlindModule(config);
    public final CombatFocusModule combatFocus = new CombatFocusModule(config);
    public final EnderChestRadarModule enderChestRadar = new EnderChestRadarModule(config);
    public final EnemyFoodLevelModule enemyFoodLevel = new EnemyFoodLevelModule(config);
    public final EngageSenseModule engageSense = new EngageSenseModule(config);
    public final FocusZoneModule focusZone = new FocusZoneModule(config);
    public final JitterCorrectionModule jitterCorrection = new JitterCorrectionModule(config);
    public final KillFeedAnalystModule killFeedAnalyst = new KillFeedAnalystModule(config);
    public final LowFireModule lowFire = new LowFireModule(config);
    public final LowHpFocusModule lowHpFocus = new LowHpFocusModule(config);
    public final LowHpPulseModule lowHpPulse = new LowHpPulseModule(config);
    public final NauseaCancelModule nauseaCancel = new NauseaCancelModule(config);
    public final NightVisionModule nightVision = new NightVisionModule(config);
    public final PeekAssistModule peekAssist = new PeekAssistModule(config);
    public final PotionAimPredictorModule potionAimPredictor = new PotionAimPredictorModule(config);
    public final ProjectileTrackerModule projectileTracker = new ProjectileTrackerModule(config);
    public final RageShieldModule rageShield = new RageShieldModule(config);
    public final StrafeMirrorModule strafeMirror = new StrafeMirrorModule(config);
    public final StreamModeModule streamMode = new StreamModeModule(config);
    public final TargetBrandModule targetBrand = new TargetBrandModule(config);
    public final ThreatRadarModule threatRadar = new ThreatRadarModule(config);
    public final ThrowPreviewModule throwPreview = new ThrowPreviewModule(config);
    public final TiltDetectorModule tiltDetector = new TiltDetectorModule(config);
    public final TridentReturnModule tridentReturn = new TridentReturnModule(config);
    public final VoidProximityAlertModule voidProximityAlert = new VoidProximityAlertModule(config);
    public final WitherHeartsModule witherHearts = new WitherHeartsModule(config);

    /**
     * The order here is the order modules are ticked and rendered, and the order the menu lays
     * them out in. A module missing from this list never ticks, renders or appears in the menu.
     * The attack and chat hooks below still reach combatFocus, targetBrand and rageShield
     * directly.
     */
    public final List<Module> modules = List.of(antiBlind, combatFocus, enderChestRadar, enemyFoodLevel, engageSense,
            focusZone, jitterCorrection, killFeedAnalyst, lowFire, lowHpFocus, lowHpPulse, nauseaCancel, nightVision,
            peekAssist, potionAimPredictor, projectileTracker, rageShield, strafeMirror, streamMode, targetBrand,
            threatRadar, throwPreview, tiltDetector, tridentReturn, voidProximityAlert, witherHearts);

    @Override
    public void onInitializeClient() {
        INSTANCE = this;
        // load() fills this same object in place, so the modules built above, which already hold
        // it, see the saved values.
        config.load();
        class_304 menuKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.bratelin.menu", class_3675.class_307.field_1668, MENU_KEY, "BrateLin"));

        // Enabled modules tick first, then the menu key is checked, opening one menu per loop
        // pass.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            for (Module module : modules) {
                if (module.isEnabled()) module.onTick(client);
            }
            while (menuKey.method_1436()) client.method_1507(new ModuleMenuScreen(this));
        });
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            for (Module module : modules) {
                if (module.isEnabled()) module.onWorldRender(context);
            }
        });
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            for (Module module : modules) {
                if (module.isEnabled()) module.onHudRender(drawContext, tickDelta);
            }
        });
        // The disconnect reaches every module, enabled or not.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> modules.forEach(Module::onDisconnect));
        // Called on every attack whether or not combatFocus or targetBrand is enabled.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            combatFocus.onAttack(entity);
            targetBrand.onAttack(entity);
            return class_1269.field_5811;
        });
        ClientReceiveMessageEvents.GAME.register((message, overlay) -> onGameMessage(message.getString()));
        // While rageShield is enabled and in combat, chat is queued and returning false keeps it
        // out of the chat for now. Otherwise it passes at once.
        ClientReceiveMessageEvents.ALLOW_CHAT.register((message, signedMessage, sender, params, receptionTimestamp) -> {
            if (!rageShield.isEnabled() || !rageShield.isCombatActive()) return true;
            rageShield.queue(message);
            return false;
        });
    }

    /**
     * Game messages, not player chat. parseDeath is static, so the tilt detector works even with
     * killFeedAnalyst off.
     */
    private void onGameMessage(String message) {
        if (killFeedAnalyst.isEnabled()) killFeedAnalyst.onGameMessage(message);
        // With no player there is no name to compare against, so the tilt detector skips the
        // message.
        class_746 player = class_310.method_1551().field_1724;
        if (tiltDetector.isEnabled() && player != null) {
            KillFeedAnalystModule.parseDeath(message)
                    .ifPresent(death -> tiltDetector.onDeath(death.victim(), death.killer(), player.method_5820()));
        }
    }
}
