// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.Event;

public class EntityDamageEvent extends Event {
    public Object getEntity() {
        return getPlayer();
    }
}
