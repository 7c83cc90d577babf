// Stand-in (stubs/): the Bukkit API type the plugin builds against; no registry here serves the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** An open inventory as one player sees it. */
public abstract class InventoryView {
    public abstract Inventory getTopInventory();

    public abstract HumanEntity getPlayer();

    public abstract String getTitle();

    public ItemStack getItem(int slot) {
        return slot >= 0 && slot < getTopInventory().getSize() ? getTopInventory().getItem(slot) : null;
    }
}
