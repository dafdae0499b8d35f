// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.entity.Player;

/**
 * Every event is cancellable here, unlike Bukkit.
 */
public class Event {
    Player player;
    private boolean cancelled;

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
