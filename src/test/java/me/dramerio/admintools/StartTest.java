/*
 * Starts the server with the plugin and checks enabling: the default config is written, the
 * v1_15_R1 adapter is chosen, no economy is hooked, and /at opens the menu; an unsupported version
 * disables the plugin instead.
 */
package me.dramerio.admintools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import me.dramerio.admintools.versions.v1_15_R1.v1_15_R1;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The server enables the plugin from plugin.yml. */
class StartTest {
    @TempDir
    File plugins;

    @Test
    void enableWritesConfigPicksAdapterAndRegistersCommand() throws Exception {
        Console console = Console.start(plugins, false);
        File config = new File(plugins, "AdminTools/config.yml");
        assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("currency-symbol: '$'"));
        assertTrue(AdminTools.versionHandler instanceof v1_15_R1);
        assertNull(AdminTools.economy);
        console.run("join Alice op");
        assertTrue(console.run("Alice /at").contains("[Alice] opens \"Welcome, Alice\" (27 slots)"));
    }

    @Test
    void versionWithoutAdapterDisablesPlugin() {
        // A server whose package ends in v1_16_R1, for which the adapter lookup is expected to
        // fail.
        Console console = new Console(new org.bukkit.craftbukkit.v1_16_R1.CraftServer(plugins, Console.out()));
        String log = console.run("join Alice op", "Alice /at");
        // The whole buffer is searched because enabling and disabling happened inside the Console
        // constructor, before run began counting output.
        assertTrue(Console.bytes.toString().contains("[AdminTools] SEVERE: This server version (v1_16_R1) is not supported"));
        assertTrue(Console.bytes.toString().contains("[server] Disabling AdminTools"));
        assertTrue(log.contains("[Alice] Unknown command."));
        // getInstance still answers because instance is set before the version check.
        assertEquals(false, AdminTools.getInstance().isEnabled());
    }
}
