/*
 * Checks the main menu's buttons and profile head, that a player without op is refused every
 * action button, and that vanish hides a player from others, toggles off, and still holds after
 * later joins and a rejoin.
 */
package me.dramerio.admintools;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The main menu, vanish and vanish on join. */
class MainMenuTest {
    @TempDir
    File plugins;

    @Test
    void mainMenuShowsButtonsAndCloses() {
        Console console = Console.start(plugins, false);
        console.run("join Alice op");
        String menu = console.run("Alice /at");
        // Each entry is the start of a printed slot line: slot, material and display name, with
        // the head's lore in brackets; some names are cut short so only their start is matched.
        for (String slot : new String[] {"10: APPLE \"Vanish\"", "11: WITHER_SKELETON_SKULL \"Kill a player\"",
                "12: DIAMOND_AXE \"Ban a player\"", "13: IRON_SWORD \"Kick a player\"", "14: BOOK \"Get info",
                "15: CHEST \"Open a players", "16: TNT \"Open the troll", "26: BARRIER \"Close the inventory\"",
                "18: PLAYER_HEAD \"Profile:\" [Name: Alice | Health: 20.0 | Level: 0]"}) {
            assertTrue(menu.contains(slot), slot);
        }
        assertTrue(console.run("click Alice 26").contains("[Alice] closes \"Welcome, Alice\""));
        // A second close finds nothing open, proving the first really closed the menu.
        assertTrue(console.run("click Alice 26").contains("Alice has no inventory open."));
    }

    @Test
    void buttonsWithoutPermissionCloseAndRefuse() {
        Console console = Console.start(plugins, false);
        console.run("join Bob");
        // Bob joined without op, so each button from slot 10 to 16 must close the menu with the
        // permission message and open nothing; /at runs again each time because the click closed
        // it.
        for (int slot = 10; slot <= 16; slot++) {
            console.run("Bob /at");
            String out = console.run("click Bob " + slot);
            assertTrue(out.contains("[Bob] closes \"Welcome, Bob\""), out);
            assertTrue(out.contains("[Bob] You do not have the required permission to use this command."), out);
            assertFalse(out.contains("opens"), out);
        }
        assertTrue(console.run("look Bob").contains("can't see: nobody"));
    }

    @Test
    void vanishHidesFromEveryoneAndToggles() {
        Console console = Console.start(plugins, false);
        console.run("join Alice op", "join Bob", "Alice /at");
        assertTrue(console.run("click Alice 10").contains("[Alice] You are in vanish mode now!"));
        assertTrue(console.run("look Bob").contains("can't see: Alice"));
        console.run("Alice /at");
        assertTrue(console.run("click Alice 10").contains("[Alice] You are out of vanish mode now!"));
        assertTrue(console.run("look Bob").contains("can't see: nobody"));
    }

    @Test
    void vanishOnJoin() {
        Console console = Console.start(plugins, false);
        console.run("join Alice op", "join Bob", "Alice /at", "click Alice 10");
        console.run("join Carol");
        assertTrue(console.run("look Carol").contains("can't see: Alice"));
        // Quitting leaves Alice's name on the vanish list, so her rejoin must hide her again from
        // Bob and Carol.
        console.run("quit Alice", "join Alice op", "tick 9");
        assertTrue(console.run("look Bob").contains("can't see: Alice"));
        assertTrue(console.run("look Carol").contains("can't see: Alice"));
        // After the nine ticks above, the next single tick brings the reminder to the rejoined
        // Alice.
        assertTrue(console.run("tick").contains("[Alice] You are still in vanish."));
    }
}
