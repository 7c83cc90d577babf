// Stand-in (stubs/): the Bukkit API type the plugin builds against; no registry here serves the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /** Runs the task once, after delay ticks; returns the task's id. */
    int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
}
