/*
 * Drives the troll options against Bob and checks their effects in the world: food and fire, a
 * delayed hole that is later filled back in, overlapping holes refilled in turn, a hole below the
 * world, a target who left, and the back button.
 */
package me.dramerio.admintools;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The troll options. */
class TrollTest {
    @TempDir
    File plugins;

    private Console trollOptionsForBob() {
        Console console = Console.start(plugins, false);
        console.run("join Alice op", "join Bob", "Alice /at", "click Alice 16");
        assertTrue(console.run("click Alice 1").contains("opens \"Choose a troll option:\""));
        return console;
    }

    @Test
    void lessFoodAndBurn() {
        Console console = trollOptionsForBob();
        assertTrue(console.run("click Alice 1").contains("[Alice] Bob has been trolled with option LessFood."));
        console.run("Alice /at", "click Alice 16", "click Alice 1");
        assertTrue(console.run("click Alice 2").contains("[Bob] BURN!"));
        // Both trolls reached Bob: LessFood left food at 1 and burning set 120 fire ticks.
        assertTrue(console.run("look Bob").contains("food 1, level 0, fire ticks 120"));
    }

    @Test
    void holeOpensThenRefills() {
        Console console = trollOptionsForBob();
        console.run("click Alice 0");
        // 24 ticks after the click the grass is still there; the hole opens on the 25th.
        assertTrue(console.run("tick 24", "block 0 63 0").contains("GRASS_BLOCK"));
        console.run("tick");
        // Air fills the column from x and z -2 to 2 down to y 6.
        for (String block : new String[] {"-2 64 -2", "0 63 0", "2 6 2"}) {
            assertTrue(console.run("block " + block).endsWith(": AIR\n"), block);
        }
        // Cobwebs fill the bottom layers, replacing even the bedrock at y 0.
        for (String block : new String[] {"-2 5 2", "0 0 0", "2 0 -2"}) {
            assertTrue(console.run("block " + block).endsWith(": COBWEB\n"), block);
        }
        assertTrue(console.run("block 3 5 0").endsWith(": STONE\n"));
        // 350 ticks after opening, the blocks return, Bob ends at y 66 and a diamond drops above
        // him.
        String refill = console.run("tick 350");
        assertTrue(refill.contains("[Alice] The hole is filled back in.") && refill.contains("[Bob] Oof, you almost died."));
        assertTrue(refill.contains("A DIAMOND x1 drops at 0.5 69.0 0.5 in world."));
        assertTrue(console.run("block 0 63 0").endsWith(": GRASS_BLOCK\n"));
        assertTrue(console.run("block 2 5 2").endsWith(": STONE\n"));
        assertTrue(console.run("block 0 0 0").endsWith(": BEDROCK\n"));
        assertTrue(console.run("look Bob").contains("location 0.0 66.0 0.0"));
    }

    @Test
    void overlappingHolesEachRefillInTurn() {
        Console console = trollOptionsForBob();
        // Carol at x 2.5 gets a hole spanning x 0 to 4, overlapping Bob's on x 0 to 2, clicked 10
        // ticks after his.
        console.run("join Carol", "tp Carol 2.5 64 0.5", "click Alice 0", "tick 10");
        // 365 plus the earlier 10 ticks is 375 since Bob's click, his refill point (25 plus 350);
        // Carol's comes 10 ticks later.
        console.run("Alice /at", "click Alice 16", "click Alice 2", "click Alice 0", "tick 365");
        // Bob's refill puts back his own blocks and leaves Carol's hole open.
        assertTrue(console.run("block -2 63 0").endsWith(": GRASS_BLOCK\n"));
        assertTrue(console.run("block 1 63 0", "block 4 63 0").endsWith(": AIR\nblock 4 63 0: AIR\n"));
        console.run("tick 10");
        assertTrue(console.run("block 1 63 0").endsWith(": GRASS_BLOCK\n"));
        assertTrue(console.run("block 1 0 0").endsWith(": BEDROCK\n"));
    }

    @Test
    void holeBelowZeroLeavesTheWorld() {
        Console console = trollOptionsForBob();
        console.run("tp Bob 0.5 -10 0.5", "click Alice 0", "tick 25");
        // With Bob at y -10, the bedrock at y 0 stays as it is.
        assertTrue(console.run("block 0 0 0").endsWith(": BEDROCK\n"));
    }

    @Test
    void targetWhoLeftIsNotTrolled() {
        Console console = trollOptionsForBob();
        // Bob leaves before the option is clicked, so nothing is dug and no troll message appears.
        console.run("quit Bob");
        String out = console.run("click Alice 0", "tick 25", "block 0 63 0");
        assertFalse(out.contains("trolled"));
        assertTrue(out.endsWith(": GRASS_BLOCK\n"));
    }

    @Test
    void backReturnsToTrollList() {
        Console console = trollOptionsForBob();
        String out = console.run("click Alice 17");
        assertTrue(out.contains("opens \"Choose a player:\"") && out.contains("Option: troll]"));
    }
}
