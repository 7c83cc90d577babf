/*
 * Builds the plugin's chest menus and opens them for a player. Every menu carries a "Profile" head
 * showing the viewer's name, money or health, and level. Menus past the main one add lore lines to
 * that head holding the pending action or the target. MenuHandler identifies each menu by its
 * title and reads those lore lines back by slot and index, so titles, slots and lore order here
 * form a contract with it. The player list pages through a shared static list of online players,
 * 45 heads per page.
 */
package me.dramerio.admintools.inventorys;

import java.util.ArrayList;

import me.dramerio.admintools.AdminTools;
import me.dramerio.admintools.methodes.CreateItem;
import me.dramerio.admintools.methodes.GetFormattedAmount;
import com.cryptomorin.xseries.XMaterial;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class inventorys {

    /**
     * Shared by every viewer. It is cleared and refilled from the online players on each
     * OpenPlayerList call, so its order is the one from the most recent call.
     */
    private static ArrayList<Player> player_list = new ArrayList<>();

    /**
     * The page number is 1-based. The option is kept only as text in the profile head's lore, and
     * MenuHandler reads it back from there on later clicks.
     */
    public static void OpenPlayerList(Player player, Integer page, String option){
        Inventory playerlist = Bukkit.createInventory(null, 54,
                (ChatColor.DARK_GRAY + "Choose a player:"));
        // Page 1 covers list indexes 0 to 44, page 2 covers 45 to 89, and so on.
        int index = (page * 45) - 45;
        final int endindex = index + 45;

        if (!player_list.isEmpty()) player_list.clear();
        player_list.addAll(Bukkit.getOnlinePlayers());

        // The i < 45 test bounds the loop to the top 45 slots. Slot i shows the player at index,
        // so page 2, slot 0 shows the player at index 45.
        for (int i=0; i < 45 && (index < endindex|| index == endindex); index++, i++) {
            // Slots past the last online player stay empty.
            if (player_list.size() > index) {
                Player playerOnHead = player_list.get(index);
                // The display name reads "Player: <name>", and MenuHandler takes the text after
                // the first space as the name.
                ItemStack skull = CreateItem.createPlayerHead(ChatColor.RED + "Player: " + ChatColor.YELLOW + playerOnHead.getName(), playerOnHead);
                playerlist.setItem(i, skull);
            }
        }

        // The second lore line shows money when an economy is hooked, and health otherwise.
        String loreeco;
        if (AdminTools.economy != null) {
            loreeco = ChatColor.GOLD + "Money: " + ChatColor.RED + GetFormattedAmount.FormatAmount(player, AdminTools.economy.getBalance(player));
        } else {
            loreeco = ChatColor.GOLD + "Health: " + ChatColor.RED + player.getHealth();
        }
        // The lore order Name, Money/Health, Level, Option puts Option at index 3, which
        // MenuHandler reads from slot 45.
        ItemStack itemreminder = CreateItem.createPlayerHead(ChatColor.GREEN + "Profile:", player,
                ChatColor.GOLD + "Name: " + ChatColor.RED + player.getName(), loreeco,
                ChatColor.GOLD + "Level: " + ChatColor.RED + player.getLevel(),
                ChatColor.GOLD + "Option: " + ChatColor.RED + option);

        playerlist.setItem(48, CreateItem.createItem(XMaterial.RED_STAINED_GLASS_PANE.parseMaterial(), ChatColor.LIGHT_PURPLE + "Previous page"));
        // The total is ceil(online / 45); for example, 46 players online gives "Page: 1/2".
        // MenuHandler parses one character on each side of the slash.
        playerlist.setItem(49, CreateItem.createItem(XMaterial.COMPASS.parseMaterial(), ChatColor.DARK_GRAY + "Page: " + page + "/" + (int) Math.ceil((Bukkit.getOnlinePlayers().size() / 45.0))));
        playerlist.setItem(50, CreateItem.createItem(XMaterial.LIGHT_BLUE_STAINED_GLASS_PANE.parseMaterial(), ChatColor.AQUA + "Next page"));
        // Slot 45 must hold this head, because the page buttons and the head clicks read its
        // option line.
        playerlist.setItem(45, itemreminder);
        playerlist.setItem(53, CreateItem.createItem(XMaterial.BARRIER.parseMaterial(), ChatColor.RED + "Back"));

        player.openInventory(playerlist);
    }

    /**
     * The title must match the main menu title MenuHandler rebuilds. Clicks are dispatched by item
     * material, not by these display names.
     */
    public static void OpenMainMenu(Player player){
        Inventory main_menu = Bukkit.createInventory(null, 27,
                (ChatColor.DARK_GREEN + "Welcome, "+ ChatColor.GOLD + player.getName()));

        // Slots 10 to 16 hold the seven actions, each guarded by its own permission in
        // MenuHandler.
        main_menu.setItem(10, CreateItem.createItem(XMaterial.APPLE.parseMaterial(), ChatColor.DARK_GREEN + "Vanish",
                (ChatColor.GREEN + "Go into vanish mode by clicking this."),
                (ChatColor.GREEN + "Nobody will see you.")
        ));
        main_menu.setItem(11, CreateItem.createItem(XMaterial.WITHER_SKELETON_SKULL.parseMaterial(), (ChatColor.DARK_RED + "Kill a player"),
                (ChatColor.RED + "Select a player from your server"),
                (ChatColor.RED + "that you want to kill."),
                (ChatColor.RED + "Click here to select a player.")
        ));
        main_menu.setItem(12, CreateItem.createItem(XMaterial.DIAMOND_AXE.parseMaterial(), (ChatColor.DARK_PURPLE + "Ban a player"),
                (ChatColor.LIGHT_PURPLE + "You got a few options to choose from"),
                (ChatColor.LIGHT_PURPLE + "why or how long he/she is banned."),
                (ChatColor.LIGHT_PURPLE + "Click here to select a player.")
        ));
        main_menu.setItem(13, CreateItem.createItem(XMaterial.IRON_SWORD.parseMaterial(), (ChatColor.WHITE + "Kick a player"),
                (ChatColor.GRAY + "Kick players from the server."),
                (ChatColor.GRAY + "Click here to select a player.")
        ));
        main_menu.setItem(14, CreateItem.createItem((XMaterial.BOOK.parseMaterial()), (ChatColor.DARK_BLUE + "Get info about an player."),
                (ChatColor.BLUE + "You can get a selected player's"),
                (ChatColor.BLUE + "heath, exp, gamemode, ..."),
                (ChatColor.BLUE + "Click here to select a player.")
        ));
        main_menu.setItem(15, CreateItem.createItem(XMaterial.CHEST.parseMaterial(), (ChatColor.GOLD + "Open a players inventory."),
                (ChatColor.YELLOW + "You can open and edit"),
                (ChatColor.YELLOW + "a selected players inventory."),
                (ChatColor.YELLOW + "Click here to select a player.")
        ));
        main_menu.setItem(16, CreateItem.createItem(XMaterial.TNT.parseMaterial(), (ChatColor.DARK_RED + "Open the troll menu."),
                (ChatColor.DARK_PURPLE + "Select a player to troll with an option."),
                (ChatColor.DARK_PURPLE + "Currently 3 troll options to choose from."),
                (ChatColor.DARK_PURPLE + "Click here to select a player.")
        ));

        // The barrier in slot 26 closes the menu.
        main_menu.setItem(26, CreateItem.createItem(XMaterial.BARRIER.parseMaterial(), ChatColor.DARK_RED + "Close the inventory"));

        String loreeco;
        if (AdminTools.economy != null) {
            loreeco = ChatColor.GOLD + "Money: " + ChatColor.RED + GetFormattedAmount.FormatAmount(player, AdminTools.economy.getBalance(player));
        } else {
            loreeco = ChatColor.GOLD + "Health: " + ChatColor.RED + player.getHealth();
        }
        // This head has no Option line, and main menu clicks never read its lore.
        ItemStack itemreminder = CreateItem.createPlayerHead(ChatColor.GREEN + "Profile:", player,
                ChatColor.GOLD + "Name: " + ChatColor.RED + player.getName(), loreeco,
                ChatColor.GOLD + "Level: " + ChatColor.RED + player.getLevel());

        main_menu.setItem(18, itemreminder);

        player.openInventory(main_menu);
    }

    public static void OpenTrollOptionsMenu(Player player, String PlayerToTrollName){
        Inventory trollmenuinv = Bukkit.createInventory(null, 18,
                (ChatColor.DARK_GRAY + "Choose a troll option:"));

        String loreeco;
        if (AdminTools.economy != null) {
            loreeco = ChatColor.GOLD + "Money: " + ChatColor.RED + GetFormattedAmount.FormatAmount(player, AdminTools.economy.getBalance(player));
        } else {
            loreeco = ChatColor.GOLD + "Health: " + ChatColor.RED + player.getHealth();
        }
        // With no Option line, Selected player sits at lore index 3, which MenuHandler reads from
        // slot 9.
        ItemStack itemreminder = CreateItem.createPlayerHead(ChatColor.GREEN + "Profile:",player,
                ChatColor.GOLD + "Name: " + ChatColor.RED + player.getName(), loreeco,
                ChatColor.GOLD + "Level: " + ChatColor.RED + player.getLevel(),
                ChatColor.GOLD + "Selected player: " + ChatColor.RED + PlayerToTrollName);

        // Each display name reads "Option: <name>", and the word after the first space is passed
        // on as the troll option. A renamed option must keep exactly one space before that word.
        trollmenuinv.setItem(0, CreateItem.createItem(XMaterial.BLACK_STAINED_GLASS.parseMaterial(), (ChatColor.WHITE + "Option: Hole"),
                (ChatColor.GOLD + "Create a hole under the players their foods to the void,"),
                (ChatColor.GOLD + "then teleport them back to their current position.")
        ));
        trollmenuinv.setItem(1, CreateItem.createItem(XMaterial.COOKED_BEEF.parseMaterial(), (ChatColor.WHITE + "Option: LessFood"),
                (ChatColor.GOLD + "Give this player 1 hunger bar.")
        ));
        trollmenuinv.setItem(2, CreateItem.createItem(XMaterial.FIRE_CHARGE.parseMaterial(), (ChatColor.WHITE + "Option: Burn"),
                (ChatColor.GOLD + "Burn this player.")
        ));

        trollmenuinv.setItem(9, itemreminder);
        // The barrier returns to the troll player list.
        trollmenuinv.setItem(17, CreateItem.createItem(XMaterial.BARRIER.parseMaterial(), ChatColor.RED + "Back"));

        player.openInventory(trollmenuinv);
    }

    public static void OpenConfirmMenu(Player player, String PlayerName, String option){
        Inventory inv = Bukkit.createInventory(null, 18, ChatColor.DARK_GRAY + "Confirm your request:");

        String loreeco;
        if (AdminTools.economy != null) {
            loreeco = ChatColor.GOLD + "Money: " + ChatColor.RED + GetFormattedAmount.FormatAmount(player, AdminTools.economy.getBalance(player));
        } else {
            loreeco = ChatColor.GOLD + "Health: " + ChatColor.RED + player.getHealth();
        }
        // Option sits at lore index 3 and Selected player at index 4, both read from slot 8 on
        // every click in this menu.
        ItemStack itemreminder = CreateItem.createPlayerHead(ChatColor.GREEN + "Profile:",player,
                ChatColor.GOLD + "Name: " + ChatColor.RED + player.getName(), loreeco,
                ChatColor.GOLD + "Level: " + ChatColor.RED + player.getLevel(),
                ChatColor.GOLD + "Option: " + ChatColor.RED + option,
                ChatColor.GOLD + "Selected player: " + ChatColor.RED + PlayerName);

        // Only these two panes act; a click on any other item here is just cancelled.
        inv.setItem(0, CreateItem.createItem(XMaterial.GREEN_STAINED_GLASS_PANE.parseMaterial(),
                ChatColor.GREEN + "Yes, do it."));
        inv.setItem(1, CreateItem.createItem(XMaterial.RED_STAINED_GLASS_PANE.parseMaterial(),
                ChatColor.RED + "Cancel"));
        inv.setItem(8, itemreminder);

        player.openInventory(inv);
    }

    public static void OpenBanOptionsMenu(Player player, String PlayerToBanName){
        Inventory inv = Bukkit.createInventory(null, 18, ChatColor.DARK_GRAY + "Choose a ban option:");

        String loreeco;
        if (AdminTools.economy != null) {
            loreeco = ChatColor.GOLD + "Money: " + ChatColor.RED + GetFormattedAmount.FormatAmount(player, AdminTools.economy.getBalance(player));
        } else {
            loreeco = ChatColor.GOLD + "Health: " + ChatColor.RED + player.getHealth();
        }
        // Selected player sits at lore index 3, read from slot 9 before the clicked pane is
        // checked.
        ItemStack itemreminder = CreateItem.createPlayerHead(ChatColor.GREEN + "Profile:", player,
                ChatColor.GOLD + "Name: " + ChatColor.RED + player.getName(), loreeco,
                ChatColor.GOLD + "Level: " + ChatColor.RED + player.getLevel(),
                ChatColor.GOLD + "Selected player: " + ChatColor.RED + PlayerToBanName);

        // Once stripped, all three panes have the same display name, so only their lore lines tell
        // the presets apart when passed on.
        inv.setItem(0, CreateItem.createItem(XMaterial.WHITE_STAINED_GLASS_PANE.parseMaterial(),
                (ChatColor.WHITE + "Ban by player name"),
                (ChatColor.RED + "Reason: Spamming is not allowed here."),
                (ChatColor.RED + "Expire date: 1 week"),
                (ChatColor.RED + "By who: The BanHammer")
        ));
        inv.setItem(1, CreateItem.createItem(XMaterial.GRAY_STAINED_GLASS_PANE.parseMaterial(),
                (ChatColor.GRAY + "Ban by player name"),
                (ChatColor.RED + "Reason: Hacking is not allowed here."),
                (ChatColor.RED + "Expire date: never"),
                (ChatColor.RED + "By who: The BanHammer")
        ));
        inv.setItem(2, CreateItem.createItem(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial(),
                (ChatColor.DARK_GRAY + "Ban by player name"),
                (ChatColor.RED + "Reason: Advertising is not allowed here."),
                (ChatColor.RED + "Expire date: 1 day"),
                (ChatColor.RED + "By who: The All Father")
        ));

        inv.setItem(9, itemreminder);
        // The barrier returns to the ban player list at page 1.
        inv.setItem(17, CreateItem.createItem(XMaterial.BARRIER.parseMaterial(), ChatColor.RED + "Back"));

        player.openInventory(inv);
    }
}
