/*
 * Loads and saves the player's profile (name, tagline and avatar colour) as a UTF-8 properties
 * file under the game directory. current() never fails: a missing or unreadable file and a missing
 * or bad colour all fall back to defaults. save() creates the folders first and reports failure as
 * false instead of throwing.
 */
package com.example;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

/** The local profile, kept in <game dir>/config/template-mod/profile.properties. */
@Environment(EnvType.CLIENT)
public final class CloudProfileStore {
    /**
     * Palette of avatar colours; index 0 is the default when no valid colour is stored.
     */
    public static final int[] AVATAR_COLORS = {
        0xFF3E8ED0, 0xFF2BB3A3, 0xFF4CAF6A, 0xFF9BC53D, 0xFFF2B33D,
        0xFFEE7D3B, 0xFFE0525C, 0xFFD65DB1, 0xFF8E6CDF, 0xFF5C6B7A
    };

    private CloudProfileStore() {}

    @Environment(EnvType.CLIENT)
    public record Profile(String name, String tagline, int avatarColor) {}

    private static Path file() {
        // Resolved again on every call from the client's game directory (field_1697).
        return class_310.method_1551().field_1697.toPath().resolve("config/template-mod/profile.properties");
    }

    public static Profile current() {
        Properties stored = new Properties();
        // An IOException, including a missing file, leaves the properties empty, so the defaults
        // below apply.
        try (Reader reader = Files.newBufferedReader(file(), StandardCharsets.UTF_8)) {
            stored.load(reader);
        } catch (IOException ignored) {}
        int color;
        try {
            // Parsed unsigned in base 16, so opaque values such as ff3e8ed0 that exceed
            // Integer.MAX_VALUE still fit. A missing key gives null, which also throws
            // NumberFormatException.
            color = Integer.parseUnsignedInt(stored.getProperty("avatarColor"), 16);
        } catch (NumberFormatException missing) {
            color = AVATAR_COLORS[0];
        }
        return new Profile(stored.getProperty("name", ""), stored.getProperty("tagline", ""), color);
    }

    public static boolean save(String name, String tagline, int avatarColor) {
        Properties stored = new Properties();
        stored.setProperty("name", name);
        stored.setProperty("tagline", tagline);
        // toHexString writes the unsigned lowercase form that current() parses back.
        stored.setProperty("avatarColor", Integer.toHexString(avatarColor));
        try {
            // Fails with IOException when a regular file sits where a folder is needed, and save
            // then returns false.
            Files.createDirectories(file().getParent());
            try (Writer writer = Files.newBufferedWriter(file(), StandardCharsets.UTF_8)) {
                // With a null comment, store still writes a timestamp comment line before the
                // entries.
                stored.store(writer, null);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
