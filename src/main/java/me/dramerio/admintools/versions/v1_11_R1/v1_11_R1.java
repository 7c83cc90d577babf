/*
 * Toggles and reapplies a name-based vanish state through the Bukkit show/hide player calls. Both
 * methods share the invisible_list on the AdminTools singleton, which holds the names of vanished
 * players. confirmVanish switches one player between hidden and shown for everyone online, and
 * vanishOnJoin restores the hiding around one player in either direction.
 */
package me.dramerio.admintools.versions.v1_11_R1;

import me.dramerio.admintools.AdminTools;
import me.dramerio.admintools.VersionHandler;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class v1_11_R1 extends VersionHandler {

    @Override
    public void confirmVanish(Player player) {
        // The name's presence in the list picks the branch, and that branch then updates the list
        // to the opposite state.
        if (AdminTools.getInstance().invisible_list.contains(player.getName())) {
            for (Player people : AdminTools.getInstance().getServer().getOnlinePlayers()) {
                people.showPlayer(player);
            }
            AdminTools.getInstance().invisible_list.remove(player.getName());
            player.sendMessage(ChatColor.RED + "You are out of vanish mode now!");
        }
        else {
            for (Player people : AdminTools.getInstance().getServer().getOnlinePlayers()) {
                people.hidePlayer(player);
            }
            AdminTools.getInstance().invisible_list.add(player.getName());
            player.sendMessage(ChatColor.GREEN +"You are in vanish mode now!");
        }
    }

    @Override
    public void vanishOnJoin(final Player player) {
        if (!AdminTools.getInstance().invisible_list.contains(player.getName())) {
            // For a player who is not vanished, each listed name is hidden from them; names whose
            // player is offline give null from getPlayer and are skipped.
            for (String vanishedPlayerName : AdminTools.getInstance().invisible_list) {
                Player vanishedPlayer = AdminTools.getInstance().getServer().getPlayer(vanishedPlayerName);
                if (vanishedPlayer != null) {
                    player.hidePlayer(vanishedPlayer);
                }
            }
        }
        else {
            for (Player people : AdminTools.getInstance().getServer().getOnlinePlayers()) {
                people.hidePlayer(player);
            }
            BukkitScheduler scheduler = AdminTools.getInstance().getServer().getScheduler();
            // The message is delayed by 10 server ticks through a sync task; the final parameter
            // lets the anonymous Runnable capture player.
            scheduler.scheduleSyncDelayedTask(AdminTools.getInstance(), new Runnable() {
                public void run() {
                    player.sendMessage(ChatColor.GREEN + "You are still in vanish. (You can disable it by typing /at again and clicking the apple)");
                }
            }, 10L);
        }
    }
}
