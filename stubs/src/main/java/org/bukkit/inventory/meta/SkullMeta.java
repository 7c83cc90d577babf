// Stand-in (stubs/): the Bukkit API type the plugin builds against; no registry here serves the Bukkit API.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    boolean setOwner(String owner);
}
