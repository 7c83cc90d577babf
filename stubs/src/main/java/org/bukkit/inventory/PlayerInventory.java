// Stand-in (stubs/): the Bukkit API type the plugin builds against; no registry here serves the Bukkit API.
package org.bukkit.inventory;

/** A player's own inventory; slot 0 is the hand. */
public interface PlayerInventory extends Inventory {
}
