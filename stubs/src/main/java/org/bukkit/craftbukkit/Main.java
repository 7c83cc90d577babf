// Stand-in (stubs/): the stand-in server's start and console, in place of a Minecraft server's.
// java -jar standin-server.jar [--vault] [<plugins folder>]; then one console line at a time on standard input.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_15_R1.CraftEconomy;
import org.bukkit.craftbukkit.v1_15_R1.CraftPlayer;
import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.bukkit.plugin.RegisteredServiceProvider;

/**
 * Unlike CraftBukkit's Main, which parses server options and starts a Minecraft server, this
 * builds a CraftServer over one plugins folder, optionally registers the economy, loads the
 * plugins, then runs console lines until end of input or stop, and stops the server.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws IOException {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        boolean vault = Arrays.asList(args).contains("--vault");
        String folder = "plugins";
        for (String arg : args) {
            if (!arg.startsWith("--")) folder = arg;
        }
        CraftServer server = new CraftServer(new File(folder), out);
        if (vault) {
            server.register(Economy.class, new CraftEconomy());
            server.print("[server] Vault stand-in on: an economy is registered.");
        }
        server.loadPlugins();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && execute(server, line)) {
            out.flush();
        }
        server.stop();
    }

    /** Runs one console line; false once it is stop. */
    public static boolean execute(CraftServer server, String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "":
                    return true;
                case "stop":
                    return false;
                case "join":
                    boolean op = words.length > 2 && words[2].equals("op");
                    int localeAt = op ? 3 : 2;
                    server.join(words[1], op, words.length > localeAt ? words[localeAt] : "en_us");
                    return true;
                case "quit":
                    CraftPlayer quitter = online(server, words[1]);
                    quitter.closeInventory();
                    // A real quit also fires PlayerQuitEvent to plugins; here the player is only
                    // dropped from the online list, with no event.
                    server.leave(quitter);
                    server.print(quitter.getName() + " left the game.");
                    return true;
                case "click":
                    server.click(online(server, words[1]), Integer.parseInt(words[2]));
                    return true;
                case "give":
                    online(server, words[1]).give(Material.valueOf(words[2].toUpperCase()),
                            words.length > 3 ? Integer.parseInt(words[3]) : 1);
                    return true;
                case "tick":
                    server.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                    return true;
                case "look":
                    CraftPlayer looked = server.getKnownPlayer(words[1]);
                    server.print(looked == null ? words[1] + " has never joined." : looked.describe());
                    return true;
                case "tp":
                    online(server, words[1]).teleport(new Location(server.getWorld(), Double.parseDouble(words[2]),
                            Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                    return true;
                case "block":
                    int x = Integer.parseInt(words[1]);
                    int y = Integer.parseInt(words[2]);
                    int z = Integer.parseInt(words[3]);
                    server.print("block " + x + " " + y + " " + z + ": " + server.getWorld().getBlockAt(x, y, z).getType());
                    return true;
                case "money":
                    RegisteredServiceProvider<Economy> economy = server.getRegistration(Economy.class);
                    if (economy == null) {
                        server.print("The Vault stand-in is off: start the server with --vault.");
                    } else {
                        ((CraftEconomy) economy.getProvider()).setBalance(words[1], Double.parseDouble(words[2]));
                        server.print(words[1] + "'s balance is now " + words[2] + ".");
                    }
                    return true;
                default:
                    if (words.length > 1 && words[1].startsWith("/") && words[1].length() > 1) {
                        server.dispatch(online(server, words[0]), words[1].substring(1),
                                Arrays.copyOfRange(words, 2, words.length));
                        return true;
                    }
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException | IllegalStateException e) {
            // A number or material that doesn't parse, a missing word, or a player who is not online.
            server.print("Can't read \"" + line + "\"" + (e instanceof IllegalStateException ? ": " + e.getMessage() : "") + ".");
            return true;
        }
        server.print("Can't read \"" + line + "\".");
        return true;
    }

    private static CraftPlayer online(CraftServer server, String name) {
        CraftPlayer player = (CraftPlayer) server.getPlayer(name);
        if (player == null) throw new IllegalStateException(name + " is not online");
        return player;
    }
}
