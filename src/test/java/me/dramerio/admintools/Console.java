package me.dramerio.admintools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_15_R1.CraftEconomy;
import org.bukkit.craftbukkit.v1_15_R1.CraftServer;

/**
 * Test helper: the stand-in server with the plugin loaded from target/classes by its plugin.yml,
 * driven by console lines as a user types them.
 */
class Console {
    static final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    final CraftServer server;

    Console(CraftServer server) {
        this.server = server;
        server.loadPlugin(new File("target/classes"));
    }

    static PrintStream out() {
        bytes.reset();
        try {
            return new PrintStream(bytes, true, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static Console start(File pluginsFolder, boolean vault) {
        CraftServer server = new CraftServer(pluginsFolder, out());
        if (vault) server.register(Economy.class, new CraftEconomy());
        return new Console(server);
    }

    /** Runs the lines and returns what they printed. */
    String run(String... lines) {
        int from = bytes.size();
        for (String line : lines) Main.execute(server, line);
        return new String(bytes.toByteArray(), from, bytes.size() - from, StandardCharsets.UTF_8);
    }
}
