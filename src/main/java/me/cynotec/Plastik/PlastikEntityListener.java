/*
 * Cancels each damage event whose target is a player, so players are shielded from damage while
 * this listener is registered.
 */
package me.cynotec.Plastik;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class PlastikEntityListener implements Listener {
    /**
     * Static, so each new listener replaces the one shared plugin reference.
     */
    public static Plastik plugin;
    
    public PlastikEntityListener(final Plastik instance) {
        plugin = instance;
    }

    @EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
        if (event.getEntity() instanceof Player) {
        	event.setCancelled(true);
        }
    }
}
