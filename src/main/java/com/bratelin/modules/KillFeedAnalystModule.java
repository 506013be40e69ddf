package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_310;

/**
 * Parses death messages and keeps a "hot" list of players who recently killed someone.
 * Message parsing is a pure static function.
 */
public class KillFeedAnalystModule implements Module {

    /**
     * The victim is the first word. Because .* is greedy, the killer is the word after the last "
     * by ". For example, "A was slain by B" gives (A, B).
     */
    private static final Pattern KILLED_BY = Pattern.compile("^(\\w+) .*\\bby (\\w+)");

    public record Death(String victim, String killer) {}

    /** Pure parser: extracts victim/killer from an "X ... by Y" death message. */
    public static Optional<Death> parseDeath(String message) {
        Matcher m = KILLED_BY.matcher(message);
        // Uses find, not matches, so text after the killer name is allowed.
        if (!m.find()) return Optional.empty();
        return Optional.of(new Death(m.group(1), m.group(2)));
    }

    private final ConfigManager config;
    private final Map<String, Long> lastKillAt = new HashMap<>();

    public KillFeedAnalystModule(ConfigManager config) {
        this.config = config;
    }

    @Override public String id() { return "killfeed_analyst"; }
    @Override public String displayName() { return "KillFeedAnalyst"; }
    @Override public boolean isEnabled() { return config.killFeedAnalyst; }

    @Override
    public void setEnabled(boolean enabled) {
        config.killFeedAnalyst = enabled;
    }

    @Override
    public List<Setting> settings() {
        return List.of(Setting.ofInt("Hot duration (sec)",
                () -> config.killFeedHotSeconds,
                v -> config.killFeedHotSeconds = v));
    }

    /** Records the killer of any death message that parses. */
    public void onGameMessage(String message) {
        // A repeat kill overwrites the time and extends the hot window.
        parseDeath(message).ifPresent(d -> lastKillAt.put(d.killer(), System.currentTimeMillis()));
    }

    public boolean isHot(String playerName) {
        Long at = lastKillAt.get(playerName);
        // The 1000L makes the product a long, so a large int setting can't overflow.
        return at != null && System.currentTimeMillis() - at < config.killFeedHotSeconds * 1000L;
    }

    @Override
    public void onTick(class_310 client) {
        if (lastKillAt.isEmpty()) return;
        // Uses the same window as isHot, so pruned entries are ones that no longer count as hot.
        long cutoff = System.currentTimeMillis() - config.killFeedHotSeconds * 1000L;
        lastKillAt.values().removeIf(t -> t < cutoff);
    }

    @Override
    public void onDisconnect() {
        lastKillAt.clear();
    }
}
