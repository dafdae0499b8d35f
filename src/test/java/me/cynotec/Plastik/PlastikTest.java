/*
 * Runs the plugin end to end through Server.main: each test feeds console lines through System.in,
 * captures what is printed to System.out and compares it with the expected transcript. A line
 * starting with a player name acts as that player, and a leading slash makes a command. Bare lines
 * are console commands. A line holding only a player name prints that player's position, game
 * mode, level and inventory. Each run builds a fresh server and plugin.
 */
package me.cynotec.Plastik;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.Test;

public class PlastikTest {
    static final String CREATIVE = "[alice] Your gamemode has been changed to Creative\n";
    static final String SURVIVAL = "[alice] Your gamemode has been changed to Survival\n[alice] Your inventory is cleared\n";
    /**
     * No name prefix, because the console sender prints bare lines; tests add the player's tag
     * when a player gets it.
     */
    static final String NOT_FOUND = "\u00A7cPlayer not found\n";

    static InputStream lines(String... lines) {
        // No trailing newline is needed: readLine still returns the last line, and end of input
        // ends the server loop as stop would.
        return new ByteArrayInputStream(String.join("\n", lines).getBytes());
    }

    static String run(InputStream in) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(in);
        System.setOut(new PrintStream(out));
        try {
            Server.main(null);
        } finally {
            // Restored in finally so a failing run does not leave JUnit's own output captured.
            System.setOut(console);
        }
        // Drops only bob's game-mode lines, so tests can switch bob without listing them; bob's
        // other messages stay.
        return out.toString().replaceAll("\\[bob] Your gamemode.*\n", "");
    }

    static String run(String... lines) throws Exception {
        return run(lines(lines));
    }

    @Test
    public void startReadsTheAreaAndStopIsLogged() throws Exception {
        List<String> log = new ArrayList<>();
        // The filter returns true from add, so records still reach their handlers while their
        // messages are collected.
        Logger.getLogger("Minecraft").setFilter(record -> log.add(record.getMessage()));
        assertEquals(CREATIVE, run("join alice", "alice move 5 64 5"));
        assertEquals(Arrays.asList("Plastik plugin started", "Plastik plugin stoped"), log);
    }

    @Test
    public void pcoords() throws Exception {
        // The point 500,70,-3 lies outside the default area, so no game-mode line comes before the
        // coordinates.
        assertEquals("[alice] \u00A79Your coordinates are\n[alice] \u00A79X : 500.0 Y : 70.0 Z : -3.0\n",
                run("join alice", "alice move 500 70 -3", "alice /pcoords"));
    }

    @Test
    public void psendcoords() throws Exception {
        // Bob is still at the spawn point 0,64,0; an unknown name and a missing name both get the
        // not-found message.
        assertEquals("[alice] \u00A7cYour coordinates are sent to bob\n[bob] \u00A79The coordinates of alice are:\n"
                + "[bob] \u00A79X : 0.0 Y : 64.0 Z : 0.0\n[alice] " + NOT_FOUND + "[alice] " + NOT_FOUND,
                run("join alice", "join bob", "alice /psendcoords bob", "alice /psendcoords carol", "alice /psendcoords"));
    }

    @Test
    public void pgamemode() throws Exception {
        // Mode 1 is CREATIVE in the GameMode order, as bob's final state line shows.
        assertEquals(CREATIVE + SURVIVAL + NOT_FOUND + "0.0 64.0 0.0 CREATIVE 0 []\n",
                run("join alice", "join bob", "alice /pgamemode", "alice /pgamemode", "/pgamemode bob 1", "/pgamemode carol 1", "bob"));
    }

    @Test
    public void paddlevelThenPlevel() throws Exception {
        // The console adds 2 to alice's 3, giving 5, and both are told; console /plevel prints
        // nothing.
        assertEquals("[alice] \u00A79Your new Level is 3\n\u00A7calice's new Level is 5\n[alice] \u00A79Your new Level is 5\n"
                + NOT_FOUND + "[alice] \u00A79Your Level:5\n",
                run("join alice", "alice /paddlevel 3", "/paddlevel alice 2", "/paddlevel carol 2", "alice /plevel", "/plevel"));
    }

    @Test
    public void creativeInsideTheAreaUnlessPermitted() throws Exception {
        // Op carol gets no line. Each move after 101,258,101 breaks one bound alone, so any of
        // them counting as inside would print another CREATIVE.
        assertEquals(CREATIVE + SURVIVAL, run("join alice", "join carol", "op carol", "carol move 5 64 5", "alice move 0 64 0",
                "alice move 100 257 -100", "alice move -100 64 100", "alice move 0 64 0", "alice move 101 258 101", "alice move 101 64 0",
                "alice move -101 64 0", "alice move 0 64 101", "alice move 0 64 -101", "alice move 0 258 0"));
    }

    @Test
    public void leavingCreativeClearsTheInventoryUnlessPermitted() throws Exception {
        // Both players toggle creative and back; only the non-op alice ends with an empty
        // inventory.
        assertEquals(CREATIVE + SURVIVAL + "0.0 64.0 0.0 SURVIVAL 0 []\n0.0 64.0 0.0 SURVIVAL 0 [dirt]\n",
                run("join alice", "join bob", "op bob", "alice give dirt", "bob give dirt", "alice /pgamemode",
                        "alice /pgamemode", "bob /pgamemode", "bob /pgamemode", "alice", "bob"));
    }

    @Test
    public void droppingAndOpeningInCreativeAreRefusedUnlessPermitted() throws Exception {
        // Alice's first drop and open pass silently in survival, and op bob's pass in creative;
        // only alice's attempts in creative are refused.
        assertEquals(CREATIVE + "[alice] You cannot drop items if your gamemode is creative!\nPlayerDropItemEvent cancelled\n"
                + "InventoryOpenEvent cancelled\n", run("join alice", "join bob", "op bob", "alice drop dirt", "alice open",
                "bob /pgamemode", "bob drop dirt", "bob open", "alice /pgamemode", "alice drop dirt", "alice open"));
    }

    @Test
    public void preloadAppliesTheChangedArea() throws Exception {
        File config = new File("plugins/Plastik/config.yml");
        config.getParentFile().mkdirs();
        // SequenceInputStream closes this stream once it is used up, so the file appears only
        // after startup, and the first move still uses the old area.
        InputStream joinThenChange = new ByteArrayInputStream("join alice\n".getBytes()) {
            public void close() throws IOException {
                Files.write(config.toPath(), "Creative: {Area: {Minx: 400, Maxx: 600, Minz: 0, Maxz: 9}}".getBytes());
            }
        };
        try {
            assertEquals("500.0 64.0 5.0 SURVIVAL 0 []\n" + CREATIVE, run(new SequenceInputStream(joinThenChange,
                    lines("alice move 500 64 5", "alice", "/preload", "alice move 500 64 5"))));
        } finally {
            // Deleted so later runs fall back to the bundled config.yml.
            config.delete();
        }
    }

    @Test
    public void damageToPlayersIsCancelled() throws Exception {
        // Cancelled even for a freshly joined survival player.
        assertEquals("EntityDamageEvent cancelled\n", run("join alice", "alice hurt"));
    }
}
