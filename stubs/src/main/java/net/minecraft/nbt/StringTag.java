// Stand-in for Minecraft 1.20.1: StringTag, an NBT string.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String value) { // valueOf
        return new StringTag(value);
    }

    public String getAsString() {
        return value;
    }

    @Override
    public Tag m_6426_() { // copy
        return this;
    }

    /** SNBT: quoted and escaped, in double quotes unless the string holds one first, as vanilla. */
    @Override
    public String toString() {
        return quoteAndEscape(value);
    }

    static String quoteAndEscape(String text) {
        StringBuilder quoted = new StringBuilder(" ");
        char quote = 0;
        for (char c : text.toCharArray()) {
            if (c == '\\') {
                quoted.append('\\');
            } else if (c == '"' || c == '\'') {
                if (quote == 0) quote = c == '"' ? '\'' : '"';
                if (quote == c) quoted.append('\\');
            }
            quoted.append(c);
        }
        if (quote == 0) quote = '"';
        quoted.setCharAt(0, quote);
        return quoted.append(quote).toString();
    }
}
