// Stand-in (stubs/): the Bukkit API type the plugin builds against; no registry here serves the Bukkit API.
package org.bukkit;

import java.util.Collection;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Declares only a few of the methods of Bukkit's Server interface, which has many more.
 */
public interface Server {
    String getVersion();

    Collection<? extends Player> getOnlinePlayers();

    Player getPlayer(String name);

    OfflinePlayer getOfflinePlayer(UUID id);

    Set<OfflinePlayer> getBannedPlayers();

    BanList getBanList(BanList.Type type);

    Inventory createInventory(InventoryHolder owner, int size, String title);

    BukkitScheduler getScheduler();

    PluginManager getPluginManager();

    ServicesManager getServicesManager();

    ConsoleCommandSender getConsoleSender();

    PluginCommand getPluginCommand(String name);
}
