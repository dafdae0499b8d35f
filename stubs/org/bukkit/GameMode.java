// Stand-in for the Bukkit API.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE;

    /**
     * No SPECTATOR here, so value 3 gives null, unlike Bukkit.
     */
    public static GameMode getByValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }
}
