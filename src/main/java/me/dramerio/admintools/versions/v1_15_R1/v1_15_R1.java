/*
 * Toggles vanish for a player and restores it on join, using the server API overloads that take
 * the plugin as the owner of each hide. Both methods share the name list on the AdminTools
 * instance: confirmVanish flips a player's entry, and vanishOnJoin reads the entries to redo hides
 * for someone who has just joined.
 */
package me.dramerio.admintools.versions.v1_15_R1;

import me.dramerio.admintools.AdminTools;
import me.dramerio.admintools.VersionHandler;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Adapter class for 1.15R1 support in {@link VersionHandler}
 */
public class v1_15_R1 extends VersionHandler {
    public v1_15_R1() {

    }

    @Override
    public void confirmVanish(Player player) {
        // Whether the name is listed picks the direction, and the list changes only after every
        // online viewer has been updated.
        if(AdminTools.getInstance().invisible_list.contains(player.getName())) {
            for (Player people : AdminTools.getInstance().getServer().getOnlinePlayers()) {
                people.showPlayer(AdminTools.getInstance(), player);
            }
            AdminTools.getInstance().invisible_list.remove(player.getName());
            player.sendMessage(ChatColor.RED + "You are out of vanish mode now!");
        } else {
            for (Player people : AdminTools.getInstance().getServer().getOnlinePlayers()) {
                people.hidePlayer(AdminTools.getInstance(), player);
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
                // getPlayer returns null for a listed name whose player is offline, so such names
                // are skipped but stay in the list.
                if (vanishedPlayer != null) player.hidePlayer(AdminTools.getInstance(), vanishedPlayer);
            }
        } else {
            for (Player people : AdminTools.getInstance().getServer().getOnlinePlayers()) {
                people.hidePlayer(AdminTools.getInstance(), player);
            }
            BukkitScheduler scheduler = AdminTools.getInstance().getServer().getScheduler();
            // The reminder is sent on the main thread 10 ticks later, which is half a second at 20
            // ticks per second.
            scheduler.scheduleSyncDelayedTask(AdminTools.getInstance(), new Runnable() {
                    public void run() {
                        player.sendMessage(ChatColor.GREEN + "You are still in vanish. (You can disable it by typing /at again and clicking the apple)");
                    }
            }, 10L);
        }
    }
}
