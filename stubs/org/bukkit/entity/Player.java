// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.inventory.PlayerInventory;

public class Player implements HumanEntity, CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location = new Location(0, 64, 0);
    private GameMode gameMode = GameMode.SURVIVAL;
    private int level;
    private int totalExperience;
    private boolean op;

    public Player(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        if (mode == null) {
            throw new IllegalArgumentException("Mode cannot be null");
        }
        if (mode != gameMode && Bukkit.getServer().callEvent(new PlayerGameModeChangeEvent(), this)) {
            gameMode = mode;
        }
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTotalExperience(int exp) {
        totalExperience = exp;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * Grants any permission to ops only; Bukkit also applies each permission's default and
     * attachments.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    /**
     * Prints to standard output with a name prefix instead of sending to a client.
     */
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
