// Stand-in for the Bukkit API and a Minecraft server, with a console (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final Map<String, Player> players = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<Method, Listener> handlers = new HashMap<>();

    /**
     * Returns the server itself, whereas Bukkit returns a separate PluginManager.
     */
    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.put(method, listener);
            }
        }
    }

    /**
     * Unlike Bukkit's callEvent, this one takes the player, prints cancelled events, returns
     * whether the event went through, ignores handler priority, and rethrows handler failures
     * instead of logging them.
     */
    public boolean callEvent(Event event, Player player) {
        event.player = player;
        handlers.forEach((method, listener) -> {
            try {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        if (event.isCancelled()) {
            System.out.println(event.getClass().getSimpleName() + " cancelled");
        }
        return !event.isCancelled();
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * Bukkit's Server has no main; this one reads console lines until stop or end of input.
     */
    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
            server.commands.put((String) name, new Command((String) name));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.console(line.trim().split(" +"));
            } catch (Exception e) {
                System.out.println("An internal error occurred while attempting to perform this command: " + e);
            }
        }
        plugin.onDisable();
    }

    private void console(String[] words) {
        int at = words[0].startsWith("/") ? 0 : 1;
        String verb = at < words.length ? words[at] : "";
        Player player = players.get(words[0]);
        if (verb.startsWith("/")) {
            CommandSender sender = at == 0 ? System.out::println : player;
            commands.get(verb.substring(1)).execute(sender, verb.substring(1), Arrays.copyOfRange(words, at + 1, words.length));
        } else if (words[0].equals("join")) {
            players.put(verb, new Player(verb));
            callEvent(new PlayerLoginEvent(), players.get(verb));
        } else if (words[0].equals("op")) {
            players.get(verb).setOp(true);
        } else if (verb.equals("move")) {
            player.teleport(new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
            callEvent(new PlayerMoveEvent(), player);
        } else if (verb.equals("give")) {
            player.getInventory().add(words[2]);
        } else if (verb.equals("drop")) {
            if (callEvent(new PlayerDropItemEvent(), player)) {
                player.getInventory().remove(words[2]);
            }
        } else if (verb.equals("open")) {
            callEvent(new InventoryOpenEvent(), player);
        } else if (verb.equals("hurt")) {
            callEvent(new EntityDamageEvent(), player);
        } else if (verb.equals("quit")) {
            callEvent(new PlayerQuitEvent(), player);
            players.remove(words[0]);
        } else {
            Location place = player.getLocation();
            System.out.println(place.getX() + " " + place.getY() + " " + place.getZ() + " " + player.getGameMode() + " " + player.getLevel() + " " + player.getInventory());
        }
    }
}
