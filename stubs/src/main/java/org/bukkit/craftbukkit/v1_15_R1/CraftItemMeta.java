// Stand-in (stubs/): an item's display name, lore and skull owner on the stand-in server.
package org.bukkit.craftbukkit.v1_15_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.meta.SkullMeta;

public class CraftItemMeta implements SkullMeta, Cloneable {
    private String displayName;
    private List<String> lore;
    private String owner;

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name;
    }

    /** A copy, or null when the item has no lore. */
    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    @Override
    public CraftItemMeta clone() {
        CraftItemMeta copy = new CraftItemMeta();
        copy.displayName = displayName;
        copy.setLore(lore);
        copy.owner = owner;
        return copy;
    }
}
