// Stand-in (stubs/): the Bukkit API type the plugin builds against; no registry here serves the Bukkit API.
package org.bukkit.entity;

/** Who clicked in an inventory; on this server always a Player. */
public interface HumanEntity {
}
