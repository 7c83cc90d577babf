package me.dramerio.admintools.methodes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.cryptomorin.xseries.XMaterial;

import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Static helpers that build menu items with a display name and optional lore.
 */
public class CreateItem {

    /**
     * The material goes through XMaterial matching first, so the stack type is whatever XMaterial
     * resolves for this server version.
     */
    public static ItemStack createItem(Material material, String Displayname) {
        //Create a new ItemStack (type: "material").
        ItemStack itemStack = new ItemStack(XMaterial.matchXMaterial(material).parseMaterial());
        //Create the ItemMeta object for the ItemStack.
        ItemMeta itemMeta = itemStack.getItemMeta();
        //Set the Displayname of the ItemMeta.
        itemMeta.setDisplayName(Displayname);
        //Set the ItemStack's ItemMeta to the ItemMeta we've created.
        itemStack.setItemMeta(itemMeta);
        //Return the ItemStack.
        return itemStack;
    }

    /**
     * Unlike the name-only overload, the material is used as given, with no XMaterial matching. A
     * call with only a material and a name binds to the overload above, so this one runs only when
     * at least one lore line, or an explicit null, is passed.
     */
    @SuppressWarnings("deprecation")
    public static ItemStack createItem(Material material, String Displayname, String... Lore) {
        //Create a new ItemStack (type: "material").
        ItemStack itemStack = new ItemStack(material);
        //Create the ItemMeta object for the ItemStack.
        ItemMeta itemMeta = itemStack.getItemMeta();
        //Set the Displayname of the ItemMeta.
        itemMeta.setDisplayName(Displayname);
        // Null leaves the lore untouched; an empty array sets an empty lore list.
        if (Lore != null) {
            //Create a string list for the lore.
            List<String> customlore = new ArrayList<>();
            //Add each line from our "Lore" variable into the string list.
            customlore.addAll(Arrays.asList(Lore));
            //Set the lore to this string list.
            itemMeta.setLore(customlore);
        }
        //Set the ItemStack's ItemMeta to the ItemMeta we've created.
        itemStack.setItemMeta(itemMeta);
        //Return the ItemStack.
        return itemStack;
    }

    /**
     * The ordinal of SkullType.PLAYER is passed as the damage value, which selects the player-head
     * variant where the item still uses data values. The skin comes from the owner's name.
     */
    public static ItemStack createPlayerHead(String Displayname, Player PlayerToGetTexture) {
        //Create a new ItemStack (type: "playerhead", amount: 1).
        ItemStack itemStack = new ItemStack(XMaterial.PLAYER_HEAD.parseMaterial(), 1, (short)SkullType.PLAYER.ordinal());
        //Meta object of skull
        SkullMeta skullMeta = (SkullMeta) itemStack.getItemMeta();
        //Set display name of item
        skullMeta.setDisplayName(Displayname);
        //Set the SkullMeta's skull owner player.
        skullMeta.setOwner(PlayerToGetTexture.getName());
        //Apply the changes to the ItemStack.
        itemStack.setItemMeta(skullMeta);
        //Return the ItemStack (player skull).
        return itemStack;
    }

    @SuppressWarnings("deprecation")
    public static ItemStack createPlayerHead(String Displayname, Player PlayerToGetTexture, String... Lore) {
        //Create a new ItemStack (type: "playerhead", amount: 1).
        ItemStack itemStack = new ItemStack(XMaterial.PLAYER_HEAD.parseMaterial(), 1, (short)SkullType.PLAYER.ordinal());
        //Meta object of skull
        SkullMeta skullMeta = (SkullMeta) itemStack.getItemMeta();
        //Set display name of item
        skullMeta.setDisplayName(Displayname);
        //Set the SkullMeta's skull owner player.
        skullMeta.setOwner(PlayerToGetTexture.getName());
        if (Lore != null) {
            //Create a string list for the lore.
            List<String> customlore = new ArrayList<>();
            //Add each line from our "Lore" variable into the string list.
            customlore.addAll(Arrays.asList(Lore));
            //Set the lore to this string list.
            skullMeta.setLore(customlore);
        }
        //Apply the changes to the ItemStack.
        itemStack.setItemMeta(skullMeta);
        //Return the ItemStack
        return itemStack;
    }

}
