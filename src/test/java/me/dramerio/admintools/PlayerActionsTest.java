/*
 * Walks Alice through the paged player list and the confirm screen for the kill, kick, info and
 * inventory buttons, checking what each confirmed request does to Bob, that cancel leaves him as
 * he was, and that a target who left is reported on the console.
 */
package me.dramerio.admintools;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The player list, the confirm screen and the requests it runs. */
class PlayerActionsTest {
    @TempDir
    File plugins;

    /** Alice (op) and Bob online; Alice picks Bob (slot 1) from the list of the main-menu button. */
    private Console pickBob(int button) {
        Console console = Console.start(plugins, false);
        // Only opens the list for the given main-menu slot; each test then clicks slot 1, Bob's
        // head after Alice's in slot 0.
        console.run("join Alice op", "join Bob", "Alice /at", "click Alice " + button);
        return console;
    }

    @Test
    void playerListPagesAndGoesBack() {
        Console console = Console.start(plugins, false);
        console.run("join Alice op");
        // Forty-nine more players make fifty, more than one page holds.
        for (int i = 1; i < 50; i++) console.run("join P" + i);
        console.run("Alice /at");
        String first = console.run("click Alice 11");
        assertTrue(first.contains("opens \"Choose a player:\" (54 slots)"));
        // The first page fills slots 0 to 44 with 45 heads, Alice and P1 to P44, leaving the
        // bottom row of the 54 for controls.
        assertTrue(first.contains("0: PLAYER_HEAD \"Player: Alice\"") && first.contains("44: PLAYER_HEAD \"Player: P44\""));
        assertTrue(first.contains("49: COMPASS \"Page: 1/2\"") && first.contains("Option: kill]"));
        // Slot 48 goes back a page and slot 50 forward; at either end the click prints nothing.
        assertTrue(console.run("click Alice 48").isEmpty());
        String second = console.run("click Alice 50");
        assertTrue(second.contains("0: PLAYER_HEAD \"Player: P45\"") && second.contains("Page: 2/2"));
        // Page 2 holds the remaining five heads, P45 to P49 in slots 0 to 4, so slot 5 is empty.
        assertFalse(second.contains("  5: PLAYER_HEAD"));
        assertTrue(console.run("click Alice 50").isEmpty());
        assertTrue(console.run("click Alice 48").contains("Page: 1/2"));
        assertTrue(console.run("click Alice 53").contains("opens \"Welcome, Alice\""));
    }

    @Test
    void killAfterConfirmThenAlreadyDead() {
        Console console = pickBob(11);
        String confirm = console.run("click Alice 1");
        assertTrue(confirm.contains("opens \"Confirm your request:\""));
        assertTrue(confirm.contains("[Name: Alice | Health: 20.0 | Level: 0 | Option: kill | Selected player: Bob]"));
        // Slot 0 on the confirm screen carries out the request; slot 1 cancels it.
        assertTrue(console.run("click Alice 0").contains("[Alice] You killed Bob."));
        assertTrue(console.run("look Bob").contains("health 0.0"));
        console.run("Alice /at", "click Alice 11", "click Alice 1");
        // Repeating the kill is refused once Bob's health is 0.
        assertTrue(console.run("click Alice 0").contains("[Alice] This player is already dead."));
    }

    @Test
    void cancelLeavesTargetAsHeWas() {
        Console console = pickBob(13);
        console.run("click Alice 1");
        String out = console.run("click Alice 1");
        assertTrue(out.contains("[Alice] Cancelled") && out.contains("closes \"Confirm your request:\""));
        assertTrue(console.run("look Bob").contains("health 20.0, food 20") && !out.contains("kicked"));
    }

    @Test
    void kickAfterConfirm() {
        Console console = pickBob(13);
        console.run("click Alice 1");
        String out = console.run("click Alice 0");
        assertTrue(out.contains("[Alice] You just kicked Bob."));
        assertTrue(out.contains("Bob was kicked: Kicked from server."));
        assertTrue(console.run("look Bob").contains("offline"));
    }

    @Test
    void playerInfoAfterConfirm() {
        Console console = pickBob(14);
        console.run("give Bob diamond", "click Alice 1");
        String out = console.run("click Alice 0");
        for (String line : new String[] {"[Alice] Info about: Bob", "[Alice] Health: 20.0", "[Alice] Food: 20",
                "[Alice] Level: 0", "[Alice] Location XYZ: 0, 64, 0", "[Alice] Bed spawn location XYZ: No bed spawn set.",
                "[Alice] World: world", "[Alice] Gamemode: survival", "[Alice] Item in hand: diamond"}) {
            assertTrue(out.contains(line), line);
        }
    }

    @Test
    void inventoryOpensTargetsLiveInventory() {
        Console console = pickBob(15);
        // Bob gets the diamonds after the confirm screen opened, so the 36-slot view must show his
        // inventory as it is when the request runs.
        console.run("click Alice 1", "give Bob diamond 3");
        String out = console.run("click Alice 0");
        assertTrue(out.contains("[Alice] opens \"Bob's inventory\" (36 slots)\n  0: DIAMOND x3"), out);
        assertTrue(out.contains("[Alice] You opened the inventory of Bob."));
    }

    @Test
    void targetWhoLeftIsReportedOnConsole() {
        Console console = pickBob(11);
        // Bob quits while the confirm screen is open; the failure goes to the console sender
        // rather than Alice, and Bob keeps his health.
        console.run("click Alice 1", "quit Bob");
        String out = console.run("click Alice 0");
        assertTrue(out.contains("[console] Player is null or doesn't exist."));
        assertTrue(console.run("look Bob").contains("health 20.0"));
    }
}
