/*
 * Switches players between creative and survival by whether they stand inside a box whose bounds
 * are static fields of Plastik, and limits what creative players can do. Movement picks the mode,
 * a mode change sends a message and may clear the inventory, and creative players cannot drop
 * items or open inventories. Players holding the Plastik.creative permission are exempt from the
 * movement switching, the drop and inventory blocks, and the clearing.
 */
package me.cynotec.Plastik;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.PlayerInventory;

public class PlastikPlayerListener implements Listener {

	 /**
	  * Static, so the last constructed listener's plugin is the one shared by every instance.
	  */
	 public static Plastik plugin;

	    public PlastikPlayerListener(Plastik instance) {
	        plugin = instance;
	 
	    } 
 @EventHandler
    public void onPlayerMove(PlayerMoveEvent event){ 
        Player player = event.getPlayer(); 
        Location playerLoc = player.getLocation(); 
        double x=playerLoc.getX(); 
        double z=playerLoc.getZ(); 
        double y=playerLoc.getY();
        if(!player.hasPermission("Plastik.creative")){
        // Bounds are inclusive; for example, with minx 0 and maxx 100, x of 100 stays creative
        // while x of 100.5 or y of 258 gives survival.
        if( x < Plastik.minx || x > Plastik.maxx || z < Plastik.minz ||z > Plastik.maxz || y > 257) {
            player.setGameMode(GameMode.SURVIVAL);
        }else{
            player.setGameMode(GameMode.CREATIVE);
        } }
       
    }
    @EventHandler
    public void onPlayerGameModeChange(PlayerGameModeChangeEvent event){
        Player player = event.getPlayer();
        // The mode is read from the player rather than the event, so it is the mode being left;
        // SURVIVAL here means the player is heading into creative.
        GameMode gm = player.getGameMode();
        if(gm == GameMode.SURVIVAL){
            player.sendMessage("Your gamemode has been changed to Creative");
        }else{
            player.sendMessage("Your gamemode has been changed to Survival");
            // Only players without the permission lose their items when leaving creative.
            if(!player.hasPermission("Plastik.creative")){
            PlayerInventory i = player.getInventory();
            i.clear();
            
            player.sendMessage("Your inventory is cleared");
            }
        }
         
        
    }
    @EventHandler
    public void onPlayerDropItems(PlayerDropItemEvent event){
        Player player = event.getPlayer();
        GameMode gm = player.getGameMode();
        if(!player.hasPermission("Plastik.creative")){
        if(gm == GameMode.CREATIVE){
            event.setCancelled(true);
            player.sendMessage("You cannot drop items if your gamemode is creative!");
        }
        }
    }
     
    @EventHandler
    public void InventoryOpen(InventoryOpenEvent event){
        HumanEntity player = event.getPlayer();
        GameMode gm = player.getGameMode();
        // The permission check and the creative check must both pass before the open is cancelled.
        if(!player.hasPermission("Plastik.creative")){
        if(gm == GameMode.CREATIVE){
            event.setCancelled(true);
            }
        }    
    }
    @EventHandler
    public void onPlayerlogin(PlayerLoginEvent event){
        Player player = event.getPlayer();
        PlayerInventory i = player.getInventory();
        
    }
    @EventHandler
    public void onPlayerquit(PlayerQuitEvent event){
        Player player = event.getPlayer();
        PlayerInventory i = player.getInventory();
        
    }
}
