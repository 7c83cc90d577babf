package me.dramerio.admintools.methodes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import me.dramerio.admintools.AdminTools;
import com.cryptomorin.xseries.XMaterial;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Runs the actions confirmed from the admin menus. Every handler closes the caller's inventory
 * first.
 */
public class OptionHandler {

    /**
     * Block states saved by the holes that are open, once for each hole that dug the block. A
     * block that an open hole already dug keeps the state that hole saved, so its terrain is put
     * back by the last refill; each refill removes its own entries.
     */
    private static List<BlockState> blocklist = new ArrayList<>();
    private static Block currentBlock;

    /**
     * The target name is colour-stripped before lookup, and an offline or unknown target does
     * nothing. An unmatched option still sends the "has been trolled" message.
     */
    public static void trolloptionhandler(Player player, String PlayerToTrollName, String TrollOption) {
        //Close the player's inventory.
        player.closeInventory();
        //Get the Player.
        Player PlayerToTroll = AdminTools.getInstance().getServer().getPlayer(ChatColor.stripColor(PlayerToTrollName));
        //Check if the player is null or not.
        if (PlayerToTroll != null) {
            //Send messages to the player (the person who is trolling).
            player.sendMessage(ChatColor.DARK_GREEN + PlayerToTroll.getName() + ChatColor.GREEN + " has been trolled with option " + ChatColor.RED + TrollOption + ChatColor.GREEN + ".");
            //Switch statement, to check for the trolloption and execute certain code depending on the chosen trolloption.
            switch (TrollOption) {
                case "LessFood":
                    player.sendMessage(ChatColor.DARK_GREEN + PlayerToTroll.getName() + ChatColor.GREEN + " is hungry.");
                    PlayerToTroll.setFoodLevel(1);
                    break;
                case "Burn":
                    //Send a message to the player (the person who is trolling) and send it to the target player.
                    player.sendMessage(ChatColor.DARK_GREEN + PlayerToTroll.getName() + ChatColor.GREEN + " has flames now.");
                    PlayerToTroll.sendMessage(ChatColor.DARK_RED + "BURN!");
                    //Set fire to the target player for 120 ticks (6 seconds) (20 is 1 second)
                    PlayerToTroll.setFireTicks(120);
                    break;
                case "Hole":
                    player.sendMessage(ChatColor.DARK_GREEN + PlayerToTroll.getName() + ChatColor.GREEN + " has a long way down.");
                    PlayerToTroll.sendMessage(ChatColor.DARK_RED + "Watch out...");
                    //Location of the target player.
                    Location PlayerToTrollLocation = PlayerToTroll.getLocation();
                    //Y to void hole, from the Y of the location of the target player.
                    final int PlayerLocationToVoid = (int) PlayerToTrollLocation.getY();
                    // Digging starts 25 ticks (1.25 s) after the choice. The captured Location is
                    // the target's position when the option was chosen, not when the task runs.
                    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(AdminTools.getInstance(), new Runnable() {
                        public void run() {
                            //The states this hole saved, for its own refill.
                            final List<BlockState> holestates = new ArrayList<>();
                            //Create the hole around the player.
                            for (int xOff = -2; xOff <= 2; xOff += 1) {
                                // Offsets run from minus the truncated Y up to 0, clearing from
                                // the feet block down to world y 0. At Y 64.7 the offsets are
                                // -64..0, a 5 x 65 x 5 column of 1625 blocks. Each state is saved
                                // before the block turns to air so the refill can put it back.
                                for (int yOff = -PlayerLocationToVoid; yOff <= +0; yOff += 1) {
                                    for (int zOff = -2; zOff <= 2; zOff += 1) {
                                        //Get the block location of player with an offset (change block).
                                        currentBlock = PlayerToTrollLocation.getBlock().getRelative(xOff, yOff, zOff);
                                        //Adds the state of the block to a List, or the one an open hole saved for it.
                                        BlockState state = currentBlock.getState();
                                        Location stateLocation = state.getLocation();
                                        for (BlockState saved : blocklist) {
                                            if (saved.getLocation().equals(stateLocation)) state = saved;
                                        }
                                        holestates.add(state);
                                        blocklist.add(state);
                                        //Change block to air
                                        currentBlock.setType(XMaterial.AIR.parseMaterial());
                                    }
                                }
                            }
                            for (int xOff = -2; xOff <= 2; xOff += 1) {
                                // Fills the bottom six layers (world y 0 to 5 in the example
                                // above) with cobweb, none above the feet block. These blocks were
                                // already saved by the first loop, so the refill restores them as well.
                                for (int yOff = -PlayerLocationToVoid; yOff <= Math.min(-PlayerLocationToVoid + 5, 0); yOff += 1) {
                                    for (int zOff = -2; zOff <= 2; zOff += 1) {
                                        //Get the block location of player with an offset (change block).
                                        currentBlock = PlayerToTrollLocation.getBlock().getRelative(xOff, yOff, zOff);
                                        //Change block to cobweb
                                        currentBlock.setType(XMaterial.COBWEB.parseMaterial());
                                    }
                                }
                            }
                            // The refill runs 350 ticks (17.5 s) after the digging.
                            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(AdminTools.getInstance(), new Runnable() {
                                public void run() {
                                    //Get the block location of player where he will be teleported after the hole is filled.
                                    Location teleportaftertroll = PlayerToTrollLocation.clone().add(0, 2, 0).getBlock().getLocation();
                                    //Teleport the target player to teleportaftertroll.
                                    PlayerToTroll.teleport(teleportaftertroll);
                                    //Restore the blocks from the states this hole saved, but those a later open hole still holds.
                                    for(BlockState bs : holestates){
                                        //Remove this hole's entry from the blocklist.
                                        blocklist.remove(bs);
                                        //Set type, data and update physics
                                        if (!blocklist.contains(bs)) bs.update(true);
                                    }
                                    //Send messages to player (the person who is trolling) and to the target player.
                                    player.sendMessage(ChatColor.GREEN + "The hole is filled back in.");
                                    PlayerToTroll.sendMessage(ChatColor.RED + "Oof, you almost died.");
                                    //Item spawn location.
                                    Location todroppresent = PlayerToTrollLocation.add(0, 5, 0);
                                    //Drop a Diamond at "todroppresent".
                                    PlayerToTroll.getWorld().dropItem(todroppresent, new ItemStack(XMaterial.DIAMOND.parseMaterial(), 1));
                                }
                            }, 350L);
                        }
                    }, 25L);
                    break;
            }
        }
    }

    /**
     * The target name is looked up as passed, while the option is colour-stripped before matching.
     * A missing target is reported to the console, not to the caller.
     */
    public static void ConfirmRequest(Player player, String PlayerName, String option) {
        //Close the player's inventory.
        player.closeInventory();
        //Get player we want to execute the action on.
        Player targetPlayer = AdminTools.getInstance().getServer().getPlayer(PlayerName);
        //Check if the player exists.
        if (targetPlayer != null) {
            //Switch statement to execute code depending on the chosen option.
            switch (ChatColor.stripColor(option)) {
                case "kill":
                    // A health of 0 means the target is already dead.
                    if (targetPlayer.getHealth() > 0.0D) {
                        player.closeInventory();
                        //Killing the target.
                        targetPlayer.setHealth(0.0D);
                        //Sending a message to the player.
                        player.sendMessage(ChatColor.RED + "You killed " + ChatColor.DARK_RED + targetPlayer.getName() + ChatColor.RED + ".");
                    } else {
                        player.sendMessage(ChatColor.RED + "This player is already dead.");
                    }
                    break;
                case "playerinventory":
                    // Opens the target's live inventory, so changes made in it apply to the
                    // target.
                    player.openInventory(targetPlayer.getInventory());
                    player.sendMessage(ChatColor.GREEN + "You opened the inventory of " + ChatColor.RED + targetPlayer.getName() + ChatColor.GREEN + ".");
                    break;
                case "playerinfo":
                    //Get player location and change the variable to (int).
                    Location location = targetPlayer.getLocation();
                    int X = location.getBlockX();
                    int Y = location.getBlockY();
                    int Z = location.getBlockZ();
                    //Get player bed spawn location and change the variables to (int)
                    //Check if the player has a bed spawn.
                    Location bedspawnlocation = targetPlayer.getBedSpawnLocation();
                    String BedSpawn;
                    // getBedSpawnLocation returns null when no bed spawn is set, hence the text
                    // fallback.
                    if (bedspawnlocation != null) {
                        int bX = bedspawnlocation.getBlockX();
                        int bY = bedspawnlocation.getBlockY();
                        int bZ = bedspawnlocation.getBlockZ();
                        BedSpawn = bX + ", " + bY + ", " + bZ;
                    } else {
                        BedSpawn = "No bed spawn set.";
                    }
                    //Close the player's inventory.
                    player.closeInventory();
                    //Send the info about the target player to the player.
                    player.sendMessage(ChatColor.GREEN + "Info about: " + ChatColor.DARK_GRAY + targetPlayer.getName());
                    player.sendMessage(ChatColor.DARK_GREEN + "-------------------------------------");
                    player.sendMessage(ChatColor.RED + "Health: " + ChatColor.BLUE + targetPlayer.getHealth());
                    player.sendMessage(ChatColor.RED + "Food: " + ChatColor.BLUE + targetPlayer.getFoodLevel());
                    player.sendMessage(ChatColor.RED + "Level: " + ChatColor.BLUE + targetPlayer.getLevel());
                    player.sendMessage(ChatColor.RED + "Location XYZ: " + ChatColor.BLUE + X + ", " + Y + ", " + Z);
                    player.sendMessage(ChatColor.RED + "Bed spawn location XYZ: " + ChatColor.BLUE + BedSpawn);
                    player.sendMessage(ChatColor.RED + "World: " + ChatColor.BLUE + targetPlayer.getWorld().getName());
                    player.sendMessage(ChatColor.RED + "Gamemode: " + ChatColor.BLUE + targetPlayer.getGameMode().toString().toLowerCase());
                    player.sendMessage(ChatColor.RED + "Item in hand: " + ChatColor.BLUE + targetPlayer.getItemInHand().getType().toString().toLowerCase());
                    break;
                case "kick":
                    player.closeInventory();
                    // The confirmation goes out before the target is kicked.
                    player.sendMessage(ChatColor.GREEN + "You just kicked " + ChatColor.RED + targetPlayer.getName() + ChatColor.GREEN + ".");
                    targetPlayer.kickPlayer("Kicked from server.");
                    break;
            }
        } else {
            AdminTools.getInstance().getServer().getConsoleSender().sendMessage(ChatColor.RED + "Player is null or doesn't exist.");
        }
    }

    /**
     * Lore lines 0, 1 and 2 must hold "label: value" text for reason, expiry and banner; fewer
     * than three lines throws. Each value starts two characters past the first colon, skipping the
     * colon and one space, so "Reason: Spam" gives "Spam". Colour codes are stripped after the
     * cut.
     */
    public static void ConfirmBanRequest(Player player, Player PlayerToBan, String option, List<String> Lore) {
        //Close the inventory.
        player.closeInventory();
        //Get the new offline player object.
        OfflinePlayer OfflinePlayerToBan = AdminTools.getInstance().getServer().getOfflinePlayer(PlayerToBan.getUniqueId());
        //Get all banned players to check if "OfflinePlayerToBan" is already banned.
        Set<OfflinePlayer> allbannedplayers = AdminTools.getInstance().getServer().getBannedPlayers();
        //Reason: (From Lore)
        String ReasonLore = Lore.get(0);
        //Get index of the ":"
        int ReasonChar = ReasonLore.indexOf(":") + 2;
        //Reason (stripcolor)
        String Reason = ChatColor.stripColor(ReasonLore.substring(ReasonChar));
        //Expire date: (From Lore)
        String ExpiredateLore = Lore.get(1);
        //Get index of the ":"
        int ExpireDateChar = ExpiredateLore.indexOf(":") + 2;
        //Expire date (stripcolor)
        String ExpireDate = ChatColor.stripColor(ExpiredateLore.substring(ExpireDateChar));
        //Create a date object and set it to null.
        Date date = null;
        // Only "1 day" and "1 week" set an expiry (86,400,000 and 604,800,000 ms from now). Any
        // other text leaves date null, which the ban list treats as a ban with no end.
        if (ExpireDate.equalsIgnoreCase("1 day")) {
            //Get the current time and add one day (86400000 milliseconds) to it to get the date in milliseconds.
            date = new Date(System.currentTimeMillis() + 86400000L);
        } else if (ExpireDate.equalsIgnoreCase("1 week")) {
            //Get the current time and add one week (604800000 milliseconds) to it to get the date in milliseconds.
            date = new Date(System.currentTimeMillis() + 604800000L);
        }
        //By who: (From Lore)
        String ByWhoLore = Lore.get(2);
        //Get index of the ":"
        int ByWhoChar = ByWhoLore.indexOf(":") + 2;
        //By who (stripcolor)
        String ByWho = ChatColor.stripColor(ByWhoLore.substring(ByWhoChar));
        //Check if the player is already banned.
        if (! allbannedplayers.contains(OfflinePlayerToBan)) {
            //Check for option (ban by name)
            if (option.equalsIgnoreCase("Ban by player name")) {
                //Ban player with set reason and expire date.
                player.getServer().getBanList(BanList.Type.NAME).addBan(PlayerToBan.getName(), Reason, date, ByWho);
                //Kick target player.
                PlayerToBan.kickPlayer(ChatColor.RED + "You are banned by " + ChatColor.DARK_RED + ByWho + ".\n" + ChatColor.BOLD + ChatColor.RED + "Reason: " + ChatColor.RESET + ChatColor.RED + Reason + "\n" + ChatColor.BOLD + ChatColor.YELLOW + "Expire date: " + ChatColor.RESET + ChatColor.YELLOW + ExpireDate);
                //Send message to other player (performing the execute).
                player.sendMessage(ChatColor.GREEN + "You banned \"" + PlayerToBan.getName() + "\" for \"" + Reason + "\".");
            }
        } else {
            player.sendMessage(ChatColor.RED + "This player is already banned.");
        }
    }

}
