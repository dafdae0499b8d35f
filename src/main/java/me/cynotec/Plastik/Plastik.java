/*
 * Bukkit plugin entry point that, on enable, sends six chat commands to one shared executor, reads
 * the bounds of a creative area from the config into static fields, registers a player listener
 * and an entity listener, and opens a MySQL JDBC connection from config values. The area bounds
 * are static so other classes can read them without a plugin reference. The executor's reload
 * re-runs loadArea after the config is reloaded, so the bounds change while the server runs.
 */
package me.cynotec.Plastik;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Plastik extends JavaPlugin {

    protected FileConfiguration config;
    Logger log = Logger.getLogger("Minecraft");
    private final PlastikPlayerListener playerListener = new PlastikPlayerListener(this);
    private final PlastikEntityListener entityListener = new PlastikEntityListener(this);
    /**
     * Area bounds, overwritten on each loadArea call; the config holds ints, stored here as
     * doubles.
     */
    public static double minx;
    public static double maxx;
    public static double minz;
    public static double maxz;
    private PlastikCommandExecutor myExecutor;


    public void onDisable() {
        log.info("Plastik plugin stoped");
    }


    public void onEnable() {

        log.info("Plastik plugin started");

        myExecutor = new PlastikCommandExecutor(this);

        // Each name must be declared in the plugin's plugin.yml, since getCommand returns null for
        // an undeclared command.
        getCommand("pcoords").setExecutor(myExecutor);
        getCommand("plevel").setExecutor(myExecutor);
        getCommand("psendcoords").setExecutor(myExecutor);
        getCommand("pgamemode").setExecutor(myExecutor);
        getCommand("preload").setExecutor(myExecutor);
        getCommand("paddlevel").setExecutor(myExecutor);

        loadArea();

        getServer().getPluginManager().registerEvents(playerListener, this);
        getServer().getPluginManager().registerEvents(entityListener, this);

        Connection connection = null;
        try {
            String driverName = "org.gjt.mm.mysql.Driver";
            Class.forName(driverName);
            // Create a connection to the database
            String serverName = getConfig().getString("Mysql.servername", "");
            String mydatabase = getConfig().getString("Mysql.databasename", "");
            String url = "jdbc:mysql://" + serverName + "/" + mydatabase;
            String username = getConfig().getString("Mysql.username", "");
            String password = getConfig().getString("Mysql.password", "");
            // A missing driver class or a failed connect is caught, and enabling carries on.
            connection = DriverManager.getConnection(url, username, password);
        } catch (ClassNotFoundException e) {

        } catch (SQLException e) {

        }
    }


    /**
     * Each key missing from the config gives 0, so with no Creative section all four bounds are
     * 0.0.
     */
    public void loadArea() {
        minx = getConfig().getInt("Creative.Area.Minx", 0);
        maxx = getConfig().getInt("Creative.Area.Maxx", 0);
        minz = getConfig().getInt("Creative.Area.Minz", 0);
        maxz = getConfig().getInt("Creative.Area.Maxz", 0);
    }
}
