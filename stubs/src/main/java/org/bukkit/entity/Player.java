// Stand-in (stubs/): the Bukkit API type the plugin builds against; no registry here serves the Bukkit API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

/**
 * Declares only a small part of the Bukkit Player interface, so other Player methods cannot be
 * called through it here.
 */
public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    String getName();

    String getLocale();

    double getHealth();

    void setHealth(double health);

    int getFoodLevel();

    void setFoodLevel(int value);

    int getLevel();

    void setFireTicks(int ticks);

    GameMode getGameMode();

    Location getLocation();

    Location getBedSpawnLocation();

    World getWorld();

    boolean teleport(Location location);

    PlayerInventory getInventory();

    ItemStack getItemInHand();

    InventoryView openInventory(Inventory inventory);

    void closeInventory();

    void kickPlayer(String message);

    void hidePlayer(Player player);

    void showPlayer(Player player);

    void hidePlayer(Plugin plugin, Player player);

    void showPlayer(Plugin plugin, Player player);
}
