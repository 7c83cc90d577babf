// Stand-in (stubs/): an inventory of the stand-in server: a title and slots.
package org.bukkit.craftbukkit.v1_15_R1;

import java.util.List;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftInventory implements Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;

    public CraftInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    /** Prints a line for each slot that holds something: slot, material, display name, lore. */
    void describe(CraftServer server) {
        for (int slot = 0; slot < items.length; slot++) {
            ItemStack item = items[slot];
            if (item == null) continue;
            ItemMeta meta = item.getItemMeta();
            List<String> lore = meta.getLore();
            server.print("  " + slot + ": " + item.getType() + (item.getAmount() > 1 ? " x" + item.getAmount() : "")
                    + (meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"")
                    + (lore == null || lore.isEmpty() ? "" : " [" + String.join(" | ", lore) + "]"));
        }
    }
}

/** A player's own 36 slots; slot 0 is the hand. */
class CraftPlayerInventory extends CraftInventory implements PlayerInventory {
    CraftPlayerInventory(CraftPlayer owner) {
        // The holder is null here, while a Bukkit player inventory's holder is the player.
        super(null, 36, owner.getName() + "'s inventory");
    }
}
