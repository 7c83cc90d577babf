// Stand-in (stubs/): the Bukkit API type the plugin builds against; no registry here serves the Bukkit API.
package org.bukkit;

/** The ordinal of PLAYER is the player head's data value. */
public enum SkullType {
    SKELETON, WITHER, ZOMBIE, PLAYER
}
