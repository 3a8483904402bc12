/*
 * Renames list tags so that Html.fromHtml passes them to handleTag. handleTag keeps a stack of
 * open lists, marks where each item begins, and spans the finished item with a bullet or a
 * numbered indent. Because the stack lives in the instance, one instance serves one rendering.
 */
package ul.media.html;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Lists for Html.fromHtml. overrideTags renames ul, ol and li to tags Html leaves to a TagHandler;
 * this handler then draws unordered items with a bullet and ordered items with "1. ", "2. " and so
 * on, indented by nesting level. Pass the same instance to both calls.
 */
public class HtmlTagHelper implements Html.TagHandler {

    private static final String UL = "ul_list";
    private static final String OL = "ol_list";
    private static final String LI = "li_item";
    private static final int INDENT = 40;

    /** One entry per open list: the next number for an ordered list, -1 for an unordered one. */
    private final Deque<int[]> lists = new ArrayDeque<>();

    public String overrideTags(String html) {
        if (html == null) {
            return null;
        }
        // (?i) matches any case, and the optional group drops attributes, so <UL class="x">
        // becomes <ul_list> and </li> becomes </li_item>.
        return html.replaceAll("(?i)<(/?)ul(\\s[^>]*)?>", "<$1" + UL + ">")
                .replaceAll("(?i)<(/?)ol(\\s[^>]*)?>", "<$1" + OL + ">")
                .replaceAll("(?i)<(/?)li(\\s[^>]*)?>", "<$1" + LI + ">");
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (UL.equalsIgnoreCase(tag) || OL.equalsIgnoreCase(tag)) {
            if (opening) {
                // Ordered lists start counting at 1 and -1 marks an unordered list, so item code
                // tells them apart by sign.
                lists.push(new int[]{OL.equalsIgnoreCase(tag) ? 1 : -1});
            } else if (!lists.isEmpty()) {
                lists.pop();
            }
            newLine(output);
        } else if (LI.equalsIgnoreCase(tag)) {
            if (opening) {
                newLine(output);
                // A zero-width mark records where the item's text starts, so the closing tag can
                // find that offset after the text has been appended.
                output.setSpan(new ItemStart(), output.length(), output.length(), Spanned.SPAN_MARK_MARK);
                int[] list = lists.peek();
                if (list != null && list[0] > 0) {
                    // list[0]++ appends the current number and then advances it: the second item
                    // of an ordered list gets "2. ".
                    output.append(String.valueOf(list[0]++)).append(". ");
                }
            } else {
                newLine(output);
                ItemStart start = lastItemStart(output);
                if (start != null) {
                    int from = output.getSpanStart(start);
                    output.removeSpan(start);
                    // Nesting depth sets the indent: an item two lists deep is indented 2 × 40 =
                    // 80 px, and an item outside any list still gets one level.
                    int level = Math.max(lists.size(), 1);
                    int[] list = lists.peek();
                    Object span = list != null && list[0] > 0
                            ? new LeadingMarginSpan.Standard(INDENT * level)
                            : new BulletSpan(INDENT * level);
                    // An item with no text spans nothing, so no span is set.
                    if (from < output.length()) {
                        output.setSpan(span, from, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
    }

    private static void newLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }

    private static ItemStart lastItemStart(Editable output) {
        ItemStart[] marks = output.getSpans(0, output.length(), ItemStart.class);
        return marks.length == 0 ? null : marks[marks.length - 1];
    }

    private static class ItemStart {
    }
}
