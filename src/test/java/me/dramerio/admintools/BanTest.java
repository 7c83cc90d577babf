/*
 * Drives Alice's ban flow against Bob and checks the server's ban list: the kick text and refused
 * rejoin, the source and expiry each of the three option panes sets, the refusal when a ban
 * already exists, and the back button.
 */
package me.dramerio.admintools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.BanEntry;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Banning a player from the ban options. */
class BanTest {
    @TempDir
    File plugins;

    /**
     * Opens the ban button (slot 12), picks Bob in slot 1 after Alice's head in slot 0, and
     * confirms the options screen targets him.
     */
    private Console banOptionsForBob() {
        Console console = Console.start(plugins, false);
        console.run("join Alice op", "join Bob", "Alice /at", "click Alice 12");
        String options = console.run("click Alice 1");
        assertTrue(options.contains("opens \"Choose a ban option:\""));
        assertTrue(options.contains("Selected player: Bob]"));
        return console;
    }

    @Test
    void banKicksAndRefusesJoin() {
        Console console = banOptionsForBob();
        String out = console.run("click Alice 0");
        assertTrue(out.contains("Bob was kicked: You are banned by The BanHammer.\nReason: Spamming is not allowed here.\nExpire date: 1 week"));
        assertTrue(out.contains("[Alice] You banned \"Bob\" for \"Spamming is not allowed here.\"."));
        String join = console.run("join Bob");
        assertTrue(join.contains("Bob can't join: banned by The BanHammer: Spamming is not allowed here. (until "), join);
    }

    @Test
    void eachPaneSetsItsExpiry() {
        // Expiry lengths in milliseconds: 604800000 is 7 days, -1 marks a ban with no expiry,
        // 86400000 is one day.
        long[] expected = {604800000L, -1, 86400000L};
        String[] source = {"The BanHammer", "The BanHammer", "The All Father"};
        for (int pane = 0; pane < 3; pane++) {
            Console console = banOptionsForBob();
            long before = System.currentTimeMillis();
            console.run("click Alice " + pane);
            BanEntry ban = console.server.activeBan("Bob");
            assertEquals(source[pane], ban.getSource());
            if (expected[pane] < 0) {
                assertNull(ban.getExpiration());
            } else {
                // The time is taken before the click, so the end must fall between the expected
                // length and 5 seconds more, e.g. 604800000 to 604804999 for pane 0.
                long end = ban.getExpiration().getTime() - before;
                assertTrue(end >= expected[pane] && end < expected[pane] + 5000, "pane " + pane);
            }
        }
    }

    @Test
    void alreadyBannedIsNotBannedAgain() {
        Console console = banOptionsForBob();
        // A ban added directly on the server with no expiry; the click must leave its reason as it
        // is.
        console.server.addBan("Bob", "Earlier", null, "Console");
        String out = console.run("click Alice 0");
        assertTrue(out.contains("[Alice] This player is already banned."));
        assertFalse(out.contains("kicked"));
        assertEquals("Earlier", console.server.activeBan("Bob").getReason());
    }

    @Test
    void backReturnsToBanList() {
        Console console = banOptionsForBob();
        String out = console.run("click Alice 17");
        assertTrue(out.contains("opens \"Choose a player:\"") && out.contains("Option: ban]"));
        assertNull(console.server.activeBan("Bob"));
    }
}
