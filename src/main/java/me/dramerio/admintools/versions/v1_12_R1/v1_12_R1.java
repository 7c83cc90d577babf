/*
 * Toggles and reapplies a name-based vanish state using the plugin-aware Bukkit show/hide player
 * calls. Both methods share the invisible_list on the AdminTools singleton, which holds the names
 * of vanished players. confirmVanish switches one player between hidden and shown for everyone
 * online, and vanishOnJoin restores the hiding around one player in either direction.
 */
package me.dramerio.admintools.versions.v1_12_R1;

import me.dramerio.admintools.AdminTools;
import me.dramerio.admintools.VersionHandler;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class v1_12_R1 extends VersionHandler {

    @Override
    public void confirmVanish(Player player) {
        // The exact name string in the list selects the branch, and that branch then moves the
        // list to the opposite state.
        if (AdminTools.getInstance().invisible_list.contains(player.getName())) {
            for (Player people : AdminTools.getInstance().getServer().getOnlinePlayers()) {
                // The overload taking the plugin records hides per plugin, so showing here only
                // lifts a hide made under AdminTools.
                people.showPlayer(AdminTools.getInstance(), player);
            }
            AdminTools.getInstance().invisible_list.remove(player.getName());
            player.sendMessage(ChatColor.RED + "You are out of vanish mode now!");
        }
        else {
            for (Player people : AdminTools.getInstance().getServer().getOnlinePlayers()) {
                people.hidePlayer(AdminTools.getInstance(), player);
            }
            AdminTools.getInstance().invisible_list.add(player.getName());
            player.sendMessage(ChatColor.GREEN +"You are in vanish mode now!");
        }
    }

    @Override
    public void vanishOnJoin(final Player player) {
        if (!AdminTools.getInstance().invisible_list.contains(player.getName())) {
            // When this player is not vanished, every listed name with an online player is hidden
            // from them; getPlayer returns null for offline names, which are skipped.
            for (String vanishedPlayerName : AdminTools.getInstance().invisible_list) {
                Player vanishedPlayer = AdminTools.getInstance().getServer().getPlayer(vanishedPlayerName);
                if (vanishedPlayer != null) {
                    player.hidePlayer(AdminTools.getInstance(), vanishedPlayer);
                }
            }
        }
        else {
            for (Player people : AdminTools.getInstance().getServer().getOnlinePlayers()) {
                people.hidePlayer(AdminTools.getInstance(), player);
            }
            BukkitScheduler scheduler = AdminTools.getInstance().getServer().getScheduler();
            // The reminder runs as a sync task after 10 server ticks; player is final so the
            // anonymous Runnable can use it.
            scheduler.scheduleSyncDelayedTask(AdminTools.getInstance(), new Runnable() {
                public void run() {
                    player.sendMessage(ChatColor.GREEN + "You are still in vanish. (You can disable it by typing /at again and clicking the apple)");
                }
            }, 10L);
        }
    }
}
