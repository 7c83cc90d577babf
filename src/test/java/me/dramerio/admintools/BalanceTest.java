/*
 * Checks the balance on profile heads: whole amounts grouped with the config's symbol, fractions
 * rounded to two decimals in the viewer's locale, and health when no economy is registered.
 */
package me.dramerio.admintools;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The balance on the profile heads. */
class BalanceTest {
    @TempDir
    File plugins;

    @Test
    void wholeAmountHasNoDecimalsAndTheDataFoldersSymbol() throws Exception {
        File folder = new File(plugins, "AdminTools");
        folder.mkdirs();
        // The file is written before start, so saveDefaultConfig keeps it and its symbol.
        Files.write(new File(folder, "config.yml").toPath(), "currency-symbol: '€'\n".getBytes(StandardCharsets.UTF_8));
        Console console = Console.start(plugins, true);
        console.run("join Bob op", "money Bob 1234");
        assertTrue(console.run("Bob /at").contains("[Name: Bob | Money: €1,234 | Level: 0]"));
    }

    @Test
    void fractionalAmountHasTwoDecimalsInTheViewersLocale() {
        Console console = Console.start(plugins, true);
        console.run("join Alice op de_de", "money Alice 1234.567", "Alice /at");
        // Slot 11 opens the kill list, whose heads carry the same lore; 1234.567 rounds to
        // 1.234,57 with German separators under the default symbol.
        assertTrue(console.run("click Alice 11").contains("[Name: Alice | Money: $1.234,57 | Level: 0 | Option: kill]"));
    }

    @Test
    void withoutEconomyHealthIsShown() {
        Console console = Console.start(plugins, false);
        console.run("join Alice op");
        assertTrue(console.run("Alice /at").contains("[Name: Alice | Health: 20.0 | Level: 0]"));
    }
}
