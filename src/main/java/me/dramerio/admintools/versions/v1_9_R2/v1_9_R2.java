/*
 * Handles vanish for this server version via the single-argument hidePlayer and showPlayer calls.
 * Both methods depend on the name list kept by the AdminTools instance. confirmVanish flips the
 * caller between hidden and shown for each online viewer and records the result in the list.
 * vanishOnJoin reapplies hides for a newcomer in whichever direction the list demands.
 */
package me.dramerio.admintools.versions.v1_9_R2;

import me.dramerio.admintools.AdminTools;
import me.dramerio.admintools.VersionHandler;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Adapter class for 1.9R2 support in {@link VersionHandler}
 */
public final class v1_9_R2 extends VersionHandler {
    public v1_9_R2() {
    }

    @Override
    public void confirmVanish(Player player) {
        // A player already in the list leaves vanish: they are shown to every online player and
        // their name is removed.
        if(AdminTools.getInstance().invisible_list.contains(player.getName())) {
            for (Player people : AdminTools.getInstance().getServer().getOnlinePlayers()) {
                people.showPlayer(player);
            }
            AdminTools.getInstance().invisible_list.remove(player.getName());
            player.sendMessage(ChatColor.RED + "You are out of vanish mode now!");
        } else {
            for (Player people : AdminTools.getInstance().getServer().getOnlinePlayers()) {
                people.hidePlayer(player);
            }
            AdminTools.getInstance().invisible_list.add(player.getName());
            player.sendMessage(ChatColor.GREEN + "You are in vanish mode now!");
        }
    }

    @Override
    public void vanishOnJoin(Player player) {
        if(!AdminTools.getInstance().invisible_list.contains(player.getName())) {
            for (String vanishedPlayerName : AdminTools.getInstance().invisible_list) {
                Player vanishedPlayer = AdminTools.getInstance().getServer().getPlayer(vanishedPlayerName);
                // A null from getPlayer means that listed player is offline, so there is no one to
                // hide.
                if (vanishedPlayer != null) player.hidePlayer(vanishedPlayer);
            }
        } else {
            for (Player people : AdminTools.getInstance().getServer().getOnlinePlayers()) {
                people.hidePlayer(player);
            }
            BukkitScheduler scheduler = AdminTools.getInstance().getServer().getScheduler();
            // The reminder runs on the main thread after 10 ticks, half a second at the normal
            // tick rate.
            scheduler.scheduleSyncDelayedTask(AdminTools.getInstance(), new Runnable() {
                    public void run() {
                        player.sendMessage(ChatColor.GREEN + "You are still in vanish. (You can disable it by typing /at again and clicking the apple)");
                    }
            }, 10L);
        }
    }
}
