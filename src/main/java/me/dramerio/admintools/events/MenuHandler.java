/*
 * Routes clicks in the plugin's chest menus. It identifies the open menu by comparing the view
 * title with the titles that inventorys builds, then acts on the clicked item's material. The
 * menus keep no state in fields; the chosen action and the target player travel as text in fixed
 * lore lines of a profile head at a known slot. Those lines are read back here, so slot numbers
 * and lore order in inventorys must stay in step with this class. A click on a non-empty slot
 * while any of the five menus is open is cancelled, so items cannot be moved.
 */
package me.dramerio.admintools.events;

import java.util.List;

import me.dramerio.admintools.AdminTools;
import me.dramerio.admintools.inventorys.inventorys;
import me.dramerio.admintools.methodes.OptionHandler;
import com.cryptomorin.xseries.XMaterial;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuHandler implements Listener {
    AdminTools plugin;
    public MenuHandler(AdminTools plugin) {
        this.plugin = plugin;
    }
    @EventHandler
    public void onMenuClick(InventoryClickEvent e){
    Player player = (Player) e.getWhoClicked();
        // Titles are rebuilt on each click because the main menu title contains the clicking
        // player's name. Each must equal, ignoring case, the title inventorys passes to
        // createInventory. Because the whole view's title is checked, clicks in the player's own
        // inventory below a menu are handled and cancelled too.
        String MAIN_MENU = ChatColor.DARK_GREEN + "Welcome, "+ ChatColor.GOLD + player.getName() ;
        String CONFIRMMENU = (ChatColor.DARK_GRAY + "Confirm your request:");
        String CONFIRMBANMENU = (ChatColor.DARK_GRAY + "Choose a ban option:");
        String OPENTROLLMENU = (ChatColor.DARK_GRAY + "Choose a troll option:");
        final String PLAYERLIST = (ChatColor.DARK_GRAY + "Choose a player:");

    // A null or air item returns before any cancel, so clicks on empty slots are left untouched.
    if (e.getCurrentItem() == null){
        return;
    } else {
        if (e.getCurrentItem().getType().equals(Material.AIR)){
            return;
        } else {
            Material type = e.getCurrentItem().getType();
            // In the main menu each material maps to one action. The permission is checked here,
            // and with permission the player list opens at page 1 with the action name as its
            // option text.
            if (e.getView().getTitle().equalsIgnoreCase(MAIN_MENU)) {

                // Vanish closes the menu first, then hands off to the version handler's
                // confirmVanish.
                if (type.equals(XMaterial.APPLE.parseMaterial())) {
                    player.closeInventory();
                    if (player.hasPermission("AdminTools.vanish")) {
                        AdminTools.versionHandler.confirmVanish(player);
                    } else {
                        player.sendMessage(ChatColor.RED + "You do not have the required permission to use this command.");
                    }
                } else if (type.equals(XMaterial.WITHER_SKELETON_SKULL.parseMaterial())) {
                if (player.hasPermission("AdminTools.killplayer")){
                    inventorys.OpenPlayerList(player, 1, "kill");
                } else {
                    // Without the permission the menu is closed and the reason is sent to chat;
                    // this pattern repeats for each action below.
                    player.closeInventory();
                    player.sendMessage(ChatColor.RED + "You do not have the required permission to use this command.");
                }

                } else if (type.equals(XMaterial.DIAMOND_AXE.parseMaterial())) {
                if(player.hasPermission("AdminTools.banplayer")) {
                    inventorys.OpenPlayerList(player, 1, "ban");
                } else {
                    player.closeInventory();
                    player.sendMessage(ChatColor.RED + "You do not have the required permission to use this command.");
                }

            } else if (type.equals(XMaterial.IRON_SWORD.parseMaterial())) {
                if(player.hasPermission("AdminTools.kickplayer")) {
                    inventorys.OpenPlayerList(player, 1, "kick");
                } else {
                    player.closeInventory();
                    player.sendMessage(ChatColor.RED + "You do not have the required permission to use this command.");
                }

            } else if (type.equals(XMaterial.BOOK.parseMaterial())) {
                if(player.hasPermission("AdminTools.playerinfo")) {
                    inventorys.OpenPlayerList(player, 1, "playerinfo");
                } else {
                    player.closeInventory();
                    player.sendMessage(ChatColor.RED + "You do not have the required permission to use this command.");
                }

            } else if (type.equals(XMaterial.CHEST.parseMaterial())) {
                if(player.hasPermission("AdminTools.playerinventory")) {
                    inventorys.OpenPlayerList(player, 1, "playerinventory");
                } else {
                    player.closeInventory();
                    player.sendMessage(ChatColor.RED + "You do not have the required permission to use this command.");
                }

            } else if (type.equals(XMaterial.TNT.parseMaterial())) {
                if(player.hasPermission("AdminTools.trollplayer")) {
                    inventorys.OpenPlayerList(player, 1, "troll");
                } else {
                    player.closeInventory();
                    player.sendMessage(ChatColor.RED + "You do not have the required permission to use this command.");
                }

            } else if (type.equals(XMaterial.BARRIER.parseMaterial())) {
                // The barrier only closes the menu and does nothing else.
                player.closeInventory();
            }
        e.setCancelled(true);
    } else if (e.getView().getTitle().equalsIgnoreCase(OPENTROLLMENU)){
                    // In the troll menu the barrier goes back to the troll player list at page 1
                    // rather than to the main menu.
                    if (type.equals(XMaterial.BARRIER.parseMaterial())) {
                        inventorys.OpenPlayerList(player, 1, "troll");
                    } else {
                        // The troll option is the text after the first space of the display name.
                        // For example, a white "Option: Hole" gives "Hole", since the colour code
                        // contains no space.
                        int trolloptioni = e.getCurrentItem().getItemMeta().getDisplayName().indexOf(" ") + 1;
                        String trolloption = e.getCurrentItem().getItemMeta().getDisplayName().substring(trolloptioni);
                        int playerint = e.getView().getItem(9).getItemMeta().getLore().get(3).indexOf(":") + 2;
                        String PlayerToTrollName = e.getView().getItem(9).getItemMeta().getLore().get(3).substring(playerint);
                        OptionHandler.trolloptionhandler(player, PlayerToTrollName, trolloption);
                        // The menu closes only after the troll handler has run.
                        player.closeInventory();
                    }
            e.setCancelled(true);
            } else if (e.getView().getTitle().equalsIgnoreCase(PLAYERLIST)) {
                    if (type.equals(XMaterial.PLAYER_HEAD.parseMaterial())) {
                        String optionlore = e.getView().getItem(45).getItemMeta().getLore().get(3);
                        int optionschar = optionlore.indexOf(":") + 2;
                        String option = optionlore.substring(optionschar);
                        int playerint = e.getCurrentItem().getItemMeta().getDisplayName().indexOf(" ") + 1;
                        String playername = e.getCurrentItem().getItemMeta().getDisplayName().substring(playerint);
                        // Both strings still carry colour codes, so they are stripped before
                        // matching. For example, red "kick" becomes "kick". An option outside
                        // these six cases matches nothing, and no menu opens.
                        switch (ChatColor.stripColor(option)) {
                            case "kick":
                                inventorys.OpenConfirmMenu(player, ChatColor.stripColor(playername), "kick");
                                break;
                            case "ban":
                                // Ban and troll lead to a second choice menu; kick, playerinfo,
                                // playerinventory and kill go straight to the confirm menu.
                                inventorys.OpenBanOptionsMenu(player, ChatColor.stripColor(playername));
                                break;
                            case "playerinfo":
                                inventorys.OpenConfirmMenu(player, ChatColor.stripColor(playername), "playerinfo");
                            break;
                            case "playerinventory":
                                inventorys.OpenConfirmMenu(player, ChatColor.stripColor(playername), "playerinventory");
                            break;
                            case "kill":
                            inventorys.OpenConfirmMenu(player, ChatColor.stripColor(playername), "kill");
                            break;
                            case "troll":
                                inventorys.OpenTrollOptionsMenu(player, ChatColor.stripColor(playername));
                            break;
                        }
                    } else if (type.equals(XMaterial.LIGHT_BLUE_STAINED_GLASS_PANE.parseMaterial())) {
                        // Page display reads "Page: <current>/<total>"
                        String pagesdisplayname = e.getView().getItem(49).getItemMeta().getDisplayName();
                        // Exactly one character is read on each side of the slash. For example,
                        // "Page: 2/3" gives current '2' and total '3'.
                        int allpagechar = pagesdisplayname.indexOf("/") + 1;
                        char allpages = pagesdisplayname.charAt(allpagechar);
                        int currentpagechar = pagesdisplayname.indexOf("/") - 1;
                        char currentpage = pagesdisplayname.charAt(currentpagechar);
                        String lore = e.getClickedInventory().getItem(45).getItemMeta().getLore().get(3);
                        // The option is the last word of the profile lore line. It keeps its red
                        // colour code, which the head-click switch strips once the next page is in
                        // use.
                        int words = lore.lastIndexOf(" ") + 1;
                        String option = lore.substring(words);
                        // The next page opens only when current differs from total, so on the last
                        // page the click does nothing.
                        if (Character.getNumericValue(currentpage) != (Character.getNumericValue(allpages))) {
                            inventorys.OpenPlayerList(player, Character.getNumericValue(currentpage) + 1, option);
                        }
                    } else if (type.equals(XMaterial.RED_STAINED_GLASS_PANE.parseMaterial())) {
                        String pagesdisplayname = e.getView().getItem(49).getItemMeta().getDisplayName();
                        int currentpagechar = pagesdisplayname.indexOf("/") - 1;
                        char currentpage = pagesdisplayname.charAt(currentpagechar);
                        String lore = e.getClickedInventory().getItem(45).getItemMeta().getLore().get(3);
                        int words = lore.lastIndexOf(" ") + 1;
                        String option = lore.substring(words);
                        // The previous page opens only when the current page is above 1; on page 1
                        // the click does nothing.
                        if (Character.getNumericValue(currentpage) > 1) {
                            inventorys.OpenPlayerList(player, Character.getNumericValue(currentpage) - 1, option);
                        }
                    } else if (type.equals(XMaterial.BARRIER.parseMaterial())) {
                        // The barrier in the player list returns to the main menu regardless of
                        // the pending option.
                        inventorys.OpenMainMenu(player);
                    }
            e.setCancelled(true);

    } else if (e.getView().getTitle().equalsIgnoreCase(CONFIRMMENU)) {
                String optionlore = e.getView().getItem(8).getItemMeta().getLore().get(3);
                int optionschar = optionlore.indexOf(":") + 2;
                String option = optionlore.substring(optionschar);
                String playerlore = e.getView().getItem(8).getItemMeta().getLore().get(4);
                int playerchar = playerlore.indexOf(":") + 2;
                String playername = ChatColor.stripColor(playerlore.substring(playerchar));
                        if (type.equals(XMaterial.GREEN_STAINED_GLASS_PANE.parseMaterial())) {
                            // Green sends the action, and the target name with its colour
                            // stripped, on to ConfirmRequest.
                            OptionHandler.ConfirmRequest(player, playername, option);
                        } else if (type.equals(XMaterial.RED_STAINED_GLASS_PANE.parseMaterial())) {
                            player.sendMessage(ChatColor.RED + "Cancelled");
                            player.closeInventory();
                        }
            e.setCancelled(true);
    } else if (e.getView().getTitle().equalsIgnoreCase(CONFIRMBANMENU)){
        String playerlore = e.getView().getItem(9).getItemMeta().getLore().get(3);
        int playerchar = playerlore.indexOf(":") + 2;
        Player PlayerToBan = AdminTools.getInstance().getServer().getPlayer(ChatColor.stripColor(playerlore.substring(playerchar)));

                        // Any of the three ban panes sends its stripped display name and its full
                        // lore list (reason, expiry and issuer lines) on to ConfirmBanRequest.
                        if (type.equals(XMaterial.WHITE_STAINED_GLASS_PANE.parseMaterial()) || type.equals(XMaterial.GRAY_STAINED_GLASS_PANE.parseMaterial()) || type.equals(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial())) {
                            String option = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
                            List<String> Lore = e.getCurrentItem().getItemMeta().getLore();
                            // Nothing happens when the target is no longer online.
                            if (PlayerToBan != null ) OptionHandler.ConfirmBanRequest(player, PlayerToBan, option, Lore);
                        } else if (type.equals(XMaterial.BARRIER.parseMaterial())){
                            // The barrier reopens the ban player list at page 1.
                            inventorys.OpenPlayerList(player, 1, "ban");
                        }
        e.setCancelled(true);

                    }
                }
            }
        }
    }
