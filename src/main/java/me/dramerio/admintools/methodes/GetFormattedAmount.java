package me.dramerio.admintools.methodes;

import java.util.Locale;

import me.dramerio.admintools.AdminTools;

import org.bukkit.entity.Player;

public class GetFormattedAmount {

    /**
     * Whole amounts get no decimals and others get exactly two, grouped by the player's locale and
     * prefixed by the configured symbol. With "$" and en-us, 1234.0 gives "$1,234" and 1234.567
     * gives "$1,234.57". 2.001 is not whole, so it shows "$2.00".
     */
    public static String FormatAmount(Player player, Double amount) {
        //Create a variable to use as a currency symbol.
        String currencysymbol = AdminTools.getInstance().getConfig().getString("currency-symbol");
        //Get the player locale from the player (e.g. en_us), converted to a language tag (en-us).
        Locale locale = Locale.forLanguageTag(player.getLocale().replace('_', '-'));
        //Create a variable to use as the formatted balance
        String formatted;
        //If "amount" equals "amount" with its decimals cut off, it is a whole number,
        // so it will have 0 decimals.
        if (amount == Math.floor(amount)) {
            //Set "formatted" to the amount with decimals cutted and the defined currencysymbol.
            formatted = currencysymbol + String.format(locale, "%,.0f", amount);
        }
        //Otherwise the amount has decimals.
        else {
            //Set "formatted" to the amount with 2 nr's after the comma decimals and the defined currencysymbol.
            formatted = currencysymbol + String.format(locale, "%,.2f", amount);
        }
        return formatted;
    }

}
