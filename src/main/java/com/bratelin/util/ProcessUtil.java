package com.bratelin.util;

import java.util.List;
import java.util.Locale;

/**
 * Lightweight process enumeration via {@link java.lang.ProcessHandle}
 * (Java 9+).
 *
 * <p>The match is a case-insensitive substring on the full command path
 * reported by {@link ProcessHandle.Info#command()}. Results are not
 * cached.</p>
 */
public final class ProcessUtil {
    private ProcessUtil() {}

    /**
     * @param executableNamesLowerCase substrings to look for, given in
     *                                 lower case; the command is lowered
     *                                 before matching (e.g.
     *                                 {@code "obs"} matches both
     *                                 {@code "obs.exe"} and
     *                                 {@code "OBS Studio"}).
     * @return true if any currently-running process's command
     *         contains any element of the list.
     */
    public static boolean isAnyRunning(List<String> executableNamesLowerCase) {
        // Walks every visible process on each call and stops at the first match. An empty needle
        // list always gives false.
        return ProcessHandle.allProcesses()
                .anyMatch(p -> {
                    // Only the command is lowered, so a needle with upper-case letters never
                    // matches. Processes whose command is not reported become empty and are
                    // skipped.
                    String cmd = p.info().command().orElse("").toLowerCase(Locale.ROOT);
                    if (cmd.isEmpty()) return false;
                    for (String needle : executableNamesLowerCase) {
                        if (cmd.contains(needle)) return true;
                    }
                    return false;
                });
    }
}
