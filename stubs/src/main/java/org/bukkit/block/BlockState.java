// Stand-in (stubs/): the Bukkit API type the plugin builds against; no registry here serves the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;

/** A saved copy of a block's type. */
public interface BlockState {
    Location getLocation();

    /** Puts the saved type back; without force only while the block still has that type. */
    boolean update(boolean force);
}
