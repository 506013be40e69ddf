package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;
import com.bratelin.util.RenderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_742;

/**
 * Detects the player's main opponent from combat observations (hitting them, or being hit while
 * they are near) and highlights that single player by putting them on a red client-side scoreboard
 * team and drawing a marker above them.
 */
public class CombatFocusModule implements Module {

    private static final String TEAM_NAME = "bratelin_focus";
    private static final double ATTACKER_REACH = 4.0;

    /**
     * Immutable tally per player. record replaces the entry on each hit, which also refreshes
     * lastCombatTime.
     */
    private record CombatData(int dealtHits, int receivedHits, long lastCombatTime) {
        int total() { return dealtHits + receivedHits; }
    }

    private final ConfigManager config;
    private final Map<UUID, CombatData> combat = new HashMap<>();
    private UUID focusTarget;
    private int prevHurtTime = 0;

    public CombatFocusModule(ConfigManager config) {
        this.config = config;
    }

    @Override public String id() { return "combat_focus"; }
    @Override public String displayName() { return "CombatFocus"; }
    @Override public boolean isEnabled() { return config.combatFocus; }

    @Override
    public void setEnabled(boolean enabled) {
        config.combatFocus = enabled;
        if (!enabled) reset();
    }

    @Override
    public List<Setting> settings() {
        return List.of(Setting.ofDouble("Focus timeout (sec)",
                () -> config.combatFocusTimeoutSeconds,
                v -> config.combatFocusTimeoutSeconds = Math.max(0.5, v)));
    }

    /** Records a hit dealt by us to another player. */
    public void onAttack(class_1297 target) {
        if (!isEnabled() || !(target instanceof class_742)) return;
        record(target.method_5667(), true);
    }

    private void record(UUID uuid, boolean dealt) {
        CombatData old = combat.get(uuid);
        // A missing entry counts from zero, so a first dealt hit yields (1, 0).
        int dealtHits = (old == null ? 0 : old.dealtHits()) + (dealt ? 1 : 0);
        int receivedHits = (old == null ? 0 : old.receivedHits()) + (dealt ? 0 : 1);
        combat.put(uuid, new CombatData(dealtHits, receivedHits, System.currentTimeMillis()));
    }

    @Override
    public void onTick(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) {
            prevHurtTime = 0;
            return;
        }

        // Being hit with an attacker near us: credit the closest nearby player.
        detectIncomingHit(client);

        // With a 5 s timeout, a player last in combat 6 s ago is dropped. The setter floors the
        // timeout at 0.5 s.
        long cutoff = System.currentTimeMillis() - (long) (config.combatFocusTimeoutSeconds * 1000);
        combat.values().removeIf(d -> d.lastCombatTime() < cutoff);

        // Pick the most-engaged player.
        UUID best = null;
        // Starting at 0 with a strict > leaves best null for an empty map. On equal totals, the
        // first entry met in HashMap order wins.
        int bestTotal = 0;
        for (Map.Entry<UUID, CombatData> e : combat.entrySet()) {
            if (e.getValue().total() > bestTotal) {
                bestTotal = e.getValue().total();
                best = e.getKey();
            }
        }

        // The team is rewritten only when the focus changes, not every tick.
        if (!Objects.equals(best, focusTarget)) {
            applyFocusTeam(client, best);
        }
    }

    private void detectIncomingHit(class_310 client) {
        int hurtTime = client.field_1724.field_6235;
        // A rise in hurt time marks a new hit. A steady or falling value is the same hit wearing
        // off.
        boolean justHurt = hurtTime > prevHurtTime;
        prevHurtTime = hurtTime;
        if (!justHurt) return;

        class_742 nearest = null;
        // Seeding with the reach credits only players strictly closer than 4 blocks. If there are
        // none, the hit is ignored.
        double nearestDist = ATTACKER_REACH;
        for (class_742 p : client.field_1687.method_18456()) {
            if (p == client.field_1724) continue;
            double d = p.method_19538().method_1022(client.field_1724.method_19538());
            if (d < nearestDist) {
                nearestDist = d;
                nearest = p;
            }
        }
        if (nearest != null) record(nearest.method_5667(), false);
    }

    private void applyFocusTeam(class_310 client, UUID newFocus) {
        class_269 sb = client.field_1687.method_8428();
        class_268 team = getOrCreateTeam(sb);

        // Iterates a copy because removing holders changes the team's members. Clearing every
        // holder keeps at most one player on the team.
        for (String holder : new ArrayList<>(team.method_1204())) {
            sb.method_1157(holder, team);
        }

        focusTarget = newFocus;
        if (focusTarget == null) return;

        // If the focus is not among loaded players, focusTarget is still set but nobody joins the
        // team.
        for (class_742 p : client.field_1687.method_18456()) {
            if (p.method_5667().equals(focusTarget)) {
                sb.method_1172(p.method_5820(), team);
                break;
            }
        }
    }

    private class_268 getOrCreateTeam(class_269 sb) {
        class_268 team = sb.method_1153(TEAM_NAME);
        // Created and colored red once per scoreboard, then reused.
        if (team == null) {
            team = sb.method_1171(TEAM_NAME);
            team.method_1141(class_124.field_1061);
        }
        return team;
    }

    public boolean isFocusTarget(UUID uuid) { return isEnabled() && uuid.equals(focusTarget); }
    public boolean hasFocus() { return isEnabled() && focusTarget != null; }

    @Override
    public void onWorldRender(WorldRenderContext context) {
        if (focusTarget == null) return;
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return;
        for (class_742 p : client.field_1687.method_18456()) {
            if (p.method_5667().equals(focusTarget)) {
                // Floating target marker above the player's head.
                class_238 box = p.method_5829();
                RenderUtil.drawWorldText(context,
                        new class_243(p.method_23317(), box.field_1325 + 0.4, p.method_23321()),
                        "FOCUS", 0xFFFF3030);
                break;
            }
        }
    }

    private void reset() {
        class_310 client = class_310.method_1551();
        // Team membership lives on the world's scoreboard, so it can only be cleared while a world
        // is loaded.
        if (focusTarget != null && client.field_1687 != null) {
            applyFocusTeam(client, null);
        }
        focusTarget = null;
        combat.clear();
    }

    @Override
    public void onDisconnect() {
        focusTarget = null;
        combat.clear();
        prevHurtTime = 0;
    }
}
