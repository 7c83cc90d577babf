/*
 * Passes each joining player to vanishOnJoin on the shared static version handler, which must be
 * assigned before any join fires.
 */
package me.dramerio.admintools.events;

import me.dramerio.admintools.AdminTools;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

    AdminTools plugin;
    public JoinEvent(AdminTools plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void PlayerJoin(PlayerJoinEvent e) {
        AdminTools.versionHandler.vanishOnJoin(e.getPlayer());
    }
}
