/*
 * Handles every command of the plugin in one method by comparing cmd.getName() case-insensitively
 * against each name in turn. Each recognised command returns true whatever its arguments, so
 * Bukkit shows no usage text for it. The commands report the caller's level or coordinates, add
 * levels, switch game modes and send coordinates to another player. The plugin reference is only
 * used by reload, which re-reads the config and then the area bounds kept in static fields of the
 * plugin.
 */
package me.cynotec.Plastik;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlastikCommandExecutor implements CommandExecutor {

    private Plastik plugin;


    public PlastikCommandExecutor(Plastik plugin) {
        this.plugin = plugin;
    }


    public boolean onCommand(CommandSender sender, Command cmd,
                             String commandLabel, String[] args) {

        // Only a player gets a reply; any other sender gets no message but the command still
        // counts as handled.
        if (cmd.getName().equalsIgnoreCase("plevel")) {



            if (sender instanceof Player) {

                Player player = (Player) sender;
                player.sendMessage(ChatColor.BLUE + "Your Level:" + player.getLevel());

            }


            return true;
        }

        // Two arguments target a named online player, one argument targets the sender; any other
        // count does nothing.
        if (cmd.getName().equalsIgnoreCase("paddlevel")) {

            if (args.length == 2) {

                // getPlayerExact matches the full name of an online player and gives null when
                // none matches.
                Player player = Bukkit.getPlayerExact(args[0]);
                if (player == null) {
                    sender.sendMessage(ChatColor.RED + "Player not found");
                    return true;
                }
                int exp2 = Integer.parseInt(args[1]);
                // Level and total experience are both set to the same sum: level 5 with "3" gives
                // level 8 and total experience 8, and a negative amount lowers the level.
                int exp = player.getLevel() + exp2;
                player.setLevel(exp);
                player.setTotalExperience(exp);
                sender.sendMessage(ChatColor.RED + player.getDisplayName() + "'s new Level is " + player.getLevel());
                player.sendMessage(ChatColor.BLUE + "Your new Level is " + player.getLevel());
            } else if (args.length == 1) {

                // The one-argument form casts the sender to Player.
                Player player = (Player) sender;

                int exp2 = Integer.parseInt(args[0]);
                int exp = player.getLevel() + exp2;
                player.setLevel(exp);
                player.setTotalExperience(exp);
                player.sendMessage(ChatColor.BLUE + "Your new Level is " + player.getLevel());
            }
            return true;
        }


        // Two arguments set a named player's mode from its numeric value; no arguments toggle the
        // sender's mode; one argument does nothing.
        if (cmd.getName().equalsIgnoreCase("pgamemode")) {

            if (args.length == 2) {
                Player player = Bukkit.getPlayerExact(args[0]);
                if (player == null) {
                    sender.sendMessage(ChatColor.RED + "Player not found");
                    return true;
                }
                // getByValue maps a number to a mode, so "1" gives CREATIVE and "0" gives
                // SURVIVAL.
                player.setGameMode(GameMode.getByValue(Integer.parseInt(args[1])));
            } else if  (args.length == 0){
                Player player = (Player)sender;
                // Any mode other than survival, adventure included, is switched to survival.
                GameMode gm = player.getGameMode();

                // Toggle between the modes with values 0 and 1
                if (gm == GameMode.SURVIVAL) player.setGameMode(GameMode.CREATIVE);
                else player.setGameMode(GameMode.SURVIVAL);


            }


            return true;
        }

        if (cmd.getName().equalsIgnoreCase("pcoords")) {


            if (sender instanceof Player) {


                Player player = (Player) sender;
                // Coordinates are sent as raw doubles, fractional parts included.
                Location playerLoc = player.getLocation();

                player.sendMessage(ChatColor.BLUE + "Your coordinates are");
                player.sendMessage(ChatColor.BLUE + "X : " + playerLoc.getX() + " Y : " + playerLoc.getY() + " Z : " + playerLoc.getZ());


            }
            return true;
        }

        if (cmd.getName().equalsIgnoreCase("psendcoords")) {

            if (sender instanceof Player) {

                Player player = (Player) sender;
                // A missing argument is treated like an unknown name, and both give "Player not
                // found".
                Player player2 = args.length > 0 ? Bukkit.getPlayerExact(args[0]) : null;
                if (player2 == null) {
                    player.sendMessage(ChatColor.RED + "Player not found");
                    return true;
                }
                // The sender's location goes to the named player, while the sender only gets a
                // confirmation.
                Location playerLoc = player.getLocation();

                player.sendMessage(ChatColor.RED + "Your coordinates are sent to " + player2.getDisplayName());
                player2.sendMessage(ChatColor.BLUE + "The coordinates of " + player.getDisplayName() + " are:");
                player2.sendMessage(ChatColor.BLUE + "X : " + playerLoc.getX() + " Y : " + playerLoc.getY() + " Z : " + playerLoc.getZ());

            }
            return true;
        }


        if (cmd.getName().equalsIgnoreCase("preload")) {

            // Any sender may run this; it reloads the config and the area bounds.
            reload();
            return true;
        }


        // Returning false for a name not handled here makes Bukkit show that command's usage
        // message.
        return false;


    }

    /**
     * reloadConfig must come first so loadArea reads the fresh values; in the other order the old
     * bounds would be read again.
     */
    public void reload() {
        plugin.reloadConfig();
        plugin.loadArea();
    }


}
