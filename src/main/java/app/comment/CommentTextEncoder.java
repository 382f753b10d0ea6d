package app.comment;

/**
 * The comment text as the server keeps it: an emoji (a character outside the basic plane) is
 * written as [emoji:HEX], HEX its UTF-16 units, four digits each.
 */
public class CommentTextEncoder {

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            int count = Character.charCount(codePoint);
            if (count == 2) {
                out.append("[emoji:");
                for (int j = i; j < i + count; j++) {
                    out.append(String.format("%04x", (int) text.charAt(j)));
                }
                out.append(']');
            } else {
                out.appendCodePoint(codePoint);
            }
            i += count;
        }
        return out.toString();
    }

    /**
     * Each \\uXXXX escape in the text becomes its character.
     */
    public static String decodeUnicode(String text) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            if (text.startsWith("\\u", i) && i + 6 <= text.length()) {
                try {
                    out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            out.append(text.charAt(i++));
        }
        return out.toString();
    }
}
