// Stand-in of Minecraft 1.20.1's TextVisitFactory (class_5223): visitFormatted is a mixin target.
package net.minecraft;

public final class class_5223 {
    private class_5223() {}

    public static boolean method_27473(String text, int startIndex, class_2583 startingStyle, class_2583 resetStyle,
                                       class_5224 visitor) {
        // Formatting codes and surrogate pairs pass through unparsed, unlike Minecraft; resetStyle
        // is ignored.
        for (int i = startIndex; i < text.length(); i++) {
            if (!visitor.accept(i, startingStyle, text.charAt(i))) return false;
        }
        return true;
    }
}
